/*
 * Maps a ping code to a boolean: only -1 gives true, while null or any other code, such as 0,
 * gives false.
 */
package app.ads.splash2

import app.cache2.Callback3

class PingResultHandler(private val accept: Callback3<Boolean>) : (Int?) -> Unit {
    override fun invoke(pingCode: Int?) {
        if (pingCode == null || pingCode != -1) {
            accept.accept(false)
        } else {
            accept.accept(true)
        }
    }

}
