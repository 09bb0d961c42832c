/*
 * Gives the requisition detail screen typed access to its many views and to the requisition model
 * it shows. The subclass passes every view once through the constructor. The last eighteen arrive
 * as plain View and are narrowed to TextView here. The model is supplied through the abstract
 * setModel, or through setDetail, which forwards to it. getLabelText3 serves as another name for
 * linkTitle.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.requisition.RecruitmentRequisitionDetail;

/**
 * Abstract binding of activity_recruitment_requisition_detail (DetailBinding2 is its Impl): the
 * requisition's bound value texts, the screen's labels and section headers, the toolbar and the
 * header layout. The constructor takes the views in the order DetailBinding2 passes them; the
 * labels it passes as plain views are TextViews in the layout.
 */
public abstract class BaseBinding extends ViewDataBinding {
    /**
     * Fields follow the constructor's parameter order, which the subclass must keep when it passes
     * views in.
     */
    public final TextView hintText;
    public final TextView bindingText;
    public final TextView avatarText;
    public final TextView summaryText;
    public final TextView phoneText;
    public final TextView emailText;
    public final TextView addressText;
    public final TextView cityText;
    public final TextView headlineText;
    public final TextView zipText;
    public final TextView profileText;
    public final TextView streetText;
    public final TextView stateText;
    /**
     * The numbered labels skip 3 because that label is linkTitle, returned by getLabelText3.
     */
    public final TextView labelText1;
    public final TextView bioText;
    public final TextView helpText;
    public final TextView remarkText;
    public final TextView commentText;
    public final TextView bannerText;
    public final TextView labelText2;
    public final TextView houseText;
    public final TextView captionText;
    public final TextView tagText;
    public final TextView footerText;
    public final TextView linkText;
    public final TextView linkTitle;
    public final TextView labelText4;
    public final TextView labelText5;
    public final TextView headerText1;
    public final TextView headerText2;
    public final TextView labelText6;
    public final TextView labelText7;
    public final TextView codeText;
    public final TextView titleText;
    public final TextView headerText3;
    public final TextView labelText;
    public final TextView iconText;
    public final TextView labelText8;
    public final TextView headerText4;
    public final TextView errorText;
    /**
     * Toolbar and header layout are the only fields here that are not TextViews.
     */
    public final Toolbar toolbar;
    public final RelativeLayout headerLayout;
    public final TextView colorText;
    /**
     * These eighteen fields are declared TextView but received as View, and are narrowed by casts
     * in the constructor.
     */
    public final TextView labelText9;
    public final TextView labelText10;
    public final TextView headerText5;
    public final TextView labelText11;
    public final TextView headerText6;
    public final TextView labelText12;
    public final TextView labelText13;
    public final TextView headerText7;
    public final TextView labelText14;
    public final TextView headerText8;
    public final TextView labelText15;
    public final TextView labelText16;
    public final TextView headerText9;
    public final TextView labelText17;
    public final TextView labelText18;
    public final TextView headerText10;
    public final TextView labelText19;
    public final TextView labelText20;

    /**
     * Stays null until setModel or setDetail supplies a requisition; the subclass reads it when
     * binding.
     */
    protected RecruitmentRequisitionDetail model;

    public BaseBinding(Object _bindingComponent, View _root
            , TextView hintText
            , TextView bindingText
            , TextView avatarText
            , TextView summaryText
            , TextView phoneText
            , TextView emailText
            , TextView addressText
            , TextView cityText
            , TextView headlineText
            , TextView zipText
            , TextView profileText
            , TextView streetText
            , TextView stateText
            , TextView labelText1
            , TextView bioText
            , TextView helpText
            , TextView remarkText
            , TextView commentText
            , TextView bannerText
            , TextView labelText2
            , TextView houseText
            , TextView captionText
            , TextView tagText
            , TextView footerText
            , TextView linkText
            , TextView linkTitle
            , TextView labelText4
            , TextView labelText5
            , TextView headerText1
            , TextView headerText2
            , TextView labelText6
            , TextView labelText7
            , TextView codeText
            , TextView titleText
            , TextView headerText3
            , TextView labelText
            , TextView iconText
            , TextView labelText8
            , TextView headerText4
            , TextView errorText
            , Toolbar toolbar
            , RelativeLayout headerLayout
            , TextView colorText
            , View labelText9
            , View labelText10
            , View headerText5
            , View labelText11
            , View headerText6
            , View labelText12
            , View labelText13
            , View headerText7
            , View labelText14
            , View headerText8
            , View labelText15
            , View labelText16
            , View headerText9
            , View labelText17
            , View labelText18
            , View headerText10
            , View labelText19
            , View labelText20) {
        // Declares one local observable field to the base class, which leaves room for the
        // subclass to observe a single source.
        super(_bindingComponent, _root, 1);
        this.hintText = hintText;
        this.bindingText = bindingText;
        this.avatarText = avatarText;
        this.summaryText = summaryText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.addressText = addressText;
        this.cityText = cityText;
        this.headlineText = headlineText;
        this.zipText = zipText;
        this.profileText = profileText;
        this.streetText = streetText;
        this.stateText = stateText;
        this.labelText1 = labelText1;
        this.bioText = bioText;
        this.helpText = helpText;
        this.remarkText = remarkText;
        this.commentText = commentText;
        this.bannerText = bannerText;
        this.labelText2 = labelText2;
        this.houseText = houseText;
        this.captionText = captionText;
        this.tagText = tagText;
        this.footerText = footerText;
        this.linkText = linkText;
        this.linkTitle = linkTitle;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.headerText1 = headerText1;
        this.headerText2 = headerText2;
        this.labelText6 = labelText6;
        this.labelText7 = labelText7;
        this.codeText = codeText;
        this.titleText = titleText;
        this.headerText3 = headerText3;
        this.labelText = labelText;
        this.iconText = iconText;
        this.labelText8 = labelText8;
        this.headerText4 = headerText4;
        this.errorText = errorText;
        this.toolbar = toolbar;
        this.headerLayout = headerLayout;
        this.colorText = colorText;
        // Each cast throws ClassCastException if the subclass passes a view that is not a
        // TextView, so these views must stay TextViews in the layout. A null passes the cast and
        // leaves the field null.
        this.labelText9 = (TextView) labelText9;
        this.labelText10 = (TextView) labelText10;
        this.headerText5 = (TextView) headerText5;
        this.labelText11 = (TextView) labelText11;
        this.headerText6 = (TextView) headerText6;
        this.labelText12 = (TextView) labelText12;
        this.labelText13 = (TextView) labelText13;
        this.headerText7 = (TextView) headerText7;
        this.labelText14 = (TextView) labelText14;
        this.headerText8 = (TextView) headerText8;
        this.labelText15 = (TextView) labelText15;
        this.labelText16 = (TextView) labelText16;
        this.headerText9 = (TextView) headerText9;
        this.labelText17 = (TextView) labelText17;
        this.labelText18 = (TextView) labelText18;
        this.headerText10 = (TextView) headerText10;
        this.labelText19 = (TextView) labelText19;
        this.labelText20 = (TextView) labelText20;
    }

    /** The screen shows linkTitle, the positions label, as its third label. */
    public TextView getLabelText3() {
        // Returns the same object as linkTitle, so anything done to one is seen through the other.
        return linkTitle;
    }

    /**
     * Implemented by the subclass; both ways of supplying a requisition end here.
     */
    public abstract void setModel(RecruitmentRequisitionDetail model);

    /** RecruitmentRequisitionDetailActivity's name for setModel. */
    public void setDetail(RecruitmentRequisitionDetail detail) {
        // A plain forward, so a change to setModel's behaviour also changes setDetail.
        setModel(detail);
    }
}
