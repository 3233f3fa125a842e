/*
 * Shows a full-width, full-height dialog pinned to the top of the screen that hosts a routed
 * SettingsPage fragment under a toolbar. The base dialog class is set up through the overridden
 * size, gravity, background and theme hooks, and the layout comes from inflateBinding. In
 * onActivityCreated, three string arguments become the toolbar title and a RouteRequest.
 * RouteNavigator resolves that request to a fragment, which is added to the binding's container.
 * Dismissing the dialog, by toolbar navigation or otherwise, sets result code 1.
 */
package app.settings.sheets

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.binding.SheetBinding
import app.cache.RouteNavigator
import app.cache.RouteNavigator.RouteRequest
import app.crash.WindowStyler
import app.global.SettingsPage
import com.zc.dc.ORIM as StringDecoder
import app.ui.fragment.dialog.BaseDialogFragment2
import com.pineapple.weather.R
import com.zc.dc.ORIM
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

open class ContentSheetDialog : BaseDialogFragment2() {
    companion object {

        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 116)

        @JvmStatic
        fun create(): ContentSheetDialog {
            return ContentSheetDialog()
        }

        private fun dismissOnClick(dialog: ContentSheetDialog, v: View){
            dialog.dismiss();
        }

    }

    /**
     * Assigned only in inflateBinding, and reading it before then throws
     * UninitializedPropertyAccessException, so onActivityCreated needs inflateBinding to have run
     * first.
     */
    private lateinit var binding:SheetBinding

    override fun getHeightMode(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    override fun getWidthMode(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    // Top edge, centred horizontally
    override fun getGravity(): Int {
        return Gravity.TOP or Gravity.CENTER_HORIZONTAL;
    }

    override fun getBackgroundDrawable(): Drawable {
        return ResourcesCompat.getDrawable(this.resources, android.R.color.white, null)!!;
    }

    override fun getTheme(): Int {
        return R.style.p3o;
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding? {
        this.binding = SheetBinding.inflate(inflater,parent,false);
        return binding;
    }

    @JvmField
    var title = "";
    @JvmField
    var subtitle = "";
    @JvmField
    var hint = "";

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState);
        this.dialog?.window?.also { WindowStyler.setTransparentWindow(it) };
        // Each argument falls back to an empty string when its key is absent. If arguments itself
        // is null, the chain yields null and toString() turns it into the text "null".
        this.title = arguments?.getString(ORIM.decrypt(byteArrayOf(), 235), "")
            .toString();
        this.subtitle = arguments?.getString(ORIM.decrypt(byteArrayOf(), 43), "").toString();
        this.hint = arguments?.getString(StringDecoder.decode(byteArrayOf(), 179), "").toString();
        this.binding.toolbar.title =  this.title;
        this.binding.toolbar.setNavigationOnClickListener {
            dismissOnClick(this, it); }
        val request =  RouteRequest(url = subtitle, title = title, extra = hint);
        val f:SettingsPage =  RouteNavigator.getFragment(requireContext(), request)
        val fm = childFragmentManager;
        val ft = fm.beginTransaction();
        // Uses childFragmentManager so that the routed page is owned by this dialog and is torn
        // down along with it.
        ft.add(this.binding.container.id, f, StringDecoder.decode(byteArrayOf(), 190));
        ft.commit();
    }

    override fun onDestroyView() {
        super.onDestroyView();
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di);
        setResultCode(1);
    }

}
