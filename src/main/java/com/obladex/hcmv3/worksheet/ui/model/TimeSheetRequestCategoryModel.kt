/*
 * Pairs a numeric category id with its display name; instances are Serializable.
 */
package com.obladex.hcmv3.worksheet.ui.model

import java.io.Serializable

class TimeSheetRequestCategoryModel (
    var categoryId :Int,
    var categoryName : String
) :Serializable {
}
