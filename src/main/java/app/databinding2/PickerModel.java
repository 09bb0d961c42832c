/*
 * Abstract binding base holding a RelativeLayout and a TextView from a mapped layout, with 0 local
 * observable fields; MeasurementService supplies both views.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class PickerModel extends ViewDataBinding {
    public final static int DEFAULT_VALUE = 0;
    public final TextView titleView;
    public final RelativeLayout root;

    public PickerModel(Object _bindingComponent, View _root
        , RelativeLayout root, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.root = root;
    }
}
