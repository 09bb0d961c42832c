package app.databinding2;

import android.view.View;

/**
 * Takes the first superclass argument from its caller instead of fixing it.
 */
public abstract class TransferRequestAdapter extends F0.j {

    public TransferRequestAdapter(int _localFieldCount, View _root, Object _bindingComponent
        ) {
        super(_localFieldCount, _root, _bindingComponent);

    }
}
