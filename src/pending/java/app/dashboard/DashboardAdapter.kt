package app.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.dashboard2.AppItem
import app.dashboard2.DashboardAdapterListener
import com.obladex.hcmv3.R
import com.squareup.picasso.Picasso
import dashboardbinding.ListItemAppDashboardBinding

/** The "My apps" tiles: each app's icon and name; a tap goes to the adapter listener. */
class DashboardAdapter(private var context: Context) : RecyclerView.Adapter<DashboardAdapter.AppHolder>() {

    private var apps: List<AppItem> = ArrayList()
    private var listener: DashboardAdapterListener? = null

    class AppHolder(val binding: ListItemAppDashboardBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItems(context: Context, apps: List<AppItem>) {
        this.context = context
        this.apps = apps
        notifyDataSetChanged()
    }

    fun setAdapterListener(listener: DashboardAdapterListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = apps.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppHolder =
        AppHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_app_dashboard, parent, false))

    override fun onBindViewHolder(holder: AppHolder, position: Int) {
        val app = apps[position]
        holder.binding.label.text = app.appName
        if (app.appIcon.isNotEmpty()) Picasso.get().load(app.appIcon).into(holder.binding.icon)
        holder.itemView.setOnClickListener { listener?.onAppClick(app) }
    }
}
