/*
 * Data binding base that keeps the two relative layouts, the recycler list and the toolbar from
 * the inflated view as final fields, so subclasses pass the views up through this constructor and
 * supply only the binding logic.
 */
package app.viewer;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {

    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;

    public final RecyclerView list;
    public final Toolbar toolbar;


    public BaseLayoutBinding(Object obj, View view, RelativeLayout firstBinding, RelativeLayout secondBinding,  RecyclerView list,  Toolbar toolbar) {
        // 0 here matches ContentLayoutBinding.onFieldChange, which never reports a field change.
        super(obj, view, 0);
        this.firstLayout = firstBinding;
        this.secondLayout = secondBinding;
        this.list = list;
        this.toolbar = toolbar;
    }
}
