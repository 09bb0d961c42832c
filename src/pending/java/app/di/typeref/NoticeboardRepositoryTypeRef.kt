/*
 * Empty Kodein TypeReference subclass capturing NoticeboardRepository as its generic type.
 */
package app.di.typeref

import app.noticeboard.repository.NoticeboardRepository
import org.kodein.type.TypeReference

class NoticeboardRepositoryTypeRef : TypeReference<NoticeboardRepository>()
