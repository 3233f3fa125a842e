package com.talromex.host

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.cache.memory2.ExpiringCache
import app.global.BaseActivity2
import app.base.common.core.support.log.Logger2
import com.pineapple.weather.R
import com.zc.dc.ORIM
import com.zc.dc.ORIM as StringDecoder

/**
 *  HostActivity
 *
 * A lightweight container activity for hosting a single Fragment.
 *
 * Features:
 * - Initializes a Fragment from a cached instance or from activity metadata
 * - Provides toolbar navigation and back-stack integration
 */
open class HostActivity : BaseActivity2() {

    // --------------------------------------------------
    // Constants
    // --------------------------------------------------

    companion object {
        @JvmField
        val TAG = ORIM.decrypt(byteArrayOf(), 203)

        @JvmField
        val KEY = ORIM.decrypt(byteArrayOf(), 184)
    }


    // --------------------------------------------------
    // Properties
    // --------------------------------------------------

    /** Resolved and displayed fragment */
    var currentFragment: Fragment? = null
        private set

    /** View cache for this screen */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    /** Fragment container resource ID */
    var containerId: Int = android.R.id.content

    // --------------------------------------------------
    // Lifecycle
    // --------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //  Setup navigation toolbar back button
        findViewById<Toolbar>(R.id.zkm)?.setNavigationOnClickListener {
            popBackOrFinish()
        }

        //  Intercept system back press
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popBackOrFinish()
            }
        })

        //  Guard launch if invalid
        if (!canContinue()) {
            finish()
            return
        }

        //  Show the resolved fragment
        currentFragment?.let {
            supportFragmentManager.beginTransaction()
                .replace(containerId, it, it::class.java.getName())
                .commit()
        }
    }

    // --------------------------------------------------
    // BaseActivity2 overrides
    // --------------------------------------------------

    override fun onSetup() {
        // Setup hook if needed
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun findViewCached(id: Int): View? {
        return viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }
    }

    override fun canContinue(): Boolean {
        initFragment()
        return currentFragment != null
    }

    // --------------------------------------------------
    // Fragment Initialization
    // --------------------------------------------------

    /**
     * Initialize the fragment from:
     * - Cached instance
     * - Fragment class defined in metadata
     */
    private fun initFragment() {

        //  Try loading from the cache
        currentFragment = ExpiringCache.get().get(ORIM.decrypt(byteArrayOf(), 180)) as? Fragment

        // Fallback to metadata-defined class
        if (currentFragment == null) {

            val key = ORIM.decrypt(byteArrayOf(), 180)
            val start = System.currentTimeMillis()

            // Safely read activity metadata using PackageManager
            val info: ActivityInfo? = try {
                @Suppress("DEPRECATION")
                packageManager.getActivityInfo(
                    ComponentName(this, this::class.java),
                    PackageManager.GET_META_DATA
                )
            } catch (_: Exception) {
                null
            }
            val className = info?.metaData?.getString(
                StringDecoder.decrypt(
                    byteArrayOf(),
                    102
                )
            )

            if (!className.isNullOrEmpty()) {
                currentFragment = try {
                    val cls = Class.forName(className.toString())
                    val ctor = cls.getConstructor()
                    ctor.newInstance() as? Fragment
                } catch (_: Exception) {
                    null
                }
            }


            // Log the time taken to resolve the fragment
            val elapsed = System.currentTimeMillis() - start
            Logger2.getLogger(ORIM.decrypt(byteArrayOf(), 106))
                .notice("[" + key + ORIM.decrypt(byteArrayOf(), 112) + elapsed + StringDecoder.decrypt(byteArrayOf(), 18))
        }
    }

    // --------------------------------------------------
    // Navigation Helpers
    // --------------------------------------------------

    /**
     * Handle toolbar and system back:
     * - Pop back stack if available
     * - Else finish activity
     */
    private fun popBackOrFinish() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }


}
