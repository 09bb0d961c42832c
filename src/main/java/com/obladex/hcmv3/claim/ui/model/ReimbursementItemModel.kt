/*
 * Serializable item that carries only an integer view type.
 */
package com.obladex.hcmv3.claim.ui.model

import java.io.Serializable

class ReimbursementItemModel (
        var viewType: Int

) : Serializable
