/*
 * A lazily created process-wide singleton: encodeString reads a concurrent map and turns a missing
 * key into an empty string, and resultLiveData holds no value until one is set.
 */
package app.startup2

import androidx.lifecycle.MutableLiveData

/**
 * The start-up parameters delivered with the remote config: [encodeString] reads one ("" while none came) and
 * [resultLiveData] tells when they arrived.
 */
class AppInitializer private constructor() {
    private val values = java.util.concurrent.ConcurrentHashMap<String, String>()

    val resultLiveData = MutableLiveData<Boolean>()

    fun encodeString(key: String): String = values[key].orEmpty()

    companion object {
        private val instance by lazy { AppInitializer() }

        @JvmStatic
        fun getInstanceLazy(): AppInitializer = instance
    }
}
