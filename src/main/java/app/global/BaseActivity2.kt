/*
 * Acts as a page host: hands out lifecycle-bound transformers from one lazily created
 * LifecycleDisposable, strips an entry from saved state after the framework has written it, and
 * memoizes view lookups by id until clearViewCache runs.
 */
package app.global

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.ExposeXApp
import app.page.host.PageHost
import app.state.lifecycle.LifecycleDisposable

abstract class BaseActivity2 : BaseActivity(), PageHost {
    private val viewModelLazy = lazy { LifecycleDisposable(this) }
    private val viewModelHolder by viewModelLazy

    override fun <T : Any> createSource(): LifecycleDisposable.UntilTransformer<T> {
        return viewModelHolder.untilDisposed()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        ExposeXApp.removeSaveInstance(outState)
    }

    private var viewCache2: MutableMap<Int, View?> = mutableMapOf()

    open override fun clearViewCache() {
        viewCache2.clear()
    }

    override fun findViewCached(@IdRes id: Int): View? {
        // Only non-null results are stored, so an id with no matching view is searched again on
        // each call.
        return viewCache2[id] ?: findViewById<View?>(id)?.also {
            viewCache2[id] = it
        }
    }


}
