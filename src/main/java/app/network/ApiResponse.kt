package app.network

/** The JSON array body of the claim confirmations call (POST of the approver's ticked items). */
typealias ApiResponse = com.google.gson.JsonArray
