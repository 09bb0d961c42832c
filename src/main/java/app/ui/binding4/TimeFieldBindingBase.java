/*
 * Holds a TimeEditText and its label for one rate row, exposes them through accessors, and
 * inflates the row through DataBindingUtil.
 */
package app.ui.binding4;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import android.view.View;
import android.widget.TextView;

import com.obladex.hcmv3.common.utils.TimeEditText;
import androidx.databinding.ViewDataBinding;

public abstract class TimeFieldBindingBase extends ViewDataBinding {

    public static final int INITIAL_STATE = 0;

    public final TimeEditText plTimePeriod;

    public final TextView toValue;

    public TimeFieldBindingBase(Object obj, View view, TimeEditText timeEditText, TextView textView) {
        // An observed field count of 0 means the row carries no observable data.
        super(obj, view, 0);
        this.plTimePeriod = timeEditText;
        this.toValue = textView;
    }

    /** The time field and its label as TimeEntryAdapter names them. */
    public TimeEditText getArate() { return plTimePeriod; }

    public TextView getLabelView() { return toValue; }

    public static TimeFieldBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The return type fixes the inferred binding type, so a layout registered to an unrelated
        // binding class fails with a ClassCastException.
        return DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.dialog_post_ot_a_rate_item, root, attachToRoot);
    }
}
