/*
 * Keeps the view model's numbered comment and exposition fields in step with review items.
 * Selecting an item blanks the fields for its number and the item's own text before adding the
 * item to reviewItems. A remark edit copies the item's comment into the matching commentN field,
 * and a value edit copies its exposition into expositionN. Only numbers 1 to 12 map to fields, and
 * only 9, 10 and 11 have an exposition.
 */
package app.listeners

import app.adapter.RrfCategoryAdapter.RrfCategoryListener
import app.recruitment.requisition.ReviewItem
import com.obladex.hcmv3.recruitment.ui.activity.RecruitmentRequisitionActivity

class RequisitionFieldListener(val activity: RecruitmentRequisitionActivity?) :
    RrfCategoryListener {

    override fun onItemSelected(reviewItem: ReviewItem) {
        if (reviewItem == null) return

        // Numbers 9 to 11 also clear their exposition. Any number outside 1 to 12 clears no field,
        // but the item is still reset and added below.
        when (reviewItem.number) {
            1 -> activity!!.viewModel.comment1 = ""
            2 -> activity!!.viewModel.comment2 = ""
            3 -> activity!!.viewModel.comment3 = ""
            4 -> activity!!.viewModel.comment4 = ""
            5 -> activity!!.viewModel.comment5 = ""
            6 -> activity!!.viewModel.comment6 = ""
            7 -> activity!!.viewModel.comment7 = ""
            8 -> activity!!.viewModel.comment8 = ""
            9 -> {
                activity!!.viewModel.comment9 = ""
                activity!!.viewModel.exposition9 = ""
            }

            10 -> {
                activity!!.viewModel.comment10 = ""
                activity!!.viewModel.exposition10 = ""
            }

            11 -> {
                activity!!.viewModel.comment11 = ""
                activity!!.viewModel.exposition11 = ""
            }

            12 -> activity!!.viewModel.comment12 = ""
        }

        // The item itself is reset as well, so it enters reviewItems with empty text that matches
        // the cleared view model fields.
        reviewItem.comment = ""
        reviewItem.exposition = ""
        activity!!.viewModel.reviewItems.add(reviewItem)
    }

    override fun onRemarkChanged(reviewItem: ReviewItem) {
        if (reviewItem == null) return

        when (reviewItem.number) {
            1 -> activity!!.viewModel.comment1 = reviewItem.comment
            2 -> activity!!.viewModel.comment2 = reviewItem.comment
            3 -> activity!!.viewModel.comment3 = reviewItem.comment
            4 -> activity!!.viewModel.comment4 = reviewItem.comment
            5 -> activity!!.viewModel.comment5 = reviewItem.comment
            6 -> activity!!.viewModel.comment6 = reviewItem.comment
            7 -> activity!!.viewModel.comment7 = reviewItem.comment
            8 -> activity!!.viewModel.comment8 = reviewItem.comment
            9 -> activity!!.viewModel.comment9 = reviewItem.comment
            10 -> activity!!.viewModel.comment10 = reviewItem.comment
            11 -> activity!!.viewModel.comment11 = reviewItem.comment
            12 -> activity!!.viewModel.comment12 = reviewItem.comment
        }
    }

    override fun onValueChanged(reviewItem: ReviewItem) {
        if (reviewItem == null) return

        // Only 9, 10 and 11 carry an exposition value, so changes for any other number are ignored
        // here.
        when (reviewItem.number) {
            9 -> activity!!.viewModel.exposition9 = reviewItem.exposition
            10 -> activity!!.viewModel.exposition10 = reviewItem.exposition
            11 -> activity!!.viewModel.exposition11 = reviewItem.exposition
        }
    }
}
