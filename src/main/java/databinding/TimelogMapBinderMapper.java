/*
 * Resolves a single layout to its binding. A view is bound only when the layout id is
 * activity_timelog_map and the root's tag is exactly "layout/activity_timelog_map_0"; every other
 * request gets null, which the runtime takes as not handled by this mapper. It declares no
 * dependencies and maps no BR ids to names.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The mapper for the time-log screen's layout, activity_timelog_map, bound by
 * ActivityTimelogMapBinding (the app's mapper lists it with the module mappers).
 */
public class TimelogMapBinderMapper extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Because the tag is checked as well as the id, a root carrying a different layout tag is not
    // bound here, even under this layout id.
    if (layoutId == com.obladex.hcmv3.R.layout.activity_timelog_map
        && "layout/activity_timelog_map_0".equals(view.getTag())) {
      return new ActivityTimelogMapBinding(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several root views are never bound here; every id returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Any other tag, null included, maps to 0, meaning no layout.
    return "layout/activity_timelog_map_0".equals(tag) ? com.obladex.hcmv3.R.layout.activity_timelog_map : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<DataBinderMapper>();
  }
}
