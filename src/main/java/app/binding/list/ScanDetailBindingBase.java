/*
 * Declares the 21 views of the program detail layout as final fields and the two bound variables,
 * viewModel and itemModel, as mutable ones, leaving their setters abstract. ScanDetailBinding
 * fills the views once from its mapped array and owns all change tracking; this class holds state
 * only.
 */
package app.binding.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.attendance.ProgramDetailsViewModel;
import app.attendance.TrainingProgramItemState;
import androidx.databinding.ViewDataBinding;

public abstract class ScanDetailBindingBase extends ViewDataBinding {

    /**
     * executeBindings writes only twelve of these views: the two icons and ten of the text views.
     * It does not touch the lists, the layouts, the toolbar, labelText or countText.
     */
    public final ImageView menuIcon;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView summaryText;

    public final RecyclerView itemList;

    public final TextView dateText;

    public final TextView timeText;

    public final RelativeLayout headerLayout;

    public final TextView statusText;

    public final ImageView expandIcon;

    public final RelativeLayout detailsLayout;

    public final RecyclerView detailList;

    public final TextView labelText;

    public final TextView actionText;

    public final TextView shareText;

    public final TextView countText;

    public final RelativeLayout footerLayout;

    /**
     * itemModel and viewModel are not final, and ScanDetailBinding reads them in executeBindings. Assigning them
     * through the setters is what marks the binding dirty.
     */
    public ProgramDetailsViewModel itemModel;

    /**
     * viewModel is the one observed variable: setViewModel registers it in local slot 0, so
     * property changes inside it reach onFieldChange.
     */
    public TrainingProgramItemState viewModel;

    public final TextView noteText;

    public final Toolbar toolbar;

    public final RelativeLayout bottomLayout;

    public final TextView resultText;

    /**
     * Parameter order matches the cast order in ScanDetailBinding's constructor, not the layout.
     * Swapping two same-typed arguments there would still compile but bind the wrong views.
     */
    public ScanDetailBindingBase(
            Object bindingComponent,
            View rootView,
            ImageView menuIcon,
            TextView titleText,
            TextView subtitleText,
            TextView summaryText,
            RecyclerView itemList,
            TextView dateText,
            TextView timeText,
            RelativeLayout headerLayout,
            TextView statusText,
            ImageView expandIcon,
            RelativeLayout detailsLayout,
            RecyclerView detailList,
            TextView labelText,
            TextView actionText,
            TextView shareText,
            TextView countText,
            RelativeLayout footerLayout,
            TextView noteText,
            Toolbar toolbar,
            RelativeLayout bottomLayout,
            TextView resultText
    ) {
        // Reserves one local field slot, slot 0, where setViewModel registers viewModel; itemModel
        // gets no slot and is not observed.
        super(bindingComponent, rootView, 1);

        this.menuIcon = menuIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.itemList = itemList;
        this.dateText = dateText;
        this.timeText = timeText;
        this.headerLayout = headerLayout;
        this.statusText = statusText;
        this.expandIcon = expandIcon;
        this.detailsLayout = detailsLayout;
        this.detailList = detailList;
        this.labelText = labelText;
        this.actionText = actionText;
        this.shareText = shareText;
        this.countText = countText;
        this.footerLayout = footerLayout;
        this.noteText = noteText;
        this.toolbar = toolbar;
        this.bottomLayout = bottomLayout;
        this.resultText = resultText;
    }

    public abstract void setViewModel(TrainingProgramItemState viewModel);

    public abstract void setItemModel(ProgramDetailsViewModel itemModel);
}
