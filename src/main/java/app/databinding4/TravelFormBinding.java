/*
 * Binds a travel reimbursement form layout to two models: a ReimbursementBindings form whose
 * property ids onFieldChange() turns into dirty bits, and a ReimbursementFormViewModel that
 * supplies click listeners and the submit, finish and expense-selection actions. bindFormModel(),
 * bindSettingsModel() and form property changes set bits in mDirtyFlags. executeBindings() then
 * takes and clears those bits and refreshes only the views whose masks were hit. Edits flow the
 * other way through five InverseBindingListeners, which write text or the spinner position into
 * the form and fire the matching property id. Layout clicks go to nested listener classes that
 * hold the view model; the two buttons and the spinner call back into onActionRequested() and
 * onItemSelected().
 */
package app.databinding4;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.AppBarLayout;

import java.text.ParseException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.R;
import app.callbacks.PairCallback;
import app.callbacks.ValueCallback;
import app.generated.callback.Function1;
import app.generated.callback.OnItemSelected;
import com.obladex.hcmv3.common.data.AuthDataHandler;
import com.google.gson.JsonObject;
import app.ui.helpers.SafeClickKt;
import com.google.gson.JsonParser;
import app.util.DateFormatter;
import app.util.FormatSelector;
import app.util.ShapeDrawablesKt;
import app.view.ViewUtils;
import claim.viewmodel.ItemCount;
import claim.viewmodel.NamedId;
import claim.viewmodel.ReimbursementBindings;
import claim.viewmodel.ReimbursementFormViewModel;
import claim.viewmodel.FormPostRequest;
import claim.viewmodel.TicketInfoItem;
import claim.viewmodel.TravelRegionCallback;
import claim.viewmodel.TravelRequestCurrencyCallback;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TravelFormBinding extends FormBinding implements Function1.Listener, OnItemSelected.Listener {

    /**
     * Maps ids of layout views that have no binding expressions to array slots 24–45; the views
     * for slots 0–23 are found by their binding tags when the layout is mapped.
     */
    public static final SparseIntArray viewIdIndexMap;
    /**
     * These three listeners are created lazily by executeBindings() once a settings model is
     * bound, then reused; later settings binds only replace their viewModel field.
     */
    public ThemeColorClickListener mThemeColorListener;
    public DomesticClickListener mDomesticListener;
    public AddNewClickListener mAddNewListener;
    /**
     * Two-way sync listeners, attached once on the first bind; each copies a view's current value
     * into the form and fires that property's id so the form's observers, this binding included,
     * see the change.
     */
    public final InverseBindingListener mReferenceSync;
    public final InverseBindingListener mPurposeSync;
    public final InverseBindingListener mSelectionSync;
    public final InverseBindingListener mDestinationSync;
    public final InverseBindingListener mCurrencySync;
    /**
     * One bit per input. Bit 0 is the whole form object, bit 1 the settings model, bits 2–17
     * single form properties (see onFieldChange()), and bit 18 (0x40000) the first full bind.
     */
    public long mDirtyFlags;
    /**
     * Slot 17 is kept here rather than passed to the superclass; it is one of the views whose
     * visibility follows the form's getFlagP().
     */
    public final View mStatusView;
    /**
     * Callbacks that route clicks and spinner selections back into this class; ids 2 and 3 are the
     * cases onActionRequested() switches on.
     */
    public final Function1 boundCallback3;
    public final OnItemSelected boundCallback1;
    public final Function1 boundCallback2;

    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.tripActionBar, 24);
        viewIdIndexMap.put(R.id.travelContainer, 25);
        viewIdIndexMap.put(R.id.tripTitleText, 26);
        viewIdIndexMap.put(R.id.tripDetailContainer, 27);
        viewIdIndexMap.put(R.id.tripSummaryContainer, 28);
        viewIdIndexMap.put(R.id.travelRouteSelection, 29);
        viewIdIndexMap.put(R.id.travelRouteLabel, 30);
        viewIdIndexMap.put(R.id.travelRouteStart, 31);
        viewIdIndexMap.put(R.id.travelRouteGuideline, 32);
        viewIdIndexMap.put(R.id.travelGuideBottom, 33);
        viewIdIndexMap.put(R.id.travelRouteEnd, 34);
        viewIdIndexMap.put(R.id.tripSectionContainer, 35);
        viewIdIndexMap.put(R.id.sectionContent, 36);
        viewIdIndexMap.put(R.id.travelRouteDivider, 37);
        viewIdIndexMap.put(R.id.dailyExpenses, 38);
        viewIdIndexMap.put(R.id.dailySelectionGuideline, 39);
        viewIdIndexMap.put(R.id.extraSelectionGuideline, 40);
        viewIdIndexMap.put(R.id.expensesDivider, 41);
        viewIdIndexMap.put(R.id.expensesGuide, 42);
        viewIdIndexMap.put(R.id.expensesContainer, 43);
        viewIdIndexMap.put(R.id.statusSelectionGuideline, 44);
        viewIdIndexMap.put(R.id.tripExpensesGuide, 45);
    }

    public TravelFormBinding(DataBindingComponent bindingComponent, View root) {
        // 46 is the slot count, so every index from the tags and from viewIdIndexMap must fall in
        // 0–45; the filled array goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, null, viewIdIndexMap));
    }

    /**
     * Slots are passed by position, so their order and casts must match the superclass
     * constructor's parameters; a view of the wrong type in the layout fails here with
     * ClassCastException.
     */
    private TravelFormBinding(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, (RelativeLayout) objects[8], (EditText) objects[15], (View) objects[11],
                (Button) objects[23], (ConstraintLayout) objects[35], (TextView) objects[20], (ImageView) objects[19],
                (TextView) objects[18], (ConstraintLayout) objects[29], (View) objects[21], (View) objects[16],
                (View) objects[34], (Button) objects[22], (Spinner) objects[7], (RelativeLayout) objects[4],
                (ImageView) objects[5], (TextView) objects[6], (RelativeLayout) objects[1], (ImageView) objects[2],
                (TextView) objects[3], (TableLayout) objects[39], (TextView) objects[14], (TextView) objects[9],
                (TextView) objects[10], (TextView) objects[37], (Toolbar) objects[25], (TextView) objects[13],
                (TextView) objects[12], (View) objects[36]);
        // views the binding does not keep; the casts still check the layout
        AppBarLayout tripActionBar = (AppBarLayout) objects[24];
        ConstraintLayout statusSelectionGuideline = (ConstraintLayout) objects[44];
        ImageView extraSelectionGuideline = (ImageView) objects[40];
        TextView expensesDivider = (TextView) objects[41];
        Guideline travelRouteStart = (Guideline) objects[31];
        Guideline expensesContainer = (Guideline) objects[43];
        Guideline tripExpensesGuide = (Guideline) objects[45];
        ConstraintLayout expensesGuide = (ConstraintLayout) objects[42];
        ImageView travelGuideBottom = (ImageView) objects[33];
        TextView travelRouteGuideline = (TextView) objects[32];
        TextView travelRouteLabel = (TextView) objects[30];
        TextView dailyExpenses = (TextView) objects[38];
        TextView tripTitleText = (TextView) objects[26];
        ConstraintLayout tripSummaryContainer = (ConstraintLayout) objects[28];
        ScrollView tripDetailContainer = (ScrollView) objects[27];
        // Copies edited text into form.advancePerdiem and fires 10. onFieldChange() maps 10 to 0x8000, the bit
        // that writes advancePerdiem back to inputField.
        this.mReferenceSync = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(inputField);
                ReimbursementBindings formViewModelHelper = formViewModel;
                // With no form bound yet the edit is dropped and nothing is stored; the same holds
                // for the other four sync listeners.
                if (formViewModelHelper != null) {
                    formViewModelHelper.advancePerdiem = text;
                    formViewModelHelper.notifyPropertyChanged(10);
                }
            }
        };
        // Copies labelText into form.purpose and fires 97; onFieldChange() maps 97 to 0x10000, the
        // bit that writes purpose back into labelText.
        this.mPurposeSync = new InverseBindingListener() {
            @Override
            public void onChange() {
                String purposeText = TextViewBindingAdapter.getTextString(labelText);
                ReimbursementBindings formViewModelHelper = formViewModel;
                if (formViewModelHelper != null) {
                    formViewModelHelper.purpose = purposeText;
                    formViewModelHelper.notifyPropertyChanged(97);
                }
            }
        };
        // Spinner position goes to form.spinnerPosition with id 425. onFieldChange() maps 425 to 0x400, the
        // bit that sets the spinner from spinnerPosition.
        this.mSelectionSync = new InverseBindingListener() {
            @Override
            public void onChange() {
                int position = categorySpinner.getSelectedItemPosition();
                ReimbursementBindings formViewModelHelper = formViewModel;
                if (formViewModelHelper != null) {
                    formViewModelHelper.spinnerPosition = position;
                    formViewModelHelper.notifyPropertyChanged(425);
                }
            }
        };
        // Copies rowTwoText into form.destination and fires 502; onFieldChange() maps 502 to
        // 0x1000, the bit that writes destination back into rowTwoText.
        this.mDestinationSync = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(rowTwoText);
                ReimbursementBindings formViewModelHelper = formViewModel;
                if (formViewModelHelper != null) {
                    formViewModelHelper.destination = text;
                    formViewModelHelper.notifyPropertyChanged(502);
                }
            }
        };
        // Copies captionText into form.currencyText and fires 527; onFieldChange() maps 527 to
        // 0x4000, the bit that writes currencyText back into captionText.
        this.mCurrencySync = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(captionText);
                ReimbursementBindings formViewModelHelper = formViewModel;
                if (formViewModelHelper != null) {
                    formViewModelHelper.currencyText = text;
                    formViewModelHelper.notifyPropertyChanged(527);
                }
            }
        };
        // Starts with every bit set; the synchronized block below narrows this to the first-bind
        // bit before any rebind is requested.
        this.mDirtyFlags = -1L;
        // Clears the binding tags the layout carried, now that each of these views is held in a
        // field.
        rootLayout.setTag(null);
        inputField.setTag(null);
        separator.setTag(null);
        submitButton.setTag(null);
        labelText.setTag(null);
        iconImage.setTag(null);
        hintText.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        mStatusView = (View) objects[17];
        mStatusView.setTag(null);
        topDivider.setTag(null);
        middleDivider.setTag(null);
        cancelButton.setTag(null);
        categorySpinner.setTag(null);
        pickerLayout.setTag(null);
        previewImage.setTag(null);
        previewText.setTag(null);
        detailLayout.setTag(null);
        statusImage.setTag(null);
        statusText.setTag(null);
        rowOneText.setTag(null);
        rowTwoText.setTag(null);
        rowThreeText.setTag(null);
        captionText.setTag(null);
        bottomDivider.setTag(null);
        // Associates the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // executeBindings() gives id 2 to cancelButton and id 3 to submitButton; the spinner's
        // selection callback uses id 1.
        this.boundCallback3 = new Function1(this, 3);
        this.boundCallback1 = new OnItemSelected(this, 1);
        this.boundCallback2 = new Function1(this, 2);
        synchronized (this) {
            // 262144 is 0x40000, bit 18. Every mask in executeBindings() includes it, so the first pass binds
            // every view and attaches the listeners.
            this.mDirtyFlags = 262144L;
        }
        // Schedules executeBindings() instead of running it inside the constructor.
        requestRebind();
    }

    /**
     * Handles button clicks by callback id. Id 2 (cancelButton) checks getSubmitting() and then
     * either builds and posts the payload or reports the incomplete-form error; id 3
     * (submitButton) sends "finish" to the dialog handler. Both return Boolean true once a view
     * model is bound and false before that; any other id returns null.
     */
    @Override
    public final Object onActionRequested(int id) {
        switch (id) {
            case 2: {
                // With no settings model bound, id 2 returns false without touching any form.
                ReimbursementFormViewModel viewModel = settingsViewModel;
                boolean isValid = false;
                if (viewModel != null) {
                    // This is the view model's own formState; the views reflect the changes made
                    // to it only if the same object was passed to bindFormModel().
                    ReimbursementBindings form = viewModel.formState;
                    // The cancel button is disabled before the submit check. Only the incomplete
                    // path and a failed payload build below turn it back on.
                    form.setCancelEnabled(false);
                    // When getSubmitting() returns true the payload is built; otherwise the else
                    // branch re-enables cancel and reports the error.
                    if (viewModel.getSubmitting()) {
                        FormatSelector fd = viewModel.dateFormatAdapter;
                        // r stays null unless every step below succeeds, so its element decides
                        // between posting the request and re-enabling cancel.
                        kotlin.jvm.internal.Ref.ObjectRef<JsonObject> r = new kotlin.jvm.internal.Ref.ObjectRef<>();
                        JSONObject j = new JSONObject();
                        try {
                            // the date formatter may throw ParseException without declaring it
                            if (false) {
                                throw (ParseException) null;
                            }
                            // requestId is sent as 0 on every submit.
                            j.putOpt("travelRequestId", viewModel.getTravelRequestId());
                            j.putOpt("requestId", 0);
                            j.putOpt("totalPerdiem", viewModel.getTotalPerDiem());
                            String ap = form.advancePerdiem;
                            // A null or empty advance becomes 0.0 and "12.5" becomes 12.5; text
                            // such as "abc" throws NumberFormatException, which is caught below.
                            if (ap != null && !Intrinsics.areEqual(ap, "")) {
                                String advancePerdiem = form.advancePerdiem;
                                Intrinsics.checkNotNull(advancePerdiem);
                                j.putOpt("advancePerdiem", Double.parseDouble(advancePerdiem));
                            } else {
                                j.putOpt("advancePerdiem", 0d);
                            }
                            // checkNotNull throws NullPointerException when no currency is set,
                            // and that exception is not among those caught below.
                            NamedId nir = viewModel.getCurrency();
                            Intrinsics.checkNotNull(nir);
                            j.putOpt("currencyCode", nir.getName());
                            // process data for build api payload
                            ArrayList<TicketInfoItem> ar = viewModel.travelSegments;
                            TicketInfoItem ti = ar.get(1);
                            Intrinsics.checkNotNull(ti);
                            j.putOpt("travelFrom", ti.fromLocation);
                            ti = ar.get(ar.size() - 1);
                            Intrinsics.checkNotNull(ti);
                            j.putOpt("travelTo", ti.toLocation);
                            // Both dates use the formatter fetched from fd; a null formatter
                            // throws NullPointerException, which is not caught.
                            DateFormatter dateFormater = fd.getDateFormatter();
                            Intrinsics.checkNotNull(dateFormater);
                            ti = ar.get(1);
                            Intrinsics.checkNotNull(ti);
                            j.putOpt("travelFromDate", dateFormater.formatIsoToUs(ti.fromDate));
                            dateFormater = fd.getDateFormatter();
                            Intrinsics.checkNotNull(dateFormater);
                            ti = ar.get(ar.size() - 1);
                            Intrinsics.checkNotNull(ti);
                            j.putOpt("travelToDate", dateFormater.formatIsoToUs(ti.toDate));
                            nir = viewModel.getCurrency();
                            Intrinsics.checkNotNull(nir);
                            // currencySymble carries the same currency name as currencyCode.
                            j.putOpt("currencySymble", nir.getName());
                            // On a JSONException, ParseException or NumberFormatException the trace is printed, r stays
                            // null, the save below is skipped and the cancel button is enabled
                            // again.
                            r.element = JsonParser.parseString(j.toString()).getAsJsonObject();
                        } catch (JSONException JSONException) {
                            JSONException.printStackTrace();
                        } catch (ParseException ParseException) {
                            ParseException.printStackTrace();
                        } catch (NumberFormatException NumberFormatException) {
                            NumberFormatException.printStackTrace();
                        }
                        // Only a complete payload is handed to authSettings, wrapped with the view
                        // model and r; cancel stays disabled on this path.
                        if (r.element != null) {
                            viewModel.authSettings.execute(new FormPostRequest(viewModel, r));
                        } else {
                            form.setCancelEnabled(true);
                        }
                    } else {
                        form.setCancelEnabled(true);
                        // The error goes to the navigator as the pair ("e", message); a null
                        // navigator throws NullPointerException after cancel has already been
                        // re-enabled.
                        PairCallback cb = viewModel.getNavigator();
                        Intrinsics.checkNotNull(cb);
                        String err_msg = viewModel.context.getString(R.string.lbl_travel_incompleted_error);
                        cb.onPair("e", err_msg);
                    }
                    // isValid becomes true whenever a view model exists, whether or not a payload
                    // was posted.
                    isValid = true;
                }
                return isValid;
            }
            // A null dialogHandler throws NullPointerException; otherwise "finish" is passed to it
            // and the click counts as handled.
            case 3: {
                boolean v = false;
                ReimbursementFormViewModel viewModel = settingsViewModel;
                if (viewModel != null) {
                    ValueCallback cb = viewModel.dialogHandler;
                    Intrinsics.checkNotNull(cb);
                    cb.onResult("finish");
                    v = true;
                }
                return v;
            }
            // Ids other than 2 and 3 return null.
            default:
                return null;
        }
    }

    /**
     * Runs on a categorySpinner selection; the second argument indexes expenseItems, so 2 picks
     * expenseItems.get(2). That ItemCount becomes selectedExpense, its count becomes the request
     * status, and a TravelRequestCurrencyCallback is passed to authSettings. An index past the
     * list end throws IndexOutOfBoundsException; with no view model bound nothing happens.
     */
    @Override
    public final void onItemSelected(int spd, int id) {
        ReimbursementFormViewModel viewModel = settingsViewModel;
        if (viewModel != null) {
            ArrayList<ItemCount> obj = viewModel.expenseItems;
            ItemCount itemCount = obj.get(id);
            Intrinsics.checkNotNull(itemCount);
            viewModel.selectedExpense = itemCount;
            itemCount = obj.get(id);
            Intrinsics.checkNotNull(itemCount);
            viewModel.setRequestStatus(itemCount.getCount());
            viewModel.authSettings.execute(new TravelRequestCurrencyCallback(viewModel));
        }
    }

    /**
     * Copies and clears the dirty bits under the lock, so a change that arrives during this pass
     * sets fresh bits for the next one. Each mask joins a property's own bit, bit 0 for a new form
     * and 0x40000 for the first bind; for example 0x41001 = 0x40000 | 0x1000 | 0x1 selects
     * destination. A value is read only when its mask is hit, and each view update below checks
     * the same mask, so defaults are never applied.
     */
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ReimbursementBindings form = this.formViewModel;
        ReimbursementFormViewModel vm = this.settingsViewModel;
        int visibility = View.VISIBLE;
        boolean cancelEnabled;
        String purposeValue;
        StateListDrawable spinnerBgDrawable;
        int selectionIndex;
        int detailTextColor;
        int spinnerIconTint;
        int detailIconTint;
        String selectionLabel;
        String destinationValue;
        boolean detailEnabled;
        boolean spinnerEnabled;
        String advanceAmount;
        StateListDrawable detailBgDrawable;
        boolean controlsEnabled;
        int iconIndicatorColor;
        // 0x7fffd is bits 0–18 without bit 1, so the form reads are skipped only when the settings
        // model alone changed.
        if ((0x7fffdL & flags) != 0L) {
            destinationValue = (flags & 0x41001L) != 0L && form != null ? form.destination : null;
            // safeUnbox turns a null Boolean into false and a null Integer into 0, so an unset
            // form property disables its view or passes colour 0.
            controlsEnabled = (flags & 0x40005L) != 0L ? safeUnbox(form != null ? form.detailLayoutEnabled : null) : false;
            detailEnabled = (flags & 0x40041L) != 0L ? safeUnbox(form != null ? form.pickerLayoutEnabled : null) : false;
            cancelEnabled = (flags & 0x60001L) != 0L ? safeUnbox(form != null ? form.getFlagQ() : null) : false;
            purposeValue = (flags & 0x50001L) != 0L && form != null ? form.purpose : null;
            selectionLabel = (flags & 0x44001L) != 0L && form != null ? form.currencyText : null;
            spinnerBgDrawable = (flags & 0x40081L) != 0L && form != null ? form.pickerLayoutBackground : null;
            spinnerIconTint = (flags & 0x40011L) != 0L ? safeUnbox(form != null ? form.statusImageTint : null) : 0;
            selectionIndex = (flags & 0x40401L) != 0L ? safeUnbox(form != null ? form.spinnerPosition : null) : 0;
            if ((flags & 0x40201L) != 0L) {
                iconIndicatorColor = safeUnbox(form != null ? form.previewTextColor : null);
            } else {
                iconIndicatorColor = 0;
            }
            detailTextColor = (flags & 0x40021L) != 0L ? safeUnbox(form != null ? form.statusTextColor : null) : 0;
            if ((flags & 0x40009L) != 0L && form != null) {
                detailBgDrawable = form.detailLayoutBackground;
            } else {
                detailBgDrawable = null;
            }
            if ((flags & 0x40101L) != 0L) {
                detailIconTint = safeUnbox(form != null ? form.previewImageTint : null);
            } else {
                detailIconTint = 0;
            }
            if ((flags & 0x48001L) != 0L && form != null) {
                advanceAmount = form.advancePerdiem;
            } else {
                advanceAmount = null;
            }
            if ((flags & 0x40801L) != 0L) {
                spinnerEnabled = safeUnbox(form != null ? form.spinnerEnabled : null);
            } else {
                spinnerEnabled = false;
            }
            // Bit 0x2000 (id 351) drives visibility: getFlagP() true leaves the views VISIBLE,
            // false or null makes them INVISIBLE, which keeps their layout space.
            long visibilityFlags = flags & 0x42001L;
            if (visibilityFlags != 0L) {
                boolean controlsVisible = safeUnbox(form != null ? form.getFlagP() : null);
                if (visibilityFlags != 0L) {
                    flags |= controlsVisible ? 1048576L : 524288L;
                }
                if (!controlsVisible) {
                    // View.INVISIBLE
                    visibility = View.INVISIBLE;
                }
            }
        } else {
            // No form bit was hit: these defaults only satisfy definite assignment, because every
            // use below sits behind a mask that includes bit 0.
            visibility = 0;
            controlsEnabled = false;
            spinnerEnabled = false;
            detailEnabled = false;
            cancelEnabled = false;
            iconIndicatorColor = 0;
            detailIconTint = 0;
            selectionIndex = 0;
            spinnerIconTint = 0;
            detailTextColor = 0;
            detailBgDrawable = null;
            advanceAmount = null;
            purposeValue = null;
            spinnerBgDrawable = null;
            selectionLabel = null;
            destinationValue = null;
        }
        // 0x40002 is the settings bit plus the first-bind bit; a null view model leaves all three
        // listeners null, which clears the click handlers on the three layouts.
        long listenerFlags = flags & 0x40002L;
        AddNewClickListener addNewListener;
        ThemeColorClickListener themeColorListener;
        DomesticClickListener domesticListener;
        if (listenerFlags != 0L && vm != null) {
            themeColorListener = this.mThemeColorListener;
            // Each listener object is created once and kept; only its viewModel is replaced, so a
            // new settings model reuses the same instances.
            if (themeColorListener == null) {
                themeColorListener = new ThemeColorClickListener();
                this.mThemeColorListener = themeColorListener;
            }
            themeColorListener.viewModel = vm;
            domesticListener = this.mDomesticListener;
            if (domesticListener == null) {
                domesticListener = new DomesticClickListener();
                this.mDomesticListener = domesticListener;
            }
            domesticListener.viewModel = vm;
            addNewListener = this.mAddNewListener;
            if (addNewListener == null) {
                addNewListener = new AddNewClickListener();
                this.mAddNewListener = addNewListener;
            }
            addNewListener.viewModel = vm;
        } else {
            addNewListener = null;
            themeColorListener = null;
            domesticListener = null;
        }
        if (listenerFlags != 0L) {
            this.rootLayout.setOnClickListener(addNewListener);
            this.pickerLayout.setOnClickListener(themeColorListener);
            this.detailLayout.setOnClickListener(domesticListener);
        }
        // All thirteen views below share the one visibility value computed from getFlagP().
        if ((0x42001L & flags) != 0L) {
            inputField.setVisibility(visibility);
            separator.setVisibility(visibility);
            labelText.setVisibility(visibility);
            iconImage.setVisibility(visibility);
            hintText.setVisibility(visibility);
            mStatusView.setVisibility(visibility);
            topDivider.setVisibility(visibility);
            middleDivider.setVisibility(visibility);
            rowOneText.setVisibility(visibility);
            rowTwoText.setVisibility(visibility);
            rowThreeText.setVisibility(visibility);
            captionText.setVisibility(visibility);
            bottomDivider.setVisibility(visibility);
        }
        if ((0x48001L & flags) != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
            // which keeps the inverse listener's write-back from starting a loop.
            TextViewBindingAdapter.setText(inputField, advanceAmount);
        }
        // Text watchers and click callbacks are attached only on the first bind (0x40000), never
        // on a property change.
        if ((0x40000L & flags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, mReferenceSync);
            SafeClickKt.setOnSafeClickListener(submitButton, boundCallback3);
            TextViewBindingAdapter.setTextWatcher(labelText, null, null, null, mPurposeSync);
            SafeClickKt.setOnSafeClickListener(cancelButton, boundCallback2);
            // The spinner gets both the selection callback (id 1) and the two-way position sync
            // through the same listener.
            AdapterViewBindingAdapter.setOnItemSelectedListener(categorySpinner, boundCallback1, null, mSelectionSync);
            TextViewBindingAdapter.setTextWatcher(rowTwoText, null, null, null, mDestinationSync);
            TextViewBindingAdapter.setTextWatcher(captionText, null, null, null, mCurrencySync);
        }
        if ((flags & 0x50001L) != 0L) {
            TextViewBindingAdapter.setText(labelText, purposeValue);
        }
        if ((flags & 0x60001L) != 0L) {
            cancelButton.setEnabled(cancelEnabled);
        }
        if ((flags & 0x40401L) != 0L) {
            // The position is applied only when it differs from the spinner's current selection.
            AdapterViewBindingAdapter.setSelectedItemPosition(categorySpinner, selectionIndex);
        }
        if ((0x40801L & flags) != 0L) {
            categorySpinner.setEnabled(spinnerEnabled);
        }
        if ((flags & 0x40041L) != 0L) {
            pickerLayout.setEnabled(detailEnabled);
        }
        if ((flags & 0x40081L) != 0L) {
            pickerLayout.setBackground(spinnerBgDrawable);
        }
        if ((0x40101L & flags) != 0L) {
            ViewUtils.setImageTint(detailIconTint, previewImage);
        }
        if ((flags & 0x40201L) != 0L) {
            ViewUtils.setTextColor(previewText, iconIndicatorColor);
        }
        if ((flags & 0x40005L) != 0L) {
            detailLayout.setEnabled(controlsEnabled);
        }
        if ((flags & 0x40009L) != 0L) {
            detailLayout.setBackground(detailBgDrawable);
        }
        if ((flags & 0x40011L) != 0L) {
            ViewUtils.setImageTint(spinnerIconTint, statusImage);
        }
        if ((flags & 0x40021L) != 0L) {
            ViewUtils.setTextColor(statusText, detailTextColor);
        }
        if ((flags & 0x41001L) != 0L) {
            TextViewBindingAdapter.setText(rowTwoText, destinationValue);
        }
        if ((flags & 0x44001L) != 0L) {
            TextViewBindingAdapter.setText(captionText, selectionLabel);
        }
    }

    /**
     * Reports whether any bit, the first-bind bit included, is still waiting for
     * executeBindings(); the read is done under the same lock that guards the writes.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the bits with 0x40000 rather than adding to them; every mask includes that bit, so
     * the next pass rebinds every view and reattaches the watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 262144L;
        }
        requestRebind();
    }

    /**
     * Returns true for every variable id without storing anything; the models are set through
     * bindFormModel() and bindSettingsModel().
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Turns a property id fired by the form into its dirty bit. localFieldId 0 is the form
     * registered in bindFormModel(); any other source, or an unlisted id, returns false and marks
     * nothing. Id 0 means the whole object changed and sets bit 0, which every form mask contains;
     * 502 (destination) sets 0x1000, which refreshes rowTwoText. Returning true lets the
     * data-binding framework schedule the rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        ReimbursementBindings form = (ReimbursementBindings) variable;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
        } else if (fieldId == 140) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
        } else if (fieldId == 453) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
        } else if (fieldId == 454) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
        } else if (fieldId == 455) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
        } else if (fieldId == 139) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
        } else if (fieldId == 450) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
        } else if (fieldId == 451) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
        } else if (fieldId == 452) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
        } else if (fieldId == 425) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
        } else if (fieldId == 141) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
        } else if (fieldId == 502) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
            }
        } else if (fieldId == 351) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
            }
        } else if (fieldId == 527) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000L;
            }
        } else if (fieldId == 10) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
            }
        } else if (fieldId == 97) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10000L;
            }
        } else if (fieldId == 303) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20000L;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Registers the form as local field 0 so its property changes reach onFieldChange(), then
     * stores it and sets bit 0 so every form-driven view refreshes. Passing null drops the
     * registration, and the next pass writes null text and default values into the views.
     */
    @Override
    public final void bindFormModel(ReimbursementBindings formViewModel) {
        updateRegistration(0, formViewModel);
        this.formViewModel = formViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(228);
        requestRebind();
    }

    /**
     * Stores the model without registering for its changes, so its later property changes trigger
     * nothing here; bit 1 only refreshes the three layout click listeners.
     */
    @Override
    public final void bindSettingsModel(ReimbursementFormViewModel settingsViewModel) {
        this.settingsViewModel = settingsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(561);
        requestRebind();
    }

    /**
     * Highlights pickerLayout and clears detailLayout's background, then requests regions for
     * "int". The ids fired match onFieldChange(): 450 → 0x80, 453 → 0x8, 454 → 0x10, 451 → 0x100, 455 → 0x20,
     * 452 → 0x200.
     */
    public static final class ThemeColorClickListener implements View.OnClickListener {
        public ReimbursementFormViewModel viewModel;

        /**
         * viewModel is assigned by executeBindings() before the listener is attached, and only when the model is
         * non-null. The preference colours must be strings Color.parseColor accepts, e.g.
         * "#RRGGBB", or it throws IllegalArgumentException.
         */
        @Override
        public void onClick(View view) {
            ReimbursementFormViewModel viewModel = this.viewModel;
            AuthDataHandler preferences = viewModel.preferences;
            StateListDrawable drawable = ShapeDrawablesKt.createSelector(Color.parseColor(preferences.getThemeColor()));
            // These assignments reach the views only when formState is the form passed to
            // bindFormModel(), since that is the object onFieldChange() listens to.
            ReimbursementBindings form = viewModel.formState;
            form.pickerLayoutBackground = drawable;
            form.notifyPropertyChanged(450);
            form.detailLayoutBackground = null;
            form.notifyPropertyChanged(453);
            form.statusImageTint = Color.parseColor(preferences.getPrimaryTextColor());
            form.notifyPropertyChanged(454);
            form.previewImageTint = Color.parseColor(preferences.getSecondaryTextColor());
            form.notifyPropertyChanged(451);
            form.statusTextColor = Color.parseColor(preferences.getPrimaryTextColor());
            form.notifyPropertyChanged(455);
            form.previewTextColor = Color.parseColor(preferences.getSecondaryTextColor());
            form.notifyPropertyChanged(452);
            viewModel.travelType = "int";
            viewModel.authSettings.execute(new TravelRegionCallback(true, viewModel));
        }
    }

    /**
     * Does the reverse of ThemeColorClickListener: highlights detailLayout with the theme-colour
     * selector, clears pickerLayout's background, swaps the primary and secondary colours between
     * the two views' icons and text, sets travelType to "dom" and requests regions.
     * Color.parseColor throws IllegalArgumentException on a colour string it cannot read.
     */
    public static final class DomesticClickListener implements View.OnClickListener {
        public ReimbursementFormViewModel viewModel;

        @Override
        public void onClick(View view) {
            ReimbursementFormViewModel viewModel = this.viewModel;
            AuthDataHandler preferences = viewModel.preferences;
            StateListDrawable drawable = ShapeDrawablesKt.createSelector(Color.parseColor(preferences.getThemeColor()));
            // The ids fired here (453, 450, 454, 451, 455, 452) refresh the views only when
            // formState is the form passed to bindFormModel().
            ReimbursementBindings form = viewModel.formState;
            form.detailLayoutBackground = drawable;
            form.notifyPropertyChanged(453);
            form.pickerLayoutBackground = null;
            form.notifyPropertyChanged(450);
            form.statusImageTint = Color.parseColor(preferences.getSecondaryTextColor());
            form.notifyPropertyChanged(454);
            form.previewImageTint = Color.parseColor(preferences.getPrimaryTextColor());
            form.notifyPropertyChanged(451);
            form.statusTextColor = Color.parseColor(preferences.getSecondaryTextColor());
            form.notifyPropertyChanged(455);
            form.previewTextColor = Color.parseColor(preferences.getPrimaryTextColor());
            form.notifyPropertyChanged(452);
            viewModel.travelType = "dom";
            viewModel.authSettings.execute(new TravelRegionCallback(true, viewModel));
        }
    }

    /**
     * Attached to rootLayout; a click sends "addnew" to the view model's dialogHandler, and a null
     * handler throws NullPointerException.
     */
    public static final class AddNewClickListener implements View.OnClickListener {
        public ReimbursementFormViewModel viewModel;

        @Override
        public void onClick(View view) {
            ReimbursementFormViewModel viewModel = this.viewModel;
            ValueCallback handler = viewModel.dialogHandler;
            Intrinsics.checkNotNull(handler);
            handler.onResult("addnew");
        }
    }
}
