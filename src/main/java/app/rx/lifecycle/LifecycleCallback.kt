/*
 * Two hooks that a holder fragment calls, passing itself, when it resumes and when it pauses.
 */
package app.rx.lifecycle

import androidx.fragment.app.Fragment

/** Told when a page fragment (app.ui.base.BaseBindingFragment) that holds it resumes or pauses. */
interface LifecycleCallback {
    fun onFragmentResumed(fragment: Fragment)

    fun onFragmentPaused(fragment: Fragment)
}
