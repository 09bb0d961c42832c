/*
 * Holds three strings together as one Serializable value.
 */
package app.leave.viewmodel

import java.io.Serializable

class  StringTriple(
    val first: String,
    val second: String,
    val third: String
) :Serializable
