/*
 * Drives a SearchBinding with the same dirty-bit scheme as the edit binding. A TransferDraft's
 * public fields back four text views, and a DefaultViewModel only decides whether click listeners
 * get created. Typed text is copied into the draft and announced by field id, and onFieldChange
 * maps those ids back to bits for the next pass. Spinner selections and button clicks reach
 * handlers that do nothing. Visibility of headerLayout and rowTwoText comes from a constant null
 * flag rather than from either model.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.callbacks.ItemSelectedHandler;
import app.requisition.DefaultViewModel;
import app.requisition.TransferDraft;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the TransferDraft actionModel and the DefaultViewModel itemModel to the profile views.
 * Pending work is kept as bits in mDirtyFlags and applied in executeBindings().
 */
public final class ActivityProfileBindingImpl extends SearchBinding implements ItemSelectedHandler.ItemSelectionSink {
   /**
    * Maps view ids to slots 10 to 28 of the 29-slot array. Lower slots come from layout tags.
    */
   public static final SparseIntArray sViewIdIndexes = new SparseIntArray();
   /**
    * Created on the first pass that has an itemModel and reused after that, with viewModel
    * repointed on each such pass.
    */
   public ProfileNextClickListener mProfileNextListener;
   public ProfilePrevClickListener mProfilePrevListener;
   /**
    * Copies the searchInput text into actionModel.comment and notifies field 78, the id onFieldChange maps to
    * bit 0x40. With no actionModel the edit is dropped.
    */
   public final InverseBindingListener mFirstNameListener = new InverseBindingListener() {
      @Override
      public final void onChange() {
         SearchBinding binding = ActivityProfileBindingImpl.this;
         String textString = TextViewBindingAdapter.getTextString(binding.searchInput);
         TransferDraft actionModel = binding.actionModel;
         if (actionModel != null) {
            actionModel.comment = textString;
            actionModel.notifyPropertyChanged(78);
         }
      }
   };
   /**
    * Copies the titleText text into actionModel.subtitle and notifies field 103, which onFieldChange maps to
    * bit 8.
    */
   public final InverseBindingListener mLastNameListener = new InverseBindingListener() {
      @Override
      public final void onChange() {
         SearchBinding binding = ActivityProfileBindingImpl.this;
         String textString = TextViewBindingAdapter.getTextString(binding.titleText);
         TransferDraft actionModel = binding.actionModel;
         if (actionModel != null) {
            actionModel.subtitle = textString;
            actionModel.notifyPropertyChanged(103);
         }
      }
   };
   /**
    * Copies the rowOneText text into actionModel.title and notifies field 127, which onFieldChange maps to bit
    * 4.
    */
   public final InverseBindingListener mEmailListener = new InverseBindingListener() {
      @Override
      public final void onChange() {
         SearchBinding binding = ActivityProfileBindingImpl.this;
         String textString = TextViewBindingAdapter.getTextString(binding.rowOneText);
         TransferDraft actionModel = binding.actionModel;
         if (actionModel != null) {
            actionModel.title = textString;
            actionModel.notifyPropertyChanged(127);
         }
      }
   };
   /**
    * Copies the rowThreeText text into actionModel.status and notifies field 241, which onFieldChange maps to
    * bit 0x10.
    */
   public final InverseBindingListener mBioListener = new InverseBindingListener() {
      @Override
      public final void onChange() {
         SearchBinding binding = ActivityProfileBindingImpl.this;
         String textString = TextViewBindingAdapter.getTextString(binding.rowThreeText);
         TransferDraft actionModel = binding.actionModel;
         if (actionModel != null) {
            actionModel.status = textString;
            actionModel.notifyPropertyChanged(241);
         }
      }
   };
   /**
    * Bits: 0x1 is draft or field 0, 0x2 itemModel, 0x4 title, 0x8 subtitle, 0x10 status, 0x20
    * field 331, 0x40 comment, 0x80 full refresh.
    */
   public long mDirtyFlags = -1L;
   /**
    * Attached to sortSpinner on each 0x80 pass. Its target selectItem ignores the event.
    */
   public final ItemSelectedHandler mCallback;

   static {
      sViewIdIndexes.put(2131361935, 10);
      sViewIdIndexes.put(2131364130, 11);
      sViewIdIndexes.put(2131363982, 12);
      sViewIdIndexes.put(2131364143, 13);
      sViewIdIndexes.put(2131363276, 14);
      sViewIdIndexes.put(2131363999, 15);
      sViewIdIndexes.put(2131363986, 16);
      sViewIdIndexes.put(2131364002, 17);
      sViewIdIndexes.put(2131362648, 18);
      sViewIdIndexes.put(2131362325, 19);
      sViewIdIndexes.put(2131363372, 20);
      sViewIdIndexes.put(2131362337, 21);
      sViewIdIndexes.put(2131363371, 22);
      sViewIdIndexes.put(2131363122, 23);
      sViewIdIndexes.put(2131363000, 24);
      sViewIdIndexes.put(2131362027, 25);
      sViewIdIndexes.put(2131362724, 26);
      sViewIdIndexes.put(2131363145, 27);
      sViewIdIndexes.put(2131362650, 28);
   }

   public ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 29 is the array length, so valid slots are 0 to 28.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewIdIndexes));
   }

   private ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (RelativeLayout) bindings[5], (Spinner) bindings[6], (Button) bindings[8],
            (EditText) bindings[7], (TextView) bindings[2], (View) bindings[19], (TextView) bindings[1],
            (TextView) bindings[4], (TextView) bindings[3], (Button) bindings[9]);
      // Clears the tags that mapBindings used to locate the nine bound views. The root at slot 0
      // is cleared below.
      headerLayout.setTag(null);
      sortSpinner.setTag(null);
      saveButton.setTag(null);
      searchInput.setTag(null);
      titleText.setTag(null);
      rowOneText.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      rowTwoText.setTag(null);
      rowThreeText.setTag(null);
      closeButton.setTag(null);
      // Links this binding to its root view so DataBindingUtil can find it from the view.
      setRootTag(root);
      // Id 1 routes spinner selections to selectItem. It must exist before requestRebind() so the first pass
      // can attach it.
      mCallback = new ItemSelectedHandler(this, 1);
      synchronized (this) {
         // Only 0x80 is pending. Every mask below includes 0x80, so the first executeBindings() writes every
         // view and attaches all watchers.
         mDirtyFlags = 128L;
      }
      requestRebind();
   }

   /**
    * Spinner selections are accepted and discarded.
    */
   @Override
   public final void selectItem(int item, int state) {
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Takes and clears the bits under the lock, so bits set during the pass stay for the next
      // one.
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0L;
      }
      TransferDraft actionModel = this.actionModel;
      DefaultViewModel viewModel = itemModel;
      int visibility = View.VISIBLE;
      String titleValue;
      String commentValue;
      String subtitleValue;
      String statusValue;
      // 0xfd excludes only 0x2, so replacing itemModel alone reads nothing from the draft.
      if ((0xfdL & dirtyFlags) != 0L) {
         long visibilityFlags = dirtyFlags & 0xa1L;
         if (visibilityFlags != 0L) {
            // safeUnbox returns false for a null Boolean, so every pass that fires 0xa1 sets both
            // views to GONE, whatever the draft holds.
            boolean visible = safeUnbox((Boolean) null);
            if (visibilityFlags != 0L) {
               dirtyFlags |= visible ? 512L : 256L;
            }
            if (!visible) {
               visibility = View.GONE;
            }
         }
         // Example: field 103 sets 0x8. Only 0x89 contains it, so only subtitle is read and
         // titleText rewritten.
         titleValue = (dirtyFlags & 0x85L) != 0L && actionModel != null ? actionModel.title : null;
         commentValue = (dirtyFlags & 0xc1L) != 0L && actionModel != null ? actionModel.comment : null;
         subtitleValue = (dirtyFlags & 0x89L) != 0L && actionModel != null ? actionModel.subtitle : null;
         statusValue = (dirtyFlags & 0x91L) != 0L && actionModel != null ? actionModel.status : null;
      } else {
         statusValue = null;
         titleValue = null;
         commentValue = null;
         subtitleValue = null;
      }
      // 0x82 is 0x80 or 0x2: a full refresh or a new itemModel.
      long listenerFlags = dirtyFlags & 0x82L;
      ProfileNextClickListener nextListener;
      ProfilePrevClickListener prevListener;
      // Without an itemModel both stay null, and the buttons' click listeners are cleared.
      if (listenerFlags != 0L && viewModel != null) {
         nextListener = mProfileNextListener;
         if (nextListener == null) {
            nextListener = new ProfileNextClickListener();
            mProfileNextListener = nextListener;
         }
         nextListener.viewModel = viewModel;
         prevListener = mProfilePrevListener;
         if (prevListener == null) {
            prevListener = new ProfilePrevClickListener();
            mProfilePrevListener = prevListener;
         }
         prevListener.viewModel = viewModel;
      } else {
         nextListener = null;
         prevListener = null;
      }
      // headerLayout and rowTwoText are the only views whose visibility this binding sets.
      if ((dirtyFlags & 0xa1L) != 0L) {
         headerLayout.setVisibility(visibility);
         rowTwoText.setVisibility(visibility);
      }
      // Listeners are attached only on the first pass after invalidation.
      if ((0x80L & dirtyFlags) != 0L) {
         AdapterViewBindingAdapter.setOnItemSelectedListener(sortSpinner, mCallback, null, null);
         TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null, mFirstNameListener);
         TextViewBindingAdapter.setTextWatcher(titleText, null, null, null, mLastNameListener);
         TextViewBindingAdapter.setTextWatcher(rowOneText, null, null, null, mEmailListener);
         TextViewBindingAdapter.setTextWatcher(rowThreeText, null, null, null, mBioListener);
      }
      // Both listeners hold itemModel but ignore it when clicked.
      if (listenerFlags != 0L) {
         saveButton.setOnClickListener(prevListener);
         closeButton.setOnClickListener(nextListener);
      }
      // Example: a new draft sets 0x1, which all four text masks contain, so every text view is
      // rewritten, with null when the draft is null.
      if ((dirtyFlags & 0xc1L) != 0L) {
         TextViewBindingAdapter.setText(searchInput, commentValue);
      }
      if ((0x89L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(titleText, subtitleValue);
      }
      if ((0x85L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(rowOneText, titleValue);
      }
      if ((dirtyFlags & 0x91L) != 0L) {
         TextViewBindingAdapter.setText(rowThreeText, statusValue);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // Any set bit, including 0x80 before the first pass, counts as pending.
         if (mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public void invalidateAll() {
      // Replaces the bits with 0x80, which every mask contains, so the next pass rewrites all
      // views and reattaches the watchers.
      synchronized (this) {
         this.mDirtyFlags = 128L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Uses the same ids as the edit binding: 561 for itemModel, 228 for actionModel. Other ids
      // return false.
      if (variableId == 561) {
         setItemModel((DefaultViewModel) variable);
      } else if (variableId == 228) {
         setActionModel((TransferDraft) variable);
      } else {
         return false;
      }
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only slot 0, the draft registered in setActionModel, is observed.
      if (localFieldId != 0) {
         return false;
      }
      // Field 0 means the whole draft changed, so it takes the same bit as a new draft.
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 1L;
         }
      } else if (fieldId == 127) {
         synchronized (this) {
            mDirtyFlags |= 4L;
         }
      } else if (fieldId == 103) {
         synchronized (this) {
            mDirtyFlags |= 8L;
         }
      } else if (fieldId == 241) {
         synchronized (this) {
            mDirtyFlags |= 0x10L;
         }
      } else if (fieldId == 331) {
         synchronized (this) {
            mDirtyFlags |= 0x20L;
         }
      } else {
         // Unknown field ids return false and mark nothing.
         if (fieldId != 78) {
            return false;
         }
         synchronized (this) {
            mDirtyFlags |= 0x40L;
         }
      }
      return true;
   }

   @Override
   public final void setActionModel(TransferDraft actionModel) {
      // Moves observation to the new draft, so the previous draft's notifications no longer mark
      // bits.
      updateRegistration(0, actionModel);
      this.actionModel = actionModel;
      synchronized (this) {
         mDirtyFlags |= 1L;
      }
      // Announces variable 228 to observers of this binding. The rebind comes from requestRebind.
      notifyPropertyChanged(228);
      requestRebind();
   }

   @Override
   public final void setItemModel(DefaultViewModel itemModel) {
      // itemModel is not observed, so only replacing it sets a bit.
      this.itemModel = itemModel;
      synchronized (this) {
         mDirtyFlags |= 2L;
      }
      notifyPropertyChanged(561);
      requestRebind();
   }

   /**
    * Bound to closeButton when an itemModel exists.
    */
   public static final class ProfileNextClickListener implements View.OnClickListener {
      public DefaultViewModel viewModel;

      @Override
      public void onClick(View view) {
         // The bound handler performs no action.
      }
   }

   /**
    * Bound to saveButton when an itemModel exists.
    */
   public static final class ProfilePrevClickListener implements View.OnClickListener {
      public DefaultViewModel viewModel;

      @Override
      public void onClick(View view) {
         // The bound handler performs no action.
      }
   }
}
