/*
 * Reacts to an observed Boolean change on the directory screen. When the activity's view model
 * holds at least one contact model, it loads the first model's contacts into the pager adapter,
 * attaches that adapter to the view pager and schedules tab icon tinting half a second later.
 */
package app.directory;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;

import androidx.lifecycle.Observer;

import app.contact2.ContactPagerAdapter;
import app.databinding.DirectoryBinding;

import com.obladex.hcmv3.directory.ui.activity.DirectoryActivity;
import com.obladex.hcmv3.directory.ui.model.Contact;
import com.obladex.hcmv3.directory.ui.model.DirectoryContactModel;

import java.util.List;

public final class DirectoryContactsObserver implements Observer<Boolean> {
    public final DirectoryActivity activity;

    public DirectoryContactsObserver(DirectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean o) {
        // Unboxing rejects a null value with a NullPointerException; the value is otherwise
        // unused.
        o.booleanValue();
        DirectoryActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Nothing happens on an empty list, which keeps get(0) below from failing.
        if (activity.getViewModel().contacts.size() > 0) {
            DirectoryBinding binding = activity.binding;
            if (binding != null) {
                // Keeps up to five pages on each side of the current one alive off screen.
                binding.viewPager.setOffscreenPageLimit(5);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ContactPagerAdapter contactAdapter = activity.getDirectoryContactAdapter();
            Object item = activity.getViewModel().contacts.get(0);
            Intrinsics.checkNotNull(item);
            List<Contact> contacts = ((DirectoryContactModel) item).getContacts();
            Intrinsics.checkNotNullExpressionValue(activity.getSupportFragmentManager(),
                    "getSupportFragmentManager(...)");
            Intrinsics.checkNotNullParameter(contacts, "contacts");
            // Only the first model's contacts are shown; notifying after the swap makes the
            // adapter rebuild from the new list.
            contactAdapter.contacts = contacts;
            contactAdapter.notifyDataSetChanged();
            DirectoryBinding binding2 = activity.binding;
            if (binding2 != null) {
                ContactPagerAdapter adapter = activity.getDirectoryContactAdapter();
                binding2.viewPager.setAdapter(adapter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Runs after 500 ms on a Handler bound to the current thread's looper.
            new Handler().postDelayed(new TabIconTinter(activity), 500L);
        }
    }
}
