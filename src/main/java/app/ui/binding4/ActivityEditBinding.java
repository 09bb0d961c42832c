/*
 * Declares the views and the two binding variables of an edit screen, and a concrete subclass
 * fills them in. The constructor receives each view already found and stores it. The view model
 * and the form data sit in plain public fields: the subclass's setters write them, and
 * getViewModel and getEditModel read them. setViewModel only forwards to the abstract setter, so
 * callers using either name get the same dirty marking and rebind.
 */
package app.ui.binding4;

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

import app.requisition.PostOtRequestDetailViewModel;
import app.requisition.RequestFormData;
import androidx.databinding.ViewDataBinding;

/**
 * Subclasses must supply both variable setters along with the binding methods that ViewDataBinding
 * leaves abstract.
 */
public abstract class ActivityEditBinding extends ViewDataBinding {
   /**
    * Holds the current view model. It stays null until a setter stores one.
    */
   public PostOtRequestDetailViewModel mEditViewModel;
   /**
    * Holds the current form data. While it is null, the subclass shows empty texts and drops what
    * the user types.
    */
   public RequestFormData mEditModel;
   public final RelativeLayout mRootLayout;
   public final Spinner mSpinner;
   public final Button mSaveButton;
   public final EditText mNameInput;
   public final TextView mTitleView;
   public final TextView mSubtitleView;
   public final View mDivider;
   public final TextView mPhoneView;
   public final TextView mEmailView;
   public final RecyclerView mRecyclerView;
   public final CircleImageView mAvatarView;
   public final Button mCancelButton;
   public final TextView mBioView;
   public final Toolbar mToolbar;
   public final ConstraintLayout mContentLayout;
   public final TextView mCountryView;
   public final View mDivider2;
   public final TextView mFooterView;

   /**
    * Each view argument is stored unchanged in the final field of the same name. The subclass
    * decides which found view goes into which argument.
    */
   public ActivityEditBinding(Object bindingComponent,
      View root,
      RelativeLayout mRootLayout,
      Spinner mSpinner,
      Button mSaveButton,
      EditText mNameInput,
      TextView mTitleView,
      TextView mSubtitleView,
      View mDivider,
      TextView mPhoneView,
      TextView mEmailView,
      RecyclerView mRecyclerView,
      CircleImageView mAvatarView,
      Button mCancelButton,
      TextView mBioView,
      Toolbar mToolbar,
      ConstraintLayout mContentLayout,
      TextView mCountryView,
      View mDivider2,
      TextView mFooterView) {
      // Passes 1. ActivityEditBindingImpl.onFieldChange handles only local field 0.
      super(bindingComponent, root, 1);
      this.mRootLayout = mRootLayout;
      this.mSpinner = mSpinner;
      this.mSaveButton = mSaveButton;
      this.mNameInput = mNameInput;
      this.mTitleView = mTitleView;
      this.mSubtitleView = mSubtitleView;
      this.mDivider = mDivider;
      this.mPhoneView = mPhoneView;
      this.mEmailView = mEmailView;
      this.mRecyclerView = mRecyclerView;
      this.mAvatarView = mAvatarView;
      this.mCancelButton = mCancelButton;
      this.mBioView = mBioView;
      this.mToolbar = mToolbar;
      this.mContentLayout = mContentLayout;
      this.mCountryView = mCountryView;
      this.mDivider2 = mDivider2;
      this.mFooterView = mFooterView;
   }

   /**
    * Implementations must register the model for change notifications and mark it dirty, not only
    * store the field.
    */
   public abstract void setEditModel(RequestFormData editModel);

   public abstract void setEditViewModel(PostOtRequestDetailViewModel editViewModel);

   /** The two variables under the names PostOTRequestDetailActivity sets. */
   public PostOtRequestDetailViewModel getViewModel() { return mEditViewModel; }

   public void setViewModel(PostOtRequestDetailViewModel viewModel) { setEditViewModel(viewModel); }

   /**
    * Reads the field directly, without triggering any rebind.
    */
   public RequestFormData getEditModel() { return mEditModel; }
}
