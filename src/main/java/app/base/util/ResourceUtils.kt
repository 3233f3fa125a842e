/*
 * Reads strings and drawables through the resources of AppStarter.application, so callers need no
 * Context of their own. Every call looks those resources up again.
 */
package app.base.util

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import app.startup.AppStarter

object ResourceUtils {
    @Suppress("unused")
    fun getString2(@StringRes resId: Int): String {
        return getResources2().getString(resId)
    }

    fun getResources2(): Resources {
        return AppStarter.application.resources
    }

    @Suppress("unused")
    fun getDrawable(@DrawableRes resId: Int): Drawable? {
        // A null theme resolves the drawable without theme attributes.
        return ResourcesCompat.getDrawable(getResources2(), resId, null)
    }
}
