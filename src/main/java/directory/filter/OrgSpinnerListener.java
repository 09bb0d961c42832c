/*
 * Copies a spinner selection into the directory view model's filter fields, choosing the spinner
 * by kind: 2 location, 3 job category, 4 to 6 the three organisation levels. A choice at level 1
 * or 2 zeroes the ids below it and hands refreshAccessToken an OrgLevelLoader built with the next
 * level number and the chosen node id. Each case does nothing when the binding has no view model,
 * and kinds outside 2 to 6 change nothing.
 */
package directory.filter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.AdapterView;

import app.databinding.DirectoryBinding;

import com.obladex.hcmv3.directory.ui.model.DirectoryJobCategory;
import com.obladex.hcmv3.directory.ui.model.DirectoryLocation;
import com.obladex.hcmv3.directory.ui.model.DirectoryOrgLevel;

import directory.viewmodel.DirectoryViewModel;
import directory.viewmodel.OrgLevelLoader;

import java.util.ArrayList;
import androidx.databinding.adapters.AdapterViewBindingAdapter;

public final class OrgSpinnerListener implements AdapterViewBindingAdapter.OnItemSelected {
    public final SpinnerHost owner;
    public final int kind;

    public OrgSpinnerListener(SpinnerHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public interface SpinnerHost {
        // Marker interface used to access the underlying data binding owner.
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        // The owner is cast to DirectoryBinding for every kind, so any other SpinnerHost throws
        // ClassCastException here.
        DirectoryBinding directoryBinding = (DirectoryBinding) this.owner;
        ArrayList<DirectoryOrgLevel> list;
        switch (this.kind) {
            case 2:
                DirectoryViewModel directoryViewModel = directoryBinding.viewModel;
                if (directoryViewModel != null) {
                    // i is the selected position and must index the locations list in step with
                    // the spinner's items, or get throws IndexOutOfBoundsException; a null entry
                    // fails checkNotNull.
                    DirectoryLocation directoryLocation = directoryViewModel.locations.get(i);
                    Intrinsics.checkNotNull(directoryLocation);
                    directoryViewModel.locationId = directoryLocation.getLocationCode();
                    return;
                }
                return;
            case 3:
                DirectoryViewModel directoryViewModel2 = directoryBinding.viewModel;
                if (directoryViewModel2 != null) {
                    DirectoryJobCategory directoryJobCategory = directoryViewModel2.jobCategories.get(i);
                    Intrinsics.checkNotNull(directoryJobCategory);
                    directoryViewModel2.jobCategoryId = directoryJobCategory.getJobCategoryCode();
                    return;
                }
                return;
            case 4:
                DirectoryViewModel directoryViewModel3 = directoryBinding.viewModel;
                if (directoryViewModel3 != null) {
                    list = directoryViewModel3.orgLevel1List;
                    DirectoryOrgLevel directoryOrgLevel = list.get(i);
                    Intrinsics.checkNotNull(directoryOrgLevel);
                    directoryViewModel3.orgLevel1Id = directoryOrgLevel.getRefOrgLevelId();
                    // Picking a new level 1 zeroes levels 2 and 3, so no lower-level id outlives a
                    // change of parent. Example: choosing entry 3 sets orgLevel1Id from entry 3's
                    // refOrgLevelId, zeroes both lower ids and gives the loader level 2 with entry
                    // 3's node id.
                    directoryViewModel3.orgLevel2Id = 0;
                    directoryViewModel3.orgLevel3Id = 0;
                    DirectoryOrgLevel directoryOrgLevel2 = list.get(i);
                    Intrinsics.checkNotNull(directoryOrgLevel2);
                    // The loader is handed to refreshAccessToken rather than run directly.
                    OrgLevelLoader orgLevelLoader = new OrgLevelLoader(directoryViewModel3, 2, directoryOrgLevel2.getNodeId());
                    directoryViewModel3.authSettings.refreshAccessToken(orgLevelLoader);
                    return;
                }
                return;
            case 5:
                DirectoryViewModel directoryViewModel4 = directoryBinding.viewModel;
                if (directoryViewModel4 != null) {
                    list = directoryViewModel4.orgLevel2List;
                    DirectoryOrgLevel directoryOrgLevel3 = list.get(i);
                    Intrinsics.checkNotNull(directoryOrgLevel3);
                    // A level 2 choice resets only level 3 and keeps level 1; its loader targets
                    // level 3 with this entry's node id.
                    directoryViewModel4.orgLevel2Id = directoryOrgLevel3.getRefOrgLevelId();
                    directoryViewModel4.orgLevel3Id = 0;
                    DirectoryOrgLevel directoryOrgLevel4 = list.get(i);
                    Intrinsics.checkNotNull(directoryOrgLevel4);
                    OrgLevelLoader orgLevelLoader2 = new OrgLevelLoader(directoryViewModel4, 3, directoryOrgLevel4.getNodeId());
                    directoryViewModel4.authSettings.refreshAccessToken(orgLevelLoader2);
                    return;
                }
                return;
            case 6:
                DirectoryViewModel directoryViewModel5 = directoryBinding.viewModel;
                if (directoryViewModel5 != null) {
                    DirectoryOrgLevel directoryOrgLevel5 = directoryViewModel5.orgLevel3List.get(i);
                    Intrinsics.checkNotNull(directoryOrgLevel5);
                    // Level 3 is the last level, so no ids are reset and no loader is created.
                    directoryViewModel5.orgLevel3Id = directoryOrgLevel5.getRefOrgLevelId();
                    return;
                }
                return;
            default:
                directoryBinding.getClass();
                return;
        }
    }
}
