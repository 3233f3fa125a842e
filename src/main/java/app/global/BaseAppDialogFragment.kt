/*
 * Hands the fragment's view creation to a subclass's createView, and requires every subclass to
 * provide a cached view lookup and a way to clear that cache.
 */
package app.global

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment

/** Base of the app's dialog fragments: the subclass builds the content view and keeps a view cache. */
abstract class BaseAppDialogFragment : AppCompatDialogFragment() {

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    abstract fun findCachedView(viewId: Int): View?

    abstract fun clearViewCache()

    /**
     * Whatever createView returns, null included, becomes the fragment's view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createView(inflater, container, savedInstanceState)
}
