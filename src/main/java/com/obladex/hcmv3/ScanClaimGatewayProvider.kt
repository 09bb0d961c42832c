/*
 * Kodein binding body that resolves the scan and claim API interfaces and combines them into a new
 * ScanRepository.
 */
package com.obladex.hcmv3

import com.obladex.hcmv3.claim.data.network.ClaimAPIInterface
import com.obladex.hcmv3.claim.data.network.ScanAPIInterface
import kotlin.jvm.internal.Lambda
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import scan.repository.ScanRepository

class ScanClaimGatewayProvider(arity: Int) : Lambda<Any>(arity), (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any = run {
    val scanApiInstance: ScanAPIInterface = binding.instance()
    val claimApiInstance: ClaimAPIInterface = binding.instance()
    // The scan API goes first and the claim API second. Both are requested from the container each
    // time this body runs.
    ScanRepository(
        scanApiInstance,
        claimApiInstance
    )}

    companion object {
    @JvmField
    val NoArgSwitchMap: ScanClaimGatewayProvider = ScanClaimGatewayProvider(1)

    }

}
