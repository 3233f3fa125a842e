/*
 * Wraps a Context so a caller can build a Router postcard for a path, adjust it in a lambda, and
 * navigate.
 */
package app.nav

import android.content.Context
import android.content.ContextWrapper
import app.router.Router
import com.alibaba.android.arouter.facade.Postcard

class RouterContext(base: Context) : ContextWrapper(base) {
    val router: Router = Router.getInstance()

    fun navigate(path: String, body: Function1<Postcard, Unit>): Any? {
        val postcard: Postcard = router.build(path)
        body.invoke(postcard)
        // Navigation starts from the wrapped base context, not from this wrapper.
        return postcard.navigation(getBaseContext())
    }
}
