package app.di2

import Aa.i_2
import android.app.Application

internal class ApplicationProvider(private val application: Application) :
    (i_2) -> Application {

    /**
     * Ignores the scope and always returns the Application given at construction.
     */
    override fun invoke(scope: i_2): Application {
        return this.application

    }

}
