package app.global

import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** Base activity of the route hosts: its coroutine scope and a cache of the views looked up by id. */
abstract class BaseActivity : AppCompatActivity() {
    fun getLifecycleScope(): CoroutineScope = lifecycleScope

    open fun clearViewCache() {}

    open fun findViewCached(@IdRes id: Int): View? = findViewById(id)
}
