package com.core.nzj

import app.net.session.ActionType
import app.cache2.Callback3
import app.dialog.launcher.ActivityLauncher
import app.crash.WindowStyler
import app.base.common.core.support.log.Logger2
import app.global.BaseActivity2
import app.nav.RouterContext
import app.framework.common.base.ui.flow.StepFlow
import app.cache.memory.ExpiringCache as KeyValueStore
import app.framework.common.stats.events.names.EventNames
import app.nav.router.core.inject.Router
import app.service.main.launch.mode.LaunchMode
import app.strings.ReplacementCache
import app.databinding.layouts.EventReporter
import com.zc.dc.ORIM as StringConstants
import com.alibaba.android.arouter.facade.Postcard
import com.zc.dc.ORIM
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Launch screen that reads three intent extras, makes its window transparent, then runs two
 * StepFlow steps in a coroutine, ending by routing to a resolved URL.
 */
class LaunchActivity : BaseActivity2() {

    companion object {
        /**
         * Builds a tagged logger on every call rather than keeping one.
         */
        private fun logger(): Logger2.TaggedLogger = Logger2.getLogger(ORIM.decode(byteArrayOf(), 38))
    }

    /**
     * Each of these fields becomes an empty string when its extra is missing, so the later
     * comparisons and lookups never see null.
     */
    @JvmField
    var mode = ""
    @JvmField
    var targetUrl = ""
    @JvmField
    var fallbackUrl = ""

    override fun onSetup() {
        Router.instance().register(this)
        mode = intent.getStringExtra(StringConstants.decode(byteArrayOf(), 86)) ?: ""
        targetUrl = intent.getStringExtra(StringConstants.decode(byteArrayOf(), 33)) ?: ""
        fallbackUrl = intent.getStringExtra(ORIM.decode(byteArrayOf(), 73)) ?: ""
        WindowStyler.setTransparentWindow(window)
        val scope = getLifecycleScope()
        val steps = StepFlow.instance()
        steps.add(object : StepFlow.ResultCallback {
            // Turns callback results into a suspending check: the coroutine stays suspended until
            // one of the branches calls resume with true.
            override suspend fun check(): Boolean = suspendCoroutine { safeContinuation ->
                val continuation = StepFlow.ContinuationWrapper(safeContinuation)
                // Mode is matched against LaunchMode values; any other value, including an empty
                // one, falls through to the last branch and resumes at once.
                if (mode == LaunchMode.FRAGMENT.value) {
                    Callback3.instance().show(supportFragmentManager).subscribeBy(
                            onNext = {
                                continuation.resume(true)
                            }
                    )
                } else if (mode == LaunchMode.ACTIVITY.value) {
                    // This local value shadows the targetUrl field, but only inside this branch.
                    val targetUrl = StringConstants.decode(byteArrayOf(), 240)
                    ActivityLauncher.launchWithCallback(this@LaunchActivity, targetUrl) { actionType ->
                        when (actionType) {
                            ActionType.SHOWN -> {
                                EventReporter.report(EventNames.adShown())
                            }

                            ActionType.CLICKED -> {
                                EventReporter.report(EventNames.adClicked())
                            }

                            ActionType.CLOSED, ActionType.FAILED -> {
                                continuation.resume(true)
                            }

                            else -> {
                            }
                        }
                    }
                } else {
                    continuation.resume(true)
                }
            }
        })
        steps.add(object : StepFlow.ResultCallback {
            override suspend fun check(): Boolean {
                // The lambda receives the URL that ReplacementCache produces from targetUrl and
                // fallbackUrl.
                ReplacementCache.getInstance().replaceKeywords(
                        targetUrl,
                        fallbackUrl
                ) { url ->
                    // Open the resolved page and leave this screen
                    if (url.isNotEmpty()) {
                        // The flag is stored only for a non-empty URL; an empty result stores
                        // nothing and leaves this screen open.
                        KeyValueStore.getInstance().put(ORIM.decode(byteArrayOf(), 187), true)
                        val routerContext = RouterContext(this@LaunchActivity)
                        val postcard: Postcard = routerContext.router.build(url)
                        // The activity finishes before navigating, and navigation uses the router
                        // context's baseContext.
                        finish()
                        postcard.navigation(routerContext.baseContext)
                    }
                }
                // Returns false whatever the callback later does.
                return false
            }
        })
        // The steps run in this activity's lifecycle scope.
        scope.launch {
            steps.execute()
        }
    }

}
