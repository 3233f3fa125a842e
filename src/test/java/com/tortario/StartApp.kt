package com.tortario

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start command (not one of the tests; see README): starts the program as Android does, from its manifest
 * (Robolectric creates the Application the manifest names, then the launcher activity is launched), follows the
 * activities each screen starts, prints the screens reached (and where one stops) and saves a PNG of each in
 * target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val out = File(System.getProperty("screens.dir", "target/screens")).apply { mkdirs() }
        var step = 0
        while (intent != null && step < 10) {
            val name = intent.component!!.className
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(name) as Class<out Activity>
            val controller = Robolectric.buildActivity(type, intent)
            // A screen that stops while it starts (a hidden string it needs) is reported and drawn as far as it came
            val stop = runCatching { controller.setup(); ShadowLooper.idleMainLooper() }.exceptionOrNull()
            val activity = controller.get()
            // A screen that waits (the splash ad, the splash wait) is given its time on the clock
            if (stop == null && !activity.isFinishing && shadowOf(activity).peekNextStartedActivity() == null) {
                runCatching { ShadowLooper.idleMainLooper(WAIT_SECONDS, TimeUnit.SECONDS) }
            }
            step++
            println("screen $step: $name${if (activity.isFinishing) " (finished)" else ""}")
            stop?.let { println("  stopped: $it") }
            save(activity, File(out, "$step-${type.simpleName}.png"))
            intent = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        }
    }

    private fun save(activity: Activity, file: File) {
        val view = activity.window.decorView
        if (view.width <= 0 || view.height <= 0) return println("  (nothing drawn)")
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  saved ${file.path}")
    }

    private companion object {
        const val WAIT_SECONDS = 15L
    }
}
