package app.callback;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** The data-binding after-text-changed callback of the team contact search: passes the text on to the binding. */
public final class AfterTextChangedCallback implements TextViewBindingAdapter.AfterTextChanged {
	final Listener mListener;

	public AfterTextChangedCallback(Listener listener) {
		mListener = listener;
	}

	@Override
	public void afterTextChanged(Editable s) {
		mListener._internalCallbackAfterTextChanged(s);
	}

	public interface Listener {
		void _internalCallbackAfterTextChanged(Editable s);
	}
}
