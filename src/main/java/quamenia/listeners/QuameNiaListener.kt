/*
 * Handles meal card actions for MealSummeryActivity. An edit click starts NewMealRequestActivity,
 * using the activity's currentActivity as the Intent context.
 */
package quamenia.listeners

import android.content.Intent
import app.timeline.MealCardAdapter
import com.obladex.hcmv3.meal.ui.activity.MealSummeryActivity
import com.obladex.hcmv3.meal.ui.activity.NewMealRequestActivity

class QuameNiaListener(val activity: MealSummeryActivity):
    MealCardAdapter.ItemActionListener
{
    override fun onEditClick() {
      activity.startActivity(Intent(activity.currentActivity, NewMealRequestActivity::class.java))
    }

    override fun onDeleteClick() {
        TODO()
    }

}
