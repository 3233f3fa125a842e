/*
 * Turns a prompt type string into a PromptItem holding an icon resource, a title string, a body
 * string and the type itself. The strings come from the application's resources. Three types are
 * recognised, each compared with a decoded key.
 */
package app.privacy.agreement

import com.pineapple.weather.R
import com.zc.dc.ORIM

import app.global.ApplicationHolder
import com.zc.dc.ORIM as StringDecoder

object WeatherEntryFactory {

    fun createEntry(type: String): PromptItem {
        // The application context resolves strings without needing an activity.
        val app = ApplicationHolder.getApplication()
        // when tests the branches in order with equals, so if two keys decode to the same value,
        // the first branch wins.
        return when (type) {
            StringDecoder.decode(byteArrayOf(), 6) ->
                PromptItem(
                    R.mipmap.g76,
                    app.getString(R.string.dgc),
                    app.getString(R.string.je2),
                    type
                )

            StringDecoder.decode(byteArrayOf(), 255) ->
                PromptItem(
                    R.drawable.v7_,
                    app.getString(R.string.zvg),
                    app.getString(R.string.w9y),
                    type
                )

            ORIM.decrypt(byteArrayOf(), 188) ->
                PromptItem(
                    R.drawable.x9t,
                    app.getString(R.string.m20),
                    app.getString(R.string.qgw),
                    type
                )

            // Unknown types get an empty item that keeps the type
            else -> PromptItem(0, "", "", type)
        }
    }
}
