/*
 * Declares the views of a screen with a toolbar, list, text inputs and an empty panel as public
 * final fields, plus two bindable inputs, summary and header. The constructor only stores the
 * views in the order given; the abstract setters leave to subclasses how summary and header reach
 * the views.
 */
package app.binding2;

import app.rating.ResponseState;
import app.rating.SummaryViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarContentBinding extends ViewDataBinding {

    public final View container;
    public final ImageView iconImage;
    public final ImageView thumbImage;
    public final Button actionButton;
    public final RelativeLayout panel;
    public final EditText searchInput;
    public final EditText commentInput;

    public final TextView titleText;
    public final TextView subtitleText;
    public final RecyclerView itemList;
    public final TextView countText;
    public final TextView labelText;
    public final TextView hintText;
    public final TextView errorText;
    public final Toolbar appToolbar;
    public final RelativeLayout emptyPanel;

    /**
     * Both inputs start null; nothing here assigns them, so a subclass's setter or other code
     * must.
     */
    public SummaryViewModel summary;

    public ResponseState header;

    /**
     * The parameter order differs from the field order, so a caller must pass views in parameter
     * order, for example titleText third, right after iconImage.
     */
    public ToolbarContentBinding(Object dataBindingComponent, View root, View container, ImageView iconImage, TextView titleText, ImageView thumbImage,
            TextView subtitleText, RecyclerView itemList, Button actionButton, TextView countText, RelativeLayout panel, TextView labelText, EditText searchInput,
            TextView hintText, EditText commentInput, TextView errorText, Toolbar appToolbar, RelativeLayout emptyPanel) {
        // 1 reserves one observable local field slot in ViewDataBinding, so only one input can be
        // observed for field changes that way.
        super(dataBindingComponent, root, 1);
        this.container = container;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.thumbImage = thumbImage;
        this.subtitleText = subtitleText;
        this.itemList = itemList;
        this.actionButton = actionButton;
        this.countText = countText;
        this.panel = panel;

        this.labelText = labelText;
        this.searchInput = searchInput;
        this.hintText = hintText;
        this.commentInput = commentInput;
        this.errorText = errorText;
        this.appToolbar = appToolbar;
        this.emptyPanel = emptyPanel;
    }

    public abstract void setSummary(SummaryViewModel summary);

    public abstract void setHeader(ResponseState header);
}
