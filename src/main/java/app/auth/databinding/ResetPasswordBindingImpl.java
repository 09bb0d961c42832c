/*
 * Binds a password reset screen to a ChangePasswordUiState and a ResetPasswordViewModel through
 * androidx data binding. The setters and the observed uiState changes set bits in mDirtyFlags and
 * ask for a rebind. executeBindings() then clears those bits and writes only the affected values
 * into the views: the three buttons' visibility and enabled state, the title and error text, the
 * five input texts and the click listeners. Text watchers send edits back, either into uiState
 * with a change notification or straight into the view model's fields. Each button's listener
 * checks the view model's fields and reports the first missing one through navigator.onPair("e",
 * ...). Otherwise it builds a request with a TenantCode map and an endpoint URL and launches it on
 * the main dispatcher.
 */
package app.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.callbacks.PairCallback;
import app.callbacks.ProfileActionCallback;
import kotlinx.coroutines.BuildersKt;
import auth.viewmodel.ChangePasswordUiState;
import auth.viewmodel.MobileNumberRequest;
import auth.viewmodel.ResetPasswordContinuation;
import auth.viewmodel.ResetPasswordViewModel;
import auth.viewmodel.SendVerificationCodeContinuation;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.ParseException;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ResetPasswordBindingImpl extends ChangePasswordBindingBase {

    /**
     * Change bits: 1 is the uiState object, 2 is the viewModel, 4 to 512 are single uiState
     * properties (see onChangeUiState), and 1024 is a full rebind that also attaches the text
     * watchers. The field starts at -1, with every bit set, until the constructor sets it to 1024.
     * Each read and write of it in this class happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    /**
     * The listeners are created on the first pass that has a non-null view model and are reused
     * after that. Later passes only change which view model they point at.
     */
    public ValidateMobileClickListener mValidateMobileHandler;
    public ResetPasswordClickListener mResetPasswordHandler;
    public MobileNumberClickListener mMobileNumberHandler;

    /**
     * Click handler for primaryButton. It needs savedEmail, which is typed into
     * newPasswordConfirmInput, to be non-empty. It then posts to the mobilenumber endpoint of the
     * service provider.
     */
    public static final class MobileNumberClickListener implements View.OnClickListener {

        /**
         * Set by executeBindings() before the listener is attached. onClick dereferences it with
         * no null check, so it must be set before any click.
         */
        public ResetPasswordViewModel viewModel;

        @Override
        public void onClick(View view) {
            ResetPasswordViewModel resetPasswordVM = this.viewModel;
            // The flag is set to false on entry and back to true on each early return. After a
            // rejected click it reads true; after a launched request it reads false.
            resetPasswordVM.viewState.setPrimaryBusy(false);
            String savedEmail = resetPasswordVM.savedEmail;
            // Null and "" both count as missing. Whitespace-only text such as "  " passes this
            // check.
            if (savedEmail == null || Intrinsics.areEqual(savedEmail, "")) {
                resetPasswordVM.viewState.setPrimaryBusy(true);
                PairCallback navigator = resetPasswordVM.navigator;
                // checkNotNull throws a NullPointerException when no navigator is attached, so the
                // error can only be reported once one is set.
                Intrinsics.checkNotNull(navigator);
                // The message comes from a string resource looked up on the view model's context.
                navigator.onPair("e", resetPasswordVM.context.getString(2131887355));
                return;
            }
            Map<String, String> mapper = new LinkedHashMap<>();
            // The tenant value is trimmed before it goes into the map, so " ab " is stored as
            // "ab".
            mapper.put("TenantCode", StringsKt.trim((CharSequence) resetPasswordVM.authDataHandler.getAcrTenant()).toString());
            // The path is appended to the service provider string exactly as written; no separator
            // is added or removed.
            final String apiUrl = resetPasswordVM.authDataHandler.getServiceProvider().concat("/account/resetpassword/mobilenumber");
            ProfileActionCallback profileActionCallback = resetPasswordVM.callback;
            // refresh() runs before the request is launched. A null callback is skipped.
            if (profileActionCallback != null) {
                profileActionCallback.refresh();
            }

            // The request object carries the view model, the URL and the map. It is passed to
            // launch as the coroutine block, so the network work is done inside
            // MobileNumberRequest.
            final MobileNumberRequest request = new MobileNumberRequest(resetPasswordVM, apiUrl, mapper, null);
            // A new CoroutineScope on Dispatchers.Main with default start is created on each click
            // and is not kept. The block starts on the main thread.
            BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, request);
        }
    }

    /**
     * Click handler for secondaryButton. It checks savedToken (extraInput), savedMessage
     * (confirmPasswordInput) and savedCode (currentPasswordInput) in that order, stopping at the
     * first missing one with its own message. It then requires savedMessage and savedCode to match
     * before posting to the reset endpoint.
     */
    public static final class ResetPasswordClickListener implements View.OnClickListener {

        public ResetPasswordViewModel viewModel;

        @Override
        public void onClick(View view) {
            ResetPasswordViewModel resetPasswordVM = this.viewModel;

            // Same busy pattern as the primary listener, but on the secondary flag. Here navigator
            // is used without a checkNotNull call.
            resetPasswordVM.viewState.setSecondaryBusy(false);
            String savedToken = resetPasswordVM.savedToken;
            if (savedToken == null || Intrinsics.areEqual(savedToken, "")) {
                resetPasswordVM.viewState.setSecondaryBusy(true);
                resetPasswordVM.navigator.onPair("e", resetPasswordVM.context.getString(2131887356));
                return;
            }
            String savedMessage = resetPasswordVM.savedMessage;
            if (savedMessage == null || Intrinsics.areEqual(savedMessage, "")) {
                resetPasswordVM.viewState.setSecondaryBusy(true);
                resetPasswordVM.navigator.onPair("e", resetPasswordVM.context.getString(2131887353));
                return;
            }
            String savedCode = resetPasswordVM.savedCode;
            if (savedCode == null || Intrinsics.areEqual(savedCode, "")) {
                resetPasswordVM.viewState.setSecondaryBusy(true);
                resetPasswordVM.navigator.onPair("e", resetPasswordVM.context.getString(2131887354));
                return;
            }
            // These values were just checked as non-empty, so the checkNotNull calls pass as long
            // as the fields are unchanged.
            String message = resetPasswordVM.savedMessage;
            Intrinsics.checkNotNull(message);
            String trimmedMessage = StringsKt.trim((CharSequence) message).toString();
            String code = resetPasswordVM.savedCode;
            Intrinsics.checkNotNull(code);
            // Both sides are trimmed before comparing, so " secret" and "secret " match. areEqual
            // is case-sensitive, so "Secret" and "secret" do not.
            if (Intrinsics.areEqual(trimmedMessage, StringsKt.trim((CharSequence) code).toString())) {
                // The ObjectRef holds the body so it can be passed to the request after the try
                // block. Its element stays null if building the body throws.
                ObjectRef<com.google.gson.JsonObject> responseObject = new ObjectRef<>();
                // The body is built with org.json and then turned into a Gson JsonObject by
                // serialising it and parsing the text again.
                JSONObject object = new JSONObject();
                try {
                    // keeps the ParseException clause below compilable
                    if (false) {
                        throw (ParseException) null;
                    }
                    // savedEmail is not checked in this listener, and checkNotNull throws a
                    // NullPointerException if it is still null.
                    String email = resetPasswordVM.savedEmail;
                    Intrinsics.checkNotNull(email);
                    object.put("username", StringsKt.trim((CharSequence) email).toString());
                    String token = resetPasswordVM.savedToken;
                    Intrinsics.checkNotNull(token);
                    // The code is sent as the trimmed text, so "00123" keeps its leading zeros.
                    object.put("code", StringsKt.trim((CharSequence) token).toString());
                    String password = resetPasswordVM.savedMessage;
                    Intrinsics.checkNotNull(password);
                    // The password sent is savedMessage, the same trimmed value that was just
                    // compared with savedCode.
                    object.put("password", StringsKt.trim((CharSequence) password).toString());
                    responseObject.element = com.google.gson.JsonParser.parseString(object.toString()).getAsJsonObject();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Map<String, String> mapper = new LinkedHashMap<>();
                // Same TenantCode map and URL pattern as the primary listener, but with the
                // "/reset" path.
                mapper.put("TenantCode", StringsKt.trim((CharSequence) resetPasswordVM.authDataHandler.getAcrTenant()).toString());
                final String apiUrl = resetPasswordVM.authDataHandler.getServiceProvider().concat("/account/resetpassword/reset");
                ProfileActionCallback profileActionCallback = resetPasswordVM.callback;
                if (profileActionCallback != null) {
                    profileActionCallback.refresh();
                }
                // ResetPasswordContinuation receives the ObjectRef itself rather than its element,
                // together with the URL and the map.
                final ResetPasswordContinuation request = new ResetPasswordContinuation(resetPasswordVM, apiUrl, responseObject, mapper, null);
                BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, request);
            } else {
                // On a mismatch nothing is sent. The secondary flag is set to true and a separate
                // message is reported.
                resetPasswordVM.viewState.setSecondaryBusy(true);
                resetPasswordVM.navigator.onPair("e", resetPasswordVM.context.getString(2131887349));
            }
        }
    }

    /**
     * Click handler for tertiaryButton. It requires savedPassword (newPasswordInput) and sends it
     * as "userMobileNumber", with the trimmed savedEmail as "username", to the
     * mobilenumbervalidation endpoint.
     */
    public static final class ValidateMobileClickListener implements View.OnClickListener {

        public ResetPasswordViewModel viewModel;

        @Override
        public void onClick(View view) {
            ResetPasswordViewModel resetPasswordVM = this.viewModel;
            resetPasswordVM.viewState.setTertiaryBusy(false);
            String savedPassword = resetPasswordVM.savedPassword;
            if (savedPassword == null || Intrinsics.areEqual(savedPassword, "")) {
                resetPasswordVM.viewState.setTertiaryBusy(true);
                PairCallback navigator = resetPasswordVM.navigator;
                Intrinsics.checkNotNull(navigator);
                navigator.onPair("e", resetPasswordVM.context.getString(2131887350));
                return;
            }
            ObjectRef<com.google.gson.JsonObject> responseObject = new ObjectRef<>();
            JSONObject object = new JSONObject();
            try {
                // keeps the ParseException clause below compilable
                if (false) {
                    throw (ParseException) null;
                }
                String email = resetPasswordVM.savedEmail;
                // savedEmail is not validated in this listener. checkNotNull throws a
                // NullPointerException when it is null, so it must have been entered before this
                // click.
                Intrinsics.checkNotNull(email);
                object.put("username", StringsKt.trim((CharSequence) email).toString());
                String password = resetPasswordVM.savedPassword;
                Intrinsics.checkNotNull(password);
                // The JSON key differs from the view model field name; the value is savedPassword,
                // trimmed.
                object.put("userMobileNumber", StringsKt.trim((CharSequence) password).toString());
                responseObject.element = com.google.gson.JsonParser.parseString(object.toString()).getAsJsonObject();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Map<String, String> mapper = new LinkedHashMap<>();
            mapper.put("TenantCode", StringsKt.trim((CharSequence) resetPasswordVM.authDataHandler.getAcrTenant()).toString());
            final String apiUrl = resetPasswordVM.authDataHandler.getServiceProvider().concat("/account/resetpassword/mobilenumbervalidation");
            ProfileActionCallback profileActionCallback = resetPasswordVM.callback;
            if (profileActionCallback != null) {
                profileActionCallback.refresh();
            }

            // As in the reset listener, the request receives the ObjectRef and the TenantCode map.
            // It is launched per click on a fresh main-thread scope.
            final SendVerificationCodeContinuation request = new SendVerificationCodeContinuation(resetPasswordVM, apiUrl, responseObject, mapper, null);
            BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, request);
        }
    }

    /**
     * Inverse listener for titleView. It writes the view text into uiState.title and notifies
     * property 261, which onChangeUiState turns into bit 4. That bit drives a rebind of the title.
     * A null uiState drops the edit.
     */
    public final InverseBindingListener mOtpAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(ResetPasswordBindingImpl.this.titleView);
            ChangePasswordUiState state = ResetPasswordBindingImpl.this.uiState;
            if (state != null) {
                state.title = value;
                state.notifyPropertyChanged(261);
            }
        }
    };

    /**
     * extraInput feeds savedToken, which the secondary listener sends as "code". The view model
     * fields are written directly with no notification, so a typed value updates the model but
     * sets no dirty bit. With a null viewModel the edit is dropped.
     */
    public final InverseBindingListener mExtraAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(ResetPasswordBindingImpl.this.extraInput);
            ResetPasswordViewModel viewModel = ResetPasswordBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.savedToken = value;
            }
        }
    };

    /**
     * currentPasswordInput feeds savedCode, which the secondary listener compares with
     * savedMessage.
     */
    public final InverseBindingListener mTenantAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(ResetPasswordBindingImpl.this.currentPasswordInput);
            ResetPasswordViewModel viewModel = ResetPasswordBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.savedCode = value;
            }
        }
    };

    /**
     * confirmPasswordInput feeds savedMessage, which is both compared and sent as "password".
     */
    public final InverseBindingListener mPasswordAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(ResetPasswordBindingImpl.this.confirmPasswordInput);
            ResetPasswordViewModel viewModel = ResetPasswordBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.savedMessage = value;
            }
        }
    };

    /**
     * newPasswordConfirmInput feeds savedEmail, the field the primary listener requires and the
     * other two send as "username".
     */
    public final InverseBindingListener mConfirmAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(ResetPasswordBindingImpl.this.newPasswordConfirmInput);
            ResetPasswordViewModel viewModel = ResetPasswordBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.savedEmail = value;
            }
        }
    };

    /**
     * errorView feeds uiState.errorMessage and notifies property 559. onChangeUiState maps that to
     * bit 16, which sets errorView's text again.
     */
    public final InverseBindingListener mMobileAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(ResetPasswordBindingImpl.this.errorView);
            ChangePasswordUiState state = ResetPasswordBindingImpl.this.uiState;
            if (state != null) {
                state.errorMessage = value;
                state.notifyPropertyChanged(559);
            }
        }
    };

    /**
     * newPasswordInput feeds savedPassword, the value the tertiary listener requires and sends.
     */
    public final InverseBindingListener mUsernameAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(ResetPasswordBindingImpl.this.newPasswordInput);
            ResetPasswordViewModel viewModel = ResetPasswordBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.savedPassword = value;
            }
        }
    };

    /**
     * Maps layout view ids to binding slots 16 to 22 for views that have ids but no binding
     * expressions. mapBindings uses this table to put those views into the array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362648, 16);
        sViewsWithIds.put(2131362741, 17);
        sViewsWithIds.put(2131364132, 18);
        sViewsWithIds.put(2131362023, 19);
        sViewsWithIds.put(2131362718, 20);
        sViewsWithIds.put(2131364311, 21);
        sViewsWithIds.put(2131363860, 22);
    }

    /**
     * mapBindings fills a 23-slot array, indices 0 to 22, from the inflated root. Slot 0 holds the
     * root, slots 1 to 15 hold the tagged views, and slots 16 to 22 come from the table above.
     */
    public ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    /**
     * Slot indices are fixed by the layout's tags and the table above. A cast throws a
     * ClassCastException if a slot holds a view of another type.
     */
    private ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[5], (Button) bindings[15], (Button) bindings[8],
                (TextView) bindings[1], (TextView) bindings[22], (TextInputEditText) bindings[14], (TextInputLayout) bindings[13],
                (TextInputEditText) bindings[7], (TextInputLayout) bindings[6], (TextInputEditText) bindings[12],
                (TextInputLayout) bindings[11], (TextInputEditText) bindings[4], (TextInputLayout) bindings[3],
                (TextInputEditText) bindings[10], (TextInputLayout) bindings[9], (TextView) bindings[2], (TextView) bindings[21]);

        // views the base class does not keep; cast only to check their types
        ImageView imageView = (ImageView) bindings[19];
        Guideline guideline = (Guideline) bindings[16];
        ImageView imageView2 = (ImageView) bindings[20];
        ImageView imageView3 = (ImageView) bindings[17];
        ImageView imageView4 = (ImageView) bindings[18];

        // Clears the tags mapBindings used to find the bound views, now that this binding holds
        // references to them.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.currentPasswordInput.setTag(null);
        this.currentPasswordLayout.setTag(null);
        this.newPasswordInput.setTag(null);
        this.newPasswordLayout.setTag(null);
        this.confirmPasswordInput.setTag(null);
        this.confirmPasswordLayout.setTag(null);
        this.newPasswordConfirmInput.setTag(null);
        this.newPasswordConfirmLayout.setTag(null);
        this.extraInput.setTag(null);
        this.extraLayout.setTag(null);
        this.errorView.setTag(null);

        // setRootTag links the root view to this binding.
        setRootTag(root);
        synchronized (this) {
            // Bit 1024 makes the first executeBindings() pass match every mask. That pass binds
            // each value, sets the listeners and attaches the text watchers. requestRebind()
            // schedules the pass.
            mDirtyFlags = 1024L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // sets new bits and asks for its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once, so the whole pass uses the same two objects.
        ChangePasswordUiState state = this.uiState;
        ResetPasswordViewModel viewModel = this.viewModel;
        int primaryVisibility;
        int secondaryVisibility;
        int tertiaryVisibility;
        boolean primaryEnabled;
        boolean secondaryEnabled;
        boolean tertiaryEnabled;
        String title;
        String errorMessage;
        // 2045 is every bit except 2. When only the view model changed (flags = 2), this block is
        // skipped and all the state locals take the defaults below.
        if ((dirtyFlags & 2045) != 0L) {
            // 1041 = 1024 + 16 + 1 covers errorMessage, and 1029 = 1024 + 4 + 1 covers title. A
            // null state gives null text.
            if ((dirtyFlags & 1041) != 0L && state != null) {
                errorMessage = state.errorMessage;
            } else {
                errorMessage = null;
            }
            if ((dirtyFlags & 1029) != 0L && state != null) {
                title = state.title;
            } else {
                title = null;
            }
            tertiaryVisibility = View.GONE;
            if ((dirtyFlags & 1057) != 0L) {
                // safeUnbox turns a null Boolean, or the null that a missing state gives, into
                // false. That hides the primary group. The mask is 1057 = 1024 + 32 + 1.
                boolean primaryVisible = safeUnbox(state != null ? state.primaryVisible : null);
                if ((dirtyFlags & 1057) != 0L) {
                    if (primaryVisible) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                if (primaryVisible) {
                    primaryVisibility = View.VISIBLE;
                } else {
                    primaryVisibility = View.GONE;
                }
            } else {
                // 0 is only a placeholder. Visibility is applied under the same 1057 mask, and any
                // value that matches 1057 also matches 2045, so the computed value is the one
                // used.
                primaryVisibility = 0;
            }
            if ((dirtyFlags & 1281) != 0L) {
                // Mask 1281 = 1024 + 256 + 1. A null secondaryVisible gives GONE.
                boolean secondaryVisible = safeUnbox(state != null ? state.secondaryVisible : null);
                if ((dirtyFlags & 1281) != 0L) {
                    if (secondaryVisible) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                if (secondaryVisible) {
                    secondaryVisibility = View.VISIBLE;
                } else {
                    secondaryVisibility = View.GONE;
                }
            } else {
                secondaryVisibility = 0;
            }
            if ((dirtyFlags & 1033) != 0L) {
                // Mask 1033 = 1024 + 8 + 1. tertiaryVisibility keeps GONE unless the flag is true.
                boolean tertiaryVisible = safeUnbox(state != null ? state.tertiaryVisible : null);
                if ((dirtyFlags & 1033) != 0L) {
                    if (tertiaryVisible) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                if (tertiaryVisible) {
                    tertiaryVisibility = View.VISIBLE;
                }
            } else {
                tertiaryVisibility = 0;
            }
            if ((dirtyFlags & 1153) != 0L) {
                // The enabled flags follow the same pattern: 1153 = 1024 + 128 + 1 for tertiary,
                // 1089 = 1024 + 64 + 1 for primary and 1537 = 1024 + 512 + 1 for secondary. A null
                // value gives false, which disables the button.
                tertiaryEnabled = safeUnbox(state != null ? state.tertiaryEnabled : null);
            } else {
                tertiaryEnabled = false;
            }
            if ((dirtyFlags & 1089) != 0L) {
                primaryEnabled = safeUnbox(state != null ? state.primaryEnabled : null);
            } else {
                primaryEnabled = false;
            }
            if ((dirtyFlags & 1537) != 0L) {
                secondaryEnabled = safeUnbox(state != null ? state.secondaryEnabled : null);
            } else {
                secondaryEnabled = false;
            }
        } else {
            secondaryEnabled = false;
            primaryVisibility = 0;
            secondaryVisibility = 0;
            tertiaryVisibility = 0;
            primaryEnabled = false;
            tertiaryEnabled = false;
            errorMessage = null;
            title = null;
        }
        MobileNumberClickListener mobileNumberHandler;
        ResetPasswordClickListener resetPasswordHandler;
        ValidateMobileClickListener validateMobileHandler;
        String savedToken;
        String savedCode;
        String savedPassword;
        String savedMessage;
        String savedEmail;
        // 1026 = 1024 + 2. With a non-null view model, the three listeners are created once and
        // pointed at it again, and its five text fields are read for the inputs.
        if ((dirtyFlags & 1026) != 0L && viewModel != null) {
            if (this.mValidateMobileHandler == null) {
                this.mValidateMobileHandler = new ValidateMobileClickListener();
            }
            validateMobileHandler = this.mValidateMobileHandler;
            validateMobileHandler.viewModel = viewModel;
            savedToken = viewModel.savedToken;
            if (this.mResetPasswordHandler == null) {
                this.mResetPasswordHandler = new ResetPasswordClickListener();
            }
            resetPasswordHandler = this.mResetPasswordHandler;
            resetPasswordHandler.viewModel = viewModel;
            savedCode = viewModel.savedCode;
            savedPassword = viewModel.savedPassword;
            savedMessage = viewModel.savedMessage;
            savedEmail = viewModel.savedEmail;
            if (this.mMobileNumberHandler == null) {
                this.mMobileNumberHandler = new MobileNumberClickListener();
            }
            mobileNumberHandler = this.mMobileNumberHandler;
            mobileNumberHandler.viewModel = viewModel;
        } else {
            // With a null view model these nulls are applied below when bit 2 or 1024 is set. Each
            // button loses its click listener and each input is given null text.
            mobileNumberHandler = null;
            resetPasswordHandler = null;
            validateMobileHandler = null;
            savedToken = null;
            savedCode = null;
            savedPassword = null;
            savedMessage = null;
            savedEmail = null;
        }
        if ((dirtyFlags & 1026) != 0L) {
            // primaryButton sends the mobile number request, secondaryButton the reset, and
            // tertiaryButton the mobile number validation.
            this.primaryButton.setOnClickListener(mobileNumberHandler);
            this.secondaryButton.setOnClickListener(resetPasswordHandler);
            this.tertiaryButton.setOnClickListener(validateMobileHandler);
            // Each input shows its view model field, using the same pairs as the inverse
            // listeners: currentPasswordInput shows savedCode, newPasswordConfirmInput shows
            // savedEmail, and so on.
            TextViewBindingAdapter.setText(this.currentPasswordInput, savedCode);
            TextViewBindingAdapter.setText(this.newPasswordInput, savedPassword);
            TextViewBindingAdapter.setText(this.confirmPasswordInput, savedMessage);
            TextViewBindingAdapter.setText(this.newPasswordConfirmInput, savedEmail);
            TextViewBindingAdapter.setText(this.extraInput, savedToken);
        }
        if ((dirtyFlags & 1057) != 0L) {
            // primaryVisible also shows or hides newPasswordConfirmLayout, whose input holds the
            // savedEmail the primary listener requires.
            this.primaryButton.setVisibility(primaryVisibility);
            this.newPasswordConfirmLayout.setVisibility(primaryVisibility);
        }
        if ((dirtyFlags & 1089) != 0L) {
            this.primaryButton.setEnabled(primaryEnabled);
        }
        if ((dirtyFlags & 1281) != 0L) {
            // secondaryVisible controls the button and the three layouts whose inputs the reset
            // listener reads.
            this.secondaryButton.setVisibility(secondaryVisibility);
            this.currentPasswordLayout.setVisibility(secondaryVisibility);
            this.confirmPasswordLayout.setVisibility(secondaryVisibility);
            this.extraLayout.setVisibility(secondaryVisibility);
        }
        if ((dirtyFlags & 1537) != 0L) {
            this.secondaryButton.setEnabled(secondaryEnabled);
        }
        if ((dirtyFlags & 1033) != 0L) {
            this.tertiaryButton.setVisibility(tertiaryVisibility);
            // tertiaryVisible controls tertiaryButton, newPasswordLayout and errorView together.
            this.newPasswordLayout.setVisibility(tertiaryVisibility);
            this.errorView.setVisibility(tertiaryVisibility);
        }
        if ((dirtyFlags & 1153) != 0L) {
            this.tertiaryButton.setEnabled(tertiaryEnabled);
        }
        if ((dirtyFlags & 1029) != 0L) {
            // Applied under 1029, so a change to any other single property leaves the title text
            // as it is.
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // Each text listener copies view text back into the field named in its own onChange() method:
        // savedCode, savedPassword, savedMessage, savedEmail, savedToken, title and errorMessage.
        if ((dirtyFlags & 1024) != 0L) {
            // Attached only when bit 1024 is set, which happens in the constructor and in
            // invalidateAll(), so ordinary rebinds do not add the watchers again.
            TextViewBindingAdapter.setTextWatcher(this.titleView, null, null, null, mOtpAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.currentPasswordInput, null, null, null, mTenantAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, null, null, null, mUsernameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, mPasswordAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordConfirmInput, null, null, null, mConfirmAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.extraInput, null, null, null, mExtraAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.errorView, null, null, null, mMobileAttrChanged);
        }
        if ((dirtyFlags & 1041) != 0L) {
            // The 1041 mask means only the errorMessage bit, the uiState bit or a full rebind
            // rewrites this text.
            TextViewBindingAdapter.setText(this.errorView, errorMessage);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit is waiting for executeBindings().
            if (this.mDirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 228) {
            setUiState((ChangePasswordUiState) variable);
        } else if (variableId == 561) {
            setViewModel((ResetPasswordViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUiState(fieldId, (ChangePasswordUiState) object);
            default:
                return false;
        }
    }

    /**
     * Returning true tells the data binding runtime that a rebind is needed. Any other id returns
     * false and sets nothing.
     */
    private boolean onChangeUiState(int fieldId, ChangePasswordUiState state) {
        // fieldId 0 means the whole uiState object changed. It sets bit 1, which every
        // state-driven mask in executeBindings() includes.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        switch (fieldId) {
            // Each id sets the one bit executeBindings() reads for that property: 261 title (4), 330
            // tertiaryVisible (8), 559 errorMessage (16), 322 primaryVisible (32), 268
            // primaryEnabled (64), 270 tertiaryEnabled (128), 320 secondaryVisible (256), 262
            // secondaryEnabled (512).
            case 261: {
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
            case 330: {
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            }
            case 559: {
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            }
            case 322: {
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            }
            case 268: {
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            }
            case 270: {
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            }
            case 320: {
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            }
            case 262: {
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setUiState(ChangePasswordUiState state) {
        // updateRegistration(0, ...) moves the observer from the previous state object to this one
        // under local id 0, the id onFieldChange expects.
        updateRegistration(0, state);
        this.uiState = state;
        synchronized (this) {
            // Bit 1 is part of every state-driven mask, so title, error text, visibility and
            // enabled values are all applied again on the next pass.
            this.mDirtyFlags |= 1;
        }

        // 228 is the same id setVariable uses for uiState.
        notifyPropertyChanged(228);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(ResetPasswordViewModel resetPasswordVM) {
        // Not registered as an observable, unlike uiState. Only bit 2 is set, so the next pass
        // rebinds the listeners and input texts but no state values.
        this.viewModel = resetPasswordVM;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }

        notifyPropertyChanged(561);
        super.requestRebind();
    }
}
