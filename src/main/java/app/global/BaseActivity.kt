/*
 * Runs creation in three steps (onPreCreate, the framework's onCreate, then onSetup) and gives
 * subclasses defaults to override: a view lookup that does no caching, a cache clear that does
 * nothing, and a canContinue that always agrees.
 */
package app.global

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * Base activity of the route hosts: its coroutine scope, a cache of the views looked up by id, and the creation
 * hooks its subclasses override (onPreCreate before the activity is created, onSetup after, canContinue).
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Order matters here: work in onPreCreate happens before the framework creates and restores
     * the activity, and onSetup runs once that is done.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        onPreCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        onSetup()
    }

    protected open fun onPreCreate(savedInstanceState: Bundle?) {}

    protected open fun onSetup() {}

    fun getLifecycleScope(): CoroutineScope = lifecycleScope

    /** Whether the screen has what it shows; a host that finds nothing to show says no and closes. */
    open fun canContinue(): Boolean = true

    open fun clearViewCache() {}

    open fun findViewCached(@IdRes id: Int): View? = findViewById(id)
}
