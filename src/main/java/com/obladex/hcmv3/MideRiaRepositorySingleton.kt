/*
 * Builds a MideRiaRepository around the PayslipPDFAPIInterface resolved from the Kodein container.
 */
package com.obladex.hcmv3

import com.obladex.hcmv3.mideria.data.network.PayslipPDFAPIInterface
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import mideria.repository.MideRiaRepository

val MideRiaRepositorySingleton: NoArgBindingDI<Any>.() -> MideRiaRepository = {
    MideRiaRepository(instance<PayslipPDFAPIInterface>())
}
