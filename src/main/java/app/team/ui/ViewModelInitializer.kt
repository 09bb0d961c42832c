package app.team.ui

import androidx.lifecycle.MutableLiveData

// Supplies a fresh MutableLiveData each time it is invoked; shared through INSTANCE.
class ViewModelInitializer : () -> MutableLiveData<Any?> {
    override fun invoke(): MutableLiveData<Any?> = MutableLiveData()

    companion object {
        // Holds no state, so one shared instance serves every caller.
        val INSTANCE = ViewModelInitializer()
    }
}
