/*
 * Serializable option made of a numeric id, a name and a value.
 */
package claim.viewmodel

import java.io.Serializable

class SelectOption(
    val optionId: Int,
    val optionName:String,
    val optionValue:String
) : Serializable
