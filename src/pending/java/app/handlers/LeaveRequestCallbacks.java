package app.handlers;

import C.Z_2;

import F.H0_2;
import F.J0_2;
import F.X_2;

import K3.t0_2;

import app.requisition.LeaveAttachmentDownloadCallback;
import app.requisition.LeaveRequestDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

import android.widget.Toast;

import com.obladex.hcmv3.thingstodo.ui.activity.LeaveRequestDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import v.O0_2;
import v.b0_2;
import v.r0_2;

public final class LeaveRequestCallbacks implements androidx.activity.result.ActivityResultCallback, r.a_2 {

    public final Object obj;

    /**
     * This form holds ca.p_2.a, so apply and b can only work if that object has the type each of
     * them casts to.
     */
    public LeaveRequestCallbacks() {
        this.obj = ca.p_2.a;
    }

    public LeaveRequestCallbacks(Object obj) {
        this.obj = obj;
    }

    /**
     * Does nothing unless the session is SESSION_INITIALIZED. Every surface must be a J0_2, since
     * the cast below fails for any other type.
     */
    @Override
    public Object apply(Object input) {
        Void unused = (Void) input;
        O0_2 session = (O0_2) obj;
        r0_2 coverPerson = session.d;
        if (session.i != O0_2.b_2.SESSION_INITIALIZED) {
            return null;
        }
        List<X_2> list = session.h.b();
        ArrayList arrayList = new ArrayList();
        for (X_2 surface : list) {
            boolean cond = surface instanceof J0_2;
            t0_2.e("Surface must be SessionProcessorSurface", cond);
            arrayList.add((J0_2) surface);
        }
        session.g = new b0_2(coverPerson, arrayList);
        Z_2.a("ProcessingCaptureSession", "== onCaptureSessinStarted (id = " + session.m + ")");
        session.a.h();
        // The state moves to ON_CAPTURE_SESSION_STARTED before the stored config and j_2 are
        // applied.
        session.i = O0_2.b_2.ON_CAPTURE_SESSION_STARTED;
        H0_2 sessionConfig = session.f;
        if (sessionConfig != null) {
            session.g(sessionConfig);
        }
        // A pending j_2 is applied once and then cleared, so a later call will not apply it again.
        if (session.j_2 != null) {
            session.e(session.j_2);
            session.j_2 = null;
        }
        return null;
    }

    /**
     * An empty map or a denied storage permission shows the toast. A grant submits a download
     * built with the activity's pageIndex.
     */
    @Override
    public void onActivityResult(Object o) {
        Map permissions = (Map) o;
        LeaveRequestDetailActivity activity = (LeaveRequestDetailActivity) this.obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNull(permissions);

        if (!permissions.isEmpty()) {
            Object granted = permissions.get("android.permission.WRITE_EXTERNAL_STORAGE");
            Intrinsics.checkNotNull(granted);

            if (((Boolean) granted).booleanValue()) {
                LeaveRequestDetailViewModel modelVal = activity.viewModel;
                if (modelVal != null) {
                    int pageIndex = activity.pageIndex;
                    LeaveAttachmentDownloadCallback callback = new LeaveAttachmentDownloadCallback(modelVal, pageIndex);
                    modelVal.authSettings.submit(callback);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        }

        Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
    }
}
