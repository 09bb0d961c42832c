package dashboard

import androidx.lifecycle.MutableLiveData

/**
 * Each invoke call builds a new, empty MutableLiveData.
 */
internal class ViewModelInitializer : () -> MutableLiveData<Any> {

    companion object {

        /**
         * One shared instance is enough because the class holds no state.
         */
        val instance = ViewModelInitializer()
    }

    override fun invoke() = MutableLiveData<Any>()
}
