/*
 * Emergency contact as a name and a contact string, Serializable so IndividualInfo can hold it.
 */
package com.obladex.hcmv3.team.ui.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class Emergency(val contact: String, val name: String) : Serializable
