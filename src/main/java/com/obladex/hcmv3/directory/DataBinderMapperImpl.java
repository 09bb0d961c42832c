/*
 * Builds data bindings for the directory module's seven layouts. The static block maps each
 * R.layout ID to a local constant from 1 to 7, and getDataBinder first checks that the root view's
 * tag is the layout's "_0" string. Three layouts get their binding class constructed directly.
 * Four fragment layouts have their child views mapped into an indexed array and are wired by hand:
 * the root tag is cleared, the binding is stored under R.id.dataBinding, and a rebind is
 * requested. Unregistered IDs return null, so the mappers for base adapters, auth and common
 * listed in collectDependencies can be tried.
 */
package com.obladex.hcmv3.directory;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ButtonRowBinding;
import app.databinding.DualButtonBinding;
import app.databinding.ImageRowBinding;
import app.databinding.PairButtonBinding;
import app.databinding.SearchPageBinding;
import app.databinding.SingleButtonBinding;
import app.databinding.TwoButtonBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Constants start at 1, since SparseIntArray.get gives 0 for a missing key and 0 means "not
     * this module's layout".
     */
    private static final int LAYOUT_ACTIVITYDIRECTORY = 1;
    private static final int LAYOUT_DLISTITEMLEVELS = 2;
    private static final int LAYOUT_FRAGMENTEMAIL = 3;
    private static final int LAYOUT_FRAGMENTMESSENGER = 4;
    private static final int LAYOUT_FRAGMENTSKYPE = 5;
    private static final int LAYOUT_FRAGMENTTEAMS = 6;
    private static final int LAYOUT_FRAGMENTWHATSAPP = 7;

    /**
     * Seven entries are put below, matching this initial capacity.
     */
    public static final SparseIntArray layoutTypes = new SparseIntArray(7);

    static {
        // Runs once at class load, so the table is complete before the first lookup. Adding a
        // layout here also needs a matching case in the switch.
        layoutTypes.put(R.layout.activity_directory, LAYOUT_ACTIVITYDIRECTORY);
        layoutTypes.put(R.layout.d_list_item_levels, LAYOUT_DLISTITEMLEVELS);
        layoutTypes.put(R.layout.fragment_email, LAYOUT_FRAGMENTEMAIL);
        layoutTypes.put(R.layout.fragment_messenger, LAYOUT_FRAGMENTMESSENGER);
        layoutTypes.put(R.layout.fragment_skype, LAYOUT_FRAGMENTSKYPE);
        layoutTypes.put(R.layout.fragment_teams, LAYOUT_FRAGMENTTEAMS);
        layoutTypes.put(R.layout.fragment_whatsapp, LAYOUT_FRAGMENTWHATSAPP);
    }

    /**
     * For example, R.layout.fragment_email maps to 3, and a root tagged "layout/fragment_email_0"
     * yields a ButtonRowBinding. The same layout with any other tag throws
     * IllegalArgumentException.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // An unknown layoutId gives 0, skips the tag check entirely and returns null.
        int localizedLayoutId = layoutTypes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A registered layout must carry its layout tag, because that string is what the
            // switch compares against.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case returns or throws, so no case falls into the next.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYDIRECTORY: {
                    if ("layout/activity_directory_0".equals(tag)) {
                        return new SearchPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_directory is invalid. Received: " + tag);
                }
                case  LAYOUT_DLISTITEMLEVELS: {
                    if ("layout/d_list_item_levels_0".equals(tag)) {
                        return new ImageRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for d_list_item_levels is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEMAIL: {
                    if ("layout/fragment_email_0".equals(tag)) {
                        return new ButtonRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_email is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMESSENGER: {
                    if ("layout/fragment_messenger_0".equals(tag)) {
                        // Map the child views by index, then mark every field dirty and schedule a rebind
                        Object[] bindings = TwoButtonBinding.mapBindings(view, 5, TwoButtonBinding.sViewsWithIds);
                        // Buttons sit in slots 3 and 4 and texts in slots 1 and 2, with the root
                        // LinearLayout at 0. These casts must match the layout's view order.
                        Button firstButton = (Button) bindings[3];
                        Button secondButton = (Button) bindings[4];
                        TextView firstText = (TextView) bindings[1];
                        TextView secondText = (TextView) bindings[2];
                        TwoButtonBinding binding = new TwoButtonBinding(component, view, firstButton, secondButton);
                        // Sets every dirty bit before the binding is attached to the view and the
                        // rebind is requested.
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.mDirtyFlags = 1L;
                        }
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_messenger is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSKYPE: {
                    if ("layout/fragment_skype_0".equals(tag)) {
                        // The slot layout is the same as fragment_messenger: texts at 1 and 2,
                        // buttons at 3 and 4.
                        Object[] bindings = DualButtonBinding.mapBindings(view, 5, DualButtonBinding.sViewsWithIds);
                        Button firstButton = (Button) bindings[3];
                        Button secondButton = (Button) bindings[4];
                        TextView firstText = (TextView) bindings[1];
                        TextView secondText = (TextView) bindings[2];
                        DualButtonBinding binding = new DualButtonBinding(component, view, firstButton, secondButton);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.mDirtyFlags = 1L;
                        }
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_skype is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTEAMS: {
                    if ("layout/fragment_teams_0".equals(tag)) {
                        // Four slots: the root at 0, two TextViews at 1 and 2, and one Button at
                        // 3.
                        Object[] bindings = SingleButtonBinding.mapBindings(view, 4, SingleButtonBinding.sViewsWithIds);
                        Button button = (Button) bindings[3];
                        TextView firstText = (TextView) bindings[1];
                        TextView secondText = (TextView) bindings[2];
                        SingleButtonBinding binding = new SingleButtonBinding(component, view, button);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.mDirtyFlags = 1L;
                        }
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_teams is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWHATSAPP: {
                    if ("layout/fragment_whatsapp_0".equals(tag)) {
                        // The TextView slots are swapped compared with fragment_messenger and
                        // fragment_skype: firstText reads slot 2 and secondText reads slot 1.
                        Object[] bindings = PairButtonBinding.mapBindings(view, 5, PairButtonBinding.sViewsWithIds);
                        Button firstButton = (Button) bindings[3];
                        Button secondButton = (Button) bindings[4];
                        TextView firstText = (TextView) bindings[2];
                        TextView secondText = (TextView) bindings[1];
                        PairButtonBinding binding = new PairButtonBinding(component, view, firstButton, secondButton);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
                        // The flag write is done while holding the binding's own lock, as in the
                        // other hand-built cases.
                        synchronized (binding) {
                            binding.mDirtyFlags = 1L;
                        }
                        // The rebind is scheduled only after the binding is stored on the view, so
                        // the binding can be found from the view by the time its views are filled.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_whatsapp is invalid. Received: " + tag);
                }
            }
        }
        // Only layouts this module does not register end here.
        return null;
    }

    /**
     * Multi-root overload. It returns null for an empty array and for every registered or
     * unregistered layout, and throws only when a registered layout's first view has no tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutTypes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Lists the same three dependency mappers as the claim module's mapper, each created fresh
        // on every call.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.obladex.hcmv3.auth.DataBinderMapperImpl());
        result.add(new com.obladex.hcmv3.common.DataBinderMapperImpl());
        return result;
    }

    // No tag lookup is kept: the app never binds a view by its layout tag (DataBindingUtil.bind).
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Every BR id maps to null here.
        return null;
    }
}
