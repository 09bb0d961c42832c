/*
 * Wraps the NoticeboardAPIInterface service from the container in a NoticeboardRepository.
 */
package com.obladex.hcmv3

import com.obladex.hcmv3.noticeboard.data.network.NoticeboardAPIInterface
import app.noticeboard.repository.NoticeboardRepository
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

// NoticeboardRepository — singleton binding
object SingletonNoticeboardRepositoryBinding : Function1<Any, Any> {
  /**
   * The API is looked up again on each invoke, and this object keeps no state between calls.
   */
  override fun invoke(receiver: Any): Any = NoticeboardRepository((receiver as NoArgBindingDI<*>).instance<NoticeboardAPIInterface>())
}
