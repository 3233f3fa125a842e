/*
 * init accepts a null context, while both getters are declared to return non-null drawables.
 */
package app.weather

import android.content.Context
import android.graphics.drawable.Drawable

/** Gives the background pictures of the weather pages (waiting and sky pictures) once set up with a context. */
interface DrawableProvider {
    fun init(context: Context?)

    fun getWaitingDrawable(): Drawable

    fun getVqlDrawable(): Drawable
}
