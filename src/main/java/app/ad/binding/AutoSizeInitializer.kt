/*
 * Configures AndroidAutoSize. init installs a listener that runs before each activity is adapted.
 * The listener records the screen size and picks a design size from the orientation. init then
 * registers the activities that should not be adapted. Those activities are given as class names
 * and loaded by reflection.
 */
package app.ad.binding

import android.app.Activity
import android.content.res.Configuration
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

object AutoSizeInitializer {

    private fun addCancelAdaptActivities() {
        val exceptedClasses = loadCancelActivityClasses()
        exceptedClasses.forEach { cls ->
            if (cls != null) {
                AutoSizeConfig.getInstance().getExternalAdaptManager().addCancelAdaptOfActivity(cls)
            }
        }
    }

    private fun installAdaptListener() {
        AutoSizeConfig.getInstance().setOnAdaptListener(AdaptListener())
    }

    private fun getCancelActivityNames(): List<String> = emptyList()

    // Names that cannot be loaded map to null and are skipped later.
    private fun loadCancelActivityClasses(): List<Class<*>?> {
        return getCancelActivityNames().map { name ->
            try {
                // Only Exceptions become null; Errors such as ExceptionInInitializerError from
                // class initialization still propagate out of init.
                Class.forName(name)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun init() {
        installAdaptListener()
        addCancelAdaptActivities()
    }

    class AdaptListener : onAdaptListener {
        override fun onAdaptBefore(target: Any?, activity: Activity) {
            // Index 0 of the returned array is the width and index 1 is the height; the size is
            // fetched again for each dimension.
            AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0])
            AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1])
            val isLand = activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            // The design canvas stays 360 by 640 dp but swaps axes with orientation, so landscape
            // gives width 640 and height 360 and portrait gives width 360 and height 640.
            if (isLand) {
                AutoSizeConfig.getInstance().setDesignWidthInDp(640).setDesignHeightInDp(360)
            } else {
                AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(640)
            }
        }

        override fun onAdaptAfter(target: Any?, activity: Activity) {
        }
    }
}
