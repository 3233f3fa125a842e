/*
 * Screen that shows a vertical list of WeatherItem rows. initView sets the toolbar title from a
 * decoded string and makes its click finish the host activity. It then attaches a
 * WeatherListAdapter loaded from the fragment's own items list.
 */
package app.ui.weather

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.weather.layout2.WeatherListBinding
import app.ui.base.BaseBindingFragment
import app.weather.viewmodel.WeatherViewModel
import com.zc.dc.ORIM as StringDecoder
import com.pineapple.weather.R

class WeatherListFragment: BaseBindingFragment<WeatherListBinding, WeatherViewModel>(R.layout.onq) {

    private val adapter by lazy {
        WeatherListAdapter()
    }
    private val items = arrayListOf<WeatherItem>()

    override fun getLightStatusBarOverride(): Boolean {
        return true
    }

    override fun createViewModel(): WeatherViewModel {
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes but is not shared with the activity.
        return ViewModelProvider(this).get(WeatherViewModel::class.java)
    }

    override fun initView() {
        binding.toolbar.setTitle(StringDecoder.decode(byteArrayOf(), 186))
        binding.toolbar.setClickAction {
            requireActivity().finish()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setList(items)
    }

    override fun onDestroyView() {

        super.onDestroyView()

    }
}
