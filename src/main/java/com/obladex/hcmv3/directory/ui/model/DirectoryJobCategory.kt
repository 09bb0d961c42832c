/*
 * Serializable pairing of an integer job category code with its name.
 */
package com.obladex.hcmv3.directory.ui.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class DirectoryJobCategory(
    val jobCategoryCode: Int,
    val jobCategoryName : String
): Serializable
