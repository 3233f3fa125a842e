/*
 * Holds one process-wide account state: the current user, a GuestUser until login, an enabled flag
 * mirrored into ScopedStore, and LiveData flags. login runs only while inactive; it swaps in the
 * user, initializes AnchorStore and AutoSizeInitializer, and then sets activeLiveData true.
 */
package app.ad.binding

import androidx.lifecycle.MutableLiveData
import app.ad.binding.account.User
import app.log.ScopedStore
import app.ad.binding.common.log.log
import app.ad.binding.core.GuestUser
import app.sessiontimer.AnchorStore
import app.log.AppLogger
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM

class AccountManager private constructor() {

    private var enabled : Boolean = false

    companion object {
        /**
         * Created on the first getInstance call; lazy is synchronized by default, so all threads
         * share one instance.
         */
        private val lazyInstance by lazy { AccountManager() }
        @JvmField
        val tag = StringDecoder.decrypt(byteArrayOf(), 185)
        @JvmStatic
        fun getInstance() = lazyInstance
    }

    var currentUser : User = GuestUser()
    val activeLiveData = MutableLiveData(false)
    val pendingLiveData = MutableLiveData(false)

    fun login(user: User) {
        // A second login after a successful one returns here; a null LiveData value counts as
        // inactive.
        if (isActive()) return
        AppLogger().log(StringDecoder.decrypt(byteArrayOf(), 143), ORIM.decrypt(byteArrayOf(), 204))
        currentUser = user
        AnchorStore.instance.initialize()
        AutoSizeInitializer.init()
        // Set last so that observers see true only after the user and both initializers are ready;
        // setting value must happen on the main thread.
        activeLiveData.value = true
        AppLogger().log(ORIM.decrypt(byteArrayOf(), 51), StringDecoder.decrypt(byteArrayOf(), 2))
    }
    
    fun setEnabled(value : Boolean){
        enabled = value
        // isEnabled reads only the local copy, so the two values match only when they are changed
        // through this setter.
        ScopedStore.getInstance().enabled = enabled
    }

    fun isEnabled() : Boolean{
        return enabled
    }

    fun isActive(): Boolean = activeLiveData.value ?: false
}
