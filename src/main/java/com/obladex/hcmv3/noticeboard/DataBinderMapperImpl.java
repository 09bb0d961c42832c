/*
 * Builds bindings for the noticeboard and PDF viewer layouts. getDataBinder checks the layout id
 * against INTERNAL_LAYOUT_ID_LOOKUP and the view tag against the expected string. For both layouts
 * it then assembles the binding inline: child views are mapped into an array, cast by index and
 * passed to the binding constructor, and the binding is stored on the root view before
 * invalidateAll. The binding classes here expose dirtyFlags and viewIds where the activity feed
 * mapper uses mDirtyFlags and sViewsWithIds, so the steps match but the member names do not.
 */
package com.obladex.hcmv3.noticeboard;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import app.viewer.ContentLayoutBinding;
import app.viewer.PdfDetailBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYNOTICEBOARD = 1;

  private static final int LAYOUT_ACTIVITYPDFVIEWER = 2;

  /**
   * Two entries with codes 1 and 2; an id absent from it reads back as 0, which getDataBinder
   * treats as not handled and answers with null.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  // Maps layout resource ids to the layout constants handled by this mapper.
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.R.layout.activity_noticeboard, LAYOUT_ACTIVITYNOTICEBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.R.layout.activity_pdf_viewer, LAYOUT_ACTIVITYPDFVIEWER);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNOTICEBOARD: {
          if ("layout/activity_noticeboard_0".equals(tag)) {
            // Array of 7 entries, indexes 0 to 6; the entry at index 0 is cast to
            // ConstraintLayout, so a different type there fails with ClassCastException.
            Object[] bindings = ContentLayoutBinding.mapBindings(view, 7, ContentLayoutBinding.viewIds);
            AppBarLayout appBarLayout1 = (AppBarLayout) bindings[1];
            RelativeLayout relativeLayout4 = (RelativeLayout) bindings[4];
            RelativeLayout relativeLayout5 = (RelativeLayout) bindings[5];
            RecyclerView recyclerView6 = (RecyclerView) bindings[6];
            TextView textView3 = (TextView) bindings[3];
            Toolbar toolbar2 = (Toolbar) bindings[2];
            ContentLayoutBinding binding = new ContentLayoutBinding(component, view, relativeLayout4,
                relativeLayout5, recyclerView6, toolbar2);
            // All 64 flag bits are set while the views are wired; under the lock the word is then
            // set to 2L for this layout and to 16L for the PDF viewer.
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 2L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_noticeboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFVIEWER: {
          if ("layout/activity_pdf_viewer_0".equals(tag)) {
            // Also 7 entries; six of them go to the constructor in the order 1, 2, 6, 5, 4, which
            // must match the constructor's parameter order.
            Object[] bindings = PdfDetailBinding.mapBindings(view, 7, PdfDetailBinding.viewIds);
            Button button1 = (Button) bindings[1];
            AppBarLayout appBarLayout3 = (AppBarLayout) bindings[3];
            TextView textView2 = (TextView) bindings[2];
            PDFView pdfView6 = (PDFView) bindings[6];
            TextView textView5 = (TextView) bindings[5];
            Toolbar toolbar4 = (Toolbar) bindings[4];
            PdfDetailBinding binding = new PdfDetailBinding(component, view, button1, textView2, pdfView6,
                textView5, toolbar4);
            binding.dirtyFlags = -1L;
            // Reads the button and label fields of the new binding, so these two tag clears must
            // come after the constructor call and before the root's tag is cleared.
            binding.button.setTag(null);
            binding.label.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Keyed tag under R.id.dataBinding, separate from the plain tags cleared above;
            // invalidateAll runs only after the binding is stored here.
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 16L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_pdf_viewer is invalid. Received: " + tag);
        }
      }
    }
    // Only unknown layout ids get here; both cases return or throw.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null whatever the input; a handled layout id with an untagged first view throws
    // RuntimeException instead.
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
    // Three mappers; the common mapper comes in both directly and through the auth mapper, whose
    // own list names it again.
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
    // Returns null for any id.
    return null;
  }
}
