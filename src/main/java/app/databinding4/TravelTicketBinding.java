/*
 * Binds the travel request change screen's 53 mapped views to a TravelRequestChangeViewModel and
 * its TravelFormState. The constructor finds the tagged views, clears their tags and requests a
 * first rebind. setVariable routes the two binding variables to setMainState and setDetailState,
 * which mark dirty bits under the object lock and request a rebind. executeBindings then copies
 * the form state's texts into the views. On the first pass with a view model, it wires the text
 * watchers, the date picker, the two spinners and the save button, which write user input back
 * through the model.
 */
package app.databinding4;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import claim.viewmodel.TravelFormState;
import claim.viewmodel.TravelRequestChangeViewModel;
import androidx.databinding.DataBindingComponent;
import app.BR;

/**
 * The binding of R.layout.activity_travel_request_change as the data-binding compiler generates
 * it: every view of DetailScreenBinding from its "binding_N" tag, and the two variables the screen
 * sets. The screen themes the views itself; executeBindings shows the form state and attaches the inputs and save.
 */
public class TravelTicketBinding extends DetailScreenBinding {
    /**
     * Dirty bits: 0x1 means the view model was set, 0x2 means the form state was set or changed,
     * and 0x4 is written by invalidateAll. The field starts as all ones, so hasPendingBindings is
     * true even before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Becomes true on the first executeBindings that has a non-null view model, so later rebinds
     * never add the watchers and click listeners again. Those listeners stay tied to that first
     * model even if another model is set afterwards.
     */
    private boolean inputsAttached;

    public TravelTicketBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree and fills a 54-slot array, placing each view by
        // its binding tag. Slot 0 is the root, and slots 1 to 53 follow the parameter order of the
        // superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, null, null));
    }

    private TravelTicketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (Button) bindings[1],
                (TextView) bindings[2],
                (View) bindings[3],
                (View) bindings[4],
                (ImageView) bindings[5],
                (ImageView) bindings[6],
                (RecyclerView) bindings[7],
                (Button) bindings[8],
                (EditText) bindings[9],
                (ConstraintLayout) bindings[10],
                (ConstraintLayout) bindings[11],
                (ConstraintLayout) bindings[12],
                (TextView) bindings[13],
                (View) bindings[14],
                (EditText) bindings[15],
                (View) bindings[16],
                (ConstraintLayout) bindings[17],
                (TextView) bindings[18],
                (RelativeLayout) bindings[19],
                (View) bindings[20],
                (Spinner) bindings[21],
                (Spinner) bindings[22],
                (EditText) bindings[23],
                (View) bindings[24],
                (ImageView) bindings[25],
                (TextView) bindings[26],
                (ImageView) bindings[27],
                (ImageView) bindings[28],
                (ImageView) bindings[29],
                (RelativeLayout) bindings[30],
                (TextView) bindings[31],
                (TextView) bindings[32],
                (RelativeLayout) bindings[33],
                (TextView) bindings[34],
                (TextView) bindings[35],
                (RelativeLayout) bindings[36],
                (TextView) bindings[37],
                (TextView) bindings[38],
                (TextView) bindings[39],
                (TextView) bindings[40],
                (TextView) bindings[41],
                (EditText) bindings[42],
                (View) bindings[43],
                (Toolbar) bindings[44],
                (ImageView) bindings[45],
                (RelativeLayout) bindings[46],
                (ImageView) bindings[47],
                (RelativeLayout) bindings[48],
                (ImageView) bindings[49],
                (RelativeLayout) bindings[50],
                (ImageView) bindings[51],
                (RelativeLayout) bindings[52],
                (TextView) bindings[53]);
        ((View) bindings[0]).setTag(null);
        // The binding_N tags are only needed to find the views, so each one is cleared once its
        // field holds the view.
        this.saveButton.setTag(null);
        this.titleText.setTag(null);
        this.headerView.setTag(null);
        this.footerView.setTag(null);
        this.avatarImage.setTag(null);
        this.iconImage.setTag(null);
        this.itemList.setTag(null);
        this.retryButton.setTag(null);
        this.searchInput.setTag(null);
        this.contentLayout.setTag(null);
        this.detailLayout.setTag(null);
        this.summaryLayout.setTag(null);
        this.priceText.setTag(null);
        this.dividerView.setTag(null);
        this.noteInput.setTag(null);
        this.overlayView.setTag(null);
        this.cardLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.progressLayout.setTag(null);
        this.badgeView.setTag(null);
        this.sortSpinner.setTag(null);
        this.filterSpinner.setTag(null);
        this.nameInput.setTag(null);
        this.separatorView.setTag(null);
        this.thumbImage.setTag(null);
        this.countText.setTag(null);
        this.arrowImage.setTag(null);
        this.closeImage.setTag(null);
        this.shareImage.setTag(null);
        this.bottomLayout.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.topLayout.setTag(null);
        this.statusText.setTag(null);
        this.errorText.setTag(null);
        this.emptyLayout.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.hintText.setTag(null);
        this.detailText.setTag(null);
        this.captionText.setTag(null);
        this.commentInput.setTag(null);
        this.bottomDivider.setTag(null);
        this.toolbar.setTag(null);
        this.backImage.setTag(null);
        this.headerLayout.setTag(null);
        this.editImage.setTag(null);
        this.actionLayout.setTag(null);
        this.deleteImage.setTag(null);
        this.infoLayout.setTag(null);
        this.moreImage.setTag(null);
        this.footerLayout.setTag(null);
        this.footnoteText.setTag(null);
        // setRootTag stores this binding on the root so the binding can be found again from the
        // view. invalidateAll then schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags rather than ORing into them, so bits set earlier are
            // dropped. Any non-zero value still counts as a pending binding.
            mDirtyFlags = 0x4L;
        }
        // requestRebind posts executeBindings for the next frame instead of running it now, so
        // several setters called in a row lead to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, telling the caller that this layout has no such variable.
        if (BR.model == variableId) {
            setMainState((TravelRequestChangeViewModel) variable);
        }
        else if (BR.detailFormState == variableId) {
            setDetailState((TravelFormState) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setMainState(TravelRequestChangeViewModel model) {
        // The view model is not registered as an observable, so its own property changes never
        // trigger a rebind here; only setting it does.
        this.mMainState = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setDetailState(TravelFormState detailFormState) {
        // Registers the form state under local field id 0, replacing any earlier registration, so
        // its property-change notifications reach onFieldChange. Passing null removes the
        // registration.
        updateRegistration(0, detailFormState);
        this.mDetailState = detailFormState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.detailFormState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field id marks bit 0x2, and returning true makes the framework request a rebind.
        // As a result, any notified change of the form state refreshes all of its views.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // The bits are read and cleared under the lock, so a setter running at the same time
            // marks a new pass instead of being lost. The pass below reads the current state no
            // matter which bits were set.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TravelRequestChangeViewModel model = mMainState;
        TravelFormState form = mDetailState;
        // With no form state, the views keep whatever text they already show.
        if (form != null) {
            // Editable fields go through setIfChanged: a null value leaves the field as it is, and
            // equal text is not set again.
            setIfChanged(searchInput, form.getStartText());
            setIfChanged(nameInput, form.getLabel());
            setIfChanged(commentInput, form.getTag());
            // These display-only texts are set on every pass, and a null getter result shows as
            // empty text.
            dateText.setText(form.getEndDate());
            timeText.setText(form.getStartDate());
            priceText.setText(form.getTotalAmount());
        }
        // The first pass with the view model attaches the inputs and actions: from, to and comment into the form
        // state, the departure date picker, the chosen travel class and purpose, save.
        if (!inputsAttached && model != null) {
            // The flag is set before anything is attached, so this block runs only once per
            // binding.
            inputsAttached = true;
            // Each watcher calls model.getFormState() on every edit. It therefore writes into
            // whatever form state the model holds at that moment, which is not necessarily the one
            // bound as detailFormState.
            searchInput.addTextChangedListener(watch(text -> model.getFormState().setStartText(text)));
            nameInput.addTextChangedListener(watch(text -> model.getFormState().setLabel(text)));
            commentInput.addTextChangedListener(watch(text -> model.getFormState().setTag(text)));
            // The dialog opens on the date in the model's from-calendar. Calendar.MONTH is
            // zero-based, as DatePickerDialog expects, so March opens as month 2.
            dateText.setOnClickListener(v -> new android.app.DatePickerDialog(v.getContext(), (picker, y, m, d) -> {
                new claim.viewmodel.TravelDatePickerListener(model).onDateSet(picker, y, m, d);
                // Re-runs the bindings so the views show any values the picker listener changed.
                invalidateAll();
            }, model.getFromCalendar().get(java.util.Calendar.YEAR), model.getFromCalendar().get(java.util.Calendar.MONTH),
                    model.getFromCalendar().get(java.util.Calendar.DAY_OF_MONTH)).show());
            filterSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
                public void onItemSelected(android.widget.AdapterView<?> parent, View v, int position, long id) {
                    // The selected position indexes getTravelClasses() directly, so the spinner's
                    // entries must be in that list's order, and a position past the list's end
                    // throws. A Spinner also reports its initial selection when first laid out, so
                    // this can run once without any user action.
                    model.setSelectedTravelClass(model.getTravelClasses().get(position));
                }
                public void onNothingSelected(android.widget.AdapterView<?> parent) {}
            });
            sortSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
                public void onItemSelected(android.widget.AdapterView<?> parent, View v, int position, long id) {
                    // The same rule holds for purposes: sortSpinner positions must line up with
                    // getTravelPurposes().
                    model.setSelectedTravelPurpose(model.getTravelPurposes().get(position));
                }
                public void onNothingSelected(android.widget.AdapterView<?> parent) {}
            });
            // Saves through the model captured on the first pass.
            saveButton.setOnClickListener(v -> claim.viewmodel.TravelDestinationPayloadKt.saveDestination(model));
        }
    }

    private static void setIfChanged(TextView view, String text) {
        // Compares against the text already shown. With "Rome" in both the field and the state,
        // nothing happens, so the cursor keeps its place. The watcher, which writes each edit back
        // into the form state, is also not fired again in a loop.
        if (text != null && !text.equals(view.getText().toString())) view.setText(text);
    }

    private static android.text.TextWatcher watch(java.util.function.Consumer<String> into) {
        return new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            // Only the full text after each change is passed on, once per edit; typing one
            // character calls into.accept with the whole new text.
            public void afterTextChanged(android.text.Editable s) { into.accept(s.toString()); }
        };
    }
}
