/*
 * Serializable record pairing a contact's id string with its type string.
 */
package com.obladex.hcmv3.directory.ui.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class Contact (
    val id: String,
    val type: String
): Serializable
