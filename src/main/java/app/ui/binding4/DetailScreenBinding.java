/*
 * Holds direct references to the views of a detail screen so callers can reach them without
 * looking each one up, plus the DetailModel item that a concrete subclass binds. The constructor
 * takes every view by position and stores it in a final field. The subclass supplies setItem,
 * while getItem only returns the field. Several constructor parameters feed two fields at once, so
 * one TextView can be reached under two names.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.requisition.DetailModel;
import androidx.databinding.ViewDataBinding;

public abstract class DetailScreenBinding extends ViewDataBinding {

    /**
     * Public and not final, so it may be written directly as well as through setItem; getItem
     * returns whatever was stored last, or null before any assignment.
     */
    public DetailModel item;

    public final RecyclerView itemList;

    public final RelativeLayout sidePanel;

    public final RelativeLayout footerPanel;

    public final Toolbar toolbarView;

    public final TextView valueText;

    public final TextView footerLabel;

    public final TextView footerNote;

    public final RelativeLayout contentPanel;

    public final LinearLayout actionBar;

    public final RelativeLayout bottomBar;

    public final RelativeLayout leftPanel;

    public final TextView rightPanel;

    public final View dividerFive;

    public final View dividerFour;

    public final View dividerOne;

    public final View dividerThree;

    public final View dividerTwo;

    public final TextView statusFour;

    public final ConstraintLayout headerLayout;

    public final TextView labelFive;

    public final TextView captionThree;

    public final TextView captionTwo;

    public final TextView captionOne;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelTwo;

    public final TextView labelOne;

    public final TextView statusOne;

    public final TextView statusThree;

    public final TextView statusTwo;

    public final RecyclerView secondList;

    public final TextView sideText;

    public final TextView subtitleText;

    public final TextView bottomTitle;

    public final TextView bottomSubtitle;

    public final TextView titleText;

    /**
     * Arguments are matched by position, not by name: for example the parameter lastName fills
     * bottomTitle, fl fills footerLabel and relativeLayout3 fills the TextView rightPanel, so
     * reordering arguments silently changes which view each field points at.
     */
    public DetailScreenBinding(Object obj, View view, TextView textView, RecyclerView recyclerView1, TextView textView2,
                                  RelativeLayout relativeLayout, TextView textView3, ConstraintLayout layout,
                                  TextView l1, TextView l2, TextView l3, TextView l4, TextView l5, RecyclerView recyclerView2,
                                  TextView textView4, TextView textView5, TextView textView6, RelativeLayout relativeLayout1, TextView textView7,
                                  TextView textView8, TextView fl, RelativeLayout relativeLayout2, TextView relativeLayout3,
                                  TextView statusOne, TextView statusTwo, TextView statusThree, TextView statusFour,
                                  LinearLayout linearLayout, Toolbar toolbar, RelativeLayout bottomBar, TextView lastName,
                                  TextView textView15, RelativeLayout sidePanel, TextView sideText, View view2, View view3, View view4, View view5, View view6) {
        // The 1 passed to ViewDataBinding is the count of local fields it keeps slots for, here
        // one for an observed object.
        super(obj, view, 1);
        this.titleText = textView;
        this.itemList = recyclerView1;
        this.subtitleText = textView2;
        this.contentPanel = relativeLayout;
        this.valueText = textView3;
        this.headerLayout = layout;
        this.labelOne = l1;
        this.labelTwo = l2;
        this.labelThree = l3;
        this.labelFour = l4;
        this.labelFive = l5;
        this.secondList = recyclerView2;
        this.captionOne = textView4;
        this.captionTwo = textView5;
        this.captionThree = textView6;
        this.footerPanel = relativeLayout1;
        // footerText is declared after the constructor, but a final field may be assigned here
        // wherever it is declared, as long as each constructor assigns it exactly once.
        this.footerText = textView7;
        this.footerNote = textView8;
        this.footerLabel = fl;
        this.leftPanel = relativeLayout2;
        this.rightPanel = relativeLayout3;
        this.statusOne = statusOne;
        this.statusTwo = statusTwo;
        this.statusThree = statusThree;
        this.statusFour = statusFour;
        this.actionBar = linearLayout;
        this.toolbarView = toolbar;
        this.bottomBar = bottomBar;
        this.bottomTitle = lastName;
        this.bottomSubtitle = textView15;
        this.sidePanel = sidePanel;
        this.sideText = sideText;

        // The five divider views come last in the argument list, view2 through view6, and fill
        // dividerOne through dividerFive in that order.
        this.dividerOne = view2;
        this.dividerTwo = view3;
        this.dividerThree = view4;
        this.dividerFour = view5;
        this.dividerFive = view6;
        // These six fields alias views already stored above: titleLabel, labelSix, audioImage and
        // bottomText are the same objects as statusOne to statusFour, bottomLabel is captionThree
        // and labelSeven is sideText, so a change made through either name shows on the same view.
        this.titleLabel = statusOne;
        this.labelSix = statusTwo;
        this.audioImage = statusThree;
        this.bottomText = statusFour;
        this.bottomLabel = textView6;
        this.labelSeven = sideText;
    }

    /**
     * Implemented by the concrete subclass, which decides how the model reaches the views; this
     * class only declares the field the model may be stored in.
     */
    public abstract void setItem(DetailModel detailModel);

    /**
     * Returns the field as it stands, with no rebinding and no null check.
     */
    public DetailModel getItem() {
        return item;
    }

    public final TextView footerText;

    // The edited text views under the names DetailBinding3 and its text watchers give them.
    public final TextView titleLabel, labelSix, audioImage, bottomText, bottomLabel, labelSeven;
}
