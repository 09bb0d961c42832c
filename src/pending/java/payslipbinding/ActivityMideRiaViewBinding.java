package payslipbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.obladex.hcmv3.R;

/**
 * Binding of the payslip PDF screen (activity_payslip_p_d_f_view): no variables, only its views.
 */
public class ActivityMideRiaViewBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final View topShadow;
    public final PDFView pdfView;
    public final LinearLayout filterLay;
    public final View filterLayBack;
    public final View bar;
    public final TextView slipTypeTitle;
    public final RecyclerView typeList;
    public final TextView yearTitle;
    public final RecyclerView yearList;
    public final TextView monthTitle;
    public final View monthSection;
    public final RecyclerView monthList;

    public ActivityMideRiaViewBinding(Object component, View root) {
        super(component, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        topShadow = root.findViewById(R.id.top_shadow);
        pdfView = root.findViewById(R.id.pdf_view);
        filterLay = root.findViewById(R.id.filter_lay);
        filterLayBack = root.findViewById(R.id.filter_lay_back);
        bar = root.findViewById(R.id.bar);
        slipTypeTitle = root.findViewById(R.id.slip_type_title);
        typeList = root.findViewById(R.id.type_list);
        yearTitle = root.findViewById(R.id.year_title);
        yearList = root.findViewById(R.id.year_list);
        monthTitle = root.findViewById(R.id.month_title);
        monthSection = root.findViewById(R.id.month_section);
        monthList = root.findViewById(R.id.month_list);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
