/*
 * Drives the entry activity and its privacy prompt under Robolectric. The first test checks the
 * fragment placed into the activity's container and where its lifecycle stops. The other two find
 * the PromptDialogFragment in the fragment manager and click its close or play button. They then
 * check the stored agreement timestamp, whether the host is finishing and whether any result
 * reached the prompt's listener.
 */
package com.ip.av

import android.widget.Button
import androidx.fragment.app.FragmentActivity
import app.api.model.SessionViewModel
import app.common.ApiResult
import app.cache.kv.PrefsStore
import app.config.model.PermissionConfig
import app.databinding.layouts.AppPreferences
import app.feature.tabhost.fragment.ApiResult as HomeTabs
import app.main.home.content.ContentTabsFragment
import app.privacy.agreement.PromptDialogFragment
import com.pineapple.weather.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EntryActivityTest {

    /**
     * With the four home tabs the home is the tab host (ContentTabsFragment with PageTabsView). Its base looks the
     * binding's inflate method up by a hidden name (""), finds none and makes no view, so it stops when it resumes.
     */
    @Test
    fun homeHostsTheTabsAndStopsAtTheHiddenInflateName() {
        // Precondition: the tab configuration yields the tab host, so the activity check below
        // tests the same type.
        assertTrue(HomeTabs.INSTANCE.getFragment() is ContentTabsFragment)
        // Stops after start so the resume can be triggered, and its failure captured, separately.
        val controller = Robolectric.buildActivity(EntryActivity::class.java).create().start()
        val home = controller.get().supportFragmentManager.findFragmentById(controller.get().container.id)
        assertTrue(home is ContentTabsFragment)
        assertEquals(null, home!!.view)
        // runCatching captures the exception from resume so that its type can be asserted instead
        // of failing the test.
        val stop = runCatching { controller.resume() }.exceptionOrNull()
        assertTrue(stop is UninitializedPropertyAccessException)
    }

    /** The session's config asks for the privacy prompt over the home; refusing it (-2) closes the home. */
    @Test
    fun refusingThePrivacyPromptClosesTheHome() {
        // Clears any earlier agreement so the prompt is expected to appear.
        PrefsStore.putLong("", 0L) // no agreement recorded (the store's hidden keys are all "")
        // Set before the activity is built, so the activity sees the config as soon as it observes
        // the session state.
        SessionViewModel.getSessionState().configLiveData.value = ApiResult.success(PermissionConfig())
        val activity = Robolectric.buildActivity(EntryActivity::class.java).create().start().get()
        // single fails the test unless exactly one prompt was added.
        val prompt = activity.supportFragmentManager.fragments.filterIsInstance<PromptDialogFragment>().single()
        prompt.requireView().findViewById<Button>(R.id.prompt_dialog_close_button).performClick()
        assertTrue(activity.isFinishing)
        // Refusing writes no time, so the timestamp keeps the zero stored above.
        assertEquals(0L, AppPreferences.instance.timestamp)
    }

    /**
     * Accepting plays the animation, sets -1 and records the agreement time; it then pauses the ads through the
     * route registry (ARouter), which the start-up leaves unstarted here (the hidden process name makes this process a
     * secondary one) and whose route is a hidden string: the router refuses and the prompt stays open.
     */
    @Test
    fun acceptingThePrivacyPromptRecordsTheAgreement() {
        // A plain FragmentActivity hosts the prompt on its own, without the entry activity's own
        // flow.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Int>()
        PromptDialogFragment.newInstance().apply { resultListener = { results += it } }
            .show(activity.supportFragmentManager, null)
        ShadowLooper.idleMainLooper()
        val prompt = activity.supportFragmentManager.fragments.filterIsInstance<PromptDialogFragment>().single()
        var stop: Throwable? = null
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The router's failure is captured by a temporary default uncaught-exception handler
        // rather than a try block. The previous handler is always restored in finally.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> stop = e }
        try {
            prompt.requireView().findViewById<Button>(R.id.prompt_dialog_play_button).performClick()
            // 600 ms of simulated time lets the animation's delayed steps run, up to the router
            // call.
            ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        }
        assertTrue(AppPreferences.instance.timestamp > 0L)
        assertTrue(stop!!.javaClass.name.startsWith("com.alibaba.android.arouter"))
        // The flow stops at the router, so no result reaches the listener.
        assertTrue(results.isEmpty())
    }
}
