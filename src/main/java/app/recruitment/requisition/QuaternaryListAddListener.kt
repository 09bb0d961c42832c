/*
 * On each non-null tag click, appends the tag to tagList and pushes the whole list into tagAdapter
 * through updateItems.
 */
package app.recruitment.requisition

import app.adapter.RrfTagAdapter

internal class QuaternaryListAddListener(val viewModel: RecruitmentRequisitionViewModel) : RrfTagAdapter.RrfTagClickListener {
    override fun onItemClick(item: TagInfo?) {
        item?.apply {
            viewModel.tagList.add(item)
            viewModel.tagAdapter.updateItems(viewModel.context, viewModel.tagList)
        }
    }
}
