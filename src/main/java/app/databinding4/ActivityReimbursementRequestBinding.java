/*
 * Builds the reimbursement request screen's binding. One walk of the inflated tree finds 124
 * tagged views, which go to FormBindingBase's constructor by slot, and their tags are then
 * cleared. Two setters store the screen's view model and the travel request data in the base's
 * fields. Each setter ORs its own bit into mDirtyFlags, notifies listeners on the binding and
 * requests a rebind, while invalidateAll overwrites the word with 0x4. executeBindings only resets
 * the word, so the bits show that a pass is due, not what it would change.
 */
package app.databinding4;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import claim.viewmodel.ReimbursementRequestViewModel;
import claim.viewmodel.TravelRequestData;
import androidx.databinding.DataBindingComponent;
import app.BR;

/**
 * The binding of R.layout.activity_reimbursement_request as the data-binding compiler generates
 * it: every view of FormBindingBase from its "binding_N" tag, and the two variables the screen
 * sets. The layout carries no binding expressions, so executeBindings has nothing to apply; the
 * screen themes and fills the views itself.
 */
public class ActivityReimbursementRequestBinding extends FormBindingBase {
    /**
     * Bit 0x1 marks the view model, 0x2 the travel data, and 0x4 a full pass. The initial -1 sets
     * every bit until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityReimbursementRequestBinding(DataBindingComponent bindingComponent, View root) {
        // A null id table means every view is found by its binding_N tag, where N is its slot. The
        // count 125 is slot 0 for the root plus slots 1 to 124, so it must grow with any new
        // tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 125, null, null));
    }

    /**
     * Private, so the array filled by mapBindings is this class's only source of views, and the
     * public constructor is its one entry point.
     */
    private ActivityReimbursementRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go by position: slot N becomes the Nth view parameter. Many neighbouring slots
        // share a type (TextView, View, EditText), so a misplaced slot compiles but wires the
        // wrong view. A view whose class differs from its cast throws ClassCastException, and a
        // tag absent from the layout passes null.
        super(bindingComponent, root,
                (TextView) bindings[1],
                (RelativeLayout) bindings[2],
                (LinearLayout) bindings[3],
                (Button) bindings[4],
                (View) bindings[5],
                (ImageView) bindings[6],
                (TextView) bindings[7],
                (ImageView) bindings[8],
                (TextView) bindings[9],
                (RecyclerView) bindings[10],
                (TextView) bindings[11],
                (RelativeLayout) bindings[12],
                (EditText) bindings[13],
                (View) bindings[14],
                (RelativeLayout) bindings[15],
                (Spinner) bindings[16],
                (View) bindings[17],
                (RelativeLayout) bindings[18],
                (Spinner) bindings[19],
                (View) bindings[20],
                (RelativeLayout) bindings[21],
                (Spinner) bindings[22],
                (View) bindings[23],
                (RelativeLayout) bindings[24],
                (Spinner) bindings[25],
                (View) bindings[26],
                (RelativeLayout) bindings[27],
                (Spinner) bindings[28],
                (View) bindings[29],
                (EditText) bindings[30],
                (ConstraintLayout) bindings[31],
                (RelativeLayout) bindings[32],
                (Spinner) bindings[33],
                (View) bindings[34],
                (RelativeLayout) bindings[35],
                (Spinner) bindings[36],
                (View) bindings[37],
                (TextView) bindings[38],
                (View) bindings[39],
                (TextView) bindings[40],
                (View) bindings[41],
                (TextView) bindings[42],
                (View) bindings[43],
                (TextView) bindings[44],
                (View) bindings[45],
                (TextView) bindings[46],
                (View) bindings[47],
                (TextView) bindings[48],
                (View) bindings[49],
                (TextView) bindings[50],
                (TextView) bindings[51],
                (TextView) bindings[52],
                (TextView) bindings[53],
                (TextView) bindings[54],
                (EditText) bindings[55],
                (View) bindings[56],
                (EditText) bindings[57],
                (View) bindings[58],
                (EditText) bindings[59],
                (View) bindings[60],
                (EditText) bindings[61],
                (View) bindings[62],
                (EditText) bindings[63],
                (View) bindings[64],
                (TextView) bindings[65],
                (TextView) bindings[66],
                (TextView) bindings[67],
                (TextView) bindings[68],
                (TextView) bindings[69],
                (View) bindings[70],
                (EditText) bindings[71],
                (RelativeLayout) bindings[72],
                (Spinner) bindings[73],
                (View) bindings[74],
                (RelativeLayout) bindings[75],
                (View) bindings[76],
                (TextView) bindings[77],
                (View) bindings[78],
                (EditText) bindings[79],
                (View) bindings[80],
                (Button) bindings[81],
                (View) bindings[82],
                (Switch) bindings[83],
                (View) bindings[84],
                (View) bindings[85],
                (EditText) bindings[86],
                (View) bindings[87],
                (EditText) bindings[88],
                (View) bindings[89],
                (EditText) bindings[90],
                (View) bindings[91],
                (TextView) bindings[92],
                (TextView) bindings[93],
                (TextView) bindings[94],
                (TextView) bindings[95],
                (TextView) bindings[96],
                (TextView) bindings[97],
                (TextView) bindings[98],
                (TextView) bindings[99],
                (TextView) bindings[100],
                (TextView) bindings[101],
                (TextView) bindings[102],
                (TextView) bindings[103],
                (TextView) bindings[104],
                (TextView) bindings[105],
                (TextView) bindings[106],
                (TextView) bindings[107],
                (TextView) bindings[108],
                (TextView) bindings[109],
                (TextView) bindings[110],
                (TextView) bindings[111],
                (TextView) bindings[112],
                (TextView) bindings[113],
                (TextView) bindings[114],
                (Toolbar) bindings[115],
                (RelativeLayout) bindings[116],
                (TextView) bindings[117],
                (View) bindings[118],
                (TextView) bindings[119],
                (RelativeLayout) bindings[120],
                (View) bindings[121],
                (EditText) bindings[122],
                (View) bindings[123],
                (View) bindings[124]);
        ((View) bindings[0]).setTag(null);
        // The binding_N tags were needed only for the mapping above. Clearing them on each of the
        // 124 views leaves their tag slots empty for any code that sets its own tags later.
        this.textView1.setTag(null);
        this.relativeLayout1.setTag(null);
        this.linearLayout1.setTag(null);
        this.button1.setTag(null);
        this.view1.setTag(null);
        this.imageView1.setTag(null);
        this.textView2.setTag(null);
        this.imageView2.setTag(null);
        this.textView3.setTag(null);
        this.recyclerView1.setTag(null);
        this.textView4.setTag(null);
        this.relativeLayout2.setTag(null);
        this.editText1.setTag(null);
        this.view2.setTag(null);
        this.relativeLayout3.setTag(null);
        this.spinner1.setTag(null);
        this.view3.setTag(null);
        this.relativeLayout4.setTag(null);
        this.spinner2.setTag(null);
        this.view4.setTag(null);
        this.relativeLayout5.setTag(null);
        this.spinner3.setTag(null);
        this.view5.setTag(null);
        this.relativeLayout6.setTag(null);
        this.spinner4.setTag(null);
        this.view6.setTag(null);
        this.relativeLayout7.setTag(null);
        this.spinner5.setTag(null);
        this.view7.setTag(null);
        this.editText2.setTag(null);
        this.constraintLayout1.setTag(null);
        this.relativeLayout8.setTag(null);
        this.spinner6.setTag(null);
        this.view8.setTag(null);
        this.relativeLayout9.setTag(null);
        this.spinner7.setTag(null);
        this.view9.setTag(null);
        this.textView5.setTag(null);
        this.view10.setTag(null);
        this.textView6.setTag(null);
        this.view11.setTag(null);
        this.textView7.setTag(null);
        this.view12.setTag(null);
        this.textView8.setTag(null);
        this.view13.setTag(null);
        this.textView9.setTag(null);
        this.view14.setTag(null);
        this.textView10.setTag(null);
        this.view15.setTag(null);
        this.textView11.setTag(null);
        this.textView12.setTag(null);
        this.textView13.setTag(null);
        this.textView14.setTag(null);
        this.textView15.setTag(null);
        this.editText3.setTag(null);
        this.view16.setTag(null);
        this.editText4.setTag(null);
        this.view17.setTag(null);
        this.editText5.setTag(null);
        this.view18.setTag(null);
        this.editText6.setTag(null);
        this.view19.setTag(null);
        this.editText7.setTag(null);
        this.view20.setTag(null);
        this.textView16.setTag(null);
        this.textView17.setTag(null);
        this.textView18.setTag(null);
        this.textView19.setTag(null);
        this.textView20.setTag(null);
        this.view21.setTag(null);
        this.editText8.setTag(null);
        this.relativeLayout10.setTag(null);
        this.spinner8.setTag(null);
        this.view22.setTag(null);
        this.relativeLayout11.setTag(null);
        this.view23.setTag(null);
        this.textView21.setTag(null);
        this.view24.setTag(null);
        this.editText9.setTag(null);
        this.view25.setTag(null);
        this.button2.setTag(null);
        this.view26.setTag(null);
        this.switch1.setTag(null);
        this.view27.setTag(null);
        this.view28.setTag(null);
        this.editText10.setTag(null);
        this.view29.setTag(null);
        this.editText11.setTag(null);
        this.view30.setTag(null);
        this.editText12.setTag(null);
        this.view31.setTag(null);
        this.textView22.setTag(null);
        this.textView23.setTag(null);
        this.textView24.setTag(null);
        this.textView25.setTag(null);
        this.textView26.setTag(null);
        this.textView27.setTag(null);
        this.textView28.setTag(null);
        this.textView29.setTag(null);
        this.textView30.setTag(null);
        this.textView31.setTag(null);
        this.textView32.setTag(null);
        this.textView33.setTag(null);
        this.textView34.setTag(null);
        this.textView35.setTag(null);
        this.textView36.setTag(null);
        this.textView37.setTag(null);
        this.textView38.setTag(null);
        this.textView39.setTag(null);
        this.textView40.setTag(null);
        this.textView41.setTag(null);
        this.textView42.setTag(null);
        this.textView43.setTag(null);
        this.textView44.setTag(null);
        this.toolbar1.setTag(null);
        this.relativeLayout12.setTag(null);
        this.textView45.setTag(null);
        this.view32.setTag(null);
        this.textView46.setTag(null);
        this.relativeLayout13.setTag(null);
        this.view33.setTag(null);
        this.editText13.setTag(null);
        this.view34.setTag(null);
        this.view35.setTag(null);
        // setRootTag stores this binding on the root, so DataBindingUtil.getBinding(root) returns
        // it.
        setRootTag(root);
        // Runs last, after the views and tags are in place. It replaces the initial -1 with 0x4
        // and schedules the first pass.
        invalidateAll();
    }

    /**
     * Assigns 0x4 rather than ORing it in, so bits set earlier are dropped: after setClaimDetails
     * (0x2) and then invalidateAll, the word is 0x4, not 0x6. Nothing is lost, because
     * executeBindings resets every bit anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True after any setter or invalidateAll, and false once executeBindings has reset the
            // word.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Routes by id. BR.viewmodel must carry a ReimbursementRequestViewModel and BR.model a
     * TravelRequestData, or the cast throws; null passes the cast and is stored. Any other id
     * returns false, telling the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewmodel == variableId) {
            setClaimSummary((ReimbursementRequestViewModel) variable);
        }
        else if (BR.model == variableId) {
            setClaimDetails((TravelRequestData) variable);
        }
        else {
            return false;
        }
        return true;
    }

    /**
     * Stores the view model without registering it, so its own property changes never reach this
     * binding. Only replacing it through this setter sets bit 0x1.
     */
    @Override
    public void setClaimSummary(ReimbursementRequestViewModel viewmodel) {
        this.mFormViewModel = viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells callbacks added to the binding itself that the viewmodel
        // variable changed. requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setClaimDetails(TravelRequestData model) {
        // Registers the travel data as observable local field 0, replacing any object registered
        // there before, so its changes are routed to onFieldChange.
        updateRegistration(0, model);
        this.mDetailsViewModel = model;
        synchronized (this) {
            // ORs in bit 0x2 and keeps 0x1 or 0x4 if already set; for example, 0x1 after
            // setClaimSummary becomes 0x3.
            mDirtyFlags |= 0x2L;
        }
        // Listeners on the binding hear that BR.model changed, even though no view here reads it.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, including changes to the travel data registered in
        // setClaimDetails. A change inside that object therefore sets no bit and schedules no
        // rebind; only calling a setter again does.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears all three bits in one step under the lock. A setter that runs after this point
        // sets its bit again, so that change is not lost.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
