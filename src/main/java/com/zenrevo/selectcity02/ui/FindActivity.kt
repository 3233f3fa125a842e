/*
 * Lets the user pick a place, either from city lists or from the device location, then stores it
 * as a GeoLocation through LocationHelper and closes the screen. BaseActivity drives the setup:
 * createViewModel supplies CityViewModel, onSetup links its LiveData to two CityAdapter lists and
 * the search panel, onBindingReady attaches the click and text listeners, and initViews loads
 * cities and attaches the adapters. Tapping the title runs checkLocationPermission, then
 * requestLocationPermission, which starts the LocationTracker; its result comes back through
 * onLocationReceived into saveLocation. The dialog field is shared across these steps so that
 * whichever permission callback runs last can dismiss it.
 */
package com.zenrevo.selectcity02.ui

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pineapple.weather.R
import com.zc.dc.ORIM
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.model.City
import app.main.city.viewmodel.CityViewModel
import app.ui.CityAdapter
import app.ui.CityFragment
import app.ui.OptionFragment as RequestManager
import app.ui.databinding.CityPanelBinding
import app.ui.base.BaseActivity
import app.ui.util.ViewUtils
import app.startup.AppLogger
import app.location.LocationUtils
import app.weather.location.GeoLocation
import app.feed.LocationHelper
import app.location.state.LocationTracker
import app.sdk.location.model.LocationResult
import com.hjq.permissions.OnPermissionCallback as PermissionCallbacks
import com.hjq.permissions.XXPermissions as PermissionHelper

// 选择城市页面
class FindActivity : BaseActivity<CityPanelBinding, CityViewModel>(R.layout.ifh), LocationTracker.InfoCallback {

    /**
     * Built with true, shown in listView and filled from viewModel.cities; the other adapter is
     * built with defaults, shown in resultList and filled from viewModel.locations.
     */
    private val searchAdapter by lazy { CityAdapter(true) }
    private val recentAdapter by lazy { CityAdapter() }
    /**
     * Created lazily with this activity. It is registered as the InfoCallback in onBindingReady
     * and unregistered in onFinishOnce.
     */
    private val presenter by lazy { LocationTracker(this) }
    /**
     * Assigned only after the option fragment emits 1. Every permission outcome dismisses it
     * through ?. so nothing fails when it was never shown.
     */
    var dialog: CityFragment? = null

    // 1. ViewModel 创建
    override fun createViewModel(): CityViewModel {
        return ViewModelProvider(this)[CityViewModel::class.java]
    }

    // 2. 监听数据
    override fun onSetup() {
        viewModel.locations.observe(this) { recentAdapter.setList(it) }
        // When loading becomes true, the search panel is shown, the input gets focus and the
        // keyboard opens so typing can start at once; when false, the panel is hidden.
        viewModel.loading.observe(this) {
            binding.searchBinding.containerView.visibility = if (it) View.VISIBLE else View.GONE
            if (it) {
                binding.searchBinding.inputView.requestFocus()
                showKeyboard(binding.searchBinding.inputView)
            }
        }
        viewModel.cities.observe(this) { searchAdapter.setList(it) }
    }

    // 3. 初始化控件
    override fun onBindingReady() {
        // Both lists go to selectCity. The cast assumes every adapter item is a City.
        searchAdapter.setOnItemClickListener { a, _, i ->
            selectCity(a.data[i] as City)
        }
        recentAdapter.setOnItemClickListener { a, _, i ->
            selectCity(a.data[i] as City)
        }
        // The footer opens the search panel. The panel's icon reverses this, and clearing the text
        // also fires afterTextChanged with empty text, which hides the results.
        binding.footerView.setOnClickListener { viewModel.setLoading(true) }

        binding.searchBinding.also {
            it.iconView.setOnClickListener {
                viewModel.setLoading(false)
                hideKeyboard(binding.searchBinding.inputView)
                binding.searchBinding.inputView.text.clear()
                binding.searchBinding.inputView.clearFocus()
            }
            it.inputView.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(p0: Editable?) {
                    // Null or empty text hides the result list and empties recentAdapter instead
                    // of searching. Any non-empty text, even one character, is searched in full.
                    if (p0.isNullOrEmpty()) {
                        it.resultList.visibility = View.GONE
                        recentAdapter.data.clear()
                        recentAdapter.notifyDataSetChanged()
                        return
                    }
                    it.resultList.visibility = View.VISIBLE
                    viewModel.search(p0.toString())
                }
            })
        }
        // 点击标题栏发起定位
        binding.titleView.setOnClickListener{
            checkLocationPermission()
        }
        // Registering here lets results from doLocate and startWithCallback reach
        // onLocationReceived.
        presenter.setCallback(this)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Only starts the load; the observers set in onSetup fill the lists.
        viewModel.loadCities()
        binding.also {
            it.headerBinding.iconView.setOnClickListener{
                finish()
            }
            it.headerBinding.labelView.text = com.zc.dc.ORIM.O0000(byteArrayOf(), 179)
            it.listView.layoutManager = LinearLayoutManager(this)
            it.listView.adapter = searchAdapter

            // The inner it shadows the outer one and refers to searchBinding, so this header is
            // the search panel's own header, which also closes the activity.
            it.searchBinding.also {
                it.headerBinding.iconView.setOnClickListener{
                    finish()
                }
                it.headerBinding.labelView.text = ORIM.O0000(byteArrayOf(), 11)
                it.resultList.layoutManager = LinearLayoutManager(this)
                it.resultList.adapter = recentAdapter
            }
        }
    }

    override fun onFinishOnce() {
        presenter.removeListener(this)
    }

    /**
     * 收到定位回调
     */
    override fun onLocationReceived(result: LocationResult?) {
        // 打印日志
        AppLogger.logDebug(com.zc.dc.ORIM.O0000(byteArrayOf(), 81) + result)

        // Only a non-null result with code 0 counts as success. For example, province A, city B
        // and district C give the address "ABC", and longitude 120.1 with latitude 30.2 gives
        // "120.1,30.2".
        if (result != null && result.code == 0) {
                // 定位成功：拼接省市区
                val address = "${result.province}${result.city}${result.district}"

                val name = result.name // 地点名称

                // 经纬度字符串
                val coordinateStr = "${result.longitude},${result.latitude}"

                // 保存并结束
                // 参数含义：(城市, 地点, 经纬度Str, 1)
                // 标记: 1 (定位选择)
                saveLocation(address, name, coordinateStr, 1)

        } else {
            AppLogger.logError(com.zc.dc.ORIM.O0000(byteArrayOf(), 39))
            Toast.makeText(this, com.zc.dc.ORIM.O0000(byteArrayOf(), 125), Toast.LENGTH_SHORT).show()
        }

        // Runs after both branches, so the client stops after each result whether or not it
        // succeeded.
        presenter.stopClient()
    }
    /**
     * 检查权限
     */
    @SuppressLint("CheckResult")
    private fun checkLocationPermission() {
        // If the permission is already granted, the option fragment is skipped. Otherwise the
        // request and the CityFragment start only when the fragment emits 1. The subscription is
        // not kept.
        if (PermissionHelper.isGranted(this, com.zc.dc.ORIM.O0000(byteArrayOf(), 38))) {
            requestLocationPermission()
        } else {
            RequestManager()
                .showForResult(supportFragmentManager , "")
                ?.subscribeBy { code ->
                    if (code == 1) {
                        requestLocationPermission()
                       dialog = CityFragment()
                        dialog?.show(supportFragmentManager, com.zc.dc.ORIM.O0000(byteArrayOf(), 249))
                    }
                }
        }
    }

    private fun requestLocationPermission() {
        val permissionHelper = PermissionHelper.with(this) // 这里传 Activity
        permissionHelper.permission(ORIM.O0000(byteArrayOf(), 235))
        // On a grant, the activity dismisses the dialog and calls doLocate. It starts tracking,
        // with finish as the callback, only if LocationUtils reports location enabled; otherwise
        // it shows a message.
        permissionHelper.request(object : PermissionCallbacks {
                override fun onGranted(permissions: MutableList<String>, granted: Boolean) {
                    if (granted) {
                        dialog?.dismissAllowingStateLoss()

                        // 权限给了，看系统开关
                        presenter.doLocate(this@FindActivity)
                        AppLogger.logDebug(ORIM.O0000(byteArrayOf(), 171))
                        if (LocationUtils.isLocationEnabled()) {
                            presenter.startWithCallback {
                                finish()
                            }
                            Toast.makeText(this@FindActivity, com.zc.dc.ORIM.O0000(byteArrayOf(), 173), Toast.LENGTH_SHORT).show()
                        } else {
                            ViewUtils.showToast(com.zc.dc.ORIM.O0000(byteArrayOf(), 60))
                        }
                    } else {
                        ViewUtils.showToast(com.zc.dc.ORIM.O0000(byteArrayOf(), 16))
                        dialog?.dismissAllowingStateLoss()
                    }
                }

                // Both kinds of denial dismiss the dialog. The permanent flag only chooses which
                // message is shown.
                override fun onDenied(permissions: MutableList<String>, permanent: Boolean) {
                    dialog?.dismissAllowingStateLoss()

                    if (permanent) {
                        ViewUtils.showToast(com.zc.dc.ORIM.O0000(byteArrayOf(), 111))
                    } else {
                        ViewUtils.showToast(com.zc.dc.ORIM.O0000(byteArrayOf(), 85))
                    }
                }
            })
    }

    /**
     * The first part of latLon is read as longitude and the second as latitude. With fewer than
     * two parts nothing is stored and the screen stays open. A part that is not a number throws,
     * and the exception is caught and logged below, so nothing is saved.
     */
    private fun saveLocation(cityName: String, locationName: String, latLon: String, from: Int) {
        try {
            AppLogger.logDebug(com.zc.dc.ORIM.O0000(byteArrayOf(), 29) + cityName + com.zc.dc.ORIM.O0000(byteArrayOf(), 183) + latLon)

            val parts = latLon.split(ORIM.O0000(byteArrayOf(), 112))
            if (parts.size >= 2) {
                val lon = parts[0].toDouble()
                val lat = parts[1].toDouble()

                // The province is always empty here. The from value, 1 when called from
                // onLocationReceived, is applied afterwards through applyValue.
                val geo = GeoLocation(
                    name = cityName,
                    district = locationName,
                    province = "",
                    longitude = lon,
                    latitude = lat
                )

                // 应用来源标记
                geo.applyValue(from)

                LocationHelper.setLocation(geo)
                finish()
            }
        } catch (e: Exception) {
            AppLogger.logError(com.zc.dc.ORIM.O0000(byteArrayOf(), 156) + e)
        }
    }

    /**
     * 城市列表点击
     */
    private fun selectCity(city: City) {
        try {
            AppLogger.logDebug(com.zc.dc.ORIM.O0000(byteArrayOf(), 196) + city.name + com.zc.dc.ORIM.O0000(byteArrayOf(), 220) + city.code)
            // 将经纬度字符串拆分
            val coords = city.code.split(*arrayOf<String>())
            // Coordinates are read only when there are at least two parts. Otherwise no location
            // is set and the screen stays open.
            if (coords.size >= 2) {
                val lon = coords[0].toDouble()
                val lat = coords[1].toDouble()
                val geo = GeoLocation(
                    city.name,
                    city.city,
                    city.province,
                    city.district,
                    lon,
                    lat)

                // The location is stored before finish, so the next screen can read it. A parse
                // failure is logged instead and skips both steps.
                LocationHelper.setLocation(geo)

                finish()
            }
        } catch (e: Exception) {
            AppLogger.logError(ORIM.O0000(byteArrayOf(), 211) + e)
        }
    }

    // --- 工具方法 ---

    fun hideKeyboard(view: View) {
        // Flag 0 asks for the keyboard to be hidden with no extra conditions, using the view's
        // window token.
        val imm = getSystemService(ORIM.O0000(byteArrayOf(), 195)) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        val imm = getSystemService(ORIM.O0000(byteArrayOf(), 83)) as InputMethodManager
        // SHOW_IMPLICIT marks the request as not user-initiated, so the system may decline to show
        // the keyboard.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * The status bar is always light on this screen.
     */
    override val lightStatusBar: Boolean?
        get() = true

    /**
     * Only defers to the default handling; the same is true when a provider is disabled.
     */
    override fun onLocationChanged(location: Location) {
        super.onLocationChanged(location)
    }

    // 服务关闭
    override fun onProviderDisabled(provider: String) {
        super.onProviderDisabled(provider)
    }

    /**
     * Enabling a provider logs its name and stops the tracking client.
     */
    override fun onProviderEnabled(provider: String) {
        super.onProviderEnabled(provider)
        AppLogger.logDebug(ORIM.O0000(byteArrayOf(), 154) + provider)
        presenter.stopClient()
    }
}
