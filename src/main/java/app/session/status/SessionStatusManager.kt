/*
 * Holds one MutableLiveData that starts at false and exposes it only through the read-only
 * LiveData type.
 */
package app.session.status

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The state of the user's session: false until a session is started. */
object SessionStatusManager {
    private val sessionState = MutableLiveData(false)

    @JvmStatic
    fun getSessionState(): LiveData<Boolean> = sessionState
}
