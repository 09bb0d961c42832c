package app.requeststatus

/**
 * One module chip of the request-status screen: the object id and name.
 */
class RequestObjectItem {
    var objectId = 0
    var objectName = ""
}
