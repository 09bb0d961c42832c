/*
 * Shows an ordered list of organization levels as rows, each with the level name and its org
 * entity, drawn as a connected chain. Which of the connecting line, badge and icon are shown
 * depends on the row's position. The icon is tinted with the profile accent color, and the label
 * color is set through JsonTextHelper.
 */
package app.team

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.handlers.JsonTextHelper
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.team.ui.activity.TeamContactActivity
import com.obladex.hcmv3.team.ui.model.Level
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.databinding3.AbstractItemBinding
import java.util.ArrayList

class LevelAdapter(activity: TeamContactActivity): RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    override val di by closestDI(activity)

    var context: Context = activity
    /**
     * Entries may be null; a null level binds empty label and sub-label text.
     */
    var levels = ArrayList<Level?>()

    private val authDataHandler : AuthDataHandler by instance()

    class LevelViewHolder(val binding: AbstractItemBinding) : RecyclerView.ViewHolder(binding.root)


    override fun getItemCount(): Int {
        return levels.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val curLevel = levels[position]
        val binding = (holder as LevelViewHolder).binding

        binding.mSubLabel.text = curLevel?.orgEntity
        binding.mLabel.text = curLevel?.levelName

        val imageView = binding.mBadge
        val verticalLine = binding.mContainer
        val mIcon = binding.mIcon

        // With three levels, row 0 shows the badge and icon without the line, row 1 shows the line
        // and icon, and row 2 shows the line only.
        if(position == 0){
            verticalLine.isVisible = false
            imageView.isVisible = true
            mIcon.isVisible = true

        }else if(position == levels.size - 1){
            verticalLine.isVisible = true
            imageView.isVisible = false
            mIcon.isVisible = false
        }else{
            verticalLine.isVisible = true
            imageView.isVisible = false
            mIcon.isVisible = true
        }

        // A single level goes through the first branch and then loses its icon, leaving only the
        // badge.
        if(levels.size == 1){
            mIcon.isVisible = false
        }

        androidx.core.widget.ImageViewCompat.setImageTintList(mIcon, ColorStateList.valueOf(
            Color.parseColor(authDataHandler.accentColor)))

        JsonTextHelper.applyTextColor(authDataHandler, binding.mLabel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates list_item_levels without attaching it to the parent; RecyclerView adds the row
        // itself.
        val binding = androidx.databinding.DataBindingUtil.inflate<AbstractItemBinding>(LayoutInflater.from(parent.context), com.obladex.hcmv3.R.layout.list_item_levels, parent, false)
        return LevelViewHolder(binding)
    }

}
