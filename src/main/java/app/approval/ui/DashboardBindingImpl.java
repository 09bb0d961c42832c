/*
 * Wires the two dashboard cards to screen launches. The constructor maps the layout's views,
 * builds two click callbacks with ids 1 and 2, and requests a rebind. executeBindings() then
 * attaches those callbacks to the cards. On a tap, _internalCallbackOnClick picks the target
 * activity by id and starts it from the stored activity. setActivity and setModel each store their
 * value, set a dirty bit, notify observers and ask for another pass.
 */
package app.approval.ui;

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
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.AppBarLayout;

import callbacks.Function1;
import app.recruitment.requisition.AccountViewModel;
import app.ui.helpers.SafeClickKt;
import com.obladex.hcmv3.recruitment.ui.activity.RecruitmentDashboardActivity;
import com.obladex.hcmv3.recruitment.ui.activity.RecruitmentRequisitionActivity;
import com.obladex.hcmv3.recruitment.ui.activity.RequisitionHRPlanActivity;
import androidx.databinding.DataBindingComponent;

public final class DashboardBindingImpl extends DashboardBinding implements Function1.Listener {
    /**
     * View ids map to slots 3 to 13. Slots 0 to 2 hold the root and the two cards, and their tags
     * are cleared in the constructor.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final Function1 requisitionCallback;
    public final Function1 hrPlanCallback;
    public long mDirtyFlags;

    static {
        DashboardBindingImpl.viewIdMap.put(2131361935, 3);
        DashboardBindingImpl.viewIdMap.put(2131364130, 4);
        DashboardBindingImpl.viewIdMap.put(2131363982, 5);
        DashboardBindingImpl.viewIdMap.put(2131364148, 6);
        DashboardBindingImpl.viewIdMap.put(2131362648, 7);
        DashboardBindingImpl.viewIdMap.put(2131362756, 8);
        DashboardBindingImpl.viewIdMap.put(2131363955, 9);
        DashboardBindingImpl.viewIdMap.put(2131363954, 10);
        DashboardBindingImpl.viewIdMap.put(2131362752, 11);
        DashboardBindingImpl.viewIdMap.put(2131363958, 12);
        DashboardBindingImpl.viewIdMap.put(2131363948, 13);
    }

    public DashboardBindingImpl(DataBindingComponent bindingComponent, View _root) {
        // The count 14 is one more than the highest slot, which is 13.
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 14, null, DashboardBindingImpl.viewIdMap));
    }

    // The views are looked up once and handed on to the base binding.
    private DashboardBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        super(bindingComponent, _root, ((ImageView)bindings[11]), ((ImageView)bindings[8]), ((CardView)bindings[2]), ((CardView)bindings[1]), ((TextView)bindings[13]), ((TextView)bindings[10]), ((Toolbar)bindings[4]), ((RelativeLayout)bindings[6]));
        // Every bit stays set until the lock below replaces it with 4, so hasPendingBindings() reports pending work
        // while the views are set up.
        this.mDirtyFlags = -1L;
        AppBarLayout appBarLayout = (AppBarLayout)bindings[3];
        Guideline guideline = (Guideline)bindings[7];
        TextView firstLabel = (TextView)bindings[9];
        TextView secondLabel = (TextView)bindings[12];
        TextView toolbarTitle = (TextView)bindings[5];
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.cardRequisition.setTag(null);
        this.cardHrPlan.setTag(null);
        this.setRootTag(_root);
        // Ids 1 and 2 match the two branches of _internalCallbackOnClick. Id 1 starts
        // RecruitmentRequisitionActivity and id 2 starts RequisitionHRPlanActivity.
        this.requisitionCallback = new Function1(this, 1);
        this.hrPlanCallback = new Function1(this, 2);
        synchronized (this) {
            // Bit 4 is the only one executeBindings() acts on; the activity and model setters set bits 1 and 2.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    // Opens the screen of the clicked card once a model is bound.
    @Override
    public final Object _internalCallbackOnClick(int index) {
        boolean result;
        // Any id other than 1 or 2 returns null instead of a Boolean.
        if(index != 1) {
            if(index != 2) {
                return null;
            }

            // The bound activity is the Context for the new Intent. A null model yields Boolean
            // false and starts nothing.
            Context context = this.activity;
            if(this.model == null) {
                result = false;
            }
            else {
                context.startActivity(new Intent(context, RequisitionHRPlanActivity.class));
                result = true;
            }

            return Boolean.valueOf(result);
        }

        Context context2 = this.activity;
        if(this.model == null) {
            result = false;
        }
        else {
            context2.startActivity(new Intent(context2, RecruitmentRequisitionActivity.class));
            result = true;
        }

        return Boolean.valueOf(result);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter that runs meanwhile sets
            // fresh bits for the next pass and they are not lost.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The listeners are attached only on the first pass or after invalidateAll(). Taps read
        // activity and model when they happen, so later setter calls take effect without rewiring.
        if((flags & 4L) != 0L) {
            // cardRequisition gets hrPlanCallback (id 2), so a tap on it starts
            // RequisitionHRPlanActivity. cardHrPlan gets id 1 and starts
            // RecruitmentRequisitionActivity.
            SafeClickKt.setOnSafeClickListener(this.cardRequisition, this.hrPlanCallback);
            SafeClickKt.setOnSafeClickListener(this.cardHrPlan, this.requisitionCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 1 and 561 are accepted. Any other id returns false, which tells the caller that
        // this binding has no such variable.
        if (variableId == 1) {
            setActivity((RecruitmentDashboardActivity) variable);
        } else if (variableId == 561) {
            setModel((AccountViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setActivity(RecruitmentDashboardActivity activity) {
        // The field is stored before the flag is set and observers are notified, so observers and
        // the next rebind both read the new activity.
        this.activity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public final void setModel(AccountViewModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 2 marks the model as changed. The 561 below is the same id that setVariable
            // routes to this setter.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(561);
        this.requestRebind();
    }
}
