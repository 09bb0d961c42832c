/*
 * Empty Kodein TypeReference subclass capturing PostOverTimeViewModelFactory as its generic type.
 */
package app.di.typeref

import app.overtime.PostOverTimeViewModelFactory
import org.kodein.type.TypeReference

class PostOverTimeViewModelFactoryTypeRef : TypeReference<PostOverTimeViewModelFactory>()
