/*
 * Backs an activity feed screen. It loads the post types from a string array resource and fetches
 * the feed posts for a date from the repository, turning each JSON entry into a FeedItem for the
 * feed adapter. It also sends new posts, likes, comments and deletes. Every network call first
 * passes through authSettings.checkAuthorizationService, then runs its request inside
 * Coroutines.main and reports to apiResultListener. init must run first, because it fills the
 * colour list that each fetched item draws from and sets the type that new posts are sent with.
 */
package com.obladex.hcmv3.activityfeed.ui.model

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obladex.hcmv3.activityfeed.R
import com.obladex.hcmv3.activityfeed.data.repositories.ActivityFeedRepository
import com.obladex.hcmv3.activityfeed.ui.adapter.ActivityFeedItemRecyclerAdapter
import com.obladex.hcmv3.activityfeed.ui.adapter.ActivityFeedTypesItemRecyclerAdapter
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.data.CommonDataHandler
import com.obladex.hcmv3.common.ui.ApiResultListener
import com.obladex.hcmv3.common.ui.CustomToastListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.common.utils.getCurrentDate
import com.obladex.hcmv3.common.utils.getCurrentDateWithTime
import java.text.ParseException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The context serves both resource lookups (arrays, strings) and the two adapters, which are built
 * eagerly when the ViewModel is created.
 */
class ActivityFeedViewModel (val repository: ActivityFeedRepository,
                             val authSettings : AuthSettings,
                             val context : Context,
                             private val authDataHandler: AuthDataHandler,
                             private val commonDataHandler: CommonDataHandler) : ViewModel() {

    /**
     * Set by the screen; while it is null, the safe calls drop every start, success and failure
     * report without notice.
     */
    var apiResultListener : ApiResultListener?= null
    /**
     * onaddNewBtnClick dereferences this with !!, so it must be assigned before the add button can
     * be clicked.
     */
    var customToastListener : CustomToastListener?= null

    /**
     * Holds the typed post text (addNewFeed) and the show flag, which is true when there are no
     * feed items to display.
     */
    val activityFeedUIModel : ActivityFeedUIModel = ActivityFeedUIModel()
    val activityFeedItemRecyclerAdapter = ActivityFeedItemRecyclerAdapter(context)
    val activityFeedTypesItemRecyclerAdapter = ActivityFeedTypesItemRecyclerAdapter(context)

    /**
     * Rebuilt from the share_list array resource each time the types are fetched.
     */
    private val  feedTypesItemList = ArrayList<FeedTypesItem>()
    /**
     * The same list instance is cleared and refilled on each fetch and then handed back to the
     * adapter.
     */
    val feedItemList = ArrayList<FeedItem>()

    /**
     * Background colours for feed cards, one picked at random per item; empty until init fills it.
     */
    var myColorList = java.util.ArrayList<String>()

    /**
     * Starts empty and takes the first type's name in fetchActivityFeedTypes; it is sent as
     * activityType when a new post is created.
     */
    var selectedActivityFeedType = ""

    /**
     * Ids come from array positions, so an array of three entries yields items with ids 0, 1 and
     * 2, and the first entry's name becomes the selected type.
     */
    private fun fetchActivityFeedTypes(){
        val shareList  = context.resources.getStringArray(R.array.share_list)
        feedTypesItemList.clear()
        var i = 0
        for (txt in shareList){
            val feedTypesItem = FeedTypesItem(i, txt)
            feedTypesItemList.add(feedTypesItem)
            i++
        }
        // the first activity type is selected by default
        if (feedTypesItemList.size>0) { selectedActivityFeedType = feedTypesItemList[0].name }
        // The 0 marks the first position as selected in the adapter, matching the default chosen
        // just above.
        activityFeedTypesItemRecyclerAdapter.setActivityFeedTypesList(feedTypesItemList,context,0)
    }

    /**
     * currentDate must not be null, because the !! on it inside the coroutine throws. The list is
     * cleared only after the response has been parsed as a JSON array, so a network or HTTP
     * failure leaves the earlier items in place.
     */
    fun fetchActivityFeedItems(currentDate:String?){
        authSettings.checkAuthorizationService(object: AuthStateResultListener {
            override fun onStateSuccess() {
                Coroutines.main {
                    try {
                        val response =  repository.getActivityFeedItemsList(currentDate!!)
                        val jObject = response.data.toString()
                        // The response data is expected to be a JSON array; each element is one
                        // post object.
                        val jsonarray = JSONArray(jObject)
                        feedItemList.clear()
                        for (i in 0 until jsonarray.length()) {
                            val jObjectChild = jsonarray.getJSONObject(i)
                            var itemType = 1
                            val activityID = jObjectChild.getInt("activityId")
                            val userName = jObjectChild.getString("name")
                            val userImageURL = jObjectChild.getString("userImagePath")
                            val message = jObjectChild.getString("content")
                            val date = jObjectChild.getString("activityDate")
                            val postType = jObjectChild.getString("activityType")
                            // The comment and like counts are the lengths of those arrays, and the
                            // arrays themselves are also kept on the item for the detail views.
                            val commentCount = jObjectChild.getJSONArray("comments").length()
                            val likeCount = jObjectChild.getJSONArray("likes").length()
                            val commentsArray = jObjectChild.getJSONArray("comments")
                            val likes = jObjectChild.getJSONArray("likes")
                            val birthdaylist = jObjectChild.getJSONArray("birthdays")

                            // birthday posts use the birthday item layout
                            if (postType=="birthday") { itemType = 2 }

                            // Kotlin's random() throws NoSuchElementException on an empty list, so
                            // init has to fill myColorList before any fetch.
                            val mycolor = myColorList.random()

                            // The arguments are positional; both true flags are fixed for every
                            // item, and itemType is 1 except for posts whose type is birthday.
                            val feedItem = FeedItem(
                                itemType,
                                activityID,
                                userName,
                                userImageURL,
                                message,
                                date,
                                postType,
                                true,
                                commentCount,
                                likeCount,
                                commentsArray,
                                likes,
                                true,
                                birthdaylist,
                                mycolor
                            )
                            feedItemList.add(feedItem)
                        }
                        // An empty result sets show to true; for example, zero posts gives size 0,
                        // so show is true, while three posts gives false.
                        activityFeedUIModel.show = feedItemList.size <= 0
                        activityFeedItemRecyclerAdapter.setActivityFeedList(feedItemList,context)
                    } catch (e: ApiException) {
                        feedItemList.clear()
                        activityFeedItemRecyclerAdapter.setActivityFeedList(feedItemList,context)
                        activityFeedUIModel.show = true
                    } catch (e: NoInternetException) {
                        apiResultListener?.onFailure(false,"")
                    } catch (e: HTTPRequestException) {
                        apiResultListener?.onFailure(false,"")
                    } catch (e: ApiNocontentException) {
                      feedItemList.clear()
                        activityFeedItemRecyclerAdapter.setActivityFeedList(feedItemList,context)
                        activityFeedUIModel.show = true
                    }
                }
            }
            // The true flag together with the token_refresh_failed message tells the listener that
            // authorization could not be refreshed, as opposed to a request error.
            override fun onStateFailure() {
                apiResultListener?.onFailure(true, context.resources.getString(R.string.token_refresh_failed))
            }
            // Sign-out only clears the auth cache; the listener is not told.
            override fun onStateSignout() {
                authSettings.cashClear()
            }
        })
    }

    /**
     * Null text is treated like blank text, and so is text that is only spaces once trimmed.
     * Either case shows an "e" toast instead of posting, and the trimmed text is what gets sent.
     */
    fun onaddNewBtnClick(view: View) {
        val textAddNew = activityFeedUIModel.addNewFeed?.trim() ?: ""
        if (textAddNew == "") {
            customToastListener!!.onDisplayMessage("e",context.resources.getString(R.string.activity_feed_enter_text))
        } else {
            addNewActivityFeedItems(textAddNew)
        }
    }

    /**
     * Shared between the build step and the coroutine that sends it, so each new post overwrites
     * the previous payload.
     */
    var saveData : JsonObject? = null

    /**
     * The body is built with org.json and then reparsed into a Gson JsonObject, the type the
     * repository call takes. Visibility, notify flag and notify status are fixed values, and
     * createdOn is the current date and time.
     */
    private fun addNewActivityFeedItems(textAddNew:String){
        val jObjSave = JSONObject()
        try {
            jObjSave.put("activityType",selectedActivityFeedType)
            jObjSave.put("objectText",textAddNew)
            jObjSave.put("visibility","pub")
            jObjSave.put("isNotify",true)
            jObjSave.put("notifyStatus","P")
            jObjSave.put("createdOn",getCurrentDateWithTime())
            val parser = JsonParser()
            saveData = parser.parse(jObjSave.toString()) as JsonObject
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        authSettings.checkAuthorizationService(object: AuthStateResultListener {
            override fun onStateSuccess() {
                // onStarted fires before the coroutine so the screen can show progress. Each
                // caught error type then ends in onFailure(false, ""), while success ends in
                // onSuccess.
                apiResultListener?.onStarted()
                Coroutines.main {
                    try {
                        val response  =  repository.addNewActivityFeedItem(saveData!!)
                        val jObject = JSONObject(response.data.toString())
                        val data = mutableMapOf<String, String>()
                        // The api key names the finished operation, letting one listener tell this
                        // result apart from likes, comments and deletes; message carries the
                        // server's message field.
                        data["api"] = "addNewActivityFeed"
                        data["message"]= jObject.getString("message")
                        apiResultListener?.onSuccess(data)
                    } catch (e: ApiException) {
                        apiResultListener?.onFailure(false,"")
                    } catch (e: NoInternetException) {
                        apiResultListener?.onFailure(false,"")
                    } catch (e: HTTPRequestException) {
                        apiResultListener?.onFailure(false,"")
                    } catch (e: ApiNocontentException) {
                        apiResultListener?.onFailure(false,"")
                    }
                }
            }
            override fun onStateFailure() {
                apiResultListener?.onFailure(true, context.resources.getString(R.string.token_refresh_failed))
            }
            override fun onStateSignout() {
                authSettings.cashClear()
            }
        })
    }

    /**
     * Likes a feed item; the repository call takes the item id directly and reports under the
     * AddLikeToItems key.
     */
    fun addLikeToItems(id:Int){
        val jObjSave = JSONObject()
        var likeData : JsonObject?= null
        try {
            jObjSave.put("id",id)

            val parser = JsonParser()
            likeData = parser.parse(jObjSave.toString()) as JsonObject
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        authSettings.checkAuthorizationService(object: AuthStateResultListener {
            override fun onStateSuccess() {
                apiResultListener?.onStarted()
                Coroutines.main {
                    try {
                        val response  =  repository.addLikeToItems(id)
                        val jObject = JSONObject(response.data.toString())
                        val data = mutableMapOf<String, String>()
                        data["api"] = "AddLikeToItems"
                        data["message"]= jObject.getString("message")
                        apiResultListener?.onSuccess(data)
                    } catch (e: ApiException) {
                        apiResultListener?.onFailure(false,"")
                    } catch (e: NoInternetException) {
                        apiResultListener?.onFailure(false,"")
                    } catch (e: HTTPRequestException) {
                        apiResultListener?.onFailure(false,"")
                    } catch (e: ApiNocontentException) {
                        apiResultListener?.onFailure(false,"")
                    }
                }
            }
            override fun onStateFailure() {
                apiResultListener?.onFailure(true, context.resources.getString(R.string.token_refresh_failed))
            }
            override fun onStateSignout() {
                authSettings.cashClear()
            }
        })
    }

    /**
     * Likes one comment of a feed item, sending both the activityId and the commentId in the body;
     * results are reported under the AddLikeToComments key.
     */
    fun addLikeToComments(id:Int,commentId:Int){

        val jObjSave = JSONObject()
        var commentLikeData : JsonObject?= null
        try {
            jObjSave.put("activityId",id)
            jObjSave.put("commentId",commentId)
            val parser = JsonParser()
            commentLikeData = parser.parse(jObjSave.toString()) as JsonObject
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        authSettings.checkAuthorizationService(object: AuthStateResultListener {
            override fun onStateSuccess() {
                apiResultListener?.onStarted()
                Coroutines.main {
                    try {
                        val response  =  repository.addLikeToCommentItems(commentLikeData!!)
                        val jObject = JSONObject(response.data.toString())
                        val data = mutableMapOf<String, String>()
                        data["api"] = "AddLikeToComments"
                        data["message"]= jObject.getString("message")
                        apiResultListener?.onSuccess(data)
                    } catch (e: ApiException) {
                        apiResultListener?.onFailure(false,"")
                    } catch (e: NoInternetException) {
                        apiResultListener?.onFailure(false,"")
                    } catch (e: HTTPRequestException) {
                        apiResultListener?.onFailure(false,"")
                    } catch (e: ApiNocontentException) {
                        apiResultListener?.onFailure(false,"")
                    }
                }
            }
            override fun onStateFailure() {
                apiResultListener?.onFailure(true, context.resources.getString(R.string.token_refresh_failed))
            }
            override fun onStateSignout() {
                authSettings.cashClear()
            }
        })
    }

    /**
     * Posts a comment with public visibility. Unlike new posts, the message is sent exactly as
     * passed, without trimming or an empty check.
     */
    fun addCommentsToItems(id:Int,message:String){

        val jObjSave = JSONObject()
        var commentData : JsonObject?= null
        try {
            jObjSave.put("activityId",id)
            jObjSave.put("message",message)
            jObjSave.put("visibility","pub")
            val parser = JsonParser()
            commentData = parser.parse(jObjSave.toString()) as JsonObject
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        authSettings.checkAuthorizationService(object: AuthStateResultListener {
            override fun onStateSuccess() {
                apiResultListener?.onStarted()
                Coroutines.main {
                    try {
                        val response  =  repository.addCommentsToItems(commentData!!)
                        val jObject = JSONObject(response.data.toString())
                        val data = mutableMapOf<String, String>()
                        data["api"] = "AddCommentsToItems"
                        data["message"]= jObject.getString("message")
                        apiResultListener?.onSuccess(data)
                    } catch (e: ApiException) {
                        apiResultListener?.onFailure(false,"")
                    } catch (e: NoInternetException) {
                        apiResultListener?.onFailure(false,"")
                    } catch (e: HTTPRequestException) {
                        apiResultListener?.onFailure(false,"")
                    } catch (e: ApiNocontentException) {
                        apiResultListener?.onFailure(false,"")
                    }
                }
            }
            override fun onStateFailure() {
                apiResultListener?.onFailure(true, context.resources.getString(R.string.token_refresh_failed))
            }
            override fun onStateSignout() {
                authSettings.cashClear()
            }
        })
    }

    /**
     * Deletes a feed item by id. The response body is not read, so the success map carries only
     * the api key and no message, and the list is not refreshed here.
     */
    fun deleteItems(feedID:Int){
        authSettings.checkAuthorizationService(object: AuthStateResultListener {
            override fun onStateSuccess() {
                apiResultListener?.onStarted()
                Coroutines.main {
                    try {
                        repository.deleteActivityFeedItems(feedID)
                        val data = mutableMapOf<String, String>()
                        data["api"] = "DeleteItems"
                        apiResultListener?.onSuccess(data)
                    } catch (e: ApiException) {
                        apiResultListener?.onFailure(false,"")
                    } catch (e: NoInternetException) {
                        apiResultListener?.onFailure(false,"")
                    } catch (e: HTTPRequestException) {
                        apiResultListener?.onFailure(false,"")
                    } catch (e: ApiNocontentException) {
                        apiResultListener?.onFailure(false,"")
                    }
                }
            }
            override fun onStateFailure() {
                apiResultListener?.onFailure(true, context.resources.getString(R.string.token_refresh_failed))
            }
            override fun onStateSignout() {
                authSettings.cashClear()
            }
        })
    }


    /**
     * The order matters: colours are filled first for the random picks, then the types are loaded
     * to set the default selection, then today's posts are fetched. Calling this again resets the
     * colours and reloads both lists.
     */
    fun init(){
        myColorList.clear()
        myColorList.add("#F6F4FF")
        myColorList.add("#F7FAFC")
        myColorList.add("#E3F6FF")
        myColorList.add("#F2FEFD")
        myColorList.add("#FFF7F2")
        fetchActivityFeedTypes()
        fetchActivityFeedItems(getCurrentDate())
    }
}
