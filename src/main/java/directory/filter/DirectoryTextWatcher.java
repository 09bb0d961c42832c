/*
 * Reruns the directory member search whenever the search text changes, by copying the text into
 * the binding's view model, resetting the list offset to 0 and reloading.
 */
package directory.filter;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;

import app.databinding.DirectoryBinding;

import directory.viewmodel.DirectoryViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DirectoryTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
    public final DirectoryHost host;

    public interface DirectoryHost {}

    public DirectoryTextWatcher(DirectoryHost host) {
        this.host = host;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        DirectoryViewModel viewModel = ((DirectoryBinding) this.host).viewModel;
        // With no view model bound the edit is ignored; isFirstLoad is set after loadMembers is
        // called, not before.
        if (viewModel != null) {
            Intrinsics.checkNotNullParameter(editable, "s");
            viewModel.searchText = editable.toString();
            viewModel.listOffset = 0;
            viewModel.loadMembers(true, true);
            viewModel.isFirstLoad = true;
        }
    }
}
