/*
 * Binds a RequestFormData and a PostOtRequestDetailViewModel to the edit screen's views, and
 * pushes the user's edits back into the form. Setters and onFieldChange only OR bits into
 * mDirtyFlags and call requestRebind. Later, executeBindings takes and clears those bits under the
 * lock, tests them against masks, and rereads only the values and rewrites only the views those
 * bits cover. Four inverse listeners copy typed text into the form and notify a field id, which
 * onFieldChange turns back into a bit. Spinner selections arrive through mCallback in selectItem,
 * and the two buttons call submitAll on the view model.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.binding.callbacks.ItemSelectedHandler;
import app.requisition.PostOtRequestDetailViewModel;
import app.requisition.RequestFormData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements ItemSelectionSink so that mCallback can hand spinner events back to selectItem.
 */
public final class ActivityEditBindingImpl extends ActivityEditBinding implements ItemSelectedHandler.ItemSelectionSink {
   /**
    * Maps view ids to slots 10 and up in the array that mapBindings fills. Slots 0 to 9 are found
    * through layout tags.
    */
   public static final SparseIntArray sViewIdIndexes = new SparseIntArray();
   /**
    * Both listeners are created lazily on the first pass that has a view model and reused after
    * that. Each such pass points their viewModel field at the current one.
    */
   public EditNextClickListener mEditNextListener;
   public EditPrevClickListener mEditPrevListener;
   /**
    * Copies the mNameInput text into requestDate and notifies field 78, which onFieldChange maps to bit 0x40.
    * With no mEditModel the edit is dropped.
    */
   public final InverseBindingListener mNameWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
         ActivityEditBinding binding = ActivityEditBindingImpl.this;
         String textString = TextViewBindingAdapter.getTextString(binding.mNameInput);
         RequestFormData mEditModel = binding.mEditModel;
         if (mEditModel != null) {
            mEditModel.setRequestDate(textString);
            // The notification comes back through onFieldChange as bit 0x40, and the next pass
            // writes the same string into mNameInput. TextViewBindingAdapter.setText skips a write
            // whose text has not changed.
            mEditModel.notifyPropertyChanged(78);
         }
      }
   };
   /**
    * Copies the mTitleView text into title and notifies field 127, which onFieldChange maps to bit 4.
    */
   public final InverseBindingListener mPhoneWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
         ActivityEditBinding binding = ActivityEditBindingImpl.this;
         String textString = TextViewBindingAdapter.getTextString(binding.mTitleView);
         RequestFormData mEditModel = binding.mEditModel;
         if (mEditModel != null) {
            mEditModel.setTitle(textString);
            mEditModel.notifyPropertyChanged(127);
         }
      }
   };
   /**
    * Copies the mSubtitleView text into remarks and notifies field 229, which onFieldChange maps to bit 0x10.
    */
   public final InverseBindingListener mEmailWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
         ActivityEditBinding binding = ActivityEditBindingImpl.this;
         String textString = TextViewBindingAdapter.getTextString(binding.mSubtitleView);
         RequestFormData mEditModel = binding.mEditModel;
         if (mEditModel != null) {
            mEditModel.setRemarks(textString);
            mEditModel.notifyPropertyChanged(229);
         }
      }
   };
   /**
    * Copies the mCountryView text into subject and notifies field 568, which onFieldChange maps to bit 8.
    */
   public final InverseBindingListener mBioWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
         ActivityEditBinding binding = ActivityEditBindingImpl.this;
         String textString = TextViewBindingAdapter.getTextString(binding.mCountryView);
         RequestFormData mEditModel = binding.mEditModel;
         if (mEditModel != null) {
            mEditModel.setSubject(textString);
            mEditModel.notifyPropertyChanged(568);
         }
      }
   };
   /**
    * Bits: 0x1 is model replaced or field 0, 0x2 view model, 0x4 title, 0x8 subject, 0x10 remarks,
    * 0x20 field 331, 0x40 requestDate, 0x80 full refresh. The constructor replaces the initial -1
    * with 0x80.
    */
   public long mDirtyFlags = -1L;
   /**
    * Shared by every pass. It is attached to the spinner only when 0x80 is set.
    */
   public final ItemSelectedHandler mCallback;

   static {
      // Slots 10 to 29 fit inside the 30-slot array that the public constructor requests.
      sViewIdIndexes.put(2131361935, 10);
      sViewIdIndexes.put(2131364130, 11);
      sViewIdIndexes.put(2131363982, 12);
      sViewIdIndexes.put(2131364143, 13);
      sViewIdIndexes.put(2131363276, 14);
      sViewIdIndexes.put(2131363999, 15);
      sViewIdIndexes.put(2131363986, 16);
      sViewIdIndexes.put(2131364002, 17);
      sViewIdIndexes.put(2131362648, 18);
      sViewIdIndexes.put(2131364388, 19);
      sViewIdIndexes.put(2131363372, 20);
      sViewIdIndexes.put(2131364395, 21);
      sViewIdIndexes.put(2131363045, 22);
      sViewIdIndexes.put(2131363371, 23);
      sViewIdIndexes.put(2131363052, 24);
      sViewIdIndexes.put(2131363255, 25);
      sViewIdIndexes.put(2131362027, 26);
      sViewIdIndexes.put(2131362724, 27);
      sViewIdIndexes.put(2131363145, 28);
      sViewIdIndexes.put(2131362650, 29);
   }

   public ActivityEditBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 30 is the array length, so valid slots are 0 to 29.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewIdIndexes));
   }

   private ActivityEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 0 is the root ConstraintLayout, which has its tag cleared but gets no field. Slots 1
      // to 9 are the views the passes write; the other views come from the id-mapped slots.
      super(bindingComponent, root, (RelativeLayout) bindings[5], (Spinner) bindings[6], (Button) bindings[8],
            (EditText) bindings[7], (TextView) bindings[1], (TextView) bindings[3], (View) bindings[22],
            (TextView) bindings[24], (TextView) bindings[4], (RecyclerView) bindings[25],
            (CircleImageView) bindings[14], (Button) bindings[9], (TextView) bindings[16], (Toolbar) bindings[11],
            (ConstraintLayout) bindings[13], (TextView) bindings[2], (View) bindings[19], (TextView) bindings[21]);
      // Clears the tags that mapBindings used to locate the views in slots 0 to 9.
      mRootLayout.setTag(null);
      mSpinner.setTag(null);
      mSaveButton.setTag(null);
      mNameInput.setTag(null);
      mTitleView.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      mSubtitleView.setTag(null);
      mEmailView.setTag(null);
      mCancelButton.setTag(null);
      mCountryView.setTag(null);
      // Links this binding to its root view so DataBindingUtil can find it from the view.
      setRootTag(root);
      // Id 1 routes spinner selections to selectItem. It is created before requestRebind() so the first pass
      // can attach it.
      mCallback = new ItemSelectedHandler(this, 1);
      synchronized (this) {
         // The first pass sees only 0x80. Every mask includes 0x80, so it writes all views and
         // attaches all watchers.
         mDirtyFlags = 128L;
      }
      // Schedules the pass rather than running it during construction.
      requestRebind();
   }

   @Override
   public final void selectItem(int item, int state) {
      // With no view model, the selection is ignored.
      PostOtRequestDetailViewModel viewModel = mEditViewModel;
      if (viewModel != null) {
         // state is used as a position in getPendingItems() and must be within that list. The
         // chosen entry's index becomes the next approver code.
         viewModel.setNextApproverCode(viewModel.getPendingItems().get(state).getIndex());
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Takes and clears the bits under the lock. Bits set while the pass runs therefore stay for
      // the next pass and are not lost.
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0L;
      }
      RequestFormData editModel = mEditModel;
      PostOtRequestDetailViewModel viewModel = mEditViewModel;
      // Starts as VISIBLE. It is applied only when the 0xa1 mask fires.
      int visibility = View.VISIBLE;
      String remarksValue;
      String titleValue;
      String requestDateValue;
      String subjectValue;
      // 0xfd is every bit except 0x2, so a change that only replaces the view model skips all form
      // reads.
      if ((0xfdL & dirtyFlags) != 0L) {
         // 0xa1 is 0x80, 0x20 and 0x1: a full refresh, field 331, or a new model.
         long visibilityFlags = dirtyFlags & 0xa1L;
         if (visibilityFlags != 0L) {
            // safeUnbox gives false for a null model or a null getUrgent(), which hides both
            // views.
            boolean visible = safeUnbox(editModel != null ? editModel.getUrgent() : null);
            if (visibilityFlags != 0L) {
               dirtyFlags |= visible ? 512L : 256L;
            }
            if (!visible) {
               visibility = View.GONE;
            }
         }
         // Example: field 229 sets 0x10. 0x91 contains it but 0x85, 0xc1 and 0x89 do not, so only
         // remarks is read and only mSubtitleView is rewritten.
         remarksValue = (dirtyFlags & 0x91L) != 0L && editModel != null ? editModel.getRemarks() : null;
         titleValue = (dirtyFlags & 0x85L) != 0L && editModel != null ? editModel.getTitle() : null;
         requestDateValue = (dirtyFlags & 0xc1L) != 0L && editModel != null ? editModel.getRequestDate() : null;
         subjectValue = (dirtyFlags & 0x89L) != 0L && editModel != null ? editModel.getSubject() : null;
      } else {
         subjectValue = null;
         remarksValue = null;
         titleValue = null;
         requestDateValue = null;
      }
      // 0x82 is 0x80 or 0x2. Text-only changes leave the buttons' listeners untouched.
      long listenerFlags = dirtyFlags & 0x82L;
      EditNextClickListener nextListener;
      EditPrevClickListener prevListener;
      // With the bit set but no view model, both stay null, and the step below clears the buttons'
      // click listeners.
      if (listenerFlags != 0L && viewModel != null) {
         nextListener = mEditNextListener;
         if (nextListener == null) {
            nextListener = new EditNextClickListener();
            mEditNextListener = nextListener;
         }
         nextListener.viewModel = viewModel;
         prevListener = mEditPrevListener;
         if (prevListener == null) {
            prevListener = new EditPrevClickListener();
            mEditPrevListener = prevListener;
         }
         prevListener.viewModel = viewModel;
      } else {
         nextListener = null;
         prevListener = null;
      }
      // Uses the same 0xa1 mask as the read, so visibility is written only after being computed.
      if ((dirtyFlags & 0xa1L) != 0L) {
         mRootLayout.setVisibility(visibility);
         mEmailView.setVisibility(visibility);
      }
      // Listeners are attached only on the first pass after invalidation.
      if ((0x80L & dirtyFlags) != 0L) {
         AdapterViewBindingAdapter.setOnItemSelectedListener(mSpinner, mCallback, null, null);
         // Each watcher reads its own view: mNameInput feeds requestDate, mTitleView title,
         // mSubtitleView remarks and mCountryView subject.
         TextViewBindingAdapter.setTextWatcher(mNameInput, null, null, null, mNameWatcher);
         TextViewBindingAdapter.setTextWatcher(mTitleView, null, null, null, mPhoneWatcher);
         TextViewBindingAdapter.setTextWatcher(mSubtitleView, null, null, null, mEmailWatcher);
         TextViewBindingAdapter.setTextWatcher(mCountryView, null, null, null, mBioWatcher);
      }
      // mSaveButton gets the listener that submits with 4, and mCancelButton the one that submits
      // with 8.
      if (listenerFlags != 0L) {
         mSaveButton.setOnClickListener(prevListener);
         mCancelButton.setOnClickListener(nextListener);
      }
      // Example: setEditModel sets 0x1, which every text mask contains, so all four texts are
      // rewritten, including with null when the model is null.
      if ((0xc1L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(mNameInput, requestDateValue);
      }
      if ((0x85L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(mTitleView, titleValue);
      }
      if ((0x91L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(mSubtitleView, remarksValue);
      }
      if ((dirtyFlags & 0x89L) != 0L) {
         TextViewBindingAdapter.setText(mCountryView, subjectValue);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // Any set bit counts as pending, including 0x80 before the first pass.
         if (mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Replaces the bits rather than ORing, because 0x80 alone already appears in every mask.
         this.mDirtyFlags = 128L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Ids 561 and 228 select the view model and the form. A value of the wrong type throws
      // ClassCastException.
      if (variableId == 561) {
         setEditViewModel((PostOtRequestDetailViewModel) variable);
      } else if (variableId == 228) {
         setEditModel((RequestFormData) variable);
      } else {
         // Returns false so the caller knows this binding does not use that variable id.
         return false;
      }
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only slot 0, the form registered in setEditModel, is observed.
      if (localFieldId != 0) {
         return false;
      }
      // Field 0 signals that the whole object changed, so it takes bit 0x1, the same bit as a new
      // model.
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 1L;
         }
      } else if (fieldId == 127) {
         synchronized (this) {
            mDirtyFlags |= 4L;
         }
      } else if (fieldId == 568) {
         synchronized (this) {
            mDirtyFlags |= 8L;
         }
      } else if (fieldId == 229) {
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
   public final void setEditModel(RequestFormData editModel) {
      // Moves observation from the previous model to this one, so only the current form's
      // notifications reach onFieldChange.
      updateRegistration(0, editModel);
      mEditModel = editModel;
      synchronized (this) {
         mDirtyFlags |= 1L;
      }
      // Tells observers of this binding that variable 228 changed. The rebind itself comes from
      // requestRebind.
      notifyPropertyChanged(228);
      requestRebind();
   }

   @Override
   public final void setEditViewModel(PostOtRequestDetailViewModel editViewModel) {
      // No registration is made, so changes inside the view model never set bits. Replacing it
      // sets 0x2, which only re-wires the buttons.
      mEditViewModel = editViewModel;
      synchronized (this) {
         mDirtyFlags |= 2L;
      }
      notifyPropertyChanged(561);
      requestRebind();
   }

   /**
    * Attached only while mEditViewModel is non-null, so viewModel is set when clicked. Rejects
    * every row (8).
    */
   public static final class EditNextClickListener implements View.OnClickListener {
      public PostOtRequestDetailViewModel viewModel;

      @Override
      public void onClick(View view) {
         PostOtRequestDetailViewModel viewModel = this.viewModel;
         viewModel.submitAll(8);
      }
   }

   /**
    * Attached under the same rule. Sends each row's own decision (4).
    */
   public static final class EditPrevClickListener implements View.OnClickListener {
      public PostOtRequestDetailViewModel viewModel;

      @Override
      public void onClick(View view) {
         PostOtRequestDetailViewModel viewModel = this.viewModel;
         viewModel.submitAll(4);
      }
   }
}
