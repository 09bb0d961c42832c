/*
 * On each non-null position click, appends the position to secondaryPositionList and refreshes
 * secondaryPositionAdapter with the whole list. A position clicked twice is added twice.
 */
package app.recruitment.requisition

import app.adapter.RrfPositionAdapter

internal class SecondaryListAddListener(val viewModel: RecruitmentRequisitionViewModel) : RrfPositionAdapter.RrfPositionClickListener {
    override fun onItemClick(item: PositionInfo?) {
        item?.apply {
            viewModel.secondaryPositionList.add(item)
            viewModel.secondaryPositionAdapter.updateItems(viewModel.context, viewModel.secondaryPositionList)
        }
    }
}
