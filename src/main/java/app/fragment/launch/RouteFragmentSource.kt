/*
 * Each subscription opens the spec's type as a route from the activity. When the router answers, a
 * non-null fragment is emitted and the stream completes, so a null fragment gives an empty stream.
 */
package app.fragment.launch

import androidx.fragment.app.Fragment
import app.global.BaseActivity2
import app.router.RequestRouter
import app.settings.remote.PromoConfig.PromoItem
import io.reactivex.rxjava3.core.Observable

/** The fragment a remote tab spec's route (its type) leads to, opened from [activity]. */
class RouteFragmentSource(private val activity: BaseActivity2, private val spec: PromoItem) : FragmentStream {

    fun load(): Observable<Fragment> = fragments

    override fun getFragments(): Observable<Fragment> = Observable.create { emitter ->
        RequestRouter.route(spec.type).open(activity) { request ->
            request.fragment?.let { emitter.onNext(it) }
            emitter.onComplete()
        }
    }
}
