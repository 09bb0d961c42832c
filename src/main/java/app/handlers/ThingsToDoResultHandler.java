/*
 * Processes the result returned from an approval screen opened by ThingsToDoCommonActivity and
 * updates the request list held in its view model. Only RESULT_OK results whose "result" extra
 * equals "100" are handled. On success it picks the id array matching the module and object ids,
 * removes the acted-on child, updates the parent group and the pending counter shown through the
 * tracker, drops emptied groups and hands the list back to the adapter. On failure it only
 * re-submits the unchanged list.
 */
package app.handlers;

import static android.app.Activity.RESULT_OK;

import app.requisition.ApprovalNode;
import app.requisition.RemarksObservable;
import app.requisition.ThingsToDoApprovalViewModel;
import app.ui.adapter.RequestAdapter;

import android.content.Context;
import android.content.Intent;

import com.obladex.hcmv3.thingstodo.ui.activity.ThingsToDoCommonActivity;

import java.util.ArrayList;

import org.json.JSONArray;

/** handles approval result */

public final class ThingsToDoResultHandler implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    public final ThingsToDoCommonActivity activity;

    public ThingsToDoResultHandler(ThingsToDoCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult r) {
        ThingsToDoCommonActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(r, "result");
        if (r.getResultCode() == RESULT_OK) {
            ThingsToDoApprovalViewModel vm = activity.viewModel;
            // The view model is checked before the intent data, so an OK result arriving before
            // viewModel is set throws even when the result would be ignored.
            if (vm == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intent data = r.getData();
            kotlin.jvm.internal.Intrinsics.checkNotNull(data);

            // areEqual accepts a missing extra: a null "result" simply fails the comparison and
            // nothing happens.
            String result100 = data.getStringExtra("result");
            if (kotlin.jvm.internal.Intrinsics.areEqual(result100, "100")) {
                // Missing int extras default to 0, so absent positions target the first group and
                // its first child, and a missing success flag counts as failure.
                int objectId = data.getIntExtra("objectId", 0);
                int moduleId = data.getIntExtra("moduleId", 0);
                boolean isSuccess = data.getBooleanExtra("success", false);
                int parentId = data.getIntExtra("position", 0);
                int childId = data.getIntExtra("positionChild", 0);

                ArrayList<ApprovalNode> groups = vm.groups;
                Context context = vm.context;
                RequestAdapter requestAdapter = vm.listAdapter;

                // Module ids other than 2, 4, 11 and 14 fall through the switch with no change and
                // no adapter refresh.
                if (isSuccess) {
                    // Determine the appropriate JSONArray for removal
                    switch (moduleId) {
                        // Within a module, each accepted object id selects one of the view model's
                        // id arrays; any other object id yields null and the result is dropped
                        // without refreshing the adapter.
                        case 2 -> {
                            JSONArray idsArray = switch (objectId) {
                                case 20 -> vm.idsType20;
                                case 21 -> vm.idsType21;
                                case 22 -> vm.idsType22;
                                case 24 -> vm.idsType24;
                                case 25 -> vm.idsType25;
                                case 44 -> vm.idsType44;
                                case 45 -> vm.idsType45;
                                case 46 -> vm.idsType46;
                                default -> null;
                            };

                            if (idsArray != null) {
                                RemarksObservable tracker = vm.tracker;
                                // JSONArray.remove takes an index and shifts later entries down,
                                // so childId is a position in this array: [a, b, c] with childId 1
                                // becomes [a, c].
                                idsArray.remove(childId);
                                // The group's childArray is set to this same array object after
                                // the removal.
                                groups.get(parentId).childArray = idsArray;
                                // employeeCode is lowered by one for each removed child, keeping
                                // it in step with the array.
                                groups.get(parentId).employeeCode -= 1;
                                // Pre-decrement: with pendingCount at 5 the field becomes 4 and
                                // the tracker receives "4".
                                tracker.setRemarks(String.valueOf(--vm.pendingCount));
                                // Removing an emptied group shifts every later group down by one
                                // index.
                                if (idsArray.length() == 0) {
                                    groups.remove(parentId);
                                }
                                // The adapter receives the whole mutated list, not just the
                                // changed group.
                                requestAdapter.setItems(context, groups);
                            }
                        }
                        // Same update sequence as module 2, limited to object ids 106 and 107.
                        case 4 -> {
                            JSONArray idsArray4 = switch (objectId) {
                                case 106 -> vm.idsType106;
                                case 107 -> vm.idsType107;
                                default -> null;
                            };

                            if (idsArray4 != null) {
                                RemarksObservable tracker = vm.tracker;
                                idsArray4.remove(childId);
                                groups.get(parentId).childArray = idsArray4;
                                groups.get(parentId).employeeCode -= 1;
                                tracker.setRemarks(String.valueOf(--vm.pendingCount));
                                if (idsArray4.length() == 0) {
                                    groups.remove(parentId);
                                }
                                requestAdapter.setItems(context, groups);
                            }
                        }
                        // This module uses a single array, so only object id 147 is accepted.
                        case 11 -> {
                            if (objectId == 147) {
                                RemarksObservable tracker = vm.tracker;
                                vm.idsType147.remove(childId);
                                groups.get(parentId).childArray = vm.idsType147;
                                groups.get(parentId).employeeCode -= 1;
                                tracker.setRemarks(String.valueOf(--vm.pendingCount));
                                if(vm.idsType147.length() == 0) {
                                    groups.remove(parentId);
                                }
                                requestAdapter.setItems(context, groups);
                            }
                        }
                        // Same update sequence again, for object ids 192 and 202.
                        case 14 -> {
                            JSONArray idsArray14 = switch (objectId) {
                                case 192 -> vm.idsType192;
                                case 202 -> vm.idsType202;
                                default -> null;
                            };

                            if (idsArray14 != null) {
                                RemarksObservable tracker = vm.tracker;
                                idsArray14.remove(childId);
                                groups.get(parentId).childArray = idsArray14;
                                groups.get(parentId).employeeCode -= 1;
                                tracker.setRemarks(String.valueOf(--vm.pendingCount));
                                if (idsArray14.length() == 0) {
                                    groups.remove(parentId);
                                }
                                requestAdapter.setItems(context, groups);
                            }
                        }
                    }
                } else {
                    // A failed action changes no data; the adapter is still given the list so it
                    // redraws its current state.
                    requestAdapter.setItems(context, groups);
                }
            }
        }
    }
}
