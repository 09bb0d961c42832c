/*
 * Empty Kodein TypeReference subclass capturing NoticeboardAPIInterface as its generic type.
 */
package app.di.typeref

import com.obladex.hcmv3.noticeboard.data.network.NoticeboardAPIInterface
import org.kodein.type.TypeReference

class NoticeboardAPIInterfaceTypeRef : TypeReference<NoticeboardAPIInterface>()
