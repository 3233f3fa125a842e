/*
 * Describes where an ad view attaches: an optional activity and parent, and an attach call that
 * accepts a nullable view and origin.
 */
package adsdk.stats.api.listener

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/** A place an ad's view is attached to: its activity and parent, and the attaching. */
interface AdStats {
    val activity: Activity?
    val parent: ViewGroup?
    fun attach(view: View?, origin: String?)
}
