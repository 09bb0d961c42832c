/*
 * Gives four views of the meal summary layout as fields and holds a MealListViewModel. The views
 * arrive through mapBindings and viewIndices by slot 1 to 4, from an array of 5. The view model
 * comes in through setViewModel, or through setVariable with BR.viewModel, but it is only stored:
 * executeBindings does nothing, so no view reads it here.
 */
package mealbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.meal.workflow.MealListViewModel;
import com.obladex.hcmv3.R;

/** Binding of activity_meal_summery: the toolbar, the header, and the card list inside the content panel. */
public class ActivityMealSummeryBinding extends ViewDataBinding {
    private static final SparseIntArray viewIndices = new SparseIntArray();

    static {
        viewIndices.put(R.id.toolbar, 1);
        viewIndices.put(R.id.headerLayout, 2);
        viewIndices.put(R.id.contentLayout, 3);
        viewIndices.put(R.id.quameNiaList, 4);
    }

    public final Toolbar toolbar;
    public final RelativeLayout headerLayout;
    public final RelativeLayout contentLayout;
    public final RecyclerView quameNiaList;
    protected MealListViewModel mViewModel;

    public ActivityMealSummeryBinding(DataBindingComponent component, View root) {
        // A count of 5 gives slots 0 to 4, and slot 4 is the highest index the table uses.
        this(component, root, mapBindings(component, root, 5, null, viewIndices));
    }

    private ActivityMealSummeryBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        toolbar = (Toolbar) views[1];
        headerLayout = (RelativeLayout) views[2];
        contentLayout = (RelativeLayout) views[3];
        quameNiaList = (RecyclerView) views[4];
        root.setTag(null);
        setRootTag(root);
    }

    public MealListViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(MealListViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.viewModel is refused with false. A matching id with a value that is
        // not a MealListViewModel throws ClassCastException on the cast.
        if (variableId != com.obladex.hcmv3.BR.viewModel) return false;
        setViewModel((MealListViewModel) variable);
        return true;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
