/*
 * Serializable general feed entry with type, content, counts, like state and a colour string. It
 * holds three transient JSONArrays: comments, likes and a birthday list. Custom writeObject and
 * readObject methods carry these arrays as JSON text after the default field data. Adding,
 * removing or reordering an array means changing both methods the same way.
 */
package com.obladex.hcmv3.activityfeed.ui.model

import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

import org.json.JSONArray

class FeedItem(
                    var viewType: Int,
                    var activityID: Int,
                    var name: String,
                    var imgPath: String,
                    var status: String,
                    var date : String,
                    var activityType : String,
                    var visibility : Boolean,
                    var commentCount : Int,
                    var likeCount : Int,
                    @Transient var commentArray : JSONArray,
                    @Transient var likeArray : JSONArray,
                    var isLike : Boolean,
                    @Transient var birthDayList : JSONArray,
                    var color : String
) :  Serializable {

    /** JSONArray is not Serializable: the arrays are written as their JSON text and read back from it. */
    private fun writeObject(out: ObjectOutputStream) {
        out.defaultWriteObject()
        out.writeObject(commentArray.toString())
        out.writeObject(likeArray.toString())
        // The birthday list is written last, so readObject must also read it last.
        out.writeObject(birthDayList.toString())
    }

    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        // Strings come back in write order: comments, likes, birthday list. Each is parsed into a
        // new JSONArray.
        commentArray = JSONArray(input.readObject() as String)
        likeArray = JSONArray(input.readObject() as String)
        birthDayList = JSONArray(input.readObject() as String)
    }
}
