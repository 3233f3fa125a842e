/*
 * Dialog offering two choices: tapping titleText dismisses it with result 0 and tapping
 * subtitleText with result 1.
 */
package app.ui

import app.ui.base.FragmentDialog
import app.ui.databinding.HourlyItemBinding
import app.ui.util.ViewUtils
import com.pineapple.weather.R

class OptionFragment : FragmentDialog<HourlyItemBinding>(R.layout.mpc) {

    override fun onViewReady() {
        // Both listeners are attached in onViewReady, once the binding exists.
        ViewUtils.setOnSafeClickListener(binding.titleText) {
            dismissWithResult(0)
        }
        ViewUtils.setOnSafeClickListener(binding.subtitleText) {
            dismissWithResult(1)
        }
    }
}
