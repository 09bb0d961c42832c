package dashboard

import androidx.lifecycle.v_2

/**
 * Each invoke call builds a new, empty v_2.
 */
internal class ViewModelInitializer : () -> v_2<Any> {

    companion object {

        /**
         * One shared instance is enough because the class holds no state.
         */
        val instance = ViewModelInitializer()
    }

    override fun invoke() = v_2<Any>()
}
