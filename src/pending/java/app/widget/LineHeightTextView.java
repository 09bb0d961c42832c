package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import app.compat.BaseTextView;
import app.res.Styleables;
import app.theme.ThemeUtils;

public final class LineHeightTextView extends BaseTextView {
   public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   /**
    * The ints are indexes into array, not attribute ids. Returns the first non-negative size
    * found, or -1 if none resolves; a size of 0 also ends the search.
    */
   public static int resolveDimensionPixelSize(
      Context context, TypedArray array, int... attributeResourceIds) {
      // Resolve the dimension pixel size from the first attribute resource id found in the array,
      // if possible, else return -1.
      int dimensionPixelSize = -1;
      for (int i = 0; i < attributeResourceIds.length && dimensionPixelSize < 0; i++) {
         int attributeResourceId = attributeResourceIds[i];
         TypedValue typedValue = new TypedValue();
         // TYPE_ATTRIBUTE means the value is a theme reference, so it must be looked up in the
         // theme rather than read directly.
         if (!array.getValue(attributeResourceId, typedValue)
            || typedValue.type != TypedValue.TYPE_ATTRIBUTE) {
            // The attribute was not found, or is not a type we expected. Resolve normally.
            dimensionPixelSize = array.getDimensionPixelSize(attributeResourceId, -1);
         } else {
            TypedArray typedAttributes =
               context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
            dimensionPixelSize = typedAttributes.getDimensionPixelSize(0, -1);
            typedAttributes.recycle();
         }
      }

      return dimensionPixelSize;
   }

   @Override
   public final void setTextAppearance(Context context, int resId) {
      super.setTextAppearance(context, resId);

      // Skipped when this theme flag is false; an unset flag counts as true.
      if (ThemeUtils.getBoolean(context, 2130969860, true)) {
         // Retrieve the line height attribute values
         TypedArray temporaryArray =
            context.getTheme().obtainStyledAttributes(resId, Styleables.textAppearance);

         // Resolve the line height, and have it set the input value. If the line height value ends
         // up being -1, that indicates TypedArray does not have a matching value.
         int lineHeight = resolveDimensionPixelSize(getContext(), temporaryArray, 1, 2);
         // Recycling here is fine because the size was already copied into an int.
         temporaryArray.recycle();

         if (lineHeight >= 0) {
            setLineHeight(lineHeight);
         }
      }
   }
}
