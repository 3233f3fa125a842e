/*
 * Computes a cutout inset from a dimension resource and the display rotation, and serves as a base
 * that other providers extend. getBounds reads the resource's pixel offset and passes it to
 * insetsFromRotation, which puts it on the edge that faces the current rotation. isSupported is
 * false here, so callers that check it first get no inset unless a subclass overrides it.
 */
package app.display.cutout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.Surface
import android.view.WindowManager
import com.zc.dc.ORIM
import com.zc.dc.ORIM as StringDecoder

open class DefaultSafeAreaProvider : ScreenProbe {
    override fun isSupported(context: Context): Boolean {
        return false
    }

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    override fun getBounds(context: Context): Rect {
        val resources = context.resources
        val identifier = resources.getIdentifier(
            ORIM.decrypt(byteArrayOf(), 0x27),
            StringDecoder.decode(byteArrayOf(), 0xBE),
            StringDecoder.decode(byteArrayOf(), 0x1E)
        )

        // Identifier 0 means the resource is missing; an offset of 0 then gives an empty Rect for
        // every rotation.
        val dimensionPixelOffset = when (identifier > 0) {
            true -> context.resources.getDimensionPixelOffset(identifier)
            else -> 0
        }

        return insetsFromRotation(
            context = context,
            dimensionPixelOffset = dimensionPixelOffset
        )
    }

    // Places the inset on the screen edge that matches the current display rotation
    fun insetsFromRotation(
        context: Context,
        dimensionPixelOffset: Int,
    ): Rect {
        val windowManager = context.getSystemService(ORIM.decrypt(byteArrayOf(), 0x66)) as WindowManager
        val defaultDisplay = windowManager.defaultDisplay
        val rotation = defaultDisplay.rotation
        // Example: offset 80 at ROTATION_90 gives Rect(80, 0, 0, 0), while ROTATION_180 and
        // unknown values give no inset.
        return when (rotation) {
            Surface.ROTATION_90 -> Rect(dimensionPixelOffset, 0, 0, 0)
            Surface.ROTATION_180 -> Rect()
            Surface.ROTATION_270 -> Rect(0, 0, dimensionPixelOffset, 0)
            Surface.ROTATION_0 -> Rect(0, dimensionPixelOffset, 0, 0)
            else -> Rect()
        }
    }
}
