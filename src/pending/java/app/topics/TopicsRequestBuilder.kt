/*
 * Turns TopicsRequestParams into the platform GetTopicsRequest for the wrapped TopicsManager.
 */
package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint

@SuppressLint("NewApi", "ClassVerificationFailure")
class TopicsRequestBuilder(topicsManager: TopicsManager) : TopicsManagerBase(topicsManager) {
  /**
   * Both fields are copied directly onto GetTopicsRequest.Builder, so the request's default empty
   * name and false flag are passed unchanged.
   */
  override fun buildRequest(request: TopicsRequestParams): GetTopicsRequest {
    return GetTopicsRequest.Builder()
        .setAdsSdkName(request.adsSdkName)
        .setShouldRecordObservation(request.shouldRecordObservation)
        .build()
  }
}
