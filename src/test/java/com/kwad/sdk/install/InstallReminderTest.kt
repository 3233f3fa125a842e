/*
 * Exercises two install-reminder paths under Robolectric. First, a deep link yields 0 until the
 * package manager can resolve an activity for it; after that it yields 1 and the link is started.
 * Second, a cached ad template whose download file exists, but whose package is not installed,
 * becomes the reminder template, which the cached install dialog then shows and installs from. The
 * second path goes through TemplateCache.addAsync off the test thread, so the test polls the
 * shared InstallReminderManager singleton rather than idling the looper.
 */
package com.kwad.sdk.install

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.TextView
import com.kwad.sdk.R
import com.kwad.sdk.core.download.deeplink.DeepLinkLauncher
import com.kwad.sdk.core.response.model.AdInfo
import com.kwad.sdk.core.response.model.AdTemplate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class InstallReminderTest {

    @Test
    fun anInstalledAppsDeepLinkOpensItAndOtherwiseTheCallerFallsBack() {
        val app = RuntimeEnvironment.getApplication()
        val link = "pal://open/forecast"
        // With nothing registered that can handle the link, the launcher reports 0, so the caller
        // has to take another path.
        assertEquals(0, DeepLinkLauncher.launch(app, link))

        // the launcher's intent action is a hidden string: "" at run time
        val resolve = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.pal"; name = "Main" } }
        // The shadow package manager answers only for an intent matching this one in action and
        // data; any other action or Uri would leave the next call at 0.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent("", Uri.parse(link)), resolve)
        assertEquals(1, DeepLinkLauncher.launch(app, link))
        assertEquals(Uri.parse(link), shadowOf(app).nextStartedActivity.data)
    }

    @Test
    fun aDownloadedAppNotYetInstalledIsOfferedAndInstalledFromTheDialog() {
        val app = RuntimeEnvironment.getApplication()
        val apk = File(app.cacheDir, "pal.apk").apply { writeText("apk") }
        val template = AdTemplate()
        template.adInfoList.add(AdInfo().apply {
            adBaseInfo.appName = "Weather Pal"
            adBaseInfo.appPackageName = "com.example.pal"
            adBaseInfo.creativeId = 7L
            downloadFilePath = apk.path
        })
        TemplateCache.getInstance().addAsync(template)
        // addAsync does its work away from the test thread, so the test polls for up to 5 s in 20
        // ms steps. If the template never arrives, assertSame fails on null instead of the loop
        // hanging.
        val deadline = System.currentTimeMillis() + 5_000
        while (InstallReminderManager.getInstance().reminderTemplate == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertSame(template, InstallReminderManager.getInstance().reminderTemplate)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val clicks = mutableListOf<Int>()
        // showCached returns true only when a reminder template is held; the listener records
        // every button index it receives.
        assertTrue(InstallDialog.showCached(activity, null) { _, which -> clicks += which })
        val dialog = ShadowDialog.getLatestDialog()
        val tips = dialog.findViewById<TextView>(R.id.ksad_install_tips_content).text.toString()
        assertTrue(tips.contains("Weather Pal"))

        dialog.findViewById<TextView>(R.id.ksad_install_tv).performClick()
        // -1 is DialogInterface.BUTTON_POSITIVE, so the install button must report exactly one
        // positive click.
        assertEquals(listOf(-1), clicks)
        // The install must be an ACTION_VIEW on a file Uri of the same path that was written above
        // as downloadFilePath.
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals(Uri.fromFile(apk), install.data)
    }
}
