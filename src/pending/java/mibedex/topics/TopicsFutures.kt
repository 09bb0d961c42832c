package mibedex.topics

import app.topics.Topics
import app.topics.TopicsApiImpl
import app.topics.TopicsRequestParams
import concurrent.future.asListenableFuture
import topics.TopicsApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import z4.b_2

abstract class TopicsFutures {

    /**
     * Implementing class of [TopicsFutures] to make topics requests in future world.
     *
     * @param api the implementation of [TopicsApi] which handles the topics requests.
     */
    class TopicsManagerImpl(api: TopicsApiImpl) : TopicsFutures() {
        /**
         * Stored as the TopicsApi interface, so only its members are used.
         */
        private val api: TopicsApi = api

        /**
         * Each call makes a new main-dispatcher scope; the request starts immediately.
         */
        fun getTopicsAsync(request: TopicsRequestParams): b_2<Topics> {
            return CoroutineScope(Dispatchers.Main).async {
                api.getTopics(request)
            }.asListenableFuture()
        }
    }
}
