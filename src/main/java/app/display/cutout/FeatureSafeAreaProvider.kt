/*
 * Keeps the base resource-based bounds and reports support only when the package manager has a
 * decoded system feature.
 */
package app.display.cutout

import android.content.Context
import com.zc.dc.ORIM as StringDecoder

class FeatureSafeAreaProvider : DefaultSafeAreaProvider() {
    override fun isSupported(context: Context): Boolean {
        val pm = context.packageManager
        val hasSystemFeature = pm.hasSystemFeature(StringDecoder.decode(byteArrayOf(), 0xD4))
        return hasSystemFeature
    }
}
