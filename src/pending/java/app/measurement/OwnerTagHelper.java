/*
 * Attaches a back-press dispatcher owner to a View as a tag, and also acts as a ValueProvider
 * whose get delegates to E4_2.q. The tagging method rejects a null view or a null owner before it
 * writes the tag.
 */
package app.measurement;

import activity.BackDispatcherOwner;
import android.view.View;
import checks.ParamChecks;
import com.google.android.gms.internal.measurement.D4_2;
import com.google.android.gms.internal.measurement.E4_2;
import app.core.ValueProvider;

public final class OwnerTagHelper
  implements ValueProvider
{
  public static SessionFactory sessionFactory;
  
  public static final void tagBackPressedOwner(View paramView, BackDispatcherOwner onBackPressedDispatcherOwner)
  {
    // Both checks run before setTag, so a null argument leaves the view's existing tag untouched.
    ParamChecks.requireNonNull(paramView, "<this>");
    ParamChecks.requireNonNull(onBackPressedDispatcherOwner, "onBackPressedDispatcherOwner");
    paramView.setTag(2131364360, onBackPressedDispatcherOwner);
  }
  
  @Override
  public Object get()
  {
    // Casts the value held by E4_2.q to D4_2 and returns the result of its h call.
    return ((D4_2)E4_2.q.get()).h();
  }
}
