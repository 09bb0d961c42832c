package com.obladex.hcmv3.activityfeed.ui.model

import java.io.Serializable

import org.json.JSONArray

/**
 * commentCount and likeCount are stored separately from commentArray and likeArray, and nothing
 * here keeps them in step.
 */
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
                    var commentArray : JSONArray,
                    var likeArray : JSONArray,
                    var isLike : Boolean
        ) :  Serializable
