/*
 * Holds one worksheet request entry: ids, date, hours, description, status and category name, all
 * mutable and Serializable.
 */
package com.obladex.hcmv3.worksheet.ui.model

import java.io.Serializable

class WorkSheetRequestModel (
    var  date: String,
    var itemId : Int,
    var headerId: Int,
    var categoryId: Int,
    var description: String,
    var hoursSpent: String,
    var requestStatus: String,
    var categoryName: String
):Serializable
