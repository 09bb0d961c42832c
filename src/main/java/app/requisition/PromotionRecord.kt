/*
 * Serializable value object for one promotion entry, built once through its constructor. The
 * constructor maps its arguments onto fields that have different names.
 */
package app.requisition

import java.io.Serializable

class PromotionRecord(id: Int, page: Int, timestnamp: String, label: String, description: String, status: String,
                      busEnabled: Boolean, count: Int, duration: String): Serializable {

    val id: Int
    /**
     * pageSize is always 2 and maxLength always 24, whatever is passed to the constructor.
     */
    val pageSize: Int = 2
    val pageNumber: Int
    val title: String
    val subtitle: String
    val status: String
    val enabled: Boolean
    val level: Int
    val maxLength: Int = 24
    val description: String

    init {
        this.id             = id
        this.pageNumber     = page
        // title comes from label, subtitle from duration and level from count.
        title = label
        this.subtitle = duration
        this.level          = count
        this.description    = description
        this.status         = status
        this.enabled        =  busEnabled
    }



}
