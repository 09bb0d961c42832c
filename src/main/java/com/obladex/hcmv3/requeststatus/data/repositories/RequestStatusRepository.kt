package com.obladex.hcmv3.requeststatus.data.repositories

/** The request status repository, as the com layer's view model and factory import it. */
typealias RequestStatusRepository = requeststatus.repository.RequestStatusRepository
