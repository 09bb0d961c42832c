/*
 * Resolves the three worksheet layouts to their data binding classes. INTERNAL_LAYOUT_ID_LOOKUP
 * turns each R.layout id into 1, 2 or 3, and getDataBinder checks the root's tag before it builds
 * the binding. list_item_day_list_ws and list_item_work_sheet_list map their child views through
 * mapBindings, reset the dirty flags and call invalidateAll, while activity_work_sheet_request is
 * built from the root alone. Ids missing from the table return null.
 */
package com.obladex.hcmv3.worksheet;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.cart.CartItemViewBinding;
import app.binding.cart.DetailViewBinding;
import app.binding.cart.QuantityViewBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYWORKSHEETREQUEST = 1;

  private static final int LAYOUT_LISTITEMDAYLISTWS = 2;

  private static final int LAYOUT_LISTITEMWORKSHEETLIST = 3;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.R.layout.activity_work_sheet_request, LAYOUT_ACTIVITYWORKSHEETREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.R.layout.list_item_day_list_ws, LAYOUT_LISTITEMDAYLISTWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.R.layout.list_item_work_sheet_list, LAYOUT_LISTITEMWORKSHEETLIST);
  }

  /**
   * For example, list_item_day_list_ws maps to 2 and needs the exact tag
   * "layout/list_item_day_list_ws_0"; any other non-null tag throws IllegalArgumentException, and
   * a null tag throws RuntimeException. Ids from other modules give 0 and return null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWORKSHEETREQUEST: {
          if ("layout/activity_work_sheet_request_0".equals(tag)) {
            return new DetailViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_sheet_request is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDAYLISTWS: {
          if ("layout/list_item_day_list_ws_0".equals(tag)) {
            // With one slot and no id table, slot 0 is the root, which is the TextView itself; it
            // is the same view whose tag is cleared as quantityText below.
            TextView textView = (TextView) QuantityViewBinding.mapBindings(view, 1, null)[0];
            QuantityViewBinding binding = new QuantityViewBinding(component, view, textView);
            binding.mDirtyFlags = -1L;
            binding.quantityText.setTag(null);
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            // Mark all bindings dirty and schedule the first rebind
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for list_item_day_list_ws is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMWORKSHEETLIST: {
          if ("layout/list_item_work_sheet_list_0".equals(tag)) {
            // Ten slots, with slot 0 the RelativeLayout root and viewIds as the id table. Seven of
            // the nine child views go to the constructor in its own parameter order, so swapping
            // two TextView arguments would still compile but would wire the wrong views.
            Object[] bindings = CartItemViewBinding.mapBindings(view, 10, CartItemViewBinding.viewIds);
            TextView fourthText = (TextView) bindings[6];
            TextView thirdText = (TextView) bindings[5];
            ImageView secondImage = (ImageView) bindings[3];
            TextView firstText = (TextView) bindings[1];
            ImageView firstImage = (ImageView) bindings[2];
            TextView sixthText = (TextView) bindings[8];
            TextView fifthText = (TextView) bindings[7];
            TextView seventhText = (TextView) bindings[9];
            TextView secondText = (TextView) bindings[4];
            CartItemViewBinding binding = new CartItemViewBinding(component, view, fourthText, secondImage,
                firstText, firstImage, sixthText, seventhText, secondText);
            // -1L holds every flag bit while the views are wired; the single bit 1L is then set
            // before invalidateAll.
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for list_item_work_sheet_list is invalid. Received: " + tag);
        }
      }
    }
    // All three cases return or throw, so only ids absent from the table reach here.
    return null;
  }

  /**
   * Returns null for every input; for a known id it only checks that the first view has a tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.auth.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.common.DataBinderMapperImpl());
    return result;
  }

  // No tag lookup is kept: the app never binds a view by its layout tag (DataBindingUtil.bind).
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 reports every tag string as unknown to this mapper.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Always null, so this mapper names no BR id.
    return null;
  }
}
