/*
 * Serializable record of another employee's request: name, date, type, image.
 */
package com.obladex.hcmv3.thingstodo.ui.model

import java.io.Serializable

class LeaveWhoElseModel(var empName: String, var requestDate:String, var requestType:String,
                        var imgUrl: String) : Serializable
