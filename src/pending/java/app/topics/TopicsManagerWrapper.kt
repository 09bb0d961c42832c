/*
 * A concrete TopicsManagerBase subclass that wraps the platform TopicsManager.
 */
package app.topics

import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint

@SuppressLint("NewApi", "ClassVerificationFailure")
class TopicsManagerWrapper(topicsManager: TopicsManager) : TopicsManagerBase(topicsManager)
