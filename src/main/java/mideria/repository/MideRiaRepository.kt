/*
 * Exposes payslip data as suspend functions. Each one forwards a single call on the injected api
 * through the inherited apiRequest wrapper and returns its typed response, with no other state
 * kept.
 */
package mideria.repository

import app.network.SafeApiRequest
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.mideria.data.network.PayslipPDFAPIInterface

class MideRiaRepository(
    private val api: PayslipPDFAPIInterface
) : SafeApiRequest(){

    suspend fun getPayslipDetails(year:Int, month:Int, empID: String) : DefultObjectResponse{
        return apiRequest {api.doGetPayslipDetails(year, month, empID)}
    }

    suspend fun getPayslipAllow(year:Int, month:Int, empID: String) : DefultObjectResponse{
        // The endpoint takes empID first, so the arguments are reordered here while this method's
        // signature keeps year and month first.
        return apiRequest {api.doGetPayslipAllow(empID,year, month)}
    }

    suspend fun getPayslipView( empID: String) : DefultObjectResponse{
        return apiRequest {api.doGetPayslipView(empID)}
    }

    suspend fun getPayslipTypesItems() : DefultArrayResponse{
        return apiRequest {api.doGetPayslipTypesItems()}
    }


}
