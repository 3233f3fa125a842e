/*
 * Wraps the lookup of the fragment for the spec's type in a deferred Observable, so the lookup
 * runs once per subscription. It emits that one fragment, or completes empty when none is found.
 * load returns the same stream.
 */
package app.fragment.launch

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.settings.remote.PromoConfig.PromoItem
import io.reactivex.rxjava3.core.Observable

/** The fragment of a remote tab spec, from the keyed card services (app.base.fragment.FragmentLoader) by its type. */
class FragmentLoader(
    private val spec: PromoItem,
    private val activity: FragmentActivity,
    private val needRefresh: Boolean,
    private val cacheOnly: Boolean
) : FragmentStream {

    fun load(): Observable<Fragment> = fragments

    override fun getFragments(): Observable<Fragment> = Observable.defer {
        val fragment = app.base.fragment.FragmentLoader.getFragment(spec.type)
        if (fragment != null) Observable.just(fragment) else Observable.empty()
    }
}
