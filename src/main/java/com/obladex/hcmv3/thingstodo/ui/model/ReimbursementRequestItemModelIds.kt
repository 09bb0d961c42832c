package com.obladex.hcmv3.thingstodo.ui.model

/** The request's object id as the detail view model reads it. */
val ReimbursementRequestItemModel.objectId get() = ObjectId
