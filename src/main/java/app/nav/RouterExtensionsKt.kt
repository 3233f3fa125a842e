/*
 * Extension helpers over the Router singleton and RouterContext for opening screens by route path.
 * The fragment-passing helpers build or look up a Fragment, put it in the shared ExpiringCache
 * under a decoded key, then navigate to a host route. The put must come first so the destination
 * can find the fragment when it opens. Other helpers read cache entries, build Postcards and wrap
 * contexts.
 */
package app.nav

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.cache.memory2.ExpiringCache
import app.router.Router
import com.zc.dc.ORIM as StringDecoder
import com.alibaba.android.arouter.facade.Postcard
import com.zc.dc.ORIM

//通过路由获取Fragment
inline fun <reified T : Fragment> getFragment(
    router: Router,
    name: String
): T? {
    return Router.getInstance().build(name).navigation() as? T
}

//创建路由上下文
fun Fragment.ofFragment(): RouterContext {
    // requireActivity throws if the fragment is not attached, so call this only while it is
    // attached.
    return RouterContext(requireActivity())
}

@Deprecated("使用[ArouterContext]来跳")
fun Router.openFragmentFactory(name: String, factory: () -> Fragment) {
    val fragment = factory()
    ExpiringCache.get().put(StringDecoder.decode(byteArrayOf(), 177), fragment)
    Router.getInstance().build(name).navigation()
}

fun RouterContext.navigateToFragmentFactory(name: String, factory: () -> Fragment) {
    val fragment = factory()
    ExpiringCache.get().put(StringDecoder.decode(byteArrayOf(), 120), fragment)
    // Navigates with the context's own router and base context, unlike the deprecated Router
    // variants, which use the singleton with no context.
    this.router.build(name).navigation(this.baseContext)
}

fun RouterContext.navigateToFragmentByName(name: String, fragmentName: String) {
    val fragment = Router.getInstance().build(fragmentName).navigation() as? Fragment
    // If the route does not yield a Fragment, nothing is cached and no navigation happens.
    if (fragment == null) return
    ExpiringCache.get().put(ORIM.decrypt(byteArrayOf(), 10), fragment)
    this.router.build(name).navigation(this.baseContext)
}

@Deprecated("使用[ArouterContext]来跳")
fun Router.openFragmentByName(name: String, fragmentName: String) {
    val fragment = Router.getInstance().build(fragmentName).navigation() as? Fragment
    if (fragment == null) return
    ExpiringCache.get().put(ORIM.decrypt(byteArrayOf(), 130), fragment)
    Router.getInstance().build(name).navigation()
}

fun useCacheStore(s: (ExpiringCache) -> Unit) {
    s(ExpiringCache.get())
}

@Suppress("UNCHECKED_CAST")
fun <T> ExpiringCache.getOrCacheValue(key: Any): T? {
    // On a hit the value is put back under the same key; on a miss null is returned and nothing is
    // written.
    return ExpiringCache.get().get(key)?.apply {
        ExpiringCache.get().put(key, this)
    } as T?
}

inline fun <reified T : Fragment> Router.navigateFragment(
    fragment: String,
    builder: Postcard.() -> Unit
): T? {
    return Router.getInstance().build(fragment).apply(builder).navigation() as? T
}

inline fun <reified T> ExpiringCache.getCached(key: Any): T? {
    // Returns null both on a miss and when the cached value is not a T.
    return (ExpiringCache.get().get(key) as? T)

}

fun createRouterContext(context: Context): RouterContext = RouterContext(context)

fun Postcard.withExtras(s: Bundle.() -> Unit): Postcard {
    // Runs the block on the postcard's own extras bundle and returns the same postcard so calls
    // can be chained.
    s(this.extras)
    return this
}

val router: Router
    get() = Router.getInstance()
