/*
 * Shows an air-quality reading from the shared weather view model as a large styled number above
 * its level name. It moves a frame-based animation view to a position proportional to the index
 * and lists five pollutant values in a one-row grid. initView attaches the adapter to the fixed
 * items list. The location observer then rewrites those same LabelValue objects in place and
 * resubmits the list on every update. Half a second after each update, an animation runs from
 * frame 0 to the computed target, and a per-id view lookup cache is emptied when the view is
 * destroyed.
 */
package app.chart.gauge

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.mapper.SpanBuilder
import com.zc.dc.ORIM as StringDecoder
import app.startup.AppLogger
import app.ui.base.BaseBindingFragment
import app.ui.layout.ListCardBinding
import app.weather.info.WeatherInfo
import app.weather.viewmodel.WeatherViewModel
import com.pineapple.weather.R
import com.zc.dc.ORIM
import kotlin.math.roundToInt

/**
 * Air quality gauge with pollutant breakdown.
 */
class GaugeFragment : BaseBindingFragment<ListCardBinding, WeatherViewModel>(R.layout.gc4) {
    val adapter by lazy { GaugeItemAdapter() }
    /**
     * The order of the five entries must match the index assignments in the observer, where
     * entries 0 to 4 receive pm25, pm10, so2, no2 and o3.
     */
    val items = arrayListOf(
        LabelValue(ORIM.decrypt(byteArrayOf(), 68), ORIM.decrypt(byteArrayOf(), 155)),
        LabelValue(StringDecoder.decode(byteArrayOf(), 128), ORIM.decrypt(byteArrayOf(), 219)),
        LabelValue(StringDecoder.decode(byteArrayOf(), 129), ORIM.decrypt(byteArrayOf(), 159)),
        LabelValue(ORIM.decrypt(byteArrayOf(), 233), ORIM.decrypt(byteArrayOf(), 71)),
        LabelValue(ORIM.decrypt(byteArrayOf(), 24), ORIM.decrypt(byteArrayOf(), 159))
    )

    /**
     * Scoped to the activity, so this fragment shares one WeatherViewModel instance with other
     * fragments of that activity.
     */
    override fun createViewModel() = ViewModelProvider(requireActivity())[WeatherViewModel::class.java]

    override fun initView() {
        viewModel.observeLifecycle(this)
        binding.run {
            // Five columns place all five pollutant entries in a single row.
            listView.layoutManager = GridLayoutManager(context, 5)
            listView.adapter = adapter
            adapter.setList(items)
        }
    }

    override fun setupListeners() {
        viewModel.location.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            // Updates with no data or no realtime block are ignored, leaving the previous display
            // in place.
            val realtime = data.realtime ?: return@observe
            var aqi = realtime.airQuality.aqi.chn.roundToInt()
            val title = WeatherInfo.getLevelName(aqi)
            val age = aqi.toString()
            // The text uses the uncapped index; only the animation below applies the 300 cap.
            val desc = "$aqi\n$title"
            binding.titleText.text = SpanBuilder().apply {
                initText(desc)
                // Size, weight and colour apply only to the number, so the level name keeps the
                // default style.
                applySize(36, age)
                applyStyle(Typeface.BOLD, age)
                applyColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 126)), age)
            }.getSpannable()
            binding.animationView.postDelayed({
                val frame = binding.animationView.maxFrame
                aqi = aqi.coerceAtMost(300)
                // Scale the AQI (capped at 300) onto the animation's frame range
                var newFrame = ((frame / 300) * aqi).roundToInt()
                // With maxFrame 150 and aqi 120 the target is 150/300*120 = 60; at the cap of 300
                // it reaches 150, and this guard keeps rounding from going past the last frame.
                if (newFrame >= frame) {
                    newFrame = frame.roundToInt()
                }
                AppLogger.logDebug(StringDecoder.decode(byteArrayOf(), 52) + frame + ORIM.decrypt(byteArrayOf(), 163) + newFrame)
                animateTo(newFrame)
            }, 500)
            val airQuality = realtime.airQuality
            items[0].value = airQuality.pm25.roundToInt().toString()
            items[1].value = airQuality.pm10.roundToInt().toString()
            items[2].value = airQuality.so2.roundToInt().toString()
            items[3].value = airQuality.no2.roundToInt().toString()
            items[4].value = airQuality.o3.roundToInt().toString()
            adapter.setList(items)
        }
    }

    fun animateTo(targetFrame: Int) {
        // Starting at 0 makes every update replay the sweep from the beginning, and each tick sets
        // the animation view's frame directly.
        val animator = ValueAnimator.ofInt(0, targetFrame).apply {
            duration = 500L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                binding.animationView.frame = animation.animatedValue as Int
            }
        }
        animator.start()
    }

    val viewCache10 = mutableMapOf<Int, View>()

    override fun clearViewCache() {
        viewCache10.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super so views from the destroyed hierarchy are not returned once a new view
        // is created.
        clearViewCache()
    }

    override fun getViewById(id: Int): View? {
        // A found view is cached by id; if the root view or the id is missing, null is returned
        // and nothing is cached.
        var cachedView = viewCache10[id]
        if (cachedView == null) {
            cachedView = view?.findViewById<View>(id) ?: return null
            viewCache10[id] = cachedView
        }
        return cachedView
    }
}
