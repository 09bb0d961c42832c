/*
 * Keeps the views of a check-in screen in step with an observable state object and sends three
 * button clicks to a presenter. Change notifications from the state, and calls to the two setters,
 * set bits in the shared dirtyFlags word under the object's lock and then request a rebind.
 * executeBindings() later takes and clears those bits and pushes only the affected values into
 * views. Text typed into the label flows the other way, through refreshCallback into the state.
 * The three nested listeners hold the current presenter and, when clicked, change the state and
 * call into the presenter. The constructor runs first: it maps the views, sets the initial bit and
 * schedules the first pass.
 */
package app.ui.binding;

import checkin.BookingState;
import checkin.CheckOption;
import app.timelog.ThumbnailState;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the check-in screen to a ThumbnailState (mBookingState) and a BookingState presenter.
 * dirtyFlags bit 0x1 means the whole state changed, 0x2 the presenter, 0x4 to 0x80000 one state
 * field each, and 0x100000 the first full bind.
 */
public final class CheckInFragmentBinding extends BaseBinding {
   /**
    * Maps layout ids to binding-array slots 15 to 36. The constructor's array of 37 must stay
    * larger than the highest slot.
    */
   public static final SparseIntArray sViewsWithIds;
   /**
    * These three listeners are created lazily in executeBindings() the first time a non-null
    * presenter is bound. After that they are kept and handed each new presenter instead of being
    * rebuilt.
    */
   public CheckInFragmentBinding.CheckInClickListener checkInListener;
   public CheckOutClickListener checkOutListener;
   public CheckInFragmentBinding.TakePicClickListener takePicListener;
   // Writes the text typed into the label back into the bound state
   public final InverseBindingListener refreshCallback = new InverseBindingListener() {
      @Override
      public final void onChange() {
         // Reads the label's current content as a String. This runs on every text change once the
         // watcher has been attached in the first pass.
         String text = TextViewBindingAdapter.getTextString(labelView);
         ThumbnailState state = mBookingState;
         // With no state bound yet, the typed text is not stored anywhere and is lost.
         if(state != null) {
            state.setLabelText(text);
         }
      }
   };
   /**
    * Starts at -1 so every bit is pending until the constructor sets it to 0x100000.
    */
   public long dirtyFlags = -1L;
   /**
    * Taken from binding slot 3 in the constructor, unlike the other views, which are passed to the
    * superclass.
    */
   public final ImageView statusIcon;

   static {
      // Built once when the class loads and shared by every instance. Instances only read it,
      // through mapBindings().
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(2131361935, 15);
      sViewsWithIds.put(2131364130, 16);
      sViewsWithIds.put(2131363982, 17);
      sViewsWithIds.put(2131362967, 18);
      sViewsWithIds.put(2131363203, 19);
      sViewsWithIds.put(2131363562, 20);
      sViewsWithIds.put(2131362651, 21);
      sViewsWithIds.put(2131364067, 22);
      sViewsWithIds.put(2131363856, 23);
      sViewsWithIds.put(2131362717, 24);
      sViewsWithIds.put(2131363873, 25);
      sViewsWithIds.put(2131363565, 26);
      sViewsWithIds.put(2131363566, 27);
      sViewsWithIds.put(2131363352, 28);
      sViewsWithIds.put(2131362652, 29);
      sViewsWithIds.put(2131363424, 30);
      sViewsWithIds.put(2131364024, 31);
      sViewsWithIds.put(2131363425, 32);
      sViewsWithIds.put(2131362653, 33);
      sViewsWithIds.put(2131362745, 34);
      sViewsWithIds.put(2131363426, 35);
      sViewsWithIds.put(2131362735, 36);
   }

   /**
    * The array has 37 slots, covering indexes 0 to 36. Slots 0 to 14 are views without entries in
    * sViewsWithIds, and their tags are cleared below.
    */
   public CheckInFragmentBinding(DataBindingComponent component, View root) {
       // mapBindings() finds the views under root and returns them in an array indexed by binding
       // slot. The private constructor then unpacks that array.
       this(component, root, mapBindings(null, root, 37, null, sViewsWithIds));
   }

   private CheckInFragmentBinding(DataBindingComponent component, View root, Object[] bindings) {
       // Each cast assumes the widget at that slot has the listed type. A layout that puts a
       // different widget there fails here with a ClassCastException. Slot 0 is read separately
       // below as the root ConstraintLayout, and slot 3 becomes statusIcon.
       super(component, root, (View)bindings[13], (Button)bindings[9], (ConstraintLayout)bindings[6], (ImageView)bindings[24], (ImageView)bindings[12], (ImageView)bindings[14], (ImageView)bindings[8], (ImageView)bindings[7], (View)bindings[34], (ImageView)bindings[5], (RelativeLayout)bindings[19], (ImageView)bindings[28], (View)bindings[32], (ConstraintLayout)bindings[10], (RelativeLayout)bindings[20], (TextView)bindings[26], (TextView)bindings[27], (TextView)bindings[11], (TextView)bindings[23], (TextView)bindings[25], (TextView)bindings[4], (TextView)bindings[2], (TextureView)bindings[31], (Toolbar)bindings[16], (RelativeLayout)bindings[1]);
      // Tags on the views that expressions update are cleared once the binding array has been
      // built, since mapBindings() no longer needs them.
      this.animatedView.setTag(null);
      this.takePicButton.setTag(null);
      this.infoLayout.setTag(null);
      this.thumbnailView.setTag(null);
      this.iconView.setTag(null);
      this.checkOutButton.setTag(null);
      this.indicatorView.setTag(null);
      this.checkInButton.setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.statusIcon = (ImageView)bindings[3];
      this.statusIcon.setTag(null);
      this.detailLayout.setTag(null);
      this.labelView.setTag(null);
      this.sublabelView.setTag(null);
      this.badgeView.setTag(null);
      this.bottomLayout.setTag(null);
      // Links this binding to the root view so the binding can later be found from the view
      // itself.
      this.setRootTag(root);
      // The lock guards dirtyFlags, which setters and change callbacks can also write.
      synchronized(this) {
         // Every mask tested in executeBindings() includes 0x100000, so the first pass applies every view and
         // attaches the label callback.
         this.dirtyFlags = 1048576L;
      }
      // Schedules the first executeBindings() pass instead of running it inline.
      this.requestRebind();
   }

   /**
    * A fieldId of 0 marks the whole state dirty (bit 0x1). Each listed id sets exactly one bit. An
    * unlisted id returns false and schedules no work.
    */
   private boolean onChangeThumbnailState(ThumbnailState state, int fieldId) {
      if(fieldId != 0) {
         // Bit 0x4 appears only in mask 0x100005, so this id refreshes only the visibility of
         // bottomLayout.
         if(fieldId == 563) {
            synchronized(this) {
               this.dirtyFlags |= 0x4L;
            }
            return true;
         } else if(fieldId == 503) {
            synchronized(this) {
               this.dirtyFlags |= 0x8L;
            }
            return true;
         } else if(fieldId == 191) {
            synchronized(this) {
               this.dirtyFlags |= 0x10L;
            }
            return true;
         } else if(fieldId == 190) {
            synchronized(this) {
               this.dirtyFlags |= 0x20L;
            }
            return true;
         } else if(fieldId == 30) {
            synchronized(this) {
               this.dirtyFlags |= 0x40L;
            }
            return true;
         } else if(fieldId == 189) {
            synchronized(this) {
               this.dirtyFlags |= 0x80L;
            }
            return true;
         } else if(fieldId == 186) {
            synchronized(this) {
               this.dirtyFlags |= 0x100L;
            }
            return true;
         } else if(fieldId == 188) {
            synchronized(this) {
               this.dirtyFlags |= 0x200L;
            }
            return true;
         } else if(fieldId == 308) {
            synchronized(this) {
               this.dirtyFlags |= 0x400L;
            }
            return true;
         } else if(fieldId == 26) {
            synchronized(this) {
               this.dirtyFlags |= 0x800L;
            }
            return true;
         } else if(fieldId == 305) {
            synchronized(this) {
               this.dirtyFlags |= 0x1000L;
            }
            return true;
         } else if(fieldId == 429) {
            synchronized(this) {
               this.dirtyFlags |= 0x2000L;
            }
            return true;
         } else if(fieldId == 430) {
            synchronized(this) {
               this.dirtyFlags |= 0x4000L;
            }
            return true;
         } else if(fieldId == 431) {
            synchronized(this) {
               this.dirtyFlags |= 0x8000L;
            }
            return true;
         } else if(fieldId == 185) {
            synchronized(this) {
               this.dirtyFlags |= 0x10000L;
            }
            return true;
         } else if(fieldId == 304) {
            synchronized(this) {
               this.dirtyFlags |= 0x20000L;
            }
            return true;
         } else if(fieldId == 21) {
            synchronized(this) {
               this.dirtyFlags |= 0x40000L;
            }
            return true;
         } else if(fieldId == 187) {
            synchronized(this) {
               this.dirtyFlags |= 0x80000L;
            }
            return true;
         } else {
            return false;
         }
      } else {
         // Bit 0x1 sits in every state mask, so the next pass re-reads every state value.
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
         return true;
      }
   }

   /**
    * Takes a snapshot of dirtyFlags and clears it under the lock. Changes that arrive while views
    * are being updated set fresh bits for the next pass instead of being lost.
    */
   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Fields are copied into locals once, so one pass works with a single presenter and a single
      // state. A setter that runs in the meantime sets its own bit and causes another pass.
      BookingState presenter = this.mPresenter;
      ThumbnailState state = this.mBookingState;
      CheckInFragmentBinding.CheckInClickListener checkInClick;
      CheckOutClickListener checkOutClick;
      CheckInFragmentBinding.TakePicClickListener takePicClick;
      // Listeners are built only once and reused, with their presenter swapped in. With a null
      // presenter, all three click listeners are set to null, so a listener is never installed
      // holding a null presenter.
      if((flags & 0x100002L) != 0L && presenter != null) {
         checkInClick = this.checkInListener;
         if(checkInClick == null) {
            checkInClick = new CheckInFragmentBinding.CheckInClickListener();
            this.checkInListener = checkInClick;
         }

         // The presenter is reassigned on each matching pass, so a listener already attached to a
         // button starts using the new presenter.
         checkInClick.value = presenter;
         checkOutClick = this.checkOutListener;
         if(checkOutClick == null) {
            checkOutClick = new CheckOutClickListener();
            this.checkOutListener = checkOutClick;
         }

         checkOutClick.value = presenter;
         takePicClick = this.takePicListener;
         if(takePicClick == null) {
            takePicClick = new CheckInFragmentBinding.TakePicClickListener();
            this.takePicListener = takePicClick;
         }

         takePicClick.value = presenter;
      } else {
         checkInClick = null;
         checkOutClick = null;
         takePicClick = null;
      }

      boolean animating;
      int takePicVisibility;
      int iconVisibility;
      Bitmap thumbnail;
      int infoVisibility;
      int detailVisibility;
      int checkInVisibility;
      int animatedVisibility;
      Drawable labelBackground;
      int labelVisibility;
      boolean takePicEnabled;
      int bottomVisibility;
      String labelText;
      boolean checkOutEnabled;
      boolean checkInEnabled;
      int indicatorVisibility;
      int checkOutVisibility;
      int statusVisibility;
      // 0x1ffffd is every bit except the presenter bit. A presenter-only change skips all state
      // reads.
      if((flags & 0x1ffffdL) != 0L) {
         // Example: on the first pass flags is 0x100000, so this mask is non-zero and
         // checkInVisible is read. With a null state, safeUnbox gives false, and the button
         // becomes INVISIBLE (4).
         long checkInVisibleMask = flags & 0x100021L;
         // Status views use 4 (INVISIBLE), so they keep their layout space. Most other views use 8
         // (GONE).
         statusVisibility = 4;
         if(checkInVisibleMask != 0L) {
            // With a null state, every field read in this block passes null instead.
            boolean visible = safeUnbox(state != null ? state.checkInVisible : null);
            if(checkInVisibleMask != 0L) {
               flags |= visible ? 268435456L : 134217728L;
            }

            if(!visible) {
               // The check-in button also uses INVISIBLE rather than GONE.
               checkInVisibility = 4;
            } else {
               checkInVisibility = 0;
            }
         } else {
            // When a mask is clear, its value stays at 0 but is never applied, because the
            // matching view update below tests the same mask. The same holds for each else branch
            // in this block.
            checkInVisibility = 0;
         }

         // Example: after field id 429 sets 0x2000, 0x102001 matches and the text is re-read. An
         // unrelated bit such as 0x4000 does not match.
         labelText = (flags & 0x102001L) != 0L && state != null ? state.labelText : null;
         long takePicVisibleMask = flags & 0x100801L;
         // Starts at GONE (8). Only a true animatedVisible further down changes it to VISIBLE (0).
         animatedVisibility = 8;
         if(takePicVisibleMask != 0L) {
            boolean visible = safeUnbox(state != null ? state.takePicVisible : null);
            if(takePicVisibleMask != 0L) {
               flags |= visible ? 274877906944L : 137438953472L;
            }

            if(!visible) {
               takePicVisibility = 8;
            } else {
               takePicVisibility = 0;
            }
         } else {
            takePicVisibility = 0;
         }

         // This one flag drives three views: statusIcon, sublabelView and badgeView.
         long statusVisibleMask = flags & 0x100009L;
         if(statusVisibleMask != 0L) {
            boolean visible = safeUnbox(state != null ? state.statusVisible : null);
            if(statusVisibleMask != 0L) {
               flags |= visible ? 1073741824L : 536870912L;
            }

            // A false or null statusVisible keeps the INVISIBLE value set above.
            if(visible) {
               statusVisibility = 0;
            }
         } else {
            statusVisibility = 0;
         }

         long animatingMask = flags & 0x120001L;
         if(animatingMask != 0L) {
            // animating is kept as a boolean rather than a visibility, because the animation block
            // after this one uses it.
            animating = safeUnbox(state != null ? state.animating : null);
            if(animatingMask != 0L) {
               flags |= animating ? 17592186044416L : 8796093022208L;
            }
         } else {
            animating = false;
         }

         long iconVisibleMask = flags & 0x180001L;
         if(iconVisibleMask != 0L) {
            boolean visible = safeUnbox(state != null ? state.iconVisible : null);
            if(iconVisibleMask != 0L) {
               flags |= visible ? 70368744177664L : 35184372088832L;
            }

            if(!visible) {
               iconVisibility = 8;
            } else {
               iconVisibility = 0;
            }
         } else {
            iconVisibility = 0;
         }

         long checkOutVisibleMask = flags & 0x100201L;
         if(checkOutVisibleMask != 0L) {
            boolean visible = safeUnbox(state != null ? state.checkOutVisible : null);
            if(checkOutVisibleMask != 0L) {
               flags |= visible ? 4294967296L : 2147483648L;
            }

            if(!visible) {
               checkOutVisibility = 8;
            } else {
               checkOutVisibility = 0;
            }
         } else {
            checkOutVisibility = 0;
         }

         long infoVisibleMask = flags & 0x100041L;
         if(infoVisibleMask != 0L) {
            boolean visible = safeUnbox(state != null ? state.infoVisible : null);
            if(infoVisibleMask != 0L) {
               flags |= visible ? 68719476736L : 34359738368L;
            }

            if(!visible) {
               infoVisibility = 8;
            } else {
               infoVisibility = 0;
            }
         } else {
            infoVisibility = 0;
         }

         long detailVisibleMask = flags & 0x101001L;
         if(detailVisibleMask != 0L) {
            boolean visible = safeUnbox(state != null ? state.detailVisible : null);
            if(detailVisibleMask != 0L) {
               flags |= visible ? 17179869184L : 8589934592L;
            }

            if(!visible) {
               detailVisibility = 8;
            } else {
               detailVisibility = 0;
            }
         } else {
            detailVisibility = 0;
         }

         // Example: field id 185 sets 0x10000, which matches 0x110001, so the bitmap is re-read.
         // With a null state, the image is cleared to null.
         thumbnail = (flags & 0x110001L) != 0L && state != null ? state.thumbnail : null;
         if((flags & 0x104001L) != 0L && state != null) {
            labelBackground = state.labelBackground;
         } else {
            labelBackground = null;
         }

         long labelVisibleMask = flags & 0x108001L;
         if(labelVisibleMask != 0L) {
            boolean visible = safeUnbox(state != null ? state.labelVisible : null);
            if(labelVisibleMask != 0L) {
               flags |= visible ? 1125899906842624L : 562949953421312L;
            }

            if(!visible) {
               labelVisibility = 8;
            } else {
               labelVisibility = 0;
            }
         } else {
            labelVisibility = 0;
         }

         long indicatorVisibleMask = flags & 0x100081L;
         if(indicatorVisibleMask != 0L) {
            boolean visible = safeUnbox(state != null ? state.indicatorVisible : null);
            if(indicatorVisibleMask != 0L) {
               flags |= visible ? 281474976710656L : 140737488355328L;
            }

            if(!visible) {
               indicatorVisibility = 8;
            } else {
               indicatorVisibility = 0;
            }
         } else {
            indicatorVisibility = 0;
         }

         long checkInEnabledMask = flags & 0x100011L;
         if(checkInEnabledMask != 0L) {
            checkInEnabled = safeUnbox(state != null ? state.checkInEnabled : null);
            if(checkInEnabledMask != 0L) {
               flags |= checkInEnabled ? 67108864L : 33554432L;
            }
         } else {
            checkInEnabled = false;
         }

         long takePicEnabledMask = flags & 0x100401L;
         if(takePicEnabledMask != 0L) {
            takePicEnabled = safeUnbox(state != null ? state.takePicEnabled : null);
            if(takePicEnabledMask != 0L) {
               flags |= takePicEnabled ? 1099511627776L : 549755813888L;
            }
         } else {
            takePicEnabled = false;
         }

         long bottomVisibleMask = flags & 0x100005L;
         if(bottomVisibleMask != 0L) {
            boolean visible = safeUnbox(state != null ? state.bottomVisible : null);
            if(bottomVisibleMask != 0L) {
               flags |= visible ? 4194304L : 2097152L;
            }

            if(!visible) {
               bottomVisibility = 8;
            } else {
               bottomVisibility = 0;
            }
         } else {
            bottomVisibility = 0;
         }

         long animatedVisibleMask = flags & 0x140001L;
         if(animatedVisibleMask != 0L) {
            boolean visible = safeUnbox(state != null ? state.animatedVisible : null);
            if(animatedVisibleMask != 0L) {
               flags |= visible ? 16777216L : 8388608L;
            }

            // A false or null value keeps the GONE value assigned at the start of the block.
            if(visible) {
               animatedVisibility = 0;
            }
         } else {
            animatedVisibility = 0;
         }

         long checkOutEnabledMask = flags & 0x100101L;
         if(checkOutEnabledMask != 0L) {
            checkOutEnabled = safeUnbox(state != null ? state.checkOutEnabled : null);
            if(checkOutEnabledMask != 0L) {
               flags |= checkOutEnabled ? 4398046511104L : 2199023255552L;
            }
         } else {
            checkOutEnabled = false;
         }
      } else {
         // Reached only when no state bit and no 0x100000 is set, as with a presenter-only 0x2.
         // These defaults are never applied, because every view update below except the listener
         // block needs one of those bits.
         indicatorVisibility = 0;
         animatedVisibility = 0;
         takePicEnabled = false;
         infoVisibility = 0;
         checkInEnabled = false;
         takePicVisibility = 0;
         iconVisibility = 0;
         checkOutEnabled = false;
         animating = false;
         checkOutVisibility = 0;
         checkInVisibility = 0;
         statusVisibility = 0;
         detailVisibility = 0;
         labelVisibility = 0;
         bottomVisibility = 0;
         thumbnail = null;
         labelBackground = null;
         labelText = null;
      }

      // A new animation is loaded only when animating is true and none is attached. When animating
      // is false, any attached animation is cancelled and detached.
      if((flags & 0x120001L) != 0L) {
         View view = this.animatedView;
         Animation animation = view.getAnimation();
         if(animating && animation == null) {
            // The animation resource is loaded with the view's own context and started at once. It
            // stays attached until a later pass sees animating as false.
            Animation newAnimation = AnimationUtils.loadAnimation(view.getContext(), 2130772022);
            view.startAnimation(newAnimation);
         } else if(!animating && animation != null) {
            // Cancelling stops it, and setAnimation(null) then detaches it, so the next true value
            // loads a new one.
            animation.cancel();
            view.setAnimation(null);
         }
      }

      if((flags & 0x140001L) != 0L) {
         this.animatedView.setVisibility(animatedVisibility);
      }

      if((flags & 0x100401L) != 0L) {
         // Enabled state and visibility of takePicButton are set in separate blocks, so each
         // reacts only to its own bit.
         this.takePicButton.setEnabled(takePicEnabled);
      }

      // Runs on presenter changes, so null listeners here clear clicks from an earlier presenter.
      if((flags & 0x100002L) != 0L) {
         this.takePicButton.setOnClickListener(takePicClick);
         this.checkOutButton.setOnClickListener(checkOutClick);
         this.checkInButton.setOnClickListener(checkInClick);
      }

      if((flags & 0x100801L) != 0L) {
         this.takePicButton.setVisibility(takePicVisibility);
      }

      if((flags & 0x100041L) != 0L) {
         this.infoLayout.setVisibility(infoVisibility);
      }

      if((flags & 0x110001L) != 0L) {
         this.thumbnailView.setImageBitmap(thumbnail);
      }

      if((flags & 0x180001L) != 0L) {
         this.iconView.setVisibility(iconVisibility);
      }

      if((flags & 0x100101L) != 0L) {
         this.checkOutButton.setEnabled(checkOutEnabled);
      }

      if((flags & 0x100201L) != 0L) {
         this.checkOutButton.setVisibility(checkOutVisibility);
      }

      if((flags & 0x100081L) != 0L) {
         this.indicatorView.setVisibility(indicatorVisibility);
      }

      if((flags & 0x100011L) != 0L) {
         this.checkInButton.setEnabled(checkInEnabled);
      }

      if((flags & 0x100021L) != 0L) {
         this.checkInButton.setVisibility(checkInVisibility);
      }

      if((flags & 0x100009L) != 0L) {
         // One computed value keeps the three views in step: all shown (0) or all INVISIBLE (4).
         this.statusIcon.setVisibility(statusVisibility);
         this.sublabelView.setVisibility(statusVisibility);
         this.badgeView.setVisibility(statusVisibility);
      }

      if((flags & 0x101001L) != 0L) {
         this.detailLayout.setVisibility(detailVisibility);
      }

      // Text is pushed only when its bit is set. This avoids overwriting what the user is typing
      // on unrelated updates.
      if((flags & 0x102001L) != 0L) {
         // Example: after field id 429, flags holds 0x2000, and labelView receives
         // state.labelText, or null when no state is bound.
         TextViewBindingAdapter.setText(this.labelView, labelText);
      }

      if((flags & 0x104001L) != 0L) {
         this.labelView.setBackground(labelBackground);
      }

      if((flags & 0x108001L) != 0L) {
         this.labelView.setVisibility(labelVisibility);
      }

      // Only the initial bit matches here, so the write-back callback is attached once.
      if((flags & 0x100000L) != 0L) {
         // The three null arguments leave the before, on and after change hooks unset. Only
         // refreshCallback is told about text changes.
         TextViewBindingAdapter.setTextWatcher(this.labelView, null, null, null, this.refreshCallback);
      }

      if((flags & 0x100005L) != 0L) {
         // bottomLayout reacts to bit 0x4 (field id 563), to the whole-state bit and to the
         // first-pass bit.
         this.bottomLayout.setVisibility(bottomVisibility);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // Any set bit counts as pending, including a presenter-only 0x2 or the initial 0x100000.
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Overwrites dirtyFlags rather than ORing into it. 0x100000 alone is enough, because
         // every view mask contains it, and setTextWatcher is called again on the next pass.
         this.dirtyFlags = 1048576L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Only variable id 561, the presenter, is accepted here. Any other id returns false and
      // changes nothing. A value that is not a BookingState fails at the cast.
      if (variableId == 561) {
         setPresenter((BookingState) variable);
      } else {
         return false;
      }
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field 0, the state registered in setBookingState(), is the only observed object.
      // Changes reported under any other id are ignored.
      if(localFieldId != 0) {
         return false;
      } else {
         return this.onChangeThumbnailState((ThumbnailState)object, fieldId);
      }
   }

   /**
    * Bit 0x1 is in every state mask, so replacing the state refreshes every state-driven view.
    */
   @Override
   public final void setBookingState(ThumbnailState state) {
      // Moves the change listener from the previous state to the new one under local id 0. That is
      // why onFieldChange() accepts only id 0.
      this.updateRegistration(0, state);
      // Assigned before the dirty bit is set and the rebind is requested, so that pass reads this
      // state.
      this.mBookingState = state;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(228);
      this.requestRebind();
   }

   @Override
   public final void setPresenter(BookingState presenter) {
      // The presenter is not registered for change events, so its own field changes never trigger
      // a rebind. Only this setter sets bit 0x2.
      this.mPresenter = presenter;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(561);
      this.requestRebind();
   }

   /**
    * value is only ever assigned a non-null presenter in executeBindings(), so it is never null when clicked.
    */
   public static final class CheckInClickListener implements View.OnClickListener {
      public BookingState value;

      @Override
      public void onClick(View view) {
         // The presenter's state and options are dereferenced without checks, so both must be
         // non-null when the button is clicked.
         BookingState presenter = this.value;
         // Disables check-in through the state before the options are shown.
         presenter.state.setCheckInEnabled(Boolean.FALSE);
         // The selection fields and the choosing flag are reset before showOptions() runs, so the
         // picker starts with no earlier choice.
         presenter.selectedOption = 0;
         presenter.selectedLabel = "";
         presenter.choosing = true;
         ArrayList<CheckOption> options = presenter.options;
         // Defaults are added only to an empty list. Later clicks reuse the same two entries
         // instead of adding duplicates.
         if(options.size() > 0) {
            presenter.showOptions(view);
         } else {
            // The first default is built with true and 1, the second with false and 2.
            options.add(new CheckOption(true, 1, "Check In"));
            options.add(new CheckOption(false, 2, "Check out"));
            presenter.showOptions(view);
         }
      }
   }

   public static final class CheckOutClickListener implements View.OnClickListener {
      public BookingState value;

      @Override
      public void onClick(View view) {
         BookingState presenter = this.value;
         ThumbnailState state = presenter.state;
         // The field is written directly, not through a setter, so the notify call below is what
         // lets the binding see the change.
         state.checkOutEnabled = Boolean.TRUE;
         // 186 is the field id that onChangeThumbnailState maps to bit 0x100. That bit gates
         // checkOutButton.setEnabled.
         state.notifyPropertyChanged(186);
         // busy and finished are cleared before reload(), so the reload runs with both set to
         // false.
         presenter.busy = false;
         presenter.finished = false;
         presenter.reload();
      }
   }

   public static final class TakePicClickListener implements View.OnClickListener {
      public BookingState value;

      @Override
      public void onClick(View view) {
         BookingState presenter = this.value;
         // Disables the button through the state before the action runs.
         presenter.state.setTakePicEnabled(Boolean.FALSE);
         // The button is disabled through the state before handleAction() is called.
         presenter.handleAction("takepic");
      }
   }
}
