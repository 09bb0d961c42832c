/*
 * Supplies a chip view's outline from its chip drawable.
 */
package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipOutlineProvider extends ViewOutlineProvider {
  public final Chip chip;

  public ChipOutlineProvider(Chip chip) {
    super();
    this.chip = chip;
  }

  @Override
  @TargetApi(21)
  public final void getOutline(View view, Outline outline) {
    // With a drawable, the outline follows the drawable's shape. Without one, the outline gets
    // alpha zero and is fully transparent.
    ChipDrawable chipDrawable = (ChipDrawable) this.chip.getChipDrawable();
    if (chipDrawable != null) {
      chipDrawable.getOutline(outline);
    } else {
      outline.setAlpha(0.0F);
    }
  }
}
