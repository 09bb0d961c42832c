/*
 * A list of post-overtime request items. Each override only calls the ArrayList version, so
 * lookups and removal still match elements with PostOTRequestsItem's equals.
 */
package com.obladex.hcmv3.attendance.ui.model

import java.util.ArrayList

class PostOTRequests : ArrayList<PostOTRequestsItem>() {
    override fun contains(element: PostOTRequestsItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: PostOTRequestsItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: PostOTRequestsItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first matching element and returns false if none matches.
     */
    override fun remove(element: PostOTRequestsItem): Boolean {
        return super.remove(element)
    }
}
