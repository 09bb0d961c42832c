package com.obladex.hcmv3.activityfeed.ui.model

import java.io.Serializable

import org.json.JSONArray

/**
 * Like BirthdayFeedItem, but without userImgPath and with birthDayList and color. The counts are
 * not kept in step with their arrays.
 */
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
                    var commentArray : JSONArray,
                    var likeArray : JSONArray,
                    var isLike : Boolean,
                    var birthDayList : JSONArray,
                    var color : String
) :  Serializable
