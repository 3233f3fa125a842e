/*
 * Abstract widget provider that adds one requirement: returning the preview image's resource id.
 */
package app.home.common.widget

import android.appwidget.AppWidgetProvider

/** Base of the app's home-screen widgets: each names the preview image of its widget. */
abstract class BaseWidgetProvider : AppWidgetProvider() {
    abstract fun getPreviewResId(): Int
}
