/*
 * Appends each position picked in the position adapter to positionList and hands the whole list
 * back to positionAdapter. There is no duplicate check, so picking the same position twice adds it
 * twice.
 */
package app.recruitment.requisition

import app.adapter.RrfPositionAdapter2

internal class ListAddListener(val viewModel: RecruitmentRequisitionViewModel) : RrfPositionAdapter2.RrfPositionListener {
    override fun onItemSelected(item: PositionInfo) {
        item?.apply {
            viewModel.positionList.add(item)
            viewModel.positionAdapter.setItems(viewModel.context, viewModel.positionList)
        }
    }
}
