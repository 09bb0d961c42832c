/*
 * Checks the overtime rates typed into an edit dialog against per-rate upper limits and, when
 * every checked entry fits, copies them onto one overtime request item and refreshes the list. The
 * click handler reads how many rate slots are visible from the view model's AuthDataHandler
 * storage. A positive count checks that many slots, up to ten; otherwise the first four are
 * checked. Each entry is an "hh:mm" string compared with a two-element hours/minutes limit list. A
 * failure reports an error through the view model's messageHandler and leaves the dialog open,
 * while success marks each slot changed, stores it, hands the list back to the adapter and
 * dismisses the dialog; the comment text becomes the item's remarks in both outcomes.
 */
package app.overtime;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.PostOtListAdapter;
import com.obladex.hcmv3.common.data.AuthDataHandler;

/**
 * Listener for the dialog's save button. Everything it works on is passed to the constructor, so
 * one instance is tied to one item position and one set of limit lists.
 */
public final class OvertimeRateClickListener implements View.OnClickListener {
    /**
     * Entered rates, one PostOtRequestItemRate per slot in slot order. It must hold at least as
     * many entries as the slots being checked, or get(index) throws.
     */
    public final ArrayList $postOTRequestsItemEditRateList;
    /**
     * Limit for slot 1 as [hours, minutes] strings. Element 0 is read whenever the slot is
     * checked, and element 1 only when the hours tie. $overtimeRate2 through $overtimeRate10 use
     * the same layout for slots 2 to 10.
     */
    public final List $overtimeRate1;
    public final List $overtimeRate10;
    public final List $overtimeRate2;
    public final List $overtimeRate3;
    public final List $overtimeRate4;
    public final List $overtimeRate5;
    public final List $overtimeRate6;
    public final List $overtimeRate7;
    public final List $overtimeRate8;
    public final List $overtimeRate9;
    /**
     * Index into the view model's overtimeItems of the item being edited.
     */
    public final int $position;
    public final Dialog $editDialog;
    public final EditText $comment;
    /**
     * View model that onClick draws its storage, item list, adapter, context and message handler
     * from.
     */
    public final PostOverTimeViewModel preferences;

    /**
     * Keeps the references as given, so the lists and dialog are read in the state they are in
     * when onClick runs, not when the listener is built.
     */
    public OvertimeRateClickListener(PostOverTimeViewModel viewModel, ArrayList rateList, List<String> overtimeRate1, List<String> overtimeRate2, List<String> overtimeRate3, List<String> overtimeRate4, List<String> overtimeRate5, List<String> overtimeRate6, List<String> overtimeRate7, List<String> overtimeRate8, List<String> overtimeRate9, List<String> overtimeRate10, int position, Dialog editDialog, EditText comment) {
        this.preferences = viewModel;
        this.$postOTRequestsItemEditRateList = rateList;
        this.$overtimeRate1 = overtimeRate1;
        this.$overtimeRate2 = overtimeRate2;
        this.$overtimeRate3 = overtimeRate3;
        this.$overtimeRate4 = overtimeRate4;
        this.$overtimeRate5 = overtimeRate5;
        this.$overtimeRate6 = overtimeRate6;
        this.$overtimeRate7 = overtimeRate7;
        this.$overtimeRate8 = overtimeRate8;
        this.$overtimeRate9 = overtimeRate9;
        this.$overtimeRate10 = overtimeRate10;
        this.$position = position;
        this.$editDialog = editDialog;
        this.$comment = comment;
    }

    /**
     * Validates all checked slots before writing any of them, so a rejected save leaves the item's
     * rate fields untouched; only remarks are written in both cases.
     */
    public final void onClick(View view) {
        PostOverTimeViewModel postOverTimeViewModel = this.preferences;
        AuthDataHandler appPreferences = postOverTimeViewModel.authDataHandler;
        // A count of 0 or less sends control to the four-slot branch below.
        int rateCount = appPreferences.getStorage().getInt(appPreferences.context.getString(com.obladex.hcmv3.R.string.visible_ot_rate_count), 0);
        ArrayList<PostOtRequestItemModel> postOTItemEditList = postOverTimeViewModel.overtimeItems;
        int position = this.$position;
        // Adapter that renders overtimeItems. After a successful update it is given the same list
        // again.
        PostOtListAdapter postOTItemAdapter = postOverTimeViewModel.preferences;
        Context context = postOverTimeViewModel.context;

        // Each rate is "hh:mm"; an entry is invalid when its hours, or equal hours and its minutes, are lower
        if (rateCount > 0) {
            // The count is read again from the same key, and this value bounds the validation
            // loop.
            int count = appPreferences.getStorage().getInt(appPreferences.context.getString(com.obladex.hcmv3.R.string.visible_ot_rate_count), 0);
            boolean invalid = false;

            // Index 0 maps to $overtimeRate1 and so on up to index 9 and $overtimeRate10. One bad
            // slot marks the whole save invalid, but the loop still runs to the end.
            for (int index = 0; index < count; index++) {
                switch (index) {
                    case 0: {
                        // Splits the entry at ":" with no limit, so "02:45" gives ["02", "45"].
                        // Text with no colon yields a single part, which throws only when the
                        // hours tie and the minutes are read.
                        List parts = kotlin.text.StringsKt.split(((PostOtRequestItemRate) $postOTRequestsItemEditRateList.get(index)).getPostOverTimeRate(), new String[]{":"}, false, 0);
                        // Rejects an entry above its limit. With limit ["02","30"], the entry
                        // "02:45" is invalid because the hours tie and 30 < 45, and "03:00" is
                        // invalid because 2 < 3. The entry "01:59" meets neither test and is
                        // valid. Non-numeric text makes parseInt throw NumberFormatException.
                        if (Integer.parseInt((String) $overtimeRate1.get(0)) < Integer.parseInt((String) parts.get(0))
                                || Integer.parseInt((String) $overtimeRate1.get(0)) == Integer.parseInt((String) parts.get(0))
                                && Integer.parseInt((String) $overtimeRate1.get(1)) < Integer.parseInt((String) parts.get(1))) {
                            invalid = true;
                        }
                        break;
                    }
                    case 1: {
                        List parts = kotlin.text.StringsKt.split(((PostOtRequestItemRate) $postOTRequestsItemEditRateList.get(index)).getPostOverTimeRate(), new String[]{":"}, false, 0);
                        if (Integer.parseInt((String) $overtimeRate2.get(0)) < Integer.parseInt((String) parts.get(0))
                                || Integer.parseInt((String) $overtimeRate2.get(0)) == Integer.parseInt((String) parts.get(0))
                                && Integer.parseInt((String) $overtimeRate2.get(1)) < Integer.parseInt((String) parts.get(1))) {
                            invalid = true;
                        }
                        break;
                    }
                    case 2: {
                        List parts = kotlin.text.StringsKt.split(((PostOtRequestItemRate) $postOTRequestsItemEditRateList.get(index)).getPostOverTimeRate(), new String[]{":"}, false, 0);
                        if (Integer.parseInt((String) $overtimeRate3.get(0)) < Integer.parseInt((String) parts.get(0))
                                || Integer.parseInt((String) $overtimeRate3.get(0)) == Integer.parseInt((String) parts.get(0))
                                && Integer.parseInt((String) $overtimeRate3.get(1)) < Integer.parseInt((String) parts.get(1))) {
                            invalid = true;
                        }
                        break;
                    }
                    case 3: {
                        List parts = kotlin.text.StringsKt.split(((PostOtRequestItemRate) $postOTRequestsItemEditRateList.get(index)).getPostOverTimeRate(), new String[]{":"}, false, 0);
                        if (Integer.parseInt((String) $overtimeRate4.get(0)) < Integer.parseInt((String) parts.get(0))
                                || Integer.parseInt((String) $overtimeRate4.get(0)) == Integer.parseInt((String) parts.get(0))
                                && Integer.parseInt((String) $overtimeRate4.get(1)) < Integer.parseInt((String) parts.get(1))) {
                            invalid = true;
                        }
                        break;
                    }
                    case 4: {
                        List parts = kotlin.text.StringsKt.split(((PostOtRequestItemRate) $postOTRequestsItemEditRateList.get(index)).getPostOverTimeRate(), new String[]{":"}, false, 0);
                        if (Integer.parseInt((String) $overtimeRate5.get(0)) < Integer.parseInt((String) parts.get(0))
                                || Integer.parseInt((String) $overtimeRate5.get(0)) == Integer.parseInt((String) parts.get(0))
                                && Integer.parseInt((String) $overtimeRate5.get(1)) < Integer.parseInt((String) parts.get(1))) {
                            invalid = true;
                        }
                        break;
                    }
                    case 5: {
                        List parts = kotlin.text.StringsKt.split(((PostOtRequestItemRate) $postOTRequestsItemEditRateList.get(index)).getPostOverTimeRate(), new String[]{":"}, false, 0);
                        if (Integer.parseInt((String) $overtimeRate6.get(0)) < Integer.parseInt((String) parts.get(0))
                                || Integer.parseInt((String) $overtimeRate6.get(0)) == Integer.parseInt((String) parts.get(0))
                                && Integer.parseInt((String) $overtimeRate6.get(1)) < Integer.parseInt((String) parts.get(1))) {
                            invalid = true;
                        }
                        break;
                    }
                    case 6: {
                        List parts = kotlin.text.StringsKt.split(((PostOtRequestItemRate) $postOTRequestsItemEditRateList.get(index)).getPostOverTimeRate(), new String[]{":"}, false, 0);
                        if (Integer.parseInt((String) $overtimeRate7.get(0)) < Integer.parseInt((String) parts.get(0))
                                || Integer.parseInt((String) $overtimeRate7.get(0)) == Integer.parseInt((String) parts.get(0))
                                && Integer.parseInt((String) $overtimeRate7.get(1)) < Integer.parseInt((String) parts.get(1))) {
                            invalid = true;
                        }
                        break;
                    }
                    case 7: {
                        List parts = kotlin.text.StringsKt.split(((PostOtRequestItemRate) $postOTRequestsItemEditRateList.get(index)).getPostOverTimeRate(), new String[]{":"}, false, 0);
                        if (Integer.parseInt((String) $overtimeRate8.get(0)) < Integer.parseInt((String) parts.get(0))
                                || Integer.parseInt((String) $overtimeRate8.get(0)) == Integer.parseInt((String) parts.get(0))
                                && Integer.parseInt((String) $overtimeRate8.get(1)) < Integer.parseInt((String) parts.get(1))) {
                            invalid = true;
                        }
                        break;
                    }
                    case 8: {
                        List parts = kotlin.text.StringsKt.split(((PostOtRequestItemRate) $postOTRequestsItemEditRateList.get(index)).getPostOverTimeRate(), new String[]{":"}, false, 0);
                        if (Integer.parseInt((String) $overtimeRate9.get(0)) < Integer.parseInt((String) parts.get(0))
                                || Integer.parseInt((String) $overtimeRate9.get(0)) == Integer.parseInt((String) parts.get(0))
                                && Integer.parseInt((String) $overtimeRate9.get(1)) < Integer.parseInt((String) parts.get(1))) {
                            invalid = true;
                        }
                        break;
                    }
                    case 9: {
                        List parts = kotlin.text.StringsKt.split(((PostOtRequestItemRate) $postOTRequestsItemEditRateList.get(index)).getPostOverTimeRate(), new String[]{":"}, false, 0);
                        if (Integer.parseInt((String) $overtimeRate10.get(0)) < Integer.parseInt((String) parts.get(0))
                                || Integer.parseInt((String) $overtimeRate10.get(0)) == Integer.parseInt((String) parts.get(0))
                                && Integer.parseInt((String) $overtimeRate10.get(1)) < Integer.parseInt((String) parts.get(1))) {
                            invalid = true;
                        }
                        break;
                    }
                    // Indexes 10 and above match no slot, so they are neither checked nor saved.
                    default:
                        break;
                }
            }

            if (invalid) {
                // The invalid-rate message goes out with the "e" tag. Nothing is saved, and the
                // dialog stays open so the entry can be corrected.
                postOverTimeViewModel.messageHandler.onPair("e", context.getString(R.string.post_overtime_invalid_rate));
            } else {
                // A third read of the count bounds the write loop. Nothing in this method writes
                // that key, so it matches the count used for validation.
                int updateCount = appPreferences.getStorage().getInt(appPreferences.context.getString(com.obladex.hcmv3.R.string.visible_ot_rate_count), 0);

                for (int index = 0; index < updateCount; index++) {
                    switch (index) {
                        case 0: {
                            // Each slot sets its Changed flag and then copies the entered string,
                            // unparsed, into its Requested field on the item at $position.
                            postOTItemEditList.get(position).setOvertimeRate1Changed(true);
                            PostOtRequestItemModel item = postOTItemEditList.get(position);
                            item.setOvertimeRate1Requested(((PostOtRequestItemRate) $postOTRequestsItemEditRateList.get(index)).getPostOverTimeRate());
                            break;
                        }
                        case 1: {
                            postOTItemEditList.get(position).setOvertimeRate2Changed(true);
                            PostOtRequestItemModel item = postOTItemEditList.get(position);
                            item.setOvertimeRate2Requested(((PostOtRequestItemRate) $postOTRequestsItemEditRateList.get(index)).getPostOverTimeRate());
                            break;
                        }
                        case 2: {
                            postOTItemEditList.get(position).setOvertimeRate3Changed(true);
                            PostOtRequestItemModel item = postOTItemEditList.get(position);
                            item.setOvertimeRate3Requested(((PostOtRequestItemRate) $postOTRequestsItemEditRateList.get(index)).getPostOverTimeRate());
                            break;
                        }
                        case 3: {
                            postOTItemEditList.get(position).setOvertimeRate4Changed(true);
                            PostOtRequestItemModel item = postOTItemEditList.get(position);
                            item.setOvertimeRate4Requested(((PostOtRequestItemRate) $postOTRequestsItemEditRateList.get(index)).getPostOverTimeRate());
                            break;
                        }
                        case 4: {
                            postOTItemEditList.get(position).setOvertimeRate5Changed(true);
                            PostOtRequestItemModel item = postOTItemEditList.get(position);
                            item.setOvertimeRate5Requested(((PostOtRequestItemRate) $postOTRequestsItemEditRateList.get(index)).getPostOverTimeRate());
                            break;
                        }
                        case 5: {
                            postOTItemEditList.get(position).setOvertimeRate6Changed(true);
                            PostOtRequestItemModel item = postOTItemEditList.get(position);
                            item.setOvertimeRate6Requested(((PostOtRequestItemRate) $postOTRequestsItemEditRateList.get(index)).getPostOverTimeRate());
                            break;
                        }
                        case 6: {
                            postOTItemEditList.get(position).setOvertimeRate7Changed(true);
                            PostOtRequestItemModel item = postOTItemEditList.get(position);
                            item.setOvertimeRate7Requested(((PostOtRequestItemRate) $postOTRequestsItemEditRateList.get(index)).getPostOverTimeRate());
                            break;
                        }
                        case 7: {
                            postOTItemEditList.get(position).setOvertimeRate8Changed(true);
                            PostOtRequestItemModel item = postOTItemEditList.get(position);
                            item.setOvertimeRate8Requested(((PostOtRequestItemRate) $postOTRequestsItemEditRateList.get(index)).getPostOverTimeRate());
                            break;
                        }
                        case 8: {
                            postOTItemEditList.get(position).setOvertimeRate9Changed(true);
                            PostOtRequestItemModel item = postOTItemEditList.get(position);
                            item.setOvertimeRate9Requested(((PostOtRequestItemRate) $postOTRequestsItemEditRateList.get(index)).getPostOverTimeRate());
                            break;
                        }
                        case 9: {
                            postOTItemEditList.get(position).setOvertimeRate10Changed(true);
                            PostOtRequestItemModel item = postOTItemEditList.get(position);
                            item.setOvertimeRate10Requested(((PostOtRequestItemRate) $postOTRequestsItemEditRateList.get(index)).getPostOverTimeRate());
                            break;
                        }
                        default:
                            break;
                    }
                }

                // Passes the updated list back so the adapter shows the new rates.
                postOTItemAdapter.setItems(context, postOTItemEditList);

                // The dialog is closed only after every checked slot has passed.
                $editDialog.dismiss();
            }
        } else {
            // When the count is 0 or less, the first four slots are checked with the same limit
            // rule, written here in negated form.
            boolean invalid = false;

            // Indexes 0 to 3 map to $overtimeRate1 through $overtimeRate4, so the list of entered
            // rates needs at least four entries.
            for (int i = 0; i < 4; i++) {
                if (i == 0) {
                    List parts = kotlin.text.StringsKt.split(((PostOtRequestItemRate) $postOTRequestsItemEditRateList.get(i)).getPostOverTimeRate(), new String[]{":"}, false, 0);
                    // An entry passes when the limit hours exceed the entry hours, or when the
                    // hours tie and the limit minutes are at least the entry minutes; continue
                    // then skips the flag. With limit ["04","00"], the entry "04:00" passes
                    // because the hours tie and 0 >= 0.
                    if (Integer.parseInt((String) $overtimeRate1.get(0)) >= Integer.parseInt((String) parts.get(0))
                            && (Integer.parseInt((String) $overtimeRate1.get(0)) != Integer.parseInt((String) parts.get(0))
                            || Integer.parseInt((String) $overtimeRate1.get(1)) >= Integer.parseInt((String) parts.get(1)))) {
                        continue;
                    }
                } else if (i == 1) {
                    List parts = kotlin.text.StringsKt.split(((PostOtRequestItemRate) $postOTRequestsItemEditRateList.get(i)).getPostOverTimeRate(), new String[]{":"}, false, 0);
                    if (Integer.parseInt((String) $overtimeRate2.get(0)) >= Integer.parseInt((String) parts.get(0))
                            && (Integer.parseInt((String) $overtimeRate2.get(0)) != Integer.parseInt((String) parts.get(0))
                            || Integer.parseInt((String) $overtimeRate2.get(1)) >= Integer.parseInt((String) parts.get(1)))) {
                        continue;
                    }
                } else if (i == 2) {
                    List parts = kotlin.text.StringsKt.split(((PostOtRequestItemRate) $postOTRequestsItemEditRateList.get(i)).getPostOverTimeRate(), new String[]{":"}, false, 0);
                    if (Integer.parseInt((String) $overtimeRate3.get(0)) >= Integer.parseInt((String) parts.get(0))
                            && (Integer.parseInt((String) $overtimeRate3.get(0)) != Integer.parseInt((String) parts.get(0))
                            || Integer.parseInt((String) $overtimeRate3.get(1)) >= Integer.parseInt((String) parts.get(1)))) {
                        continue;
                    }
                } else if (i == 3) {
                    List parts = kotlin.text.StringsKt.split(((PostOtRequestItemRate) $postOTRequestsItemEditRateList.get(i)).getPostOverTimeRate(), new String[]{":"}, false, 0);
                    if (Integer.parseInt((String) $overtimeRate4.get(0)) >= Integer.parseInt((String) parts.get(0))
                            && (Integer.parseInt((String) $overtimeRate4.get(0)) != Integer.parseInt((String) parts.get(0))
                            || Integer.parseInt((String) $overtimeRate4.get(1)) >= Integer.parseInt((String) parts.get(1)))) {
                        continue;
                    }
                } else {
                    // The loop stops at index 3, so this branch is never reached.
                    continue;
                }

                // Reached only when a slot fails its check.
                invalid = true;
            }

            if (invalid) {
                postOverTimeViewModel.messageHandler.onPair("e", context.getString(R.string.post_overtime_invalid_rate));
            } else {
                // Writes slots 1 to 4. The branches are ordered differently from the check loop
                // above, but each index still updates its matching slot.
                for (int i = 0; i < 4; i++) {
                    if (i != 0) {
                        if (i == 1) {
                            postOTItemEditList.get(position).setOvertimeRate2Changed(true);
                            PostOtRequestItemModel item = postOTItemEditList.get(position);
                            item.setOvertimeRate2Requested(((PostOtRequestItemRate) $postOTRequestsItemEditRateList.get(i)).getPostOverTimeRate());

                        } else if (i == 2) {
                            postOTItemEditList.get(position).setOvertimeRate3Changed(true);
                            PostOtRequestItemModel item = postOTItemEditList.get(position);
                            item.setOvertimeRate3Requested(((PostOtRequestItemRate) $postOTRequestsItemEditRateList.get(i)).getPostOverTimeRate());

                        } else if (i == 3) {
                            postOTItemEditList.get(position).setOvertimeRate4Changed(true);
                            PostOtRequestItemModel item = postOTItemEditList.get(position);
                            item.setOvertimeRate4Requested(((PostOtRequestItemRate) $postOTRequestsItemEditRateList.get(i)).getPostOverTimeRate());

                        }
                    } else {
                        postOTItemEditList.get(position).setOvertimeRate1Changed(true);
                        PostOtRequestItemModel item = postOTItemEditList.get(position);
                        item.setOvertimeRate1Requested(((PostOtRequestItemRate) $postOTRequestsItemEditRateList.get(i)).getPostOverTimeRate());

                    }
                }

                // As in the other branch, the updated list goes back to the adapter before the
                // dialog closes.
                postOTItemAdapter.setItems(context, postOTItemEditList);

                $editDialog.dismiss();
            }
        }

        // Runs after either branch, whether the rates were accepted or not, and after setItems has
        // already been called.
        PostOtRequestItemModel item = postOTItemEditList.get(position);

        // The comment field's text replaces remarks even when the rates are rejected, so the typed
        // remark is kept on the item.
        item.remarks = $comment.getText().toString();
    }
}
