/*
 * Abstract base binding for a form layout that stores nineteen final view references and two
 * public model fields, a CancelLeaveDetailFields and a CancelLeaveDetailViewModel. Each view is
 * set once from the constructor argument in the same position. The constructor reserves one
 * observable slot in ViewDataBinding. Nothing here reads the models or touches the views, so all
 * binding behavior comes from the concrete class that implements setUiModel() and setDataModel().
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;

import app.leave.viewmodel.CancelLeaveDetailViewModel;
import app.leave.viewmodel.CancelLeaveDetailFields;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the edit form layout with two models, a CancelLeaveDetailFields and a CancelLeaveDetailViewModel,
 * each set through its abstract setter.
 */
public abstract class EditFormBinding extends ViewDataBinding {

    /**
     * Both start null and nothing in this class assigns them; the setter names differ from these
     * field names, so which setter writes which field is fixed only by the implementing class.
     */
    public CancelLeaveDetailFields params;
    public CancelLeaveDetailViewModel viewModel;

    public final androidx.constraintlayout.widget.ConstraintLayout c_rootLayout;
    /**
     * r_etFirstName is the only EditText in this binding; r_etMessage and r_etLastName, despite
     * their names, are declared as plain TextViews.
     */
    public final EditText r_etFirstName;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    public final android.widget.TextView r_fieldTypeTitle;
    public final android.widget.TextView r_titleDialog;
    public final android.widget.TextView r_personName;
    public final android.widget.TextView r_fieldTypeName;
    public final androidx.recyclerview.widget.RecyclerView s_listTst;
    public final android.widget.TextView c_fieldTypeSearch2;
    public final android.widget.TextView c_fieldTypeSearch4;
    public final android.widget.ScrollView realContent;
    public final android.widget.TextView c_nameTitle;
    public final android.widget.Button positive;
    public final android.widget.TextView r_etMessage;
    public final androidx.appcompat.widget.Toolbar c_ssdTitle;
    public final android.widget.TextView c_fieldTypeName;
    public final android.widget.TextView r_etLastName;
    public final android.view.View v_divider02;
    public final android.view.View v_divider03;

    /**
     * All nineteen views must arrive in declared order, because Java checks only the types and two
     * swapped TextViews would still compile.
     */
    public EditFormBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout c_rootLayout
        , EditText r_etFirstName
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , android.widget.TextView r_fieldTypeTitle
        , android.widget.TextView r_titleDialog
        , android.widget.TextView r_personName
        , android.widget.TextView r_fieldTypeName
        , androidx.recyclerview.widget.RecyclerView s_listTst
        , android.widget.TextView c_fieldTypeSearch2
        , android.widget.TextView c_fieldTypeSearch
        , android.widget.ScrollView realContent
        , android.widget.TextView c_nameTitle
        , android.widget.Button positive
        , android.widget.TextView r_etMessage
        , androidx.appcompat.widget.Toolbar c_ssdTitle
        , android.widget.TextView c_fieldTypeName
        , android.widget.TextView r_etLastName
        , android.view.View v_divider02
        , android.view.View v_divider03) {
        // A local field count of 1 sizes ViewDataBinding's table of observed objects to a single
        // slot.
        super(_bindingComponent, _root, 1);
        this.c_rootLayout = c_rootLayout;
        this.r_etFirstName = r_etFirstName;
        this.bottomLayout = bottomLayout;
        this.r_fieldTypeTitle = r_fieldTypeTitle;
        this.r_titleDialog = r_titleDialog;
        this.r_personName = r_personName;
        this.r_fieldTypeName = r_fieldTypeName;
        this.s_listTst = s_listTst;
        this.c_fieldTypeSearch2 = c_fieldTypeSearch2;
        // The tenth parameter is named c_fieldTypeSearch but is stored here in c_fieldTypeSearch4,
        // so callers should match arguments by position, not by name.
        this.c_fieldTypeSearch4 = c_fieldTypeSearch;
        this.realContent = realContent;
        this.c_nameTitle = c_nameTitle;
        this.positive = positive;
        this.r_etMessage = r_etMessage;
        this.c_ssdTitle = c_ssdTitle;
        this.c_fieldTypeName = c_fieldTypeName;
        this.r_etLastName = r_etLastName;
        this.v_divider02 = v_divider02;
        this.v_divider03 = v_divider03;
    }

    /**
     * Concrete bindings decide whether storing a model also requests a rebind; this class defines
     * no behavior for either setter.
     */
    public abstract void setUiModel(CancelLeaveDetailFields model);

    public abstract void setDataModel(CancelLeaveDetailViewModel model);
}
