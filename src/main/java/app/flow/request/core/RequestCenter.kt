/*
 * A static facade: getRequest hands a path to RequestRouter, and query wraps a class so that all()
 * lists every ServiceLocator implementation of it.
 */
package app.flow.request.core

import app.router.RequestRouter
import app.service.locator.ServiceLocator

/** Entry to the route table (paths) and the service table (implementations of an interface). */
object RequestCenter {
    @JvmStatic
    fun getRequest(path: String): RequestRouter.Route = RequestRouter.route(path)

    @JvmStatic
    fun <T> query(type: Class<T>): Query<T> = Query(type)

    class Query<T>(private val type: Class<T>) {
        fun all(): List<T> = ServiceLocator.getAll(type)
    }
}
