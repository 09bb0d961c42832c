/*
 * Forwards every argument unchanged to ViewUtils.setVisibilityAndText, so its behaviour is exactly
 * that method's.
 */
package app.approval

/** Name ApprovalDetailBinding uses for ViewUtils.setVisibilityAndText. */
object DialogTitleHelper {
    @JvmStatic fun applyTitle(target: android.widget.TextView?, visibility: Int, view: android.view.View, id: Int, v: android.widget.TextView) =
        ViewUtils.setVisibilityAndText(target, visibility, view, id, v)
}
