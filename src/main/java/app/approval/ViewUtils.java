package app.approval;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

public final class ViewUtils {
  /** Sets the visibility of {@code target}, shows the string resource {@code id} in {@code v}
      and returns the resources of the view's context. */
  public static Resources setVisibilityAndText(TextView target, int targetVisibility, View view, int id, TextView v) {
    kotlin.jvm.internal.Intrinsics.checkNotNull(target);
    // targetVisibility should be View.VISIBLE, INVISIBLE or GONE.
    target.setVisibility(targetVisibility);
    // The string comes from view's context, not from target or v.
    v.setText(view.getContext().getResources().getString(id));
    return view.getContext().getResources();
  }

  /** The name the reimbursement workflow binding gives setVisibilityAndText. */
  public static Resources showLoading(TextView target, int targetVisibility, View view, int id, TextView v) {
    return setVisibilityAndText(target, targetVisibility, view, id, v);
  }
}
