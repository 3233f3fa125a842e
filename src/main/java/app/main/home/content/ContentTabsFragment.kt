/*
 * Tracks page timing in AnalyticsHub for a tab view. A tab's page starts when it becomes current,
 * either after loading or on selection. It ends when the tab is unselected or the fragment is
 * destroyed. Creating the view also sends one page-info event and hands this fragment to the tab
 * view as its listener. Each selection sends an event carrying the tab title. It then either
 * observes or detaches a SessionConnector entry, depending on whether that entry reports online.
 */
package app.main.home.content

import android.os.Bundle
import android.view.View
import analytics.bridge.AnalyticsHub
import app.ui.base2.BaseBindingFragment
import app.ui.base2.BaseViewModel
import app.feature.tabhost.fragment.databinding.FragmentContentBinding
import app.fragment.host.FragmentTab
import app.lifecycle.binding.LifecycleLogger
import app.main.im.session.connect.SessionConnector
import app.databinding.layouts.AppSdk
import app.databinding.layouts.EventReporter
import com.zc.dc.ORIM as StringDecoder
import com.fenvitro.PageTabsView
import com.zc.dc.ORIM

class ContentTabsFragment : BaseBindingFragment<FragmentContentBinding, BaseViewModel>(),
    PageTabsView.TabChangeListener {
    override fun onDestroy() {
        super.onDestroy()
        // Ends the page for the tab that is still current at teardown. This pairs with the last
        // onPageStart made by onTabsLoaded or onTabSelected2.
        val currentTab = binding.contentBinding.getCurrentTab()
        AnalyticsHub.getInstance()
            .onPageEnd(currentTab.getTitle())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent before the tabs are loaded, so it does not depend on which tab becomes current.
        reportPageInfo()
        binding.contentBinding.setListenerAndLoad(this)
    }

    private fun reportPageInfo() {
        // Each branch sends a different event name with a single-entry map, chosen by
        // AppSdk.isLoggingEnabled.
        if (AppSdk.isLoggingEnabled) {
            EventReporter.report(
                StringDecoder.decode(
                    byteArrayOf(),
                    175
                ),
                mapOf(
                    StringDecoder.decode(
                        byteArrayOf(),
                        195
                    ) to
                    StringDecoder.decode(
                        byteArrayOf(),
                        202
                    )
                )
            )
        } else {
            EventReporter.report(ORIM.decrypt(byteArrayOf(), 105), mapOf(
                StringDecoder.decode(
                    byteArrayOf(),
                    141
                ) to ORIM.decrypt(byteArrayOf(), 240)
            ))
        }
    }

    override fun onTabSelected2(position: Int, tab: FragmentTab) {
        AnalyticsHub.getInstance().onPageStart(tab.getTitle())
        EventReporter.report(
            StringDecoder.decode(
                byteArrayOf(),
                150
            ), mapOf(
                StringDecoder.decode(
                    byteArrayOf(),
                    226
                ) to tab.getTitle()
            )
        )
        // The online state decides between observe and detach. Both are tied to this fragment and
        // receive a new LifecycleLogger on every selection.
        if (SessionConnector.getInstance().isOnline(StringDecoder.decode(byteArrayOf(), 10))) {
            SessionConnector.getInstance()
                .observe(
                    this,
                    ORIM.decrypt(byteArrayOf(), 223),
                    LifecycleLogger()
                )
        } else {
            SessionConnector.getInstance()
                .detach(
                    this,
                    StringDecoder.decode(byteArrayOf(), 59),
                    LifecycleLogger()
                )
        }
    }

    /**
     * Reselecting the current tab leaves its running page timing untouched.
     */
    override fun onTabReselected2(position: Int, tab: FragmentTab) {
    }

    /**
     * Starts timing for whichever tab is current once loading finishes.
     */
    override fun onTabsLoaded() {
        val currentTab = binding.contentBinding.getCurrentTab()
        AnalyticsHub.getInstance()
            .onPageStart(currentTab.getTitle())
    }

    /**
     * Ends the page using the outgoing tab's title, the same key that onPageStart received.
     */
    override fun onTabUnselected2(position: Int, tab: FragmentTab) {
        AnalyticsHub.getInstance().onPageEnd(tab.getTitle())
    }
}
