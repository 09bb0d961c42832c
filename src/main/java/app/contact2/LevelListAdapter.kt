/*
 * Lists organization levels, binding each row through an AbstractImageRowBinding inflated from
 * d_list_item_levels. onBindViewHolder sets the title and subtitle, then shows or hides the
 * container, avatar and icon according to where the row sits in levels. The icon tint and title
 * color come from authDataHandler, which is resolved through the DirectoryActivity's DI container.
 */
package app.contact2

import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractImageRowBinding
import org.kodein.di.DI
import app.handlers.JsonTextHelper
import app.prefs.AuthDataHandler
import com.obladex.hcmv3.directory.ui.activity.DirectoryActivity
import com.obladex.hcmv3.directory.ui.model.Level

class LevelListAdapter(context: DirectoryActivity): RecyclerView.Adapter<RecyclerView.ViewHolder>(),DIAware {
    override val di: DI by closestDI(context)
    var context: Context = context
    /**
     * Nothing in this adapter calls a notify method when levels changes, so whoever changes it
     * must.
     */
    var levels: ArrayList<Level> = ArrayList()
    @Suppress("UNCHECKED_CAST")
    private val authDataHandler: AuthDataHandler by instance()

    override fun getItemCount(): Int = levels.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val levelHolder = holder as LevelViewHolder
        val levelModel = levels[position]

        val binding = levelHolder.binding
        binding.mSubtitleView.text = levelModel?.orgEntity
        val levelName = levelModel?.levelName
        val mTitleView = binding.mTitleView
        mTitleView.setText(levelName)
        val mAvatarView: ImageView = binding.mAvatarView
        val mContainer: View = binding.mContainer
        val mIconView: ImageView = binding.mIconView

        // With three levels, row 0 shows avatar and icon without the container, row 1 shows
        // container and icon, and row 2 shows only the container. This order matters: the
        // first-row check runs before the last-row check.
        if (position == 0) {
            mContainer.visibility = View.GONE
            mAvatarView.visibility = View.VISIBLE
            mIconView.visibility = View.VISIBLE
        } else if (position == levels.size - 1) {
            mContainer.visibility = View.VISIBLE
            mAvatarView.visibility = View.GONE
            mIconView.visibility = View.GONE
        } else {
            mContainer.visibility = View.VISIBLE
            mAvatarView.visibility = View.GONE
            mIconView.visibility = View.VISIBLE
        }

        // A single level is both first and last; the first-row branch ran, and this hides its icon
        // so only the avatar remains.
        if (levels.size == 1) {
            mIconView.visibility = View.GONE
        }

        val appConfig = authDataHandler
        // The secondary color string must be one Color.parseColor accepts, or binding throws.
        androidx.core.widget.ImageViewCompat.setImageTintList(mIconView, ColorStateList.valueOf(Color.parseColor(appConfig.getSecondaryColor())))

        JsonTextHelper.applyTextColor(appConfig, mTitleView)

    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = androidx.databinding.DataBindingUtil.inflate<AbstractImageRowBinding>(layoutInflater, com.obladex.hcmv3.R.layout.d_list_item_levels, parent, false)
        return LevelViewHolder(binding)
    }

    /**
     * Declared as a nested class rather than an inner one, so a holder keeps no reference to the
     * adapter.
     */
    class LevelViewHolder(binding: AbstractImageRowBinding): RecyclerView.ViewHolder(binding.root) {
        val binding: AbstractImageRowBinding = binding
    }
}
