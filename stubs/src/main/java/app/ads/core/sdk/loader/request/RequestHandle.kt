// Stand-in for the ad-mediation SDK's handle of one ad request, which no registry serves.
package app.ads.core.sdk.loader.request

class RequestHandle(val key: String = "") {
    var isCancelled: Boolean = false
        private set

    fun cancel() {
        isCancelled = true
    }
}
