/*
 * Hosts an ad in an activity's content view and keeps one tag that is compared by equality;
 * closing does nothing.
 */
package app.ad.holder

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.sdk.ads.core.ad.api.ImListener

class ActivityAdHolder(
    override val activity: Activity
) : ImListener {
    private var tag: Any? = null

    override fun setTag(tag: Any) {
        this.tag = tag
    }

    override fun matchesTag(other: Any): Boolean = tag == other

    /**
     * Null when the content view is missing or is not a ViewGroup.
     */
    override fun getParent(): ViewGroup? = activity.findViewById<View>(android.R.id.content) as? ViewGroup

    override fun close() {}
}
