package app.approval

/** The dialog title helper of the requisition workflow binding. */
object DialogTitleHelper {
    fun applyTitle(target: android.widget.TextView?, visibility: Int, view: android.view.View, id: Int, title: android.widget.TextView) =
        ViewUtils.setVisibilityAndText(target, visibility, view, id, title)
}
