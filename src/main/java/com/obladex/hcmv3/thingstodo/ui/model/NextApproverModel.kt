/*
 * Serializable pair of a next approver's name and numeric code.
 */
package com.obladex.hcmv3.thingstodo.ui.model

import java.io.Serializable

class NextApproverModel(var nextApproverName:String, var nextApproverCode:Int) : Serializable
