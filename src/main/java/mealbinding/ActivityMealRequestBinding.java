/*
 * Gives nine views of the meal request layout as final fields and binds no data. The public
 * constructor has mapBindings walk the inflated tree and put each view whose id is in viewIndices
 * into the slot that table gives it. The private constructor reads those slots by index and tags
 * the root with the binding. Every data-binding hook does nothing, so the views change only
 * through code that uses the fields.
 */
package mealbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.obladex.hcmv3.R;

/** Binding of activity_meal_request: history tabs, request types and the pager of meal cards. */
public class ActivityMealRequestBinding extends ViewDataBinding {
    /**
     * Maps a view id to its slot index for mapBindings. Slots 1 to 9 line up with the casts in the
     * private constructor, so an index changed here must change there too.
     */
    private static final SparseIntArray viewIndices = new SparseIntArray();

    static {
        viewIndices.put(R.id.toolbar, 1);
        viewIndices.put(R.id.headerLayout, 2);
        viewIndices.put(R.id.filterLayout, 3);
        viewIndices.put(R.id.historyLayout, 4);
        viewIndices.put(R.id.requestTypeLayout, 5);
        viewIndices.put(R.id.addRequestButton, 6);
        viewIndices.put(R.id.historyTabList, 7);
        viewIndices.put(R.id.requestTypeList, 8);
        viewIndices.put(R.id.mealPager, 9);
    }

    public final Toolbar toolbar;
    public final RelativeLayout headerLayout;
    public final RelativeLayout filterLayout;
    public final RelativeLayout historyLayout;
    public final RelativeLayout requestTypeLayout;
    public final Button addRequestButton;
    public final RecyclerView historyTabList;
    public final RecyclerView requestTypeList;
    public final ViewPager2 mealPager;

    public ActivityMealRequestBinding(DataBindingComponent component, View root) {
        // The count 10 sets the size of the returned array. It must stay above the highest index
        // in viewIndices (9), or filling that slot would overrun the array.
        this(component, root, mapBindings(component, root, 10, null, viewIndices));
    }

    private ActivityMealRequestBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        toolbar = (Toolbar) views[1];
        headerLayout = (RelativeLayout) views[2];
        filterLayout = (RelativeLayout) views[3];
        historyLayout = (RelativeLayout) views[4];
        requestTypeLayout = (RelativeLayout) views[5];
        addRequestButton = (Button) views[6];
        historyTabList = (RecyclerView) views[7];
        requestTypeList = (RecyclerView) views[8];
        mealPager = (ViewPager2) views[9];
        // The plain tag is cleared, then setRootTag stores this binding on the root, where
        // DataBindingUtil.getBinding finds it.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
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
