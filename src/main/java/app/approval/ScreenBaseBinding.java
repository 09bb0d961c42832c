/*
 * Abstract binding base for a screen that holds sixteen views and two model references, a
 * PostOverTimeViewModel and a ShiftRequestState. Subclasses supply the views through the
 * constructor and must implement the two setters that receive the models. ViewDataBinding is told
 * to track one observable field.
 */
package app.approval;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.overtime.PostOverTimeViewModel;
import app.overtime.ShiftRequestState;
import androidx.databinding.ViewDataBinding;

public abstract class ScreenBaseBinding extends ViewDataBinding {
    public final Button actionButton;
    public final ConstraintLayout rootLayout;
    public final ImageView closeIcon;
    public final ImageView logoImage;
    public final TextView tipText;
    public final RecyclerView itemsList;
    public final TextView emptyText;
    public final TextView loadingText;
    public final Toolbar topBar;
    public final RelativeLayout bottomLayout;
    public final TextView captionText;
    public final View overlayView;
    public final View backdropView;
    public final ImageView sideIcon;
    public final ImageView extraIcon;
    public final TextView footerText;
    /**
     * Unlike the view fields, the two model fields are not final and stay null until something
     * assigns them.
     */
    public PostOverTimeViewModel secondModel;
    public ShiftRequestState firstModel;

    public ScreenBaseBinding(Object bindingComponent, View view, Button actionButton, ConstraintLayout rootLayout, ImageView closeIcon, ImageView logoImage, TextView tipText, RecyclerView itemsList, TextView emptyText, TextView loadingText, Toolbar topBar, RelativeLayout bottomLayout, TextView captionText, View overlayView, View backdropView, ImageView sideIcon, ImageView extraIcon, TextView footerText) {
        // 1 reserves one observable-field slot in ViewDataBinding, unlike the row and header
        // bases, which pass 0.
        super(bindingComponent, view, 1);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
        this.logoImage = logoImage;
        this.tipText = tipText;
        this.itemsList = itemsList;
        this.emptyText = emptyText;
        this.loadingText = loadingText;
        this.topBar = topBar;
        this.bottomLayout = bottomLayout;
        this.captionText = captionText;
        this.overlayView = overlayView;
        this.backdropView = backdropView;
        this.sideIcon = sideIcon;
        this.extraIcon = extraIcon;
        this.footerText = footerText;
    }

    /**
     * The base never stores the argument; an implementation decides whether to assign secondModel.
     */
    public abstract void setSecondModel(PostOverTimeViewModel secondModel);

    /**
     * Same contract as setSecondModel(), here for firstModel.
     */
    public abstract void setFirstModel(ShiftRequestState firstModel);
}
