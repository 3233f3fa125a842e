/*
 * A Fragment base that calls setupImmersionBar once the view exists, when isImmersiveBarEnabled is
 * true. Both are open, and by default the hook does nothing.
 */
package app.common.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/** Base of the binding fragments: sets up the immersive status bar once the view is made, where the page wants it. */
open class BaseFragment : Fragment() {

    open val isImmersiveBarEnabled: Boolean
        get() = true

    open fun setupImmersionBar() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isImmersiveBarEnabled) setupImmersionBar()
    }
}
