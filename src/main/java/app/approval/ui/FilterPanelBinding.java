package app.approval.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.recruitment.requisition.AccountState;
import com.obladex.hcmv3.BR;
import app.recruitment.requisition.RecruitmentRequisitionViewModel;
import app.recruitment.requisition.RequisitionFormDialogsKt;

/**
 * Binding of activity_recruitment_requisition: its views are tagged binding_1 ... binding_107 in the order
 * RequisitionFormBinding takes them. The screen writes its views itself; the binding wires the form's save (1) and
 * submit (2) buttons to the view model's validateAndSave, as the layout's onClick expressions do, and the form's
 * fields both ways (the README names which view is which field): the five text inputs write the form model as typed,
 * the six spinners set the codes the save reads (slot 0 is N/A, code 0), five labels open the pickers, and every
 * change the form model announces shows again.
 */
public class FilterPanelBinding extends RequisitionFormBinding {
    private long mDirtyFlags = 1L;
    /** The ids the form model announces a spinner's row under: the load's (budget period 394, cost centre 395, employment type 397,
     * grade 399, job category 401, location 404), the positions' (type, grad, position) and every field (0). */
    private static final java.util.Set<Integer> ROWS = java.util.Set.of(0, 394, 395, 397, 399, 401, 404, BR.type, BR.grad, BR.position);

    public FilterPanelBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, RowBinding.mapBindings(root, 108, null));
    }

    private FilterPanelBinding(Object bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, (View) b[1], (Button) b[2], (View) b[3], (ImageButton) b[4], (EditText) b[5], (View) b[6], (View) b[7], (ImageView) b[8], (ImageView) b[9], (RecyclerView) b[10], (View) b[11], (View) b[12], (View) b[13], (ImageView) b[14], (View) b[15], (TextView) b[16], (View) b[17], (ConstraintLayout) b[18], (ImageView) b[19], (View) b[20], (RelativeLayout) b[21], (View) b[22], (RecyclerView) b[23], (ImageView) b[24], (TextView) b[25], (View) b[26], (EditText) b[27], (View) b[28], (ImageView) b[29], (View) b[30], (RecyclerView) b[31], (TextView) b[32], (View) b[33], (View) b[34], (ImageView) b[35], (View) b[36], (ImageView) b[37], (View) b[38], (View) b[39], (EditText) b[40], (View) b[41], (RelativeLayout) b[42], (RelativeLayout) b[43], (ConstraintLayout) b[44], (TextView) b[45], (EditText) b[46], (View) b[47], (TextView) b[48], (TextView) b[49], (View) b[50], (View) b[51], (TextView) b[52], (Button) b[53], (ImageView) b[54], (View) b[55], (Button) b[56], (View) b[57], (RelativeLayout) b[58], (View) b[59], (View) b[60], (RelativeLayout) b[61], (RelativeLayout) b[62], (RelativeLayout) b[63], (TextView) b[64], (TextView) b[65], (TextView) b[66], (EditText) b[67], (View) b[68], (Button) b[69], (Button) b[70], (Button) b[71], (Spinner) b[72], (Spinner) b[73], (TextView) b[74], (Spinner) b[75], (Spinner) b[76], (Spinner) b[77], (TextView) b[78], (Spinner) b[79], (TextView) b[80], (Spinner) b[81], (TextView) b[82], (TextView) b[83], (TextView) b[84], (TextView) b[85], (TextView) b[86], (RecyclerView) b[87], (TextView) b[88], (TextView) b[89], (TextView) b[90], (TextView) b[91], (TextView) b[92], (TextView) b[93], (TextView) b[94], (TextView) b[95], (TextView) b[96], (TextView) b[97], (Toolbar) b[98], (ScrollView) b[99], (ScrollView) b[100], (View) b[101], (TextView) b[102], (TextView) b[103], (View) b[104], (ImageView) b[105], (ImageView) b[106], (TextView) b[107]);
        setRootTag(root);
    }

    @Override
    public void setRequisitionModel(AccountState v) {
        updateRegistration(0, v);
        requisitionModel = v;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setHrPlanModel(RecruitmentRequisitionViewModel v) {
        hrPlanModel = v;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RecruitmentRequisitionViewModel model = hrPlanModel;
        AccountState form = requisitionModel;
        if ((flags & 1L) != 0L) {
            saveButton.setOnClickListener(model == null ? null : v -> model.validateAndSave(1));
            submitButton.setOnClickListener(model == null ? null : v -> model.validateAndSave(2));
            filterLabel.setOnClickListener(model == null ? null : v -> RequisitionFormDialogsKt.showOrgStructurePicker(model, v));
            dateLabel.setOnClickListener(model == null ? null : v -> RequisitionFormDialogsKt.showDesignationPicker(model, v));
            formTitle.setOnClickListener(model == null ? null : v -> model.showTypePicker(v, "R"));
            nameLabel.setOnClickListener(model == null ? null : v -> RequisitionFormDialogsKt.showJoiningDatePicker(model, v));
            startDateLabel.setOnClickListener(model == null ? null : v -> model.showTypePicker(v, "J"));
            AdapterViewBindingAdapter.setOnItemSelectedListener(levelSpinner, (p, v, i, id) -> selected(0, i), null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(titleSpinner, (p, v, i, id) -> selected(1, i), null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(statusSpinner, (p, v, i, id) -> selected(2, i), null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(locationSpinner, (p, v, i, id) -> selected(3, i), null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(gradeSpinner, (p, v, i, id) -> selected(4, i), null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(deptSpinner, (p, v, i, id) -> selected(5, i), null, null);
            TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null, typed(searchInput, 0));
            TextViewBindingAdapter.setTextWatcher(dateInput, null, null, null, typed(dateInput, 1));
            TextViewBindingAdapter.setTextWatcher(remarksInput, null, null, null, typed(remarksInput, 2));
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, typed(nameInput, 3));
            TextViewBindingAdapter.setTextWatcher(durationInput, null, null, null, typed(durationInput, 4));
        }
        if (form != null) {
            TextViewBindingAdapter.setText(searchInput, form.getFormat());
            TextViewBindingAdapter.setText(dateInput, form.getPlaceholder());
            TextViewBindingAdapter.setText(remarksInput, form.getLabel());
            TextViewBindingAdapter.setText(nameInput, form.getHint());
            TextViewBindingAdapter.setText(durationInput, form.getSubtitle());
            TextViewBindingAdapter.setText(filterLabel, form.getSummary());
            TextViewBindingAdapter.setText(dateLabel, form.getTag());
            TextViewBindingAdapter.setText(formTitle, form.getText());
            TextViewBindingAdapter.setText(nameLabel, form.getPattern());
            TextViewBindingAdapter.setText(startDateLabel, form.getHeading());
            if ((flags & 5L) != 0L) {
                show(levelSpinner, form.getSelectedBudgetPeriod());
                show(titleSpinner, form.getSelectedJobCategory());
                show(statusSpinner, form.getSelectedEmploymentType());
                show(locationSpinner, form.getSelectedLocation());
                show(gradeSpinner, form.getSelectedGrade());
                show(deptSpinner, form.getPosition() == null ? 0 : form.getPosition());
            }
        }
    }

    /** Shows the form model's row once the spinner's rows have come. */
    private static void show(Spinner spinner, int row) {
        if (spinner.getCount() > row) {
            AdapterViewBindingAdapter.setSelectedItemPosition(spinner, row);
        }
    }

    /** A spinner's pick: the code of the row (slot 0 is N/A with code 0), kept with the row in the form model. */
    private void selected(int spinner, int row) {
        RecruitmentRequisitionViewModel model = hrPlanModel;
        AccountState form = requisitionModel;
        if (model == null || form == null) {
            return;
        }
        switch (spinner) {
            case 0:
                model.setBudgetPeriodId(model.getBudgetPeriodItems().get(row).getId());
                form.setSelectedBudgetPeriod(row);
                break;
            case 1:
                model.setJobCategoryCode(model.getJobCategoryItems().get(row).getId());
                form.setSelectedJobCategory(row);
                break;
            case 2:
                model.setEmploymentTypeCode(model.getEmploymentTypeItems().get(row).getCode());
                form.setSelectedEmploymentType(row);
                break;
            case 3:
                model.setLocationCode(model.getLocationItems().get(row).getCode());
                form.setSelectedLocation(row);
                break;
            case 4:
                model.setGradeCode(model.getGradeItems().get(row).getId());
                form.setSelectedGrade(row);
                break;
            default:
                model.setCostCenterCode(model.getCostCenterItems().get(row).getId());
                form.setPosition(row);
        }
    }

    /** A text input's typing, written to the form model field the save reads. */
    private InverseBindingListener typed(EditText input, int field) {
        return () -> {
            AccountState form = requisitionModel;
            if (form == null) {
                return;
            }
            String text = input.getText().toString();
            switch (field) {
                case 0: form.setFormat(text); break;
                case 1: form.setPlaceholder(text); break;
                case 2: form.setLabel(text); break;
                case 3: form.setHint(text); break;
                default: form.setSubtitle(text);
            }
        };
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every change the form model announces shows again; the text setters leave an unchanged text alone, and the
        // spinners show their rows only when a row is announced, so another field's change does not undo a pick not yet reported.
        synchronized (this) {
            mDirtyFlags |= ROWS.contains(fieldId) ? 4L : 2L;
        }
        return true;
    }
}
