/*
 * Serializable feed type: its ID and the name the type adapter displays.
 */
package com.obladex.hcmv3.activityfeed.ui.model

import java.io.Serializable

class FeedTypesItem (
     var activityTypeID : Int,
     var name : String
) : Serializable
