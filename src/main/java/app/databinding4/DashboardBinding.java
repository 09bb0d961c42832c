/*
 * Binds a dashboard layout to three variables: an activity, a view model that gates clicks, and an
 * observable RoleRightsState whose viewRight value shows or hides detailCard. mapBindings locates
 * the views once and passes them to the base constructor. Setters and field-change callbacks OR
 * bits into mDirtyFlags under the object lock and request a rebind. executeBindings then takes a
 * snapshot of those bits, clears them, and updates only the views whose bits are set. Clicks on
 * the two cards go through Function1 objects carrying source ids 1 and 2, which call back into
 * _internalCallbackOnClick to start another activity.
 */
package app.databinding4;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obladex.hcmv3.R;
import com.obladex.hcmv3.claim.ui.activity.ClaimDashboardActivity;
import com.obladex.hcmv3.claim.ui.activity.ReimbursementRequestSummaryActivity;
import com.obladex.hcmv3.claim.ui.activity.TravelRequestActivity;

import callbacks.Function1;
import app.ui.helpers.SafeClickKt;
import claim.viewmodel.ClaimDashboardViewModel;
import claim.viewmodel.RoleRightsState;
import androidx.databinding.DataBindingComponent;

public final class DashboardBinding extends DashboardBindingBase implements Function1.Listener {
  /**
   * Maps layout view ids to slots in the array that mapBindings fills. Slots 0 to 2 are not listed
   * here, so those three views are found through their binding tags rather than their ids.
   */
  public static final SparseIntArray viewIdsMap;

  static {
    viewIdsMap = new SparseIntArray();
    viewIdsMap.put(R.id.backButton, 3);
    viewIdsMap.put(R.id.toolbar, 4);
    viewIdsMap.put(R.id.titleLabel, 5);
    viewIdsMap.put(R.id.guideLineLeft, 6);
    viewIdsMap.put(R.id.guideLineRight, 7);
    viewIdsMap.put(R.id.homeIcon, 8);
    viewIdsMap.put(R.id.menu_icon, 9);
    viewIdsMap.put(R.id.dashboard_top, 10);
    viewIdsMap.put(R.id.subtitleLabel, 11);
    viewIdsMap.put(R.id.welcome_subtitle_two_lines, 12);
    viewIdsMap.put(R.id.statusLabel, 13);
    viewIdsMap.put(R.id.carouselView, 14);
    viewIdsMap.put(R.id.mainCardLabel, 15);
    viewIdsMap.put(R.id.summaryTextLabel, 16);
    viewIdsMap.put(R.id.guideLine17, 17);
    viewIdsMap.put(R.id.backIcon, 18);
    viewIdsMap.put(R.id.card_list_label, 19);
    viewIdsMap.put(R.id.card_number_key, 20);
  }

  // listeners
  public final Function1 onTravelClick;

  public final Function1 onReimbursementClick;

  /**
   * Bits as used below: 0x1 means travelRequest was replaced or any of its properties changed, 0x2
   * activity set, 0x4 reimbursementRequest set, 0x8 travelRequest property 315 changed, and 0x10
   * full rebind. 0x20 and 0x40 are set only in executeBindings' local copy. The constructor
   * replaces the -1 start value with 0x10.
   */
  public long mDirtyFlags = -1L;

  public DashboardBinding(DataBindingComponent bindingComponent, View root) {
    // The 21 slots are indexes 0 to 20, covering the highest index, 20, in viewIdsMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, viewIdsMap));
  }

  // the views are mapped once and handed to the super constructor
  private DashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[18]
        , (ImageView) bindings[14]
        , (ImageView) bindings[11]
        , (CardView) bindings[2]
        , (CardView) bindings[1]
        , (TextView) bindings[19]
        , (TextView) bindings[15]
        , (TextView) bindings[12]
        , (Toolbar) bindings[4]
        , (RelativeLayout) bindings[6]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The root and both cards have the tags that mapBindings used to locate them set to null.
    this.summaryCard.setTag(null);
    this.detailCard.setTag(null);
    setRootTag(root);
    // listeners
    onTravelClick = new Function1(this, 2);
    // Source id 2 belongs to onTravelClick and id 1 to onReimbursementClick. executeBindings
    // attaches the first to summaryCard and the second to detailCard, so a summaryCard click
    // reaches case 2 of _internalCallbackOnClick.
    onReimbursementClick = new Function1(this, 1);
    synchronized(this) {
            // Only the full-rebind bit is set, which makes the first executeBindings attach both
            // click listeners and compute detailCard visibility.
            mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending work, including one set while a pass is already scheduled.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Ids 1, 228 and 561 match those the setters pass to notifyPropertyChanged. Any other id
    // returns false so the caller knows it was not handled, and a value of the wrong type fails
    // the cast.
    if (variableId == 1) {
      setActivity((ClaimDashboardActivity) variable);
    } else if (variableId == 228) {
      setTravelRequest((RoleRightsState) variable);
    } else if (variableId == 561) {
      setReimbursementRequest((ClaimDashboardViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed field: the travelRequest registered through updateRegistration in
        // setTravelRequest.
        return onChangeTravelRequest((RoleRightsState) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTravelRequest(RoleRightsState travelRequest, int fieldId) {
    // 0 means that any property changed
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 315) {
      // Property 315 gets its own bit, 0x8. Both 0x1 and 0x8 fall inside the 0x19 mask, so either
      // one recomputes detailCard visibility.
      synchronized(this) {
                mDirtyFlags |= 0x8L;
      }
      return true;
    }
    // Other property ids return false and cause no rebind.
    return false;
  }

  @Override
  public final void setActivity(ClaimDashboardActivity activity) {
    mActivity = activity;
    synchronized(this) {
            mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public final void setTravelRequest(RoleRightsState travelRequest) {
    // Registers the new value in observer slot 0, the slot onFieldChange checks, so its property
    // changes reach onChangeTravelRequest.
    updateRegistration(0, travelRequest);
    mTravelRequest = travelRequest;
    synchronized(this) {
            mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(228);
    requestRebind();
  }

  @Override
  public final void setReimbursementRequest(ClaimDashboardViewModel reimbursementRequest) {
    // executeBindings never reads this value; it is checked only at click time, so bit 0x4 alone
    // changes no view.
    mReimbursementRequest = reimbursementRequest;
    synchronized(this) {
            mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(561);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing the flags in one locked step means a change arriving during the pass
      // sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int travelRequestViewRightViewVISIBLEViewGONE = 0;
    RoleRightsState travelRequest = mTravelRequest;

    // 0x19 covers 0x1, 0x8 and 0x10. Example: property 315 changes, so the flags become 0x8; 0x8 &
    // 0x19 is 0x8, so visibility is recomputed.
    if ((dirtyFlags & 0x19L) != 0) {
            // read travelRequest.viewRight
            boolean travelRequestViewRightUnboxed = safeUnbox(travelRequest != null ? travelRequest.getViewRight() : null);
            // safeUnbox turns a null travelRequest or a null viewRight into false, so either case
            // leaves detailCard GONE.
            if ((dirtyFlags & 0x19L) != 0) {
                if (travelRequestViewRightUnboxed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        // read travelRequest.viewRight ? View.VISIBLE : View.GONE
        travelRequestViewRightViewVISIBLEViewGONE = ((travelRequestViewRightUnboxed) ? (View.VISIBLE) : (View.GONE));
    }
    // Only the constructor and invalidateAll set 0x10, so the listeners are attached on the first
    // pass and after each invalidateAll, not on every rebind.
    if ((dirtyFlags & 0x10L) != 0) {
        SafeClickKt.setOnSafeClickListener(this.summaryCard, onTravelClick);
        SafeClickKt.setOnSafeClickListener(this.detailCard, onReimbursementClick);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        this.detailCard.setVisibility(travelRequestViewRightViewVISIBLEViewGONE);
    }
  }

  @Override
  public final Object _internalCallbackOnClick(int sourceId) {
    // Returns a boxed Boolean for ids 1 and 2 and null for any other id.
    switch(sourceId) {
      case 1: {
        boolean handled = false;
        // activity
        Context context = mActivity;
        // Nothing starts while mReimbursementRequest is null, and the click then reports false.
        if (mReimbursementRequest != null) {
            // Throws if mActivity is still null when a click passes the gate above.
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, TravelRequestActivity.class));
            handled = true;
        }
        return handled;
      }
      case 2: {
        boolean handled = false;
        // activity
        Context context = mActivity;
        if (mReimbursementRequest != null) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, ReimbursementRequestSummaryActivity.class);
            // The extra sent here is always 0.
            intent.putExtra("reimbursementId", 0);
            context.startActivity(intent);
            handled = true;
        }
        return handled;
      }
    }
    return null;
  }
}
