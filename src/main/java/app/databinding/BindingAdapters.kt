package app.databinding

import android.view.View

/** Binding adapters the renamed bindings call. */
object BindingAdapters {
    /** A click runs the generated callback with the clicked view. */
    @JvmStatic
    fun setOnClick(view: View, onClick: (View) -> Any?) {
        view.setOnClickListener { onClick(it) }
    }

    /** A null picture url loads nothing, like an empty one. */
    @JvmStatic
    fun loadCircleImage(view: de.hdodenhof.circleimageview.CircleImageView, url: String?) =
        app.view.ViewUtils.loadCircleImage(view, url ?: "")
}
