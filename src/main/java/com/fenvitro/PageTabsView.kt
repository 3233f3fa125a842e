/*
 * Builds a tab strip over a ViewPager2 whose pages come from a fragment adapter, styling each tab
 * with a text size read from the view's attributes and a two-state tinted icon. The init block
 * wires a selection listener and a TabLayoutMediator but leaves them inert until loadTabs pushes
 * the visible registry items through setAdapter. setAdapter configures the pager once, attaches
 * the mediator and updates the adapter list. Tab events and the loaded signal are forwarded to one
 * TabChangeListener, which is cleared and the mediator detached when the view leaves the window.
 */
package com.fenvitro

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pineapple.weather.R
import com.zc.dc.ORIM
import app.base.common.core.support.log.Logger2
import app.binding.weather3.TabFragmentHelper
import app.binding.weather3.TabRegistry
import app.binding.weather.layout3.TabsBinding
import app.fragment.host.FragmentTab
import app.weather.tabs.view.TabItemView
import app.pager.adapter.PageFragmentAdapter
import com.zc.dc.ORIM as StringDecoder

/**
 * The hosting context must be a FragmentActivity, because init casts it to one for the adapter and
 * for every tab view.
 */
class PageTabsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding: TabsBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pc_, this, true)
    /**
     * Assigned at the end of init, after the mediator is built; this works because the mediator's
     * tab callback only runs after attach, which setAdapter calls later.
     */
    private lateinit var adapter: PageFragmentAdapter
    private var mediator: TabLayoutMediator? = null
    private var listener: TabChangeListener? = null
    /**
     * Only onTabSelected changes this, so until a tab is selected getCurrentTab returns index 0.
     */
    private var selectedPosition = 0

    init {
        val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return

                selectedPosition = tab.position
                listener?.onTabSelected2(selectedPosition, adapter.list[selectedPosition])
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.position?.let { pos ->
                    val fragmentTab = adapter.list[pos]
                    listener?.onTabReselected2(pos, fragmentTab)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.position?.let { pos ->
                    val fragmentTab = adapter.list[pos]
                    listener?.onTabUnselected2(pos, fragmentTab)
                }
            }
        }

        val fontSize: Float

        context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                android.R.attr.textSize,
                R.attr.y9u,
                R.attr.ws2,
                R.attr.zyd,
                R.attr.gaa,
                R.attr.zeq,
                R.attr.txt,
                R.attr.t1_,
                R.attr.d3n,
                R.attr.uak,
                R.attr.vda,
                R.attr.ee6,
                R.attr.jzb,
                R.attr.ao1,
                R.attr.ena,
                R.attr.mq7,
                R.attr.yan,
                R.attr.z1v,
                R.attr.lm,
                R.attr.ebp,
                R.attr.nj1,
                R.attr.u6a,
                R.attr.afp,
                R.attr.p2n,
                R.attr.vpv,
                R.attr.bk3,
                R.attr.j7g
            ),
            defStyleAttr,
            0,
        ).apply {
            // Index 0 is android textSize; getDimension gives pixels and falls back to 0F when the
            // attribute is absent.
            fontSize = getDimension(0, 0F)

        }.recycle()

        binding.tabLayout.addOnTabSelectedListener(onTabSelectedListener)

        // Both flags are true: tabs are rebuilt when the adapter's data changes, and a tab click
        // scrolls the pager smoothly.
        mediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            true,
            true
        ) { tab, position ->
            val fragmentTab = adapter.list[position]

            val tabView = TabItemView(context as FragmentActivity).apply {
                setTextColors(R.color.rk6)
                setTextSize(fontSize)
                setText(fragmentTab.title)
                setImageResource(
                    createTabIcon(
                        context = context,
                        normalRes = fragmentTab.itemId,
                        selectedRes = fragmentTab.count,
                        selectedColor = R.color.lon,
                        normalColor = R.color.ca4,
                    )
                )
            }

            tab.apply {
                text = fragmentTab.title
                customView = tabView
            }
        }
        adapter = PageFragmentAdapter((context as FragmentActivity).supportFragmentManager, context.lifecycle)
    }

    /**
     * Repeated calls reuse the same adapter and only replace its list, because the pager setup
     * below runs while the pager has no adapter.
     */
    private fun setAdapter(list: List<FragmentTab>?) {
        Logger2.logError(StringDecoder.decode(byteArrayOf(), 117), StringDecoder.decode(byteArrayOf(), 57) + list?.size.toString())
        // 仅在首次时配置 ViewPager
        if (binding.viewPager.adapter == null) {
            // The limit is the visible item count at first setup, so every page stays alive; later
            // registry changes do not alter it.
            binding.viewPager.offscreenPageLimit = TabRegistry.instance.getVisibleItems().size
            binding.viewPager.isSaveEnabled = false
            // Swiping is disabled, so pages change only through tab clicks.
            binding.viewPager.isUserInputEnabled = false
            binding.viewPager.adapter = adapter
        }

        // The adapter must already be on the pager, since TabLayoutMediator.attach throws without
        // one. After onDetachedFromWindow detaches the mediator, the next call here attaches it
        // again.
        if (mediator?.isAttached == false) mediator?.attach()
        adapter.update(list)
    }

    private fun setOnTabSelectedListener(tabChangeListener: TabChangeListener?) {
        listener = tabChangeListener
    }

    fun getCurrentTab(): FragmentTab {
        return adapter.list[selectedPosition]
    }

    /**
     * When the registry has no visible items it returns early, leaving the adapter untouched and
     * never calling onTabsLoaded.
     */
    fun loadTabs() {
        Logger2.logError(ORIM.decode(byteArrayOf(), 42), StringDecoder.decode(byteArrayOf(), 232))

        val registerItems = TabRegistry.instance.getVisibleItems()
        if (registerItems.isEmpty()) {
            Logger2.logInfo(ORIM.decode(byteArrayOf(), 241), StringDecoder.decode(byteArrayOf(), 34))
            return
        }
        TabFragmentHelper.attachFragments(registerItems)
        val filterEnabled = TabFragmentHelper.filterEnabled(registerItems)

        setAdapter(filterEnabled)
        // Fires after the list update, so listeners can read tabs from getCurrentTab.
        listener?.onTabsLoaded()

        Logger2.logError(ORIM.decode(byteArrayOf(), 139), StringDecoder.decode(byteArrayOf(), 227))
    }

    /**
     * Passing nothing clears any previous listener before the load.
     */
    fun setListenerAndLoad(tabChangeListener: TabChangeListener? = null) {
        setOnTabSelectedListener(tabChangeListener)
        loadTabs()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        mediator?.detach()
        listener = null
    }

    interface TabChangeListener {

        fun onTabsLoaded()

        fun onTabReselected2(position: Int, tab: FragmentTab)

        fun onTabUnselected2(position: Int, tab: FragmentTab)

        fun onTabSelected2(position: Int, tab: FragmentTab)

    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 194)
    }


    /**
     * Returns an empty StateListDrawable if either resource cannot be loaded.
     */
    fun createTabIcon(
        context: Context,
        @DrawableRes normalRes: Int,
        @DrawableRes selectedRes: Int,
        @ColorRes selectedColor: Int? = null,
        @ColorRes normalColor: Int? = null,
    ): Drawable {
        val selectedDrawable = ResourcesCompat.getDrawable(context.resources, selectedRes, null) ?: return StateListDrawable()
        val normalDrawable = ResourcesCompat.getDrawable(context.resources, normalRes, null) ?: return StateListDrawable()

        // mutate gives each drawable its own state, so the tint below does not spread to other
        // uses of the same resource.
        val selected = DrawableCompat.wrap(selectedDrawable.mutate())
        val normal = DrawableCompat.wrap(normalDrawable.mutate())

        selectedColor?.let {
            // SRC_IN keeps the icon's alpha shape and replaces its colours with the tint.
            selected.setColorFilter(ContextCompat.getColor(context, it), PorterDuff.Mode.SRC_IN)
        }
        normalColor?.let {
            normal.setColorFilter(ContextCompat.getColor(context, it), PorterDuff.Mode.SRC_IN)
        }

        return StateListDrawable().apply {
            val pressedState = listOf(
                android.R.attr.state_pressed,
                android.R.attr.state_focused,
                android.R.attr.state_selected
            )
            // StateListDrawable picks the first entry that matches. A tab that is selected but not
            // pressed matches the third entry and shows the selected icon.
            for (state in pressedState) {
                addState(intArrayOf(state), selected)
            }
            // The empty state set matches every state, so it must be added last as the fallback.
            // An idle tab falls through to it and shows the normal icon.
            addState(intArrayOf(), normal)
        }
    }



}
