/*
 * Binds the settings screen's appTheme spinner, actionButton and submit button to two variables:
 * an ObservableState header view model and a ReportViewModel list view model. The setters and
 * onFieldChange() OR bits into dirtyFlags and request a rebind. executeBindings() snapshots the
 * flags, moves the spinner to the header state and attaches click listeners that carry the list
 * model; on passes with bit 8 it also wires spinner selection back to both models. On click, the
 * listeners ask the model's actionListener to finish, the submit one first saving language, date
 * and time formats.
 */
package app.binding;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ViewCallback;
import app.navigation.ActionListener;
import com.obladex.hcmv3.common.data.AuthDataHandler;
import app.prefs.PreferenceStore;
import dashboard.ObservableState;
import dashboard.ReportViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.AdapterViewBindingAdapter;

/**
 * Binds the settings screen. dirtyFlags bits: 1 means the header view model was replaced, 2 the
 * list view model was replaced, 4 the header state field changed, and 8 the initial binding; executeBindings()
 * applies and clears them.
 */
public final class SettingsFragmentBinding extends ButtonListBinding implements ViewCallback.Listener {
    public FinishListener finishListener;

    public SaveLocaleListener saveListener;

    // Pushes the spinner's selected position back into the header view model
    public final InverseBindingListener spinnerListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            ObservableState headerViewModel = SettingsFragmentBinding.this.headerViewModel;
            int selectedItemPosition = SettingsFragmentBinding.this.appTheme.getSelectedItemPosition();
            if (headerViewModel != null) {
                ObservableState observableState = headerViewModel;
                observableState.setState(selectedItemPosition);
            }
        }
    };

    /**
     * Indexes start at 4 because slots 1 to 3 hold the spinner, submit and action button, which
     * mapBindings finds by their binding tags rather than by id.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(2131361935, 4);
        VIEW_ID_MAP.put(2131364130, 5);
        VIEW_ID_MAP.put(2131363982, 6);
        VIEW_ID_MAP.put(2131364138, 7);
        VIEW_ID_MAP.put(2131364136, 8);
        VIEW_ID_MAP.put(2131364148, 9);
        VIEW_ID_MAP.put(2131362890, 10);
        VIEW_ID_MAP.put(2131362888, 11);
        VIEW_ID_MAP.put(2131362887, 12);
        VIEW_ID_MAP.put(2131362328, 13);
        VIEW_ID_MAP.put(2131362335, 14);
        VIEW_ID_MAP.put(2131362330, 15);
        VIEW_ID_MAP.put(2131364070, 16);
        VIEW_ID_MAP.put(2131362648, 17);
    }

    /**
     * The constructor overwrites this with 8, so the first pass runs every branch, since 8 is in
     * both masks 0xd and 0xa.
     */
    public long dirtyFlags = -1L;

    public SettingsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, VIEW_ID_MAP));
    }

    private SettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[3], (TextView) bindings[13],
                (RecyclerView) bindings[15], (RelativeLayout) bindings[14], (RelativeLayout) bindings[11],
                (Spinner) bindings[1], (TextView) bindings[10], (Button) bindings[2],
                (RecyclerView) bindings[16], (Toolbar) bindings[5], (RelativeLayout) bindings[9]);
        this.actionButton.setTag(null);
        this.appTheme.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.submit.setTag(null);
        setRootTag(root);
        // Assigned before bit 8 is set, because the first pass of executeBindings() hands this callback to the
        // spinner.
        this.callback = new ViewCallback(this);
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void setHeaderViewModel(ObservableState headerViewModel) {
        // Moves observable slot 0 from the old header model to the new one, so later changes to it
        // arrive in onFieldChange() with localFieldId 0.
        updateRegistration(0, headerViewModel);
        this.headerViewModel = headerViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(228);
        requestRebind();
    }

    @Override
    public final void setListViewModel(ReportViewModel listViewModel) {
        // The list view model is not registered as an observable, so only replacing it, not
        // mutating it, triggers a rebind.
        this.listViewModel = listViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(561);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock, so bits set while this pass runs are kept
        // for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableState headerViewModel = this.headerViewModel;
        int headerViewModelState = 0;
        ReportViewModel listViewModel = this.listViewModel;
        FinishListener fController = null;
        SaveLocaleListener fControllerOnClickValueListener = null;
        // bits 1 and 4: header view model, bit 2: list view model, bit 8: initial binding
        if ((dirtyFlags & 0xdL) != 0) {

            // With no header model the state stays 0, and the spinner is moved to position 0.
            if (headerViewModel != null) {
                headerViewModelState = headerViewModel.getState();
            }
        }

        // 0xa = 2 | 8: runs when the list model was replaced or on an initial pass. Example:
        // setListViewModel() on a fresh binding gives flags 8 | 2 = 10, and 10 & 0xa = 10, so both
        // listeners are prepared.
        if ((dirtyFlags & 0xaL) != 0) {

            if (listViewModel != null) {
                // Once created, each listener is reused across passes, so the button keeps the
                // same listener object and only its settings field changes.
                fController = (finishListener == null) ? (finishListener = new FinishListener()) : finishListener;
                fController.settings = listViewModel;
                fControllerOnClickValueListener = (saveListener == null) ? (saveListener = new SaveLocaleListener()) : saveListener;

                fControllerOnClickValueListener.settings = listViewModel;
            }
        }
        // With a null list model both locals stay null here, which removes click handling from the
        // two buttons.
        if ((dirtyFlags & 0xaL) != 0) {
            this.actionButton.setOnClickListener(fController);
            this.submit.setOnClickListener(fControllerOnClickValueListener);
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // 0xd = 1 | 4 | 8. A state-field change sets 4, and 4 & 0xd = 4, so the spinner moves;
            // a list-model change alone (2) skips this. The adapter only calls setSelection when
            // the position differs, so the write echoed back by spinnerListener does not loop.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.appTheme, headerViewModelState);
        }

        if ((dirtyFlags & 8L) != 0) {

            // Attached only when bit 8 is set, at construction and after invalidateAll(); on each
            // selection the adapter calls callback first, then spinnerListener.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.appTheme, this.callback, null, this.spinnerListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to 8 alone, which still selects every branch in executeBindings() because 8
            // is part of both masks.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes ids 228 and 561 to the matching setters, the same ids those setters pass to
        // notifyPropertyChanged(); any other id returns false, so the caller knows it was not
        // handled here.
        if (variableId == 228) {
            setHeaderViewModel((ObservableState) variable);
        } else if (variableId == 561) {
            setListViewModel((ReportViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderViewModel((ObservableState) object, fieldId);
        }
        return false;
    }

    // Field id 0 marks the whole object as changed, 312 its selected state
    private boolean onChangeHeaderViewModel(ObservableState headerViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 312) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final ViewCallback callback;

    // The spinner's rows are the view model's languages, in the same order.
    @Override
    public final void onItemSelected(int position) {
        ReportViewModel listViewModel = this.listViewModel;
        // Without a list model the selection is ignored here, while spinnerListener still records
        // it in the header model.
        if (listViewModel != null) {
            // Stores the chosen entry's value, which SaveLocaleListener writes out when submit is
            // clicked.
            listViewModel.language = listViewModel.getPersons().get(position).getValue();
        }
    }

    /**
     * settings is filled in by executeBindings() whenever a list view model is bound.
     */
    public static final class FinishListener implements View.OnClickListener {
        public ReportViewModel settings;

        @Override
        public void onClick(View view) {
            // When the listener is attached by executeBindings(), settings is non-null, because
            // the listener is only set on the button in passes that have just assigned a non-null
            // model.
            ReportViewModel settings = this.settings;
            ActionListener actionListener = settings.actionListener;
            actionListener.onAction("finishOnly");
        }
    }

    /**
     * Handles submit. Each of language, date format and time format is saved only when it is not
     * the empty string, and the action listener is then asked to finish.
     */
    public static final class SaveLocaleListener implements View.OnClickListener {
        public ReportViewModel settings;

        @Override
        public void onClick(View view) {
            ReportViewModel settings = this.settings;
            // A null language is not equal to "", so it is treated as chosen and saved.
            boolean noLanguage = "".equals(settings.language);
            AuthDataHandler preferences = settings.preferences;
            if (!noLanguage) {
                String language = settings.language;
                String languageKey = preferences.context.getString(2131887572);
                preferences.getStorage().putString(languageKey, language);
                // Create the shared preference store on first use
                if (PreferenceStore.getInstance() == null || PreferenceStore.sharedPreferences == null) {
                    // A new store is registered whenever no instance exists or the static
                    // preferences are unset, replacing any existing instance.
                    PreferenceStore store = new PreferenceStore();
                    Context context = settings.context;
                    if (context != null) {
                        PreferenceStore.sharedPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
                    }
                    PreferenceStore.setInstance(store);
                }
                String appLanguage = settings.language;
                SharedPreferences sharedPreferences = PreferenceStore.sharedPreferences;
                sharedPreferences.edit().putString("appLanguage", appLanguage).apply();
                // With a language chosen, onAction("finish") is called once after the date step
                // and once after the time step, whether or not either format is empty.
                if (!"".equals(settings.dateFormat)) {
                    preferences.setDateFormat(settings.dateFormat);
                    settings.actionListener.onAction("finish");
                } else {
                    Log.d("SampleLocaleHelper", "dateFormatRadioId-1");
                    settings.actionListener.onAction("finish");
                }
                if (!"".equals(settings.timeFormat)) {
                    preferences.setTimeFormat(settings.timeFormat);
                    settings.actionListener.onAction("finish");
                } else {
                    Log.d("SampleLocaleHelper", "timeFormatRadioId-1");
                    settings.actionListener.onAction("finish");
                }
            } else {
                Log.d("SampleLocaleHelper", "languageRadioId-1");
                // With no language, "finish" follows a saved date format, and the time step calls
                // it in both branches, so the action fires once or twice.
                if (!"".equals(settings.dateFormat)) {
                    preferences.setDateFormat(settings.dateFormat);
                    settings.actionListener.onAction("finish");
                } else {
                    Log.d("SampleLocaleHelper", "dateFormatRadioId-1");
                }
                if (!"".equals(settings.timeFormat)) {
                    preferences.setTimeFormat(settings.timeFormat);
                    settings.actionListener.onAction("finish");
                } else {
                    Log.d("SampleLocaleHelper", "timeFormatRadioId-1");
                    settings.actionListener.onAction("finish");
                }
            }
        }
    }
}
