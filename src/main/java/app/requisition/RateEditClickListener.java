/*
 * Handles the confirm click of a dialog that edits the approved overtime rates of one request in
 * the owner's list. Each edited "HH:mm" value in rateItems is compared slot by slot with the
 * request's requested time of the same number. Only if no slot fails are the new values copied
 * into approvedRate1..10 with their edited flags set, and the whole list handed to owner.storage
 * for saving. A failed check instead shows an error through owner.dialogHandler and changes
 * nothing. The number of slots comes from owner.preferences, falling back to four, and the dialog
 * is dismissed at the end of either path.
 */
package app.requisition;

import android.app.Dialog;
import android.view.View;

import app.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds everything the click needs in final fields set once in the constructor, so the listener
 * reads the current edits from rateItems each time it is clicked.
 */
public final class RateEditClickListener implements View.OnClickListener {

    /**
     * Supplies requestItems, preferences, storage, context and dialogHandler; every read and write
     * in onClick goes through it rather than through copies of those members.
     */
    public final PostOtRequestDetailViewModel owner;

    /**
     * Position in owner.requestItems of the request being edited; it is looked up again on every
     * access, so it must stay a valid index into that list until the click is handled.
     */
    public final int index;

    /**
     * Untyped list of PostOtRequestRateItem, where element i holds the edited value for rate slot
     * i + 1 in overtimeRateApprovedChange; it needs at least as many elements as the slots
     * processed, or get(i) throws IndexOutOfBoundsException.
     */
    public final ArrayList rateItems;

    /**
     * Dialog closed at the end of onClick, both when the edit is saved and when it is rejected.
     */
    public final Dialog editDialog;

    public RateEditClickListener(PostOtRequestDetailViewModel owner, int index, ArrayList rateItems, Dialog editDialog) {
        this.owner = owner;
        this.index = index;
        this.rateItems = rateItems;
        this.editDialog = editDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Only the references are copied; writes still go to the owner's requestItems objects.
        final ArrayList rateItems = this.rateItems;
        final Dialog dialog = this.editDialog;

        // Requested times ("HH:mm") of the edited request; an edited rate may not be later than these.
        List requestedParts1 = kotlin.text.StringsKt.split(this.owner.requestItems.get(this.index).requestedRate1, new String[]{":",}, false, 0);
        List requestedParts2 = kotlin.text.StringsKt.split(this.owner.requestItems.get(this.index).requestedRate2, new String[]{":",}, false, 0);
        List requestedParts3 = kotlin.text.StringsKt.split(this.owner.requestItems.get(this.index).requestedRate3, new String[]{":",}, false, 0);
        List requestedParts4 = kotlin.text.StringsKt.split(this.owner.requestItems.get(this.index).requestedRate4, new String[]{":",}, false, 0);
        List requestedParts5 = kotlin.text.StringsKt.split(this.owner.requestItems.get(this.index).requestedRate5, new String[]{":",}, false, 0);
        List requestedParts6 = kotlin.text.StringsKt.split(this.owner.requestItems.get(this.index).requestedRate6, new String[]{":",}, false, 0);
        List requestedParts7 = kotlin.text.StringsKt.split(this.owner.requestItems.get(this.index).requestedRate7, new String[]{":",}, false, 0);
        List requestedParts8 = kotlin.text.StringsKt.split(this.owner.requestItems.get(this.index).requestedRate8, new String[]{":",}, false, 0);
        List requestedParts9 = kotlin.text.StringsKt.split(this.owner.requestItems.get(this.index).requestedRate9, new String[]{":",}, false, 0);

        // All ten requested times are split on every click, before the slot count is read, so each
        // requestedRate field is read even when fewer slots are compared below.
        final List requestedParts10 = kotlin.text.StringsKt.split(this.owner.requestItems.get(this.index).requestedRate10, new String[]{":",}, false, 0);

        // Slot count from preferences; zero or a negative value selects the fixed four-slot path
        // further down, and any positive value selects the count-driven path.
        int rateCount = this.owner.preferences.getSecureNumberG();

        if (rateCount > 0) {

            // Bound for the check loop, read from preferences again rather than reusing rateCount.
            // With a value above ten the extra iterations fall through every branch, so they
            // neither read rateItems nor change the result.
            int i_max_conditional = this.owner.preferences.getSecureNumberG();

            // Starts true and can only be cleared; the loop does not stop at the first failure, so
            // the strings of every later slot are still parsed.
            boolean ratesValid = true;

            // Every slot is checked, up to ten; later slots are ignored.
            for (int i = 0; i < i_max_conditional; i++) {
                // All slots share one rule: hours are compared first, and minutes only when the
                // hours match, as numbers rather than text, so "08" equals "8". Example: requested
                // "18:30" against edited "18:45" fails on minutes (30 < 45); edited "17:50" passes
                // on hours (18 > 17); edited "19:00" fails on hours; an equal "18:30" passes.
                if (i == 0) {
                    List rateParts = kotlin.text.StringsKt.split(((PostOtRequestRateItem) rateItems.get(i)).overtimeRateApprovedChange, new String[]{":",}, false, 0);
                    if (Integer.parseInt((String) requestedParts1.get(0)) < Integer.parseInt((String) rateParts.get(0))) {
                        ratesValid = false;
                    } else if (Integer.parseInt((String) requestedParts1.get(0)) == Integer.parseInt((String) rateParts.get(0))) {
                        if (Integer.parseInt((String) requestedParts1.get(1)) < Integer.parseInt((String) rateParts.get(1))) {
                            ratesValid = false;
                        }
                    }
                } else {
                    // Slot two uses the same comparison as slot one, with the hour-equality and
                    // minute tests joined in one condition instead of nested.
                    if (i == 1) {
                        List rateParts = kotlin.text.StringsKt.split(((PostOtRequestRateItem) rateItems.get(i)).overtimeRateApprovedChange, new String[]{":",}, false, 0);
                        if (Integer.parseInt((String) requestedParts2.get(0)) < Integer.parseInt((String) rateParts.get(0))) {
                            ratesValid = false;
                        } else if (Integer.parseInt((String) requestedParts2.get(0)) == Integer.parseInt((String) rateParts.get(0)) && Integer.parseInt((String) requestedParts2.get(1)) < Integer.parseInt((String) rateParts.get(1))) {
                            ratesValid = false;
                        }
                    } else {
                        // Slots three to ten each pair requestedPartsN with rateItems element N -
                        // 1; the single index i selects both, so the pairing relies on rateItems
                        // being in slot order.
                        if (i == 2) {
                            List rateParts = kotlin.text.StringsKt.split(((PostOtRequestRateItem) rateItems.get(i)).overtimeRateApprovedChange, new String[]{":",}, false, 0);
                            if (Integer.parseInt((String) requestedParts3.get(0)) < Integer.parseInt((String) rateParts.get(0))) {
                                ratesValid = false;
                            } else if (Integer.parseInt((String) requestedParts3.get(0)) == Integer.parseInt((String) rateParts.get(0))) {
                                if (Integer.parseInt((String) requestedParts3.get(1)) < Integer.parseInt((String) rateParts.get(1))) {
                                    ratesValid = false;
                                }
                            }
                        } else if (i == 3) {
                            List rateParts = kotlin.text.StringsKt.split(((PostOtRequestRateItem) rateItems.get(i)).overtimeRateApprovedChange, new String[]{":",}, false, 0);
                            if (Integer.parseInt((String) requestedParts4.get(0)) < Integer.parseInt((String) rateParts.get(0))) {
                                ratesValid = false;
                            } else if (Integer.parseInt((String) requestedParts4.get(0)) == Integer.parseInt((String) rateParts.get(0))) {
                                if (Integer.parseInt((String) requestedParts4.get(1)) < Integer.parseInt((String) rateParts.get(1))) {
                                    ratesValid = false;
                                }
                            }
                        } else if (i == 4) {
                            List rateParts = kotlin.text.StringsKt.split(((PostOtRequestRateItem) rateItems.get(i)).overtimeRateApprovedChange, new String[]{":",}, false, 0);
                            if (Integer.parseInt((String) requestedParts5.get(0)) < Integer.parseInt((String) rateParts.get(0))) {
                                ratesValid = false;
                            } else if (Integer.parseInt((String) requestedParts5.get(0)) == Integer.parseInt((String) rateParts.get(0))) {
                                if (Integer.parseInt((String) requestedParts5.get(1)) < Integer.parseInt((String) rateParts.get(1))) {
                                    ratesValid = false;
                                }
                            }
                        } else if (i == 5) {
                            List rateParts = kotlin.text.StringsKt.split(((PostOtRequestRateItem) rateItems.get(i)).overtimeRateApprovedChange, new String[]{":",}, false, 0);
                            if (Integer.parseInt((String) requestedParts6.get(0)) < Integer.parseInt((String) rateParts.get(0))) {
                                ratesValid = false;
                            } else if (Integer.parseInt((String) requestedParts6.get(0)) == Integer.parseInt((String) rateParts.get(0))) {
                                if (Integer.parseInt((String) requestedParts6.get(1)) < Integer.parseInt((String) rateParts.get(1))) {
                                    ratesValid = false;
                                }
                            }
                        } else if (i == 6) {
                            List rateParts = kotlin.text.StringsKt.split(((PostOtRequestRateItem) rateItems.get(i)).overtimeRateApprovedChange, new String[]{":",}, false, 0);
                            if (Integer.parseInt((String) requestedParts7.get(0)) < Integer.parseInt((String) rateParts.get(0))) {
                                ratesValid = false;
                            } else if (Integer.parseInt((String) requestedParts7.get(0)) == Integer.parseInt((String) rateParts.get(0))) {
                                if (Integer.parseInt((String) requestedParts7.get(1)) < Integer.parseInt((String) rateParts.get(1))) {
                                    ratesValid = false;
                                }
                            }
                        } else if (i == 7) {
                            List rateParts = kotlin.text.StringsKt.split(((PostOtRequestRateItem) rateItems.get(i)).overtimeRateApprovedChange, new String[]{":",}, false, 0);
                            if (Integer.parseInt((String) requestedParts8.get(0)) < Integer.parseInt((String) rateParts.get(0))) {
                                ratesValid = false;
                            } else if (Integer.parseInt((String) requestedParts8.get(0)) == Integer.parseInt((String) rateParts.get(0))) {
                                if (Integer.parseInt((String) requestedParts8.get(1)) < Integer.parseInt((String) rateParts.get(1))) {
                                    ratesValid = false;
                                }
                            }
                        } else if (i == 8) {
                            List rateParts = kotlin.text.StringsKt.split(((PostOtRequestRateItem) rateItems.get(i)).overtimeRateApprovedChange, new String[]{":",}, false, 0);
                            if (Integer.parseInt((String) requestedParts9.get(0)) < Integer.parseInt((String) rateParts.get(0))) {
                                ratesValid = false;
                            } else if (Integer.parseInt((String) requestedParts9.get(0)) == Integer.parseInt((String) rateParts.get(0))) {
                                if (Integer.parseInt((String) requestedParts9.get(1)) < Integer.parseInt((String) rateParts.get(1))) {
                                    ratesValid = false;
                                }
                            }
                        } else if (i == 9) {
                            // Last handled slot; there is no final else, so any i of ten or more
                            // does nothing in this chain.
                            List rateParts = kotlin.text.StringsKt.split(((PostOtRequestRateItem) rateItems.get(i)).overtimeRateApprovedChange, new String[]{":",}, false, 0);
                            if (Integer.parseInt((String) requestedParts10.get(0)) < Integer.parseInt((String) rateParts.get(0))) {
                                ratesValid = false;
                            } else if (Integer.parseInt((String) requestedParts10.get(0)) == Integer.parseInt((String) rateParts.get(0))) {
                                if (Integer.parseInt((String) requestedParts10.get(1)) < Integer.parseInt((String) rateParts.get(1))) {
                                    ratesValid = false;
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after every checked slot passed; nothing in requestItems has been
            // changed up to this point.
            if (ratesValid) {
                // The write loop reads the count once more, so it visits the same slots as the
                // check loop only as long as preferences return the same value both times.
                int i_max_conditional_local = this.owner.preferences.getSecureNumberG();
                for (int i = 0; i < i_max_conditional_local; i++) {
                    switch (i) {
                        case 0: {
                            // Slot N always pairs approvedRateEditedN with approvedRateN; here the
                            // edited flag for slot one is set before the new value is stored.
                            this.owner.requestItems.get(this.index).approvedRateEdited1 = true;
                            OvertimeRequestItem item = this.owner.requestItems.get(this.index);
                            String newRate = ((PostOtRequestRateItem) rateItems.get(i)).overtimeRateApprovedChange;
                            // Setter-style null check: a null new value throws here, before
                            // approvedRate1 is assigned.
                            Intrinsics.checkNotNullParameter(newRate, "<set-?>");
                            item.approvedRate1 = newRate;
                            break;
                        }

                        case 1: {

                            this.owner.requestItems.get(this.index).approvedRateEdited2 = true;
                            OvertimeRequestItem item = this.owner.requestItems.get(this.index);
                            String newRate = ((PostOtRequestRateItem) rateItems.get(i)).overtimeRateApprovedChange;
                            Intrinsics.checkNotNullParameter(newRate, "<set-?>");
                            item.approvedRate2 = newRate;
                            break;
                        }

                        case 2: {

                            this.owner.requestItems.get(this.index).approvedRateEdited3 = true;
                            OvertimeRequestItem item = this.owner.requestItems.get(this.index);
                            String newRate = ((PostOtRequestRateItem) rateItems.get(i)).overtimeRateApprovedChange;
                            Intrinsics.checkNotNullParameter(newRate, "<set-?>");
                            item.approvedRate3 = newRate;
                            break;
                        }

                        case 3: {

                            this.owner.requestItems.get(this.index).approvedRateEdited4 = true;
                            OvertimeRequestItem item = this.owner.requestItems.get(this.index);
                            String newRate = ((PostOtRequestRateItem) rateItems.get(i)).overtimeRateApprovedChange;
                            Intrinsics.checkNotNullParameter(newRate, "<set-?>");
                            item.approvedRate4 = newRate;
                            break;
                        }

                        case 4: {

                            this.owner.requestItems.get(this.index).approvedRateEdited5 = true;
                            OvertimeRequestItem item = this.owner.requestItems.get(this.index);
                            String newRate = ((PostOtRequestRateItem) rateItems.get(i)).overtimeRateApprovedChange;
                            Intrinsics.checkNotNullParameter(newRate, "<set-?>");
                            item.approvedRate5 = newRate;
                            break;
                        }

                        case 5: {
                            this.owner.requestItems.get(this.index).approvedRateEdited6 = true;
                            OvertimeRequestItem item = this.owner.requestItems.get(this.index);
                            String newRate = ((PostOtRequestRateItem) rateItems.get(i)).overtimeRateApprovedChange;
                            Intrinsics.checkNotNullParameter(newRate, "<set-?>");
                            item.approvedRate6 = newRate;
                            break;
                        }

                        case 6: {
                            this.owner.requestItems.get(this.index).approvedRateEdited7 = true;
                            OvertimeRequestItem item = this.owner.requestItems.get(this.index);
                            String newRate = ((PostOtRequestRateItem) rateItems.get(i)).overtimeRateApprovedChange;
                            Intrinsics.checkNotNullParameter(newRate, "<set-?>");
                            item.approvedRate7 = newRate;
                            break;
                        }
                        case 7: {
                            this.owner.requestItems.get(this.index).approvedRateEdited8 = true;
                            OvertimeRequestItem item = this.owner.requestItems.get(this.index);
                            String newRate = ((PostOtRequestRateItem) rateItems.get(i)).overtimeRateApprovedChange;
                            Intrinsics.checkNotNullParameter(newRate, "<set-?>");
                            item.approvedRate8 = newRate;
                            break;
                        }
                        case 8: {
                            this.owner.requestItems.get(this.index).approvedRateEdited9 = true;
                            OvertimeRequestItem item = this.owner.requestItems.get(this.index);
                            String newRate = ((PostOtRequestRateItem) rateItems.get(i)).overtimeRateApprovedChange;
                            Intrinsics.checkNotNullParameter(newRate, "<set-?>");
                            item.approvedRate9 = newRate;
                            break;
                        }
                        case 9: {
                            this.owner.requestItems.get(this.index).approvedRateEdited10 = true;
                            OvertimeRequestItem item = this.owner.requestItems.get(this.index);
                            String newRate = ((PostOtRequestRateItem) rateItems.get(i)).overtimeRateApprovedChange;
                            Intrinsics.checkNotNullParameter(newRate, "<set-?>");
                            item.approvedRate10 = newRate;
                            break;
                        }
                        // Indexes of ten or more are skipped, matching the check loop, so no write
                        // happens for a slot that was never checked.
                        default:
                            break;
                    }
                }
                // Persists the whole request list, not just the edited item, through the owner's
                // context; called once, after all slots are written.
                this.owner.storage.updateItems(this.owner.context, this.owner.requestItems);
            } else {
                // Rejected edit: the "e" key and the invalid-rate message go to the owner's dialog
                // handler, and requestItems stays untouched.
                this.owner.dialogHandler.onPair("e", this.owner.context.getString(R.string.err_invalid_ot_rate_input));
            }
        } else {
            // Without a configured rate count only the first four slots are used.
            boolean hasInvalidRate = false;
            // Four iterations regardless of preferences, so rateItems must hold at least four
            // elements on this path, and slots five to ten are neither checked nor written.
            for (int i = 0; i < 4; i++) {
                // Same per-slot rule as the count-driven path, written as nested inequality tests:
                // the innermost branch handles slot four, and each else going outward handles
                // slots three, two and one.
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i == 3) {
                                // Slot four: element 3 of rateItems against requestedParts4,
                                // failing when the edited time is later than the requested one.
                                List rateParts = kotlin.text.StringsKt.split(((PostOtRequestRateItem) rateItems.get(i)).overtimeRateApprovedChange, new String[]{":",}, false, 0);
                                if (Integer.parseInt((String) requestedParts4.get(0)) < Integer.parseInt((String) rateParts.get(0))) {
                                    hasInvalidRate = true;
                                } else if (Integer.parseInt((String) requestedParts4.get(0)) == Integer.parseInt((String) rateParts.get(0))) {
                                    if (Integer.parseInt((String) requestedParts4.get(1)) < Integer.parseInt((String) rateParts.get(1))) {
                                        hasInvalidRate = true;
                                    }
                                }
                            }
                        } else {
                            List rateParts = kotlin.text.StringsKt.split(((PostOtRequestRateItem) rateItems.get(i)).overtimeRateApprovedChange, new String[]{":",}, false, 0);
                            if (Integer.parseInt((String) requestedParts3.get(0)) < Integer.parseInt((String) rateParts.get(0))) {
                                hasInvalidRate = true;
                            } else if (Integer.parseInt((String) requestedParts3.get(0)) == Integer.parseInt((String) rateParts.get(0))) {
                                if (Integer.parseInt((String) requestedParts3.get(1)) < Integer.parseInt((String) rateParts.get(1))) {
                                    hasInvalidRate = true;
                                }
                            }
                        }
                    } else {
                        List rateParts = kotlin.text.StringsKt.split(((PostOtRequestRateItem) rateItems.get(i)).overtimeRateApprovedChange, new String[]{":",}, false, 0);
                        if (Integer.parseInt((String) requestedParts2.get(0)) < Integer.parseInt((String) rateParts.get(0))) {
                            hasInvalidRate = true;
                        } else if (Integer.parseInt((String) requestedParts2.get(0)) == Integer.parseInt((String) rateParts.get(0))) {
                            if (Integer.parseInt((String) requestedParts2.get(1)) < Integer.parseInt((String) rateParts.get(1))) {
                                hasInvalidRate = true;
                            }
                        }
                    }
                } else {
                    // Slot one: element 0 of rateItems against requestedParts1, with minutes read
                    // only when the hours are equal.
                    List rateParts = kotlin.text.StringsKt.split(((PostOtRequestRateItem) rateItems.get(i)).overtimeRateApprovedChange, new String[]{":",}, false, 0);
                    if (Integer.parseInt((String) requestedParts1.get(0)) < Integer.parseInt((String) rateParts.get(0))) {
                        hasInvalidRate = true;
                    } else if (Integer.parseInt((String) requestedParts1.get(0)) == Integer.parseInt((String) rateParts.get(0))) {
                        if (Integer.parseInt((String) requestedParts1.get(1)) < Integer.parseInt((String) rateParts.get(1))) {
                            hasInvalidRate = true;
                        }
                    }
                }
            }
            // Works as the inverse of ratesValid above: it starts false, is only ever set to true,
            // and any one failing slot among the four selects the error dialog.
            if (hasInvalidRate) {
                this.owner.dialogHandler.onPair("e", this.owner.context.getString(R.string.err_invalid_ot_rate_input));
            } else {
                // Write pass with the same nesting as the check loop; for N = i + 1 it sets
                // approvedRateEditedN and copies overtimeRateApprovedChange into approvedRateN.
                for (int i = 0; i < 4; i++) {
                    if (i != 0) {
                        if (i != 1) {
                            if (i != 2) {
                                if (i == 3) {
                                    this.owner.requestItems.get(this.index).approvedRateEdited4 = true;
                                    OvertimeRequestItem item = this.owner.requestItems.get(this.index);
                                    String newRate = ((PostOtRequestRateItem) rateItems.get(i)).overtimeRateApprovedChange;
                                    Intrinsics.checkNotNullParameter(newRate, "<set-?>");
                                    item.approvedRate4 = newRate;
                                }
                            } else {
                                this.owner.requestItems.get(this.index).approvedRateEdited3 = true;
                                OvertimeRequestItem item = this.owner.requestItems.get(this.index);
                                String newRate = ((PostOtRequestRateItem) rateItems.get(i)).overtimeRateApprovedChange;
                                Intrinsics.checkNotNullParameter(newRate, "<set-?>");
                                item.approvedRate3 = newRate;
                            }
                        } else {
                            this.owner.requestItems.get(this.index).approvedRateEdited2 = true;
                            OvertimeRequestItem item = this.owner.requestItems.get(this.index);
                            String newRate = ((PostOtRequestRateItem) rateItems.get(i)).overtimeRateApprovedChange;
                            Intrinsics.checkNotNullParameter(newRate, "<set-?>");
                            item.approvedRate2 = newRate;
                        }
                    } else {
                        this.owner.requestItems.get(this.index).approvedRateEdited1 = true;
                        OvertimeRequestItem item = this.owner.requestItems.get(this.index);
                        String newRate = ((PostOtRequestRateItem) rateItems.get(i)).overtimeRateApprovedChange;
                        Intrinsics.checkNotNullParameter(newRate, "<set-?>");
                        item.approvedRate1 = newRate;
                    }
                }
                // Saved only when all four slots passed, as in the count-driven path.
                this.owner.storage.updateItems(this.owner.context, this.owner.requestItems);
            }
        }
        // Runs after a save or an error message alike; an exception from parsing, indexing or a
        // null rate leaves onClick earlier and keeps the dialog open.
        dialog.dismiss();
    }
}
