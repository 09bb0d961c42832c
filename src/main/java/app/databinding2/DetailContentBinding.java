/*
 * Abstract base binding for a leave-detail layout that holds seventeen final view references and
 * two public model fields. Each view reference is stored once from the constructor argument in the
 * same position and never changes afterwards. The model fields can be replaced at any time, and
 * the abstract setters leave to concrete bindings how a new model is stored and whether a rebind
 * follows. The constructor reserves one observable slot in ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import app.leave.viewmodel.ShortLeaveWorkflowFields;
import app.leave.viewmodel.ShortLeaveViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class DetailContentBinding extends ViewDataBinding {

    /**
     * Both model fields are public, mutable and start null, and nothing in this class assigns
     * them, so their values depend entirely on subclasses or callers.
     */
    public ShortLeaveWorkflowFields mPrimaryModel;
    public ShortLeaveViewModel mSecondaryModel;

    public final android.widget.TextView c_contentDetailMoreLayout;
    public final android.widget.Button content_action_edit;
    public final android.widget.TextView c_tststFromDate;
    public final android.widget.TextView c_tststTitle;
    public final android.widget.TextView c_tststTime;
    public final android.view.View c_detileDivider;
    public final android.widget.TextView c_tststLeaveReason;
    /**
     * This icon view is a CircleImageView from the de.hdodenhof library, not a platform ImageView,
     * so code that casts it must use that type.
     */
    public final de.hdodenhof.circleimageview.CircleImageView r_iconDetail;
    public final android.widget.TextView c_tststDispRem;
    public final android.widget.RelativeLayout detil;
    public final android.widget.RelativeLayout profil;
    public final android.widget.TextView layoutDesc;
    public final android.view.View separator02;
    public final androidx.appcompat.widget.Toolbar bottom;
    public final android.widget.ScrollView contentScroll;
    public final android.view.View r_tryDispRem;
    public final android.widget.TextView r_tryMovementType;

    /**
     * Arguments are stored strictly by position, and Java checks only their types, so a caller
     * that swaps two TextViews still compiles but fills the wrong fields.
     */
    public DetailContentBinding(Object _bindingComponent, View _root, android.widget.TextView c_contentDetailMoreLayout
        , android.widget.Button content_action_edit
        , android.widget.TextView c_tststFromDate
        , android.widget.TextView c_tststTitle
        , android.widget.TextView c_tststTime
        , android.view.View c_detileDivider
        , android.widget.TextView c_tststLeaveReason
        , de.hdodenhof.circleimageview.CircleImageView r_iconDetail
        , android.widget.TextView c_tststDispRem
        , android.widget.RelativeLayout detil
        , android.widget.RelativeLayout profil
        , android.widget.TextView layoutDesc
        , android.view.View separator02
        , androidx.appcompat.widget.Toolbar bottom
        , android.widget.ScrollView contentScroll
        , android.view.View r_tryDispRem
        , android.widget.TextView r_tryMovementType
        ) {
        // The third argument is the local field count that ViewDataBinding uses to size its table
        // of observed objects; one slot is reserved here.
        super(_bindingComponent, _root, 1);
        this.c_contentDetailMoreLayout = c_contentDetailMoreLayout;
        this.content_action_edit = content_action_edit;
        this.c_tststFromDate = c_tststFromDate;
        this.c_tststTitle = c_tststTitle;
        this.c_tststTime = c_tststTime;
        this.c_detileDivider = c_detileDivider;
        this.c_tststLeaveReason = c_tststLeaveReason;
        this.r_iconDetail = r_iconDetail;
        this.c_tststDispRem = c_tststDispRem;
        this.detil = detil;
        this.profil = profil;
        this.layoutDesc = layoutDesc;
        this.separator02 = separator02;
        this.bottom = bottom;
        this.contentScroll = contentScroll;
        this.r_tryDispRem = r_tryDispRem;
        this.r_tryMovementType = r_tryMovementType;
    }

    /**
     * No default behavior is given, so each concrete binding must implement both setters before it
     * can be instantiated.
     */
    public abstract void setPrimaryModel(ShortLeaveWorkflowFields model);

    public abstract void setSecondaryModel(ShortLeaveViewModel model);
}
