/*
 * Shows a routed web page under a toolbar. Once the activity is created, it reads a title, URL and
 * tag from the fragment arguments and puts the title in the toolbar. It then adds a SettingsPage
 * child, built by the router from the URL and tag, into the container. The toolbar's navigation
 * button closes the host activity.
 */
package app.cache

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding3.binding.WebPageBinding
import app.global.BaseActivity2
import app.global.BaseBindingFragment
import app.global.SettingsPage
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM
import com.alibaba.android.arouter.launcher.ARouter

class WebPageFragment : BaseBindingFragment<WebPageBinding>() {
    @JvmField
    var title = ""
    @JvmField
    var url = ""
    @JvmField
    var tag = ""

    /**
     * The host is closed only when it is a BaseActivity2; otherwise the click does nothing.
     */
    private fun handleNavigationClick(fragment: WebPageFragment, view: View) {
        (fragment.activity as? BaseActivity2)?.finish()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A missing key gives an empty string. With no arguments bundle, the safe call yields null
        // and toString turns it into the text "null".
        title = arguments?.getString(StringDecoder.decode(byteArrayOf(), 61), "").toString()
        url = arguments?.getString(ORIM.decode(byteArrayOf(), 237), "").toString()
        tag = arguments?.getString(ORIM.decode(byteArrayOf(), 3), "").toString()

        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener { view -> handleNavigationClick(this, view) }

        // Resolve the embedded page through the router and host it in the container
        val fragment = ARouter.getInstance()
            .build(ORIM.decode(byteArrayOf(), 205))
            .withString(StringDecoder.decode(byteArrayOf(), 162), url)
            .withString(ORIM.decode(byteArrayOf(), 239), tag)
            .navigation() as SettingsPage

        // The cast above throws if the router returns null or another type, so nothing is added
        // then. commit is asynchronous, so the child appears after the transaction runs.
        childFragmentManager.beginTransaction().apply {
            add(binding.container.id, fragment, ORIM.decode(byteArrayOf(), 97))
            commit()
        }
    }

    /**
     * Passing false leaves attaching the view to the container to the fragment framework.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): WebPageBinding {
        return WebPageBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
