/*
 * Keeps one shared controller, built from a Context through Builder, that launches
 * ThingsToDoCommonActivity; build must run before getInstance or any launch.
 */
package com.obladex.hcmv3.thingstodo

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.obladex.hcmv3.thingstodo.ui.activity.ThingsToDoCommonActivity

class ThingsToDoController private constructor(
    builder: Builder
) {
    val context : Context = builder.context

    init {
        // Each build overwrites the stored instance, so getInstance returns the most recently
        // built controller and its context.
        controller = this
    }

    /**
     * [startThingsToDo] opens [ThingsToDoCommonActivity]
     */
    fun startThingsToDo(activity: Activity){
        activity.startActivity(
            Intent(context,ThingsToDoCommonActivity::class.java)
        )
    }

    class Builder(
        val context :Context
    ){
        fun build() = ThingsToDoController(this)
    }

    companion object{
        private var controller: ThingsToDoController? = null

        fun getInstance() : ThingsToDoController{
            // Throws until build has been called at least once in this process.
            return controller ?: throw RuntimeException("ThingsToDoController isn't initialized.")
        }
    }

}
