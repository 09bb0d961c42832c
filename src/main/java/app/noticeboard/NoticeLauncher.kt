package app.noticeboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.obladex.hcmv3.noticeboard.ui.activity.NoticeboardActivity
import org.json.JSONObject

class NoticeLauncher(config: Config)
{
    companion object
    {
        @JvmStatic var instance : NoticeLauncher? = null
    }

    /**
     * Context used to create the launch intent
     * */
    val context: Context

    init
    {
        context = config.context
        // The newest launcher replaces the shared instance; earlier ones still work but are no
        // longer reachable through it.
        instance = this
    }

    class Config(val context: Context)

    /**
     * Opens [NoticeboardActivity] for the given notice.
     *
     * @param type value passed as the "type" extra.
     * @param activity Activity that will start the NoticeboardActivity
     * @param notice [JSONObject] of the notice document.
     * */
    fun launch(type: String, activity: Activity, notice: JSONObject)
    {
        /**
         * The intent is built from the stored context but started from the given activity.
         */
        val intent = Intent(context, NoticeboardActivity::class.java)
        intent.apply {
            // The notice is passed as JSON text, not as an object.
            putExtra("NoticeDocument", notice.toString())
            putExtra("type", type)
            // If NoticeboardActivity is already in the task, the activities above it are finished
            // instead of another copy being stacked on top.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        activity.startActivity(intent)
    }

}
