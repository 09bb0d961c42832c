package app.auth2

import android.content.Context
import net.openid.appauth.AuthState

/** Keeps the AppAuth AuthState of the signed-in user across restarts. */
class AuthPrefs(context: Context) {

    private val prefs = context.getSharedPreferences("AuthState", Context.MODE_PRIVATE)

    private var state: AuthState? = null

    /** The state in use: the stored one, or a fresh unauthorized one; AppAuth updates it in place. */
    val current: AuthState
        get() = state ?: (prefs.getString("state", null)?.let { AuthState.jsonDeserialize(it) } ?: AuthState())
            .also { state = it }

    /** Stores the state in place of the current one and returns it. */
    fun replace(state: AuthState): AuthState {
        prefs.edit().putString("state", state.jsonSerializeString()).commit()
        this.state = state
        return state
    }
}
