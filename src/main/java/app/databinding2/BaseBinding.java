/*
 * Abstract binding base that holds a list, a toolbar, a relative-layout container and two buttons,
 * plus the ModifyLeaveTimeViewModel slot that setViewModel() in a subclass is meant to fill. It
 * passes 0 as ViewDataBinding's local field count, so no observable can be registered by index.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.leave.viewmodel.ModifyLeaveTimeViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
    public final RecyclerView itemList;
    public final Button cancelButton;
    public final Button saveButton;
    public final RelativeLayout container;
    public final Toolbar toolbar;

    public BaseBinding(Object _bindingComponent, View _root
        , Button saveButton, RecyclerView itemList, Button cancelButton, Toolbar toolbar, RelativeLayout container) {
        super(_bindingComponent, _root, 0);
        this.itemList = itemList;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.container = container;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ModifyLeaveTimeViewModel ViewModel);

    public ModifyLeaveTimeViewModel mViewModel;
}
