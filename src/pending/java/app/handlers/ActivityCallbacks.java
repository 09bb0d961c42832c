package app.handlers;

import app.requisition.TransferRequestDetailViewModel;
import app.auth.databinding.SignInFormBindingBase;
import app.auth2.AuthConfig;
import app.auth2.AuthPrefs;
import app.util.ShapeDrawablesKt;
import auth.viewmodel.AuthUiState;
import auth.viewmodel.AuthViewModel;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.internal.ads.Tu;
import com.obladex.hcmv3.auth.ui.activity.LoginActivity;
import com.obladex.hcmv3.thingstodo.ui.activity.TransferRequestDetailActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

// Shared callback: the owner decides which of the three callbacks is in use
public final class ActivityCallbacks implements androidx.activity.result.ActivityResultCallback, net.openid.appauth.AuthorizationServiceConfiguration.RetrieveConfigurationCallback, q2.g_2 {
    /**
     * Must be the type the invoked callback casts to: LoginActivity for a, Tu for apply,
     * TransferRequestDetailActivity for b. Any other owner fails with ClassCastException.
     */
    public final Object owner;

    public ActivityCallbacks(Object activity) {
        this.owner = activity;
    }

    @Override
    public void onFetchConfigurationCompleted(
            net.openid.appauth.AuthorizationServiceConfiguration discoveryDocument,
            net.openid.appauth.AuthorizationException ex) {
        LoginActivity tag = (LoginActivity) this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "this$0");

        // Without a discovery document, only the failure is logged and the sign-in UI stays
        // unchanged.
        if (discoveryDocument == null) {
            Log.i("LoginActivity", "Failed to retrieve discovery document", ex);
            return;
        } else {
            Log.i("LoginActivity", "Discovery document retrieved");
            AuthPrefs authHolder = tag.authServiceHolder;
            kotlin.jvm.internal.Intrinsics.checkNotNull(authHolder);
            // Stored first because the else branch below reads the configuration back from the
            // same holder.
            authHolder.replace(new net.openid.appauth.AuthState(discoveryDocument));
            AuthViewModel authViewModel = tag.viewModel;
            if (authViewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            } else {
                AuthUiState uiState = authViewModel.uiState;
                uiState.signInEnabled = Boolean.TRUE;
                uiState.notifyPropertyChanged(223);

                SignInFormBindingBase bindingBase = tag.binding;
                StateListDrawable stateListDrawable = null;
                if (bindingBase == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    int color = androidx.core.content.ContextCompat.getColor(tag, 2131099724);
                    stateListDrawable = ShapeDrawablesKt.pillButtonStates(color);
                    bindingBase.signInButton.setBackground(stateListDrawable);
                    AuthConfig authConfig = tag.authRequest;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(authConfig);
                    String clientId = authConfig.clientId;

                    // The client id comes from the auth request when it has one, otherwise from
                    // the last registration response. buildAuthRequest runs only after the
                    // reference is set, in both branches.
                    AtomicReference<String> atomicReference = tag.clientId;
                    if (clientId != null) {
                        AuthConfig authConfig2 = tag.authRequest;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(authConfig2);
                        atomicReference.set(authConfig2.clientId);
                        tag.buildAuthRequest();
                        return;
                    } else {
                        AuthPrefs authHolder2 = tag.authServiceHolder;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(authHolder2);
                        net.openid.appauth.AuthState serviceConfiguration = authHolder2.getCurrent();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(serviceConfiguration);
                        net.openid.appauth.RegistrationResponse registrationResponse = serviceConfiguration.getLastRegistrationResponse();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(registrationResponse);
                        atomicReference.set(registrationResponse.clientId);
                        tag.buildAuthRequest();
                    }
                }
            }
        }
    }

    // Encodes the session event and returns the encoded string's bytes
    @Override
    public Object apply(Object event) {
        s5.x_2 sessionEvent = (s5.x_2) event;
        ((Tu) this.owner).getClass();
        s5.y_2.a.getClass();
        String encodedString = s5.y_2.b.a(sessionEvent);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(encodedString, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
        Log.d("EventGDTLogger", "Session Event: ".concat(encodedString));
        byte[] bytes = encodedString.getBytes(kotlin.text.Charsets.UTF_8);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    /**
     * Only a true result does anything. The photo is copied to a cache file and recompressed in
     * place. Its bytes, name, title, extension and size then go to the view model before upload.
     */
    @Override
    public void onActivityResult(Object imagePicked) {
        try {
            Boolean isImagePicked = (Boolean) imagePicked;
            TransferRequestDetailActivity owner = (TransferRequestDetailActivity) this.owner;
            String param;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNull(isImagePicked);
            // Compress the captured photo and pass its bytes and file details to the view model
            if (isImagePicked) {
                Uri uri = owner.cameraImageUri;
                Context appContext = owner.getApplicationContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                        appContext, "getApplicationContext(...)");
                kotlin.jvm.internal.Intrinsics.checkNotNull(uri);
                param = TransferRequestDetailActivity.copyUriToCacheFile(appContext, uri);
                kotlin.jvm.internal.Intrinsics.checkNotNull(param);
                File imgFile = new File(param);
                Bitmap bitImg = null;
                try {
                    bitImg = BitmapFactory.decodeFile(imgFile.getPath());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitImg, "decodeFile(...)");
                    // JPEG quality ranges from 0 to 100, and 4 gives up almost all image quality
                    // for a small file. The compressed data overwrites the cached copy.
                    bitImg.compress(
                            Bitmap.CompressFormat.JPEG,
                            4,
                            new FileOutputStream(imgFile));
                } catch (Throwable th) {
                    // A decode or compress failure is only logged. The steps below still read the
                    // file as it stands.
                    Log.e("ERROR", "Error compressing file." + th);
                    th.printStackTrace();
                }
                // Opened after compression so the stored bytes are the compressed ones.
                FileInputStream streamIn = new FileInputStream(imgFile);
                TransferRequestDetailViewModel vm = owner.viewModel;
                if (vm == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                vm.fileBytes = owner.readAllBytes(streamIn);
                vm = owner.viewModel;
                if (vm == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                vm.fileName = imgFile.getName();
                vm = owner.viewModel;
                if (vm == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String fileName = vm.fileName;
                kotlin.jvm.internal.Intrinsics.checkNotNull(fileName);
                vm = owner.viewModel;
                if (vm == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String fileName2 = vm.fileName;
                kotlin.jvm.internal.Intrinsics.checkNotNull(fileName2);
                // The title is the name before the dot located by indexOf, and the extension is the
                // text after it: "img.jpg" gives "img" and "jpg".
                String activity = fileName.substring(0, fileName2.indexOf("."));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "substring(...)");
                vm.fileTitle = activity;
                vm = owner.viewModel;
                if (vm == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String fileName3 = vm.fileName;
                kotlin.jvm.internal.Intrinsics.checkNotNull(fileName3);
                vm = owner.viewModel;
                if (vm == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String fileName4 = vm.fileName;
                kotlin.jvm.internal.Intrinsics.checkNotNull(fileName4);
                int indexOf$default = fileName4.indexOf(".") + 1;
                vm = owner.viewModel;
                if (vm == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String fileName5 = vm.fileName;
                kotlin.jvm.internal.Intrinsics.checkNotNull(fileName5);
                String substring = fileName3.substring(indexOf$default, fileName5.length());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                // Holds the file extension, not the resolver's MIME type.
                vm.contentType = substring;
                vm = owner.viewModel;
                if (vm == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ContentResolver cr = owner.getContentResolver();
                Uri uri2 = uri;
                String mimeType = cr.getType(uri2);
                vm = owner.viewModel;
                if (vm == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Integer division to whole kilobytes: 1536 bytes gives 1, and files under 1024
                // bytes give 0.
                vm.fileSize = imgFile.length() / 1024;
                vm = owner.viewModel;
                if (vm == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                long size = vm.fileSize / 1024;
                vm.fileUpload();
            }
            return;
        } catch (Throwable th) {
            // Propagates checked exceptions such as FileNotFoundException unchanged, without
            // declaring them.
            throw rethrow(th);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown as is. The
     * RuntimeException return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
