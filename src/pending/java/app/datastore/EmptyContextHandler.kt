package app.datastore

import android.content.Context

/**
 * Supplies no migrations for any context.
 */
object EmptyContextHandler : Function1<Context, List<H0.d_2<K0.d_2>>> {
    /**
     * The context is ignored; every call returns the same empty list.
     */
    override fun invoke(context: Context): List<H0.d_2<K0.d_2>> = emptyList()
}
