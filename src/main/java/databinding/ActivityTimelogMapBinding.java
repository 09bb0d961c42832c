/*
 * The binding of the time-log map screen. A precomputed id map places each view into a fixed slot
 * of the bindings array, and the constructor casts those slots into public fields. setState
 * registers the ThumbnailState as the one observable. Any change it reports sets mDirty, and
 * executeBindings turns its Boolean fields into visibility and enabled states, its label and icon
 * into the result text, and its thumbnail into the photo. The view model supplies the long-press
 * and click handlers, which are read when the event fires or when the binding rebinds.
 */
package databinding;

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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.timelog.FaceCheckInViewModel;
import app.timelog.ThumbnailState;
import com.obladex.hcmv3.BR;
import com.obladex.hcmv3.R;

/**
 * The binding of the time-log map screen (activity_timelog_map) under the names TimeLogMapActivity
 * gives its views; the screen's ThumbnailState drives the camera, scan and log controls.
 */
public class ActivityTimelogMapBinding extends ViewDataBinding {
  /**
   * Views with ids but no binding expressions, each mapped to its slot in the array mapBindings
   * fills. The slot numbers must match the casts in the private constructor; for example,
   * R.id.texture goes to slot 28 and is cast to TextureView.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 13);
    sViewsWithIds.put(R.id.shiftLayBack, 17);
    sViewsWithIds.put(R.id.textAM, 20);
    sViewsWithIds.put(R.id.imageTime, 21);
    sViewsWithIds.put(R.id.textClock, 22);
    sViewsWithIds.put(R.id.shiftTitle, 23);
    sViewsWithIds.put(R.id.shiftTxt, 24);
    sViewsWithIds.put(R.id.refreshBtn, 25);
    sViewsWithIds.put(R.id.texture, 28);
  }

  @NonNull public final TextView logText;
  @NonNull public final ImageView logButton;
  @NonNull public final View cameraPanel;
  @NonNull public final ImageView ovalImage;
  @NonNull public final ImageView captureIcon;
  @NonNull public final Button captureButton;
  @NonNull public final View scanPanel;
  @NonNull public final TextView resultText;
  @NonNull public final ImageView photoImage;
  @NonNull public final View divider;
  @NonNull public final ImageView resultImage;
  @NonNull public final Toolbar toolbar;
  @NonNull public final RelativeLayout bottomBar;
  @NonNull public final TextView amPmText;
  @NonNull public final ImageView skyImage;
  @NonNull public final TextClock clockText;
  @NonNull public final TextView dateText;
  @NonNull public final TextView shiftText;
  @NonNull public final ImageView refreshButton;
  @NonNull public final TextureView texture;

  @Nullable private ThumbnailState mState;
  @Nullable private FaceCheckInViewModel mViewModel;
  private boolean mDirty = true;

  public ActivityTimelogMapBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 29 is the size of the bindings array: one past the highest slot used, 28.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
  }

  private ActivityTimelogMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, used by setState for the ThumbnailState.
    super(bindingComponent, root, 1);
    logText = (TextView) bindings[1];
    logButton = (ImageView) bindings[2];
    cameraPanel = (View) bindings[3];
    ovalImage = (ImageView) bindings[4];
    captureIcon = (ImageView) bindings[5];
    captureButton = (Button) bindings[6];
    scanPanel = (View) bindings[7];
    resultText = (TextView) bindings[8];
    photoImage = (ImageView) bindings[9];
    divider = (View) bindings[10];
    resultImage = (ImageView) bindings[11];
    toolbar = (Toolbar) bindings[13];
    bottomBar = (RelativeLayout) bindings[17];
    amPmText = (TextView) bindings[20];
    skyImage = (ImageView) bindings[21];
    clockText = (TextClock) bindings[22];
    dateText = (TextView) bindings[23];
    shiftText = (TextView) bindings[24];
    refreshButton = (ImageView) bindings[25];
    texture = (TextureView) bindings[28];
    // as the time module's binding of the same screen: a long press on the log thumb opens the log type picker
    logButton.setOnLongClickListener(v -> mViewModel != null && mViewModel.onImgThumbClick(v));
    // setRootTag ties the root view to this binding, and invalidateAll queues the first bind.
    setRootTag(root);
    invalidateAll();
  }

  public void setState(@Nullable ThumbnailState state) {
    // updateRegistration(0, ...) replaces whatever was registered in slot 0, so only the newest
    // state's changes reach onFieldChange. Unlike setViewModel, this method also marks the binding
    // dirty and schedules a rebind.
    updateRegistration(0, state);
    mState = state;
    mDirty = true;
    notifyPropertyChanged(BR.state);
    requestRebind();
  }

  public void setViewModel(@Nullable FaceCheckInViewModel viewModel) {
    // No rebind is requested here, so the two click handlers pick up a new view model only at the
    // next rebind. The long-press lambda reads mViewModel at event time and sees it at once.
    mViewModel = viewModel;
    notifyPropertyChanged(BR.viewModel);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Unknown ids return false. A value of the wrong type fails at the cast with a
    // ClassCastException.
    if (variableId == BR.state) {
      setState((ThumbnailState) variable);
    } else if (variableId == BR.viewModel) {
      setViewModel((FaceCheckInViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true makes the runtime schedule a rebind, so every change the registered state
    // reports is redrawn.
    mDirty = true;
    return true;
  }

  @Override
  public void invalidateAll() {
    mDirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return mDirty;
  }

  /**
   * Both null and false hide the view with GONE; only Boolean.TRUE shows it.
   */
  private static int shown(Boolean flag) {
    return Boolean.TRUE.equals(flag) ? View.VISIBLE : View.GONE;
  }

  @Override
  protected void executeBindings() {
    // The flag is cleared before binding, so a change that arrives during this pass marks the
    // binding dirty again.
    mDirty = false;
    // the capture control takes the picture, as the time module's binding wires its capture thumb
    FaceCheckInViewModel viewModel = mViewModel;
    // When no view model is set, the listeners already on the two capture controls are left in
    // place.
    if (viewModel != null) captureButton.setOnClickListener(viewModel::onCaptureThumbOptionalBtnClick);
    if (viewModel != null) captureIcon.setOnClickListener(viewModel::onScanSaveBtnClick);
    ThumbnailState state = mState;
    // With no state only the listeners are bound, and the views keep their last visibility and
    // content.
    if (state == null) {
      return;
    }
    cameraPanel.setVisibility(shown(state.expanded));
    scanPanel.setVisibility(shown(state.enabled));
    logButton.setVisibility(shown(state.dragging));
    logText.setVisibility(shown(state.loading));
    // Enabled only when the flag is exactly TRUE; a null flag disables the log button.
    logButton.setEnabled(Boolean.TRUE.equals(state.dismissed));
    captureIcon.setVisibility(shown(state.hovered));
    captureButton.setVisibility(shown(state.mounted));
    captureButton.setEnabled(Boolean.TRUE.equals(state.checked));
    ovalImage.setVisibility(shown(state.visible));
    divider.setVisibility(shown(state.focused));
    resultText.setVisibility(shown(state.selected));
    // The label and icon are applied even when null, so a null icon clears the result text's
    // background.
    resultText.setText(state.label);
    Drawable icon = state.icon;
    resultText.setBackground(icon);
    resultImage.setVisibility(shown(state.starred));
    // A null thumbnail clears the photo.
    photoImage.setImageBitmap(state.thumbnail);
  }
}
