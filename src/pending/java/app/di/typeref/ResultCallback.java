/*
 * Declares ResultCallback as an ImageLoader.Callback with an empty class body.
 */
package app.di.typeref;


public final class ResultCallback implements ImageLoader.Callback {
}
