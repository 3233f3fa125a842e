/*
 * Hosts fragments in a data-bound layout with a toolbar, makes the window transparent, and sends
 * the toolbar's navigation click to the back action.
 */
package com.zenrevo.media

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.syleren.FragmentHostActivity
import com.pineapple.weather.R
import core.shared.widget.binding.ToolbarPageBinding
import app.crash.WindowStyler

class ToolbarActivity : FragmentHostActivity() {
    /**
     * binding is assigned only in onPreCreate, so calling this before that hook runs throws on the
     * lateinit access.
     */
    override fun getContainerId(): Int {
        return binding.container.id
    }

    private lateinit var binding: ToolbarPageBinding

    override fun onPreCreate(bundle: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.zz1)
        WindowStyler.setTransparentWindow(window)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(::onNavigationClick)
    }

    /**
     * Each title change goes to both the activity and the toolbar so the two stay in step.
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        binding.toolbarLayout.toolbar.title = title
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        binding.toolbarLayout.toolbar.setTitle(titleId)
    }

    private fun onNavigationClick(v: View) {
        onBackPressed()
    }
}
