// Stand-in for the ad-mediation SDK's ad-host interface (where a loaded ad is shown), which no registry serves.
package app.sdk.ads.core.ad.api

import android.app.Activity
import android.view.ViewGroup

interface ImListener {
    val activity: Activity?
    fun setTag(tag: Any)
    fun matchesTag(other: Any): Boolean
    fun getParent(): ViewGroup?
    fun close()
}
