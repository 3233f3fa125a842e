// Stand-in for the ad-mediation SDK's media view factory (kept by the SDK in this package), which no registry
// serves: the ad's picture in an image view, loaded with Glide.
package androidx.media

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide

object MediaViewSupport {
    @JvmStatic
    fun createView(context: Context, url: String, type: Int, owner: LifecycleOwner?): View =
        ImageView(context).also { if (url.isNotEmpty()) Glide.with(context.applicationContext).load(url).into(it) }
}
