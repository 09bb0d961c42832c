/*
 * Empty Kodein TypeReference subclass capturing FeedBackCommentViewModelFactory as its generic
 * type.
 */
package app.di.typeref

import app.feedback.FeedBackCommentViewModelFactory
import org.kodein.type.TypeReference

class FeedBackCommentViewModelFactoryTypeRef : TypeReference<FeedBackCommentViewModelFactory>()
