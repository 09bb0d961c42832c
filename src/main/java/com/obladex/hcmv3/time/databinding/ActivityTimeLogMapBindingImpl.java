/*
 * Binds a screen's views to two objects: a TimeLogMapUIModel whose properties drive visibility,
 * enabled state, text, background and an image, and a FaceCheckInViewModel that receives button
 * clicks and a long click. Setters and property-change events only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and writes only the affected
 * values into the views. Bit 0x1 means the model was replaced, 0x2 the viewmodel, 0x4 through
 * 0x40000 one model property each, and 0x80000 a full refresh. The successText view also writes
 * user edits back into the model.
 */
package com.obladex.hcmv3.time.databinding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.obladex.hcmv3.time.BR;
import com.obladex.hcmv3.time.R;
import com.obladex.hcmv3.time.generated.callback.OnLongClickListener;
import com.obladex.hcmv3.time.ui.model.TimeLogMapUIModel;
import app.timelog.FaceCheckInViewModel;
import com.obladex.hcmv3.time.utils.BindingAdapters;

/**
 * Implements OnLongClickListener.Listener so that mCallback1 can route imgTSThumb long clicks back
 * into this binding.
 */
public class ActivityTimeLogMapBindingImpl extends ActivityTimeLogMapBinding implements OnLongClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings only needs the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array handed to the private constructor; this
     * table fills slots 12 to 33.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 to 11 are not listed here: they hold the root and the views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.appbar lands in slot 12, which the constructor casts to AppBarLayout
        // as its first view argument.
        sViewsWithIds.put(R.id.appbar, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.textToolbar, 14);
        sViewsWithIds.put(R.id.map, 15);
        sViewsWithIds.put(R.id.pageShadow, 16);
        sViewsWithIds.put(R.id.shiftLayBack, 17);
        sViewsWithIds.put(R.id.guideline3, 18);
        sViewsWithIds.put(R.id.timeBack, 19);
        sViewsWithIds.put(R.id.textAM, 20);
        sViewsWithIds.put(R.id.imageTime, 21);
        sViewsWithIds.put(R.id.textClock, 22);
        sViewsWithIds.put(R.id.shiftTitle, 23);
        sViewsWithIds.put(R.id.shiftTxt, 24);
        sViewsWithIds.put(R.id.refreshBtn, 25);
        sViewsWithIds.put(R.id.guideline4, 26);
        sViewsWithIds.put(R.id.roundFrameLayout, 27);
        // Slot 28 is cast to TextureView in the constructor, so the view with this id must be a
        // TextureView.
        sViewsWithIds.put(R.id.texture, 28);
        sViewsWithIds.put(R.id.roundFrameLayoutShadow, 29);
        sViewsWithIds.put(R.id.guideline5, 30);
        sViewsWithIds.put(R.id.imgShadow, 31);
        sViewsWithIds.put(R.id.roundImgFrameLayout, 32);
        sViewsWithIds.put(R.id.imageWindow, 33);
    }

    /**
     * The root layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Created once in the constructor; it forwards imgTSThumb long clicks to
     * _internalCallbackOnLongClick.
     */
    @Nullable
    private final View.OnLongClickListener mCallback1;
    /**
     * Listener objects are created for the first non-null viewmodel and then reused, pointed at
     * each new viewmodel through setValue.
     */
    private OnClickListenerImpl mViewmodelOnCaptureThumbOptionalBtnClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewmodelOnScanSaveBtnClickAndroidViewViewOnClickListener;

    // Two-way binding: writes the text typed into successText back to model.successText
    private InverseBindingListener successTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the view's current text as a String before the model is looked up.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(successText);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            TimeLogMapUIModel model = mModel;

            // mModel is copied into a local first, so the null check and the setter act on the
            // same object even if setModel runs in between.
            modelJavaLangObjectNull = (model) != (null);
            // When no model is set, the edit is stored nowhere and only the view keeps the text.
            if (modelJavaLangObjectNull) {
                model.setSuccessText(callbackArg_0);
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings is true at once; the constructor then
     * narrows it to the full-refresh bit through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * 34 is the size of the bindings array, matching slots 0 to 33 used by the private
     * constructor.
     */
    public ActivityTimeLogMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private ActivityTimeLogMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the model, registered at id 0 in
        // setModel.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[12]
                , (View) bindings[10]
                , (Button) bindings[6]
                , (ConstraintLayout) bindings[3]
                , (Guideline) bindings[18]
                , (Guideline) bindings[26]
                , (Guideline) bindings[30]
                , (ImageView) bindings[21]
                , (RelativeLayout) bindings[33]
                , (ImageView) bindings[9]
                , (ImageView) bindings[11]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (View) bindings[31]
                , (ImageView) bindings[2]
                , (FragmentContainerView) bindings[15]
                , (RelativeLayout) bindings[16]
                , (ImageView) bindings[25]
                , (CardView) bindings[27]
                , (View) bindings[29]
                , (CardView) bindings[32]
                , (ConstraintLayout) bindings[7]
                , (RelativeLayout) bindings[17]
                , (TextView) bindings[23]
                , (TextView) bindings[24]
                , (TextView) bindings[8]
                , (TextView) bindings[20]
                , (TextClock) bindings[22]
                , (TextView) bindings[1]
                , (TextView) bindings[14]
                , (TextureView) bindings[28]
                , (RelativeLayout) bindings[19]
                , (Toolbar) bindings[13]
        );
        // The views cleared here are the ones executeBindings writes to; their tags are reset once
        // mapBindings has used them to fill the array.
        this.bar.setTag(null);
        this.buttonScanSave.setTag(null);
        this.camLay.setTag(null);
        this.img.setTag(null);
        this.imgCaptureSuccessThumb.setTag(null);
        this.imgCaptureThumbOptional.setTag(null);
        this.imgMarginOvel.setTag(null);
        this.imgTSThumb.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scanLay.setTag(null);
        this.successText.setTag(null);
        this.textTSThumb.setTag(null);
        // Associates this binding with the root view so that later lookups from that view can find
        // it.
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnLongClick, which ignores it because
        // this is the only such callback.
        mCallback1 = new OnLongClickListener(this, 1);
        // Schedules the first pass with bit 0x80000, the only bit that installs the long-click
        // listener and the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed: 0x80000 is part of every mask
            // executeBindings tests, so every view is refreshed.
            mDirtyFlags = 0x80000L;
        }
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true between any setter or change event and the next executeBindings, which
        // resets the flags to 0.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic code set either variable by its BR id; any other id returns false so the caller
     * knows the variable was not used.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((TimeLogMapUIModel) variable);
        } else if (BR.viewmodel == variableId) {
            setViewmodel((FaceCheckInViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable TimeLogMapUIModel Model) {
        // Moves the change listener from the previous model to this one under local field id 0; a
        // null model only drops the old registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x1 is in every model mask, so replacing the model refreshes every model-driven
            // view.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that its model variable changed.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setViewmodel(@Nullable FaceCheckInViewModel Viewmodel) {
        // The viewmodel is not registered for change events; it affects the views only when it is
        // replaced through this setter.
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // Bit 0x2 matches only mask 0x80002, so this refreshes just the two click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is observed; any other id is reported as unhandled.
        switch (localFieldId) {
            // Id 0 is the id setModel passes to updateRegistration.
            case 0:
                return onChangeModel((TimeLogMapUIModel) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a property id from the model's change event into one dirty bit; returning true tells
     * the base class a rebind is needed, and unknown ids return false with no rebind.
     */
    private boolean onChangeModel(TimeLogMapUIModel Model, int fieldId) {
        // BR._all means every property may have changed, so it sets the same bit as replacing the
        // model.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.textTSThumbShow) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.imgThumbEnabled) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.imgTSThumbShow) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.camLayShow) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.imgMarginOvelShow) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.imgCapThumbOptEnabled) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.imgCaptureThumbOptionalShow) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.scanSaveEnabled) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.buttonScanSaveShow) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.scanLayShow) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.successText) {
            // Bit 0x1000 makes executeBindings rewrite the text of successText from the model.
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.successTextBack) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.successTextShow) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.imgBitmap) {
            // Bit 0x8000 reloads the image view through BindingAdapters.loadImage.
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.scanAnimationStart) {
            synchronized (this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.barShow) {
            synchronized (this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.imgCaptureSuccessThumbShow) {
            synchronized (this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block below tests a mask made of the full-refresh bit, bit 0x1 and the bit of one
     * property, and touches its view only when one of them is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Model and viewmodel are read once into locals so one pass works on one consistent pair.
        TimeLogMapUIModel model = mModel;
        Boolean model_ImgTSThumbShow = null;
        int imgTSThumbShow = 0;
        Boolean model_ScanLayShow = null;
        int scanLayShowVisibleGone = 0;
        Bitmap model_ImgBitmap = null;
        String model_SuccessText = null;
        Drawable model_SuccessTextBack = null;
        Boolean model_SuccessTextShow = null;
        int successTextShowVisibleGone = 0;
        Boolean model_ImgMarginOvelShow = null;
        int imgMarginOvelShowVisibleGone = 0;
        Boolean model_ButtonScanSaveShow = null;
        int buttonScanSaveShowVisibleGone = 0;
        Boolean model_TextTSThumbShow = null;
        int textTSThumbShow = 0;
        Boolean model_ImgThumbEnabled = null;
        boolean imgThumbEnabled = false;
        Boolean model_ScanSaveEnabled = null;
        boolean scanSaveEnabled = false;
        Boolean model_ScanAnimationStart = null;
        boolean scanAnimationStart = false;
        Boolean model_BarShow = null;
        int barShowVisibleGone = 0;
        Boolean model_ImgCapThumbOptEnabled = null;
        boolean imgCapThumbOptEnabled = false;
        Boolean model_ImgCaptureSuccessThumbShow = null;
        int imgCaptureSuccessThumbShowVisibleGone = 0;
        Boolean model_ImgCaptureThumbOptionalShow = null;
        int imgCaptureThumbOptionalShowVisibleGone = 0;
        Boolean model_CamLayShow = null;
        int camLayShowVisibleGone = 0;
        View.OnClickListener viewmodelOnCaptureThumbOptionalBtnClickAndroidViewViewOnClick = null;
        View.OnClickListener viewmodelOnScanSaveBtnClickAndroidViewViewOnClick = null;
        FaceCheckInViewModel viewmodel = mViewmodel;

        // 0xffffd covers every bit up to 0x80000 except the viewmodel bit 0x2, so a pass caused
        // only by setViewmodel skips all model reads.
        if ((dirtyFlags & 0xffffdL) != 0) {

            // Mask 0x80011 is full refresh, model replaced, or imgTSThumbShow changed; a barShow
            // change sets only 0x20000 and skips this block.
            if ((dirtyFlags & 0x80011L) != 0) {
                    // model != null
                    model_ImgTSThumbShow = (model != null) ? model.getImgTSThumbShow() : null;
                    // safeUnbox turns a null Boolean into false, so a missing model or an unset
                    // property hides the view.
                    boolean show = ViewDataBinding.safeUnbox(model_ImgTSThumbShow);
                    if (show) {
                            dirtyFlags |= 0x2000000L;
                    } else {
                            dirtyFlags |= 0x1000000L;
                    }
                    // read model.imgTSThumbShow ? VISIBLE : INVISIBLE
                    imgTSThumbShow = show ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x80801L) != 0) {
                    model_ScanLayShow = (model != null) ? model.getScanLayShow() : null;
                    boolean show = ViewDataBinding.safeUnbox(model_ScanLayShow);
                    if (show) {
                            dirtyFlags |= 0x80000000000L;
                    } else {
                            dirtyFlags |= 0x40000000000L;
                    }
                    // GONE removes scanLay from the layout, unlike imgTSThumb and textTSThumb,
                    // which use INVISIBLE and keep their space.
                    scanLayShowVisibleGone = show ? View.VISIBLE : View.GONE;
            }
            // Not unboxed: a null bitmap, including the one read when the model is null, is passed
            // straight to loadImage.
            if ((dirtyFlags & 0x88001L) != 0) {
                    model_ImgBitmap = (model != null) ? model.getImgBitmap() : null;
            }
            if ((dirtyFlags & 0x81001L) != 0) {
                    // Without a model this stays null, and setText below receives null.
                    model_SuccessText = (model != null) ? model.getSuccessText() : null;
            }
            if ((dirtyFlags & 0x82001L) != 0) {
                    model_SuccessTextBack = (model != null) ? model.getSuccessTextBack() : null;
            }
            if ((dirtyFlags & 0x84001L) != 0) {
                    model_SuccessTextShow = (model != null) ? model.getSuccessTextShow() : null;
                    boolean show = ViewDataBinding.safeUnbox(model_SuccessTextShow);
                    if (show) {
                            dirtyFlags |= 0x800000000000L;
                    } else {
                            dirtyFlags |= 0x400000000000L;
                    }
                    successTextShowVisibleGone = show ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x80041L) != 0) {
                    model_ImgMarginOvelShow = (model != null) ? model.getImgMarginOvelShow() : null;
                    boolean show = ViewDataBinding.safeUnbox(model_ImgMarginOvelShow);
                    if (show) {
                            dirtyFlags |= 0x200000000000L;
                    } else {
                            dirtyFlags |= 0x100000000000L;
                    }
                    imgMarginOvelShowVisibleGone = show ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x80401L) != 0) {
                    model_ButtonScanSaveShow = (model != null) ? model.getButtonScanSaveShow() : null;
                    boolean show = ViewDataBinding.safeUnbox(model_ButtonScanSaveShow);
                    if (show) {
                            dirtyFlags |= 0x20000000L;
                    } else {
                            dirtyFlags |= 0x10000000L;
                    }
                    buttonScanSaveShowVisibleGone = show ? View.VISIBLE : View.GONE;
            }
            // Like imgTSThumb, textTSThumb is made INVISIBLE rather than GONE when the flag is
            // false.
            if ((dirtyFlags & 0x80005L) != 0) {
                    model_TextTSThumbShow = (model != null) ? model.getTextTSThumbShow() : null;
                    boolean show = ViewDataBinding.safeUnbox(model_TextTSThumbShow);
                    if (show) {
                            dirtyFlags |= 0x80000000L;
                    } else {
                            dirtyFlags |= 0x40000000L;
                    }
                    // read model.textTSThumbShow ? VISIBLE : INVISIBLE
                    textTSThumbShow = show ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x80009L) != 0) {
                    model_ImgThumbEnabled = (model != null) ? model.getImgThumbEnabled() : null;
                    // Enabled flags also go through safeUnbox, so a null model or property
                    // disables the thumbnail.
                    imgThumbEnabled = ViewDataBinding.safeUnbox(model_ImgThumbEnabled);
                    if (imgThumbEnabled) {
                            dirtyFlags |= 0x800000L;
                    } else {
                            dirtyFlags |= 0x400000L;
                    }
            }
            if ((dirtyFlags & 0x80201L) != 0) {
                    model_ScanSaveEnabled = (model != null) ? model.getScanSaveEnabled() : null;
                    scanSaveEnabled = ViewDataBinding.safeUnbox(model_ScanSaveEnabled);
                    if (scanSaveEnabled) {
                            dirtyFlags |= 0x800000000L;
                    } else {
                            dirtyFlags |= 0x400000000L;
                    }
            }
            // This flag does not set a visibility; it feeds BindingAdapters.setIsScan on bar.
            if ((dirtyFlags & 0x90001L) != 0) {
                    model_ScanAnimationStart = (model != null) ? model.getScanAnimationStart() : null;
                    scanAnimationStart = ViewDataBinding.safeUnbox(model_ScanAnimationStart);
                    if (scanAnimationStart) {
                            dirtyFlags |= 0x8000000000L;
                    } else {
                            dirtyFlags |= 0x4000000000L;
                    }
            }
            if ((dirtyFlags & 0xa0001L) != 0) {
                    model_BarShow = (model != null) ? model.getBarShow() : null;
                    boolean show = ViewDataBinding.safeUnbox(model_BarShow);
                    if (show) {
                            dirtyFlags |= 0x200000L;
                    } else {
                            dirtyFlags |= 0x100000L;
                    }
                    barShowVisibleGone = show ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x80081L) != 0) {
                    model_ImgCapThumbOptEnabled = (model != null) ? model.getImgCapThumbOptEnabled() : null;
                    imgCapThumbOptEnabled = ViewDataBinding.safeUnbox(model_ImgCapThumbOptEnabled);
                    if (imgCapThumbOptEnabled) {
                            dirtyFlags |= 0x2000000000L;
                    } else {
                            dirtyFlags |= 0x1000000000L;
                    }
            }
            if ((dirtyFlags & 0xc0001L) != 0) {
                    model_ImgCaptureSuccessThumbShow = (model != null) ? model.getImgCaptureSuccessThumbShow() : null;
                    boolean show = ViewDataBinding.safeUnbox(model_ImgCaptureSuccessThumbShow);
                    if (show) {
                            dirtyFlags |= 0x20000000000L;
                    } else {
                            dirtyFlags |= 0x10000000000L;
                    }
                    imgCaptureSuccessThumbShowVisibleGone = show ? View.VISIBLE : View.GONE;
            }
            // imgCaptureThumbOptional takes its enabled state (mask 0x80081) and its visibility
            // (mask 0x80101) from separate properties, so either can change alone.
            if ((dirtyFlags & 0x80101L) != 0) {
                    model_ImgCaptureThumbOptionalShow = (model != null) ? model.getImgCaptureThumbOptionalShow() : null;
                    boolean show = ViewDataBinding.safeUnbox(model_ImgCaptureThumbOptionalShow);
                    if (show) {
                            dirtyFlags |= 0x200000000L;
                    } else {
                            dirtyFlags |= 0x100000000L;
                    }
                    imgCaptureThumbOptionalShowVisibleGone = show ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x80021L) != 0) {
                    model_CamLayShow = (model != null) ? model.getCamLayShow() : null;
                    boolean show = ViewDataBinding.safeUnbox(model_CamLayShow);
                    if (show) {
                            dirtyFlags |= 0x8000000L;
                    } else {
                            dirtyFlags |= 0x4000000L;
                    }
                    camLayShowVisibleGone = show ? View.VISIBLE : View.GONE;
            }
        }
        // The click listeners depend only on the viewmodel, so they are rebuilt on bit 0x2 or a
        // full refresh and never on model changes.
        if ((dirtyFlags & 0x80002L) != 0) {

            // With a null viewmodel both locals stay null, and the views below lose their click
            // listeners.
            if (viewmodel != null) {
                // read viewmodel::onCaptureThumbOptionalBtnClick
                viewmodelOnCaptureThumbOptionalBtnClickAndroidViewViewOnClick = (((mViewmodelOnCaptureThumbOptionalBtnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnCaptureThumbOptionalBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnCaptureThumbOptionalBtnClickAndroidViewViewOnClickListener).setValue(viewmodel));
                // read viewmodel::onScanSaveBtnClick
                viewmodelOnScanSaveBtnClickAndroidViewViewOnClick = (((mViewmodelOnScanSaveBtnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnScanSaveBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelOnScanSaveBtnClickAndroidViewViewOnClickListener).setValue(viewmodel));
            }
        }
        // For example, a scanAnimationStart change sets 0x10000: 0x90001 matches, so setIsScan
        // runs, while bar's visibility block (0xa0001) is skipped.
        if ((dirtyFlags & 0x90001L) != 0) {

            BindingAdapters.setIsScan(this.bar, scanAnimationStart);
        }
        if ((dirtyFlags & 0xa0001L) != 0) {

            this.bar.setVisibility(barShowVisibleGone);
        }
        if ((dirtyFlags & 0x80201L) != 0) {

            this.buttonScanSave.setEnabled(scanSaveEnabled);
        }
        // setValue returns the cached object, so after a viewmodel swap the same listener instance
        // is installed again, now pointing at the new viewmodel.
        if ((dirtyFlags & 0x80002L) != 0) {

            this.buttonScanSave.setOnClickListener(viewmodelOnScanSaveBtnClickAndroidViewViewOnClick);
            this.imgCaptureThumbOptional.setOnClickListener(viewmodelOnCaptureThumbOptionalBtnClickAndroidViewViewOnClick);
        }
        if ((dirtyFlags & 0x80401L) != 0) {

            this.buttonScanSave.setVisibility(buttonScanSaveShowVisibleGone);
        }
        if ((dirtyFlags & 0x80021L) != 0) {

            this.camLay.setVisibility(camLayShowVisibleGone);
        }
        // The bitmap reaches the view through BindingAdapters.loadImage rather than a direct
        // setter.
        if ((dirtyFlags & 0x88001L) != 0) {

            BindingAdapters.loadImage(this.img, model_ImgBitmap);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {

            this.imgCaptureSuccessThumb.setVisibility(imgCaptureSuccessThumbShowVisibleGone);
        }
        if ((dirtyFlags & 0x80081L) != 0) {

            this.imgCaptureThumbOptional.setEnabled(imgCapThumbOptEnabled);
        }
        if ((dirtyFlags & 0x80101L) != 0) {

            this.imgCaptureThumbOptional.setVisibility(imgCaptureThumbOptionalShowVisibleGone);
        }
        if ((dirtyFlags & 0x80041L) != 0) {

            this.imgMarginOvel.setVisibility(imgMarginOvelShowVisibleGone);
        }
        // Only a full refresh enters this block, since 0x80000 is its sole bit; it runs after
        // construction and after each invalidateAll.
        if ((dirtyFlags & 0x80000L) != 0) {

            // mCallback1 does not change with the viewmodel, because the viewmodel is looked up
            // when the long click happens.
            this.imgTSThumb.setOnLongClickListener(mCallback1);
            // Attaches the inverse listener so that edits in successText flow into the model; the
            // three null arguments mean no other text callbacks are added.
            TextViewBindingAdapter.setTextWatcher(this.successText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, successTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x80009L) != 0) {

            this.imgTSThumb.setEnabled(imgThumbEnabled);
        }
        if ((dirtyFlags & 0x80011L) != 0) {

            this.imgTSThumb.setVisibility(imgTSThumbShow);
        }
        if ((dirtyFlags & 0x80801L) != 0) {

            this.scanLay.setVisibility(scanLayShowVisibleGone);
        }
        if ((dirtyFlags & 0x81001L) != 0) {

            // The model-to-view direction of the text, driven by bit 0x1000; the listener
            // installed above handles the other direction.
            TextViewBindingAdapter.setText(this.successText, model_SuccessText);
        }
        if ((dirtyFlags & 0x82001L) != 0) {

            ViewBindingAdapter.setBackground(this.successText, model_SuccessTextBack);
        }
        if ((dirtyFlags & 0x84001L) != 0) {

            this.successText.setVisibility(successTextShowVisibleGone);
        }
        if ((dirtyFlags & 0x80005L) != 0) {

            this.textTSThumb.setVisibility(textTSThumbShow);
        }
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        FaceCheckInViewModel viewmodel = mViewmodel;
        // viewmodel.onImgThumbClick(callbackArg_0)
        boolean viewmodelOnImgThumbClickCallbackArg0 = false;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;

        // mViewmodel was read into a local above, so the check and the call use the same object.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {

            viewmodelOnImgThumbClickCallbackArg0 = viewmodel.onImgThumbClick(callbackArg_0);
        }
        // Returns false when no viewmodel is bound, which leaves the long click unconsumed by this
        // handler.
        return viewmodelOnImgThumbClickCallbackArg0;
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The viewmodel that onClick forwards to; executeBindings replaces it on each rebind.
         */
        private FaceCheckInViewModel value;
        public OnClickListenerImpl setValue(FaceCheckInViewModel value) {
            this.value = value;
            // Returning null for a null viewmodel makes executeBindings install no listener
            // instead of one that would call a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this object is installed, because executeBindings calls
            // setValue only with a non-null viewmodel.
            this.value.onCaptureThumbOptionalBtnClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private FaceCheckInViewModel value;
        public OnClickListenerImpl1 setValue(FaceCheckInViewModel value) {
            // As in OnClickListenerImpl, a null viewmodel yields null so the scan-save button gets
            // no listener.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the scan-save button click to the bound viewmodel's onScanSaveBtnClick.
            this.value.onScanSaveBtnClick(arg0); 
        }
    }
}
