/*
 * Shows a message beside an animated icon in an overlay, building on OverlayView's visibility
 * handling. While suppressed is set, show and hide do nothing, so the tip keeps its current state;
 * update changes the text only while visible.
 */
package app.ui.tip

import android.app.Activity
import android.text.TextUtils
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import app.ui.base2.OverlayView
import com.pineapple.weather.R

class TipView(activity:Activity): OverlayView(activity,R.layout.fn2) {
    private val messageView: TextView = rootView.findViewById(R.id.jfn)
    private val iconView: ImageView = rootView.findViewById(R.id.zu9)
    private val showAnimation: Animation = AnimationUtils.loadAnimation(
        activity,
        R.anim.anw
    )
    var suppressed=false

    fun show(message:String?){
        if(suppressed)return
        // Null or empty messages are ignored.
        if(TextUtils.isEmpty(message))
            return
        // The animation starts only on a hidden-to-shown change; repeated calls while visible just
        // replace the text.
        if(!isVisible()){
            iconView.startAnimation(showAnimation)
            super.show()
        }

        messageView.text=message
    }

    /**
     * Overlay taps also reach this override, so suppression blocks tap dismissal too.
     */
    override fun hide() {
        if(suppressed)return
        iconView.clearAnimation()
        super.hide()
    }


    fun update(message:String){
        if(isVisible()) {
            messageView.text = message
        }
    }
}
