/*
 * Abstract binding for a small screen that holds a header layout, a sort spinner, a search field,
 * a title, three row texts, a divider and save and close buttons as final fields set by the
 * constructor. A concrete subclass implements the two abstract setters that write the model
 * references.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.requisition.DefaultViewModel;
import app.requisition.TransferDraft;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBinding extends ViewDataBinding {

    /**
     * Starts null and is written through setActionModel().
     */
    public TransferDraft actionModel;

    /**
     * Starts null and is written through setItemModel().
     */
    public DefaultViewModel itemModel;

    public final RelativeLayout headerLayout;

    public final Spinner sortSpinner;

    public final Button saveButton;

    public final EditText searchInput;

    public final TextView titleText;

    public final View divider;

    public final TextView rowOneText;

    public final TextView rowTwoText;

    public final TextView rowThreeText;

    public final Button closeButton;

    public SearchBinding(Object bindingComponent, View root, RelativeLayout headerLayout, Spinner sortSpinner,
                         Button saveButton, EditText searchInput, TextView titleText, View divider,
                         TextView rowOneText, TextView rowTwoText, TextView rowThreeText, Button closeButton) {
        // Passes 1 as the count of observable local fields that ViewDataBinding should track.
        super(bindingComponent, root, 1);
        this.headerLayout = headerLayout;
        this.sortSpinner = sortSpinner;
        this.saveButton = saveButton;
        this.searchInput = searchInput;
        this.titleText = titleText;
        this.divider = divider;
        this.rowOneText = rowOneText;
        this.rowTwoText = rowTwoText;
        this.rowThreeText = rowThreeText;
        this.closeButton = closeButton;
    }

    /**
     * Abstract, so the concrete binding decides how a new item model reaches the views.
     */
    public abstract void setItemModel(DefaultViewModel itemModel);

    public abstract void setActionModel(TransferDraft actionModel);

}
