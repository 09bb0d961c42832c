/*
 * Binding for a small layout with no variables. setVariable accepts every id, field changes never
 * cause work, and executeBindings only clears the dirty flags, so a pass changes no view.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obladex.hcmv3.R;

public final class ImageTextBinding extends ImageTextBindingBase  {

  // The module's mapper builds this binding from the views found here.
  public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
    return mapBindings(null, root, count, null, ids);
  }

  /**
   * Maps four layout ids to array slots 1 to 4, for use with the mapBindings helper above.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.key_y, 3);
    sViewsWithIds.put(R.id.key_x, 4);
  }

  /**
   * Starts at 0, and the constructor does not invalidate, so hasPendingBindings reports false
   * until invalidateAll sets it to 1.
   */
  public long mDirtyFlags;

  public ImageTextBinding(View root, ImageView imageView, RelativeLayout container,
      TextView titleText, Object bindingComponent) {
    super(root, imageView, container, titleText, bindingComponent);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id and value, so callers never learn that an id is unknown; the value
    // is dropped.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Nothing is bound, so a pass only resets the flags.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
