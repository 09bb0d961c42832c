/*
 * Appends each tag chosen in the tag adapter to selectedTags, then passes the full list to
 * selectedTagAdapter. There is no duplicate check.
 */
package app.recruitment.requisition

import app.adapter.RrfTagAdapter2

internal class TertiaryListAddListener(val viewModel: RecruitmentRequisitionViewModel) : RrfTagAdapter2.RrfTagListener {
    override fun onItemSelected(item: TagInfo) {
        item?.apply {
            viewModel.selectedTags.add(item)
            viewModel.selectedTagAdapter.setItems(viewModel.context, viewModel.selectedTags)
        }
    }
}
