/*
 * Serializable birthday feed entry: user, image paths, status, date, visibility, counts and like
 * state, plus comment and like JSONArrays. The two arrays are marked transient and travel as JSON
 * text. The custom writeObject and readObject pair adds them after the default field data, and
 * readObject rebuilds them in that same order.
 */
package com.obladex.hcmv3.activityfeed.ui.model

import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

import org.json.JSONArray

class BirthdayFeedItem(
                    var viewType: Int,
                    var activityID: Int,
                    var name: String,
                    var imgPath: String,
                    var status: String,
                    var userImgPath: String,
                    var date : String,
                    var activityType : String,
                    var visibility : Boolean,
                    var commentCount : Int,
                    var likeCount : Int,
                    @Transient var commentArray : JSONArray,
                    @Transient var likeArray : JSONArray,
                    var isLike : Boolean
        ) :  Serializable {

    /** JSONArray is not Serializable: the arrays are written as their JSON text and read back from it. */
    private fun writeObject(out: ObjectOutputStream) {
        // The default fields go first so that readObject can restore them before reading the extra
        // strings.
        out.defaultWriteObject()
        out.writeObject(commentArray.toString())
        out.writeObject(likeArray.toString())
    }

    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        // Reads must follow the write order, comments then likes. Malformed text makes the
        // JSONArray constructor throw JSONException.
        commentArray = JSONArray(input.readObject() as String)
        likeArray = JSONArray(input.readObject() as String)
    }
}
