package claim.viewmodel

/** The claim summary's budget period loader under the name the summary screen uses. */
typealias PeriodFetchCallback = RequestHandler
