/*
 * Abstract binding base with no view fields; it forwards its arguments to ViewDataBinding and
 * takes the local observable field count from the caller.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class TransferRequestAdapter extends ViewDataBinding {

    public TransferRequestAdapter(int _localFieldCount, View _root, Object _bindingComponent
        ) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
