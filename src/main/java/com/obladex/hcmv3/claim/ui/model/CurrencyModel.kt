/*
 * Mutable Serializable holder for a currency's numeric code, symbol and default flag.
 */
package com.obladex.hcmv3.claim.ui.model

import java.io.Serializable

class CurrencyModel (
        var currencyCode : Int,
        var currencySymbol : String,
        var isDefaultCurrency : Boolean
) : Serializable
