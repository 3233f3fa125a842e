/*
 * The Gson stays null until configure runs; volatile makes the stored value visible to all
 * threads.
 */
package support.gson.config

import com.google.gson.Gson

/** Keeps the Gson the app component built (AppModule.createGson hands it over). */
object AppConfigProvider {
    @Volatile
    var gson: Gson? = null
        private set

    fun configure(gson: Gson) {
        this.gson = gson
    }
}
