/*
 * Maps the four payslip PDF layout ids of this module to binding objects. Once the static
 * initializer has filled the lookup, the single-view getDataBinder checks the root view's tag
 * against the string expected for the resolved local id. It builds the activity binding directly.
 * For the three list items it collects the root and two children with mapBindings, stores the
 * binding on the root and calls invalidateAll. The array overload never builds a binding, and
 * collectDependencies names three further mappers.
 */
package com.obladex.hcmv3.mideria;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import payslipbinding.ActivityMideRiaViewBinding;
import payslipbinding.ListItemMonthTextPPdfBinding;
import payslipbinding.ListItemTypeTextBinding;
import payslipbinding.ListItemYearTextPPdfBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Mapper for the four payslip PDF layouts. The lookup maps R.layout ids to local ids 1 to 4; an id
 * missing from it reads back as 0, so getDataBinder returns null for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * A new layout takes 5 here and also needs a put in the static block and a case in the switch.
   * If the case is left out, its id passes the lookup but falls through the switch to return null,
   * even with a valid tag.
   */
  private static final int LAYOUT_ACTIVITYPAYSLIPPDFVIEW = 1;

  private static final int LAYOUT_LISTITEMMONTHTEXTPPDF = 2;

  private static final int LAYOUT_LISTITEMTYPETEXT = 3;

  private static final int LAYOUT_LISTITEMYEARTEXTPPDF = 4;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.mideria.R.layout.activity_payslip_p_d_f_view, LAYOUT_ACTIVITYPAYSLIPPDFVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.mideria.R.layout.list_item_month_text_p_pdf, LAYOUT_LISTITEMMONTHTEXTPPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.mideria.R.layout.list_item_type_text, LAYOUT_LISTITEMTYPETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.mideria.R.layout.list_item_year_text_p_pdf, LAYOUT_LISTITEMYEARTEXTPPDF);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the id of list_item_type_text resolves to 3, so the tag must equal
    // "layout/list_item_type_text_0". Any other non-null tag throws IllegalArgumentException with
    // the received tag, and a null tag throws RuntimeException just below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPAYSLIPPDFVIEW: {
          if ("layout/activity_payslip_p_d_f_view_0".equals(tag)) {
            // The activity binding is built from only the component and the root view, with no
            // child lookup in this method.
            return new ActivityMideRiaViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payslip_p_d_f_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMONTHTEXTPPDF: {
          if ("layout/list_item_month_text_p_pdf_0".equals(tag)) {
            // The three list cases share one shape: an array of 3 slots from their own class's
            // mapBindings, the RelativeLayout root at 0 cleared of its tag, and a RelativeLayout
            // at 1 and a TextView at 2 passed to the constructor. If a layout's views change type,
            // these casts throw ClassCastException.
            Object[] bindings = ListItemMonthTextPPdfBinding.mapBindings(view, 3, ListItemMonthTextPPdfBinding.viewIds);
            ListItemMonthTextPPdfBinding binding = new ListItemMonthTextPPdfBinding(component, view, (RelativeLayout) bindings[1], (TextView) bindings[2]);
            // dirtyFlags is -1L (all bits set) while the root tag is cleared and the binding tag is set. It is
            // then narrowed to 1L under the binding's monitor before invalidateAll, and the same order repeats
            // in each list case.
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            // The key is the dataBinding id from com.obladex.hcmv3.R, the same key the other
            // mappers use, rather than this module's R.
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for list_item_month_text_p_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTYPETEXT: {
          if ("layout/list_item_type_text_0".equals(tag)) {
            Object[] bindings = ListItemTypeTextBinding.mapBindings(view, 3, ListItemTypeTextBinding.viewIds);
            ListItemTypeTextBinding binding = new ListItemTypeTextBinding(component, view, (RelativeLayout) bindings[1], (TextView) bindings[2]);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for list_item_type_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMYEARTEXTPPDF: {
          if ("layout/list_item_year_text_p_pdf_0".equals(tag)) {
            Object[] bindings = ListItemYearTextPPdfBinding.mapBindings(view, 3, ListItemYearTextPPdfBinding.viewIds);
            ListItemYearTextPPdfBinding binding = new ListItemYearTextPPdfBinding(component, view, (RelativeLayout) bindings[1], (TextView) bindings[2]);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for list_item_year_text_p_pdf is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array gives null at once. Otherwise the only effect is the null-tag check on the
    // first view of a mapped layout, and the result is null either way.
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
    // Each call returns a fresh three-element list; nothing is cached between calls.
    ArrayList<DataBinderMapper> result= new ArrayList<DataBinderMapper>(3);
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
    // Null for every id.
    return null;
  }
}
