package app.callback;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** The data-binding after-text-changed callback of the team contact search: passes the text on to the binding. */
public final class DetailsClickListeners implements TextViewBindingAdapter.AfterTextChanged {
	final ClickCallback mListener;

	public DetailsClickListeners(ClickCallback listener) {
		mListener = listener;
	}

	@Override
	public void afterTextChanged(Editable s) {
		mListener._internalCallbackAfterTextChanged(s);
	}

	public interface ClickCallback {
		void _internalCallbackAfterTextChanged(Editable s);
	}
}
