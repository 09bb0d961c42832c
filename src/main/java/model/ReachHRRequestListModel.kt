/*
 * Lets code name app.rating.RequestListModel as ReachHRRequestListModel.
 */
package model

typealias ReachHRRequestListModel = app.rating.RequestListModel
