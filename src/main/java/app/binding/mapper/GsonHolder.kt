/*
 * Lazily creates one shared Gson instance on first request and reuses it afterward.
 */
package app.binding.mapper

import com.google.gson.Gson

object GsonHolder {
    private val gsonLazy = lazy { Gson() }
    fun getGson() : Gson = gsonLazy.value
}
