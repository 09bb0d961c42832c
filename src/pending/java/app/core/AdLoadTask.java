/*
 * Runnable whose run method dispatches on taskId and casts target to the type that id expects, so
 * a mismatched pair fails with ClassCastException. Ids 0 and 2 to 4 each perform one step on the
 * target. Id 1 forwards a built object to the listener registered for the current native template
 * id. Every other id hands the target a ZT that wraps a new dU.
 */
package app.core;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.Ae;
import com.google.android.gms.internal.ads.Bg;
import com.google.android.gms.internal.ads.FB;
import com.google.android.gms.internal.ads.Fg;
import com.google.android.gms.internal.ads.JO;
import com.google.android.gms.internal.ads.Ny;
import com.google.android.gms.internal.ads.Oe;
import com.google.android.gms.internal.ads.Sy;
import com.google.android.gms.internal.ads.ZT;
import com.google.android.gms.internal.ads.Zc;
import com.google.android.gms.internal.ads.bz;
import com.google.android.gms.internal.ads.dU;
import com.google.android.gms.internal.ads.le;
import com.google.android.gms.internal.ads.ne;
import com.google.android.gms.internal.ads.pE;
import com.google.android.gms.internal.ads.qe;

import K3.e3_2;

public final class AdLoadTask implements Runnable {

    public final int taskId;

    public final Object target;

    public AdLoadTask(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        bz listeners;
        switch (this.taskId) {
            case 0:
                ((e3_2) this.target).z = null;
                break;
            case 1:
                Ny ny = (Ny) this.target;
                try {
                    Sy sy = ny.k;
                    int templateId = sy.g();
                    listeners = ny.o;
                    // Notifies the listener that matches the native template id.
                    switch (templateId) {
                        case 1:
                            if (listeners.a != null) {
                                ny.l();
                                listeners.a.E2((ne) ny.p.b());
                                break;
                            }
                            break;
                        case 2:
                            if (listeners.b != null) {
                                ny.l();
                                listeners.b.L2((le) ny.q.b());
                                break;
                            }
                            break;
                        case 3:
                            String string = sy.a();
                            if (((Ae) listeners.f.getOrDefault(string, null)) != null) {
                                if (sy.m() != null) {
                                    ny.s("Google", true);
                                }
                                String string2 = sy.a();
                                ((Ae) listeners.f.getOrDefault(string2, null)).b1((qe) ny.t.b());
                                break;
                            }
                            break;
                        case 6:
                            if (listeners.c != null) {
                                ny.l();
                                listeners.c.g2((Oe) ny.r.b());
                                break;
                            }
                            break;
                        case 7:
                            Fg fg2 = listeners.e;
                            if (fg2 != null) {
                                fg2.l2((Bg) ny.s.b());
                                break;
                            }
                            break;
                        default:
                            O2.l_2.d("Wrong native template id!");
                            break;
                    }
                    break;
                } catch (RemoteException e) {
                    O2.l_2.e("RemoteException when notifyAdLoad is called", e);
                    break;
                }
            case 2:
                ((pE) this.target).a();
                break;
            case 3:
                ((FB) this.target).a();
                break;
            case 4:
                JO jo = (JO) this.target;
                // Case 4 does not run its work inline. It submits a new Zc, built with id 2 and
                // jo, to the Executor returned by jo.p.a().
                jo.p.a().execute(new Zc(2, jo));
                break;
            default:
                // Any id outside 0 to 4, negative ones included, lands here. It writes a debug log
                // line under the tag GASS before passing the wrapper to the target's b method.
                dU noOpLogger = new dU();
                Log.d("GASS", "Clearcut logging disabled");
                ZT zt = new ZT(noOpLogger);
                ((O3.k_2) this.target).b(zt);
                break;
        }
    }
}
