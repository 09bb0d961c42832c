/*
 * Observable data-binding state for a thumbnail: nullable flags, a label, an icon and a bitmap.
 * Each setter stores its value and then calls notifyPropertyChanged with its own fixed binding id
 * so bound views refresh. Fields without a setter, such as pressed, pinned or thumbnail, raise no
 * notification when written directly. Null means unset, distinct from false.
 */
package app.timelog

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import androidx.databinding.BaseObservable

class ThumbnailState : BaseObservable() {
   @JvmField
   var checked: Boolean? = null

   @JvmField
   var visible: Boolean? = null
   @JvmField
   var pressed: Boolean? = null
   @JvmField
   var focused: Boolean? = null
   @JvmField
   var enabled: Boolean? = null
   @JvmField
   var hovered: Boolean? = null
   @JvmField
   var active: Boolean? = null
   @JvmField
   var expanded: Boolean? = null
   @JvmField
   var dragging: Boolean? = null
   @JvmField
   var dismissed: Boolean? = null
   @JvmField
   var loading: Boolean? = null
   @JvmField
   var mounted: Boolean? = null
   @JvmField
   var selected: Boolean? = null
   @JvmField
   var label: String? = null

   @JvmField
   var icon: Drawable? = null
   @JvmField
   var starred: Boolean? = null
   @JvmField
   var thumbnail: Bitmap? = null
   @JvmField
   var pinned: Boolean? = null

   /**
    * The value is stored before notifying, because listeners that read the field on notification
    * would see the old value if the order were reversed.
    */
   fun setChecked(value: Boolean?) {
      checked = value
      notifyPropertyChanged(308)
   }

   fun setDismissed(value: Boolean?) {
      dismissed = value
      notifyPropertyChanged(191)
   }

   fun setDragging(value: Boolean?) {
      dragging = value
      notifyPropertyChanged(190)
   }

   fun setEnabled(value: Boolean?) {
      enabled = value
      notifyPropertyChanged(305)
   }

   fun setExpanded(value: Boolean?) {
      expanded = value
      notifyPropertyChanged(30)
   }

   fun setLabel(value: String?) {
      label = value
      notifyPropertyChanged(429)
   }

   /**
    * Accepts only a StateListDrawable, though the field holds any Drawable, so direct writes may
    * store other kinds.
    */
   fun setIcon(value: StateListDrawable?) {
      icon = value
      notifyPropertyChanged(430)
   }

   fun setLoading(value: Boolean?) {
      loading = value
      notifyPropertyChanged(503)
   }

   fun setHovered(value: Boolean?) {
      hovered = value
      notifyPropertyChanged(188)
   }

   fun setMounted(value: Boolean?) {
      mounted = value
      notifyPropertyChanged(189)
   }

   fun setSelected(value: Boolean?) {
      selected = value
      notifyPropertyChanged(431)
   }

   /**
    * Notifies even when the value is unchanged, so listeners run on every call.
    */
   fun setVisible(value: Boolean?) {
      visible = value
      notifyPropertyChanged(26)
   }
}
