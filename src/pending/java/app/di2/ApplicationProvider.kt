package app.di2

import org.kodein.di.bindings.NoArgBindingDI
import android.app.Application

internal class ApplicationProvider(private val application: Application) :
    (NoArgBindingDI<Any>) -> Application {

    /**
     * Ignores the scope and always returns the Application given at construction.
     */
    override fun invoke(scope: NoArgBindingDI<Any>): Application {
        return this.application

    }

}
