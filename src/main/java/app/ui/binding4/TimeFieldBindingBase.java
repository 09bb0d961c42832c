package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import com.obladex.hcmv3.common.utils.TimeEditText;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the time entry field and the toValue text; the subclass supplies both already cast.
 */
public abstract class TimeFieldBindingBase extends ViewDataBinding {

    public static final int INITIAL_STATE = 0;

    public final TimeEditText plTimePeriod;

    public final TextView toValue;

    public TimeFieldBindingBase(Object obj, View view, TimeEditText timeEditText, TextView textView) {
        super(obj, view, 0);
        this.plTimePeriod = timeEditText;
        this.toValue = textView;
    }
}
