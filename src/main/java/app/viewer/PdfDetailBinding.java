/*
 * Binds a PDF screen's action button and label to the noticeboard visibility state and to the
 * viewer model. Setters and field-change callbacks only set bits in dirtyFlags under the lock and
 * then request a rebind. executeBindings later takes and clears the bits and pushes only the
 * affected view updates. Bits 1, 4 and 8 come from the metadata, bit 2 from the model, and bit 16
 * from invalidateAll, which forces every update group.
 */
package app.viewer;

import kotlin.jvm.internal.Intrinsics;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;

import app.callbacks.ProfileActionCallback;
import app.noticeboard.pdfviewer.ClearCountStateHandler;
import app.noticeboard.pdfviewer.NoticeboardVisibilityState;
import app.noticeboard.pdfviewer.PdfViewerViewModel;
import androidx.databinding.ViewDataBinding;
import app.R;
import com.obladex.hcmv3.BR;

public final class PdfDetailBinding extends PdfBinding {

    // The module's mapper builds this binding from the views found here.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        return mapBindings(null, root, count, null, ids);
    }

    public ActionClickListener clickListener;
    public static final SparseIntArray viewIds;

    @Override
    public final void executeBindings() {
        long j;
        NoticeboardVisibilityState noticeboard;
        boolean isEnabled;
        int isVisible;
        ActionClickListener listener;

        // Taking and clearing the flags in one locked step means a change made while the views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        isEnabled = false;
        isVisible = 0;
        listener = null;
        // 0x1D is 1|4|8|16, which covers any change that touches the metadata values.
        if ((j & 0x1D) != 0) {
            // 21 is 1|4|16: metadata was replaced or its attachmentsVisible changed.
            if ((j & 21) != 0) {
                noticeboard = metadata;
                Boolean attachmentsVisible = noticeboard != null ? noticeboard.getAttachmentsVisible() : null;
                // safeUnbox turns a null Boolean, from null metadata or an unset value, into
                // false, which leaves the button disabled.
                isEnabled = safeUnbox(attachmentsVisible);

            }
            // 25 is 1|8|16: metadata was replaced or its noticesVisible changed.
            if ((j & 25) != 0) {
                noticeboard = metadata;
                Boolean noticesVisible = noticeboard != null ? noticeboard.getNoticesVisible() : null;
                boolean isVisible_ = safeUnbox(noticesVisible);
                if ((j & 25) != 0) {
                    // Bits 64/32 record which visibility branch was taken
                    j = isVisible_ ? j | 64 : j | 32;
                }
                // The button and the label always share this
                // value.
                isVisible = isVisible_ ? View.VISIBLE : View.GONE;

            }
        }
        // 18 is 2|16: the model was set or everything was invalidated.
        long username = j & 18;
        if (username != 0) {
            // With a null model, listener stays null and the button's click listener is cleared.
            // Otherwise an ActionClickListener is created the first time, kept in clickListener
            // and repointed at the current model.
            if (model != null) {
                ActionClickListener listener2 = clickListener;
                listener = listener2 != null ? listener2 : new ActionClickListener();
                clickListener = listener;
                listener.model = model;

            }
        }

        // View writes happen outside the lock and only for groups whose bits were set; for
        // example, setModel alone yields j = 2, so only the click listener is rewritten.
        if ((j & 21) != 0) {
            button.setEnabled(isEnabled);
        }
        if (username != 0) {
            button.setOnClickListener(listener);
        }
        if ((j & 25) != 0) {
            button.setVisibility(isVisible);
            label.setVisibility(isVisible);

        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than the two that setMetadata and setModel notify returns false, telling
        // the caller the variable is not bound here.
        if (variableId == 228) {
            setMetadata((NoticeboardVisibilityState) variable);
        } else if (variableId == 561) {
            setModel((PdfViewerViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int varId) {
        if (index != 0) {
            return false;
        }
        // Index 0 is the slot setMetadata registers the metadata under, and it is the only
        // observable this binding watches.
        obj = (NoticeboardVisibilityState) obj;

        // varId 0 sets bit 1 for the whole object, attachmentsVisible sets bit 4 and noticesVisible bit 8. Any other id
        // returns false and causes no rebind.
        if (varId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        } else if (varId == BR.attachmentsVisible) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
        } else if (varId != BR.noticesVisible) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
        }
        return true;
    }

    @Override
    public final void setMetadata(NoticeboardVisibilityState visibilityState) {
        // Re-registering slot 0 stops field callbacks from the previous state object and starts
        // them for the new one; passing null only removes the old one.
        updateRegistration(0, visibilityState);
        this.metadata = visibilityState;
        // The bit is set before requestRebind() is called.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(228);

        this.requestRebind();

    }

    @Override
    public final void setModel(PdfViewerViewModel model) {
        // The model is not registered as an observable, so changes inside it do not trigger a
        // rebind until setModel is called again.
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(561);


        this.requestRebind();

    }

    public PdfDetailBinding(Object obj, View view, Button actionApprove, TextView noticeboardMessage, PDFView pdfView, TextView pageCount, Toolbar toolbar) {
        super(obj, view, actionApprove, noticeboardMessage, pdfView, pageCount, toolbar);
    }


    public static final class ActionClickListener implements View.OnClickListener {


        public PdfViewerViewModel model;

        @Override
        public void onClick(View view) {
            PdfViewerViewModel model = this.model;
            // getClass() throws if model is null, before any other work is done.
            model.getClass();
            Intrinsics.checkNotNullParameter(view, "view");

            ProfileActionCallback listener = model.view;
            if (listener != null) {
                listener.refresh();
            }
            // The handler is given the model and run through authSettings.execute after the view,
            // if present, has been refreshed.
            ClearCountStateHandler callback = new ClearCountStateHandler(model);
            model.authSettings.execute(callback);
        }
    }


    static {
        viewIds = new SparseIntArray();

        viewIds.put(R.id.first_layout, 3);
        viewIds.put(R.id.recycler_view, 4);
        viewIds.put(R.id.second_layout, 5);
        viewIds.put(R.id.action_cancel, 6);

    }


    public long dirtyFlags;


}
