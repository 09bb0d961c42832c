package com.obladex.hcmv3.payslip.data.repository

import app.network.SafeApiRequest
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.payslip.data.network.PayslipAPIInterface

/*The Main Class of repository
* It Passes Needed Data To API request Class
*/
class PayslipRepository(
    private val api: PayslipAPIInterface
) : SafeApiRequest(){

    /**
     * Year and month go to doGetPayslips unchanged, with no range check here.
     */
    suspend fun getPayslips(year: Int, month: Int):
            DefultArrayResponse {
        // Must be called from a coroutine.
        return apiRequest {
            api.doGetPayslips(year, month)
        }
    }
}
