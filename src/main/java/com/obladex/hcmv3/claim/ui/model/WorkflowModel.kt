package com.obladex.hcmv3.claim.ui.model

import java.io.Serializable

/** A workflow of the claim workflow screen's list: the workflow id (kept in employeeCode) and its name. */
class WorkflowModel(
        var employeeCode: Int,
        var displayName: String
) : Serializable
