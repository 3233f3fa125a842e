/*
 * Lets the user pick a location from a saved list, from typed search results, or from the device's
 * own position, then stores it through LocationHelper and closes. Taps on either list and a
 * successful device fix all end in saveLocation. saveLocation splits City.code into latitude and
 * longitude, builds a GeoLocation and finishes the activity. The view model's LiveData fills the
 * two adapters and shows or hides the search panel. The device-location path checks permission,
 * then GPS, then locates. When it sends the user to a settings screen, it sets waitingForSettings
 * so that onResume repeats the check once.
 */
package com.zenrevo.selectcity02.ui

import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.pineapple.weather.R
import com.zc.dc.ORIM

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

import app.base.common.core.support.log.Logger2
import app.feed.LocationHelper
import app.weather.location.GeoLocation
import app.ui.base.BaseActivity
import app.ui.util.ViewUtils
import app.prefs.store.KeyValueStore
import app.ui.CityAdapter
import app.ui.databinding.CityPanelBinding
import app.ui.databinding.SearchBarBinding
import app.model.City
import app.main.city.viewmodel.CityViewModel as FindIpViewModel
import com.zc.dc.ORIM as StringDecoder
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class FindIpActivity : BaseActivity<CityPanelBinding, FindIpViewModel>(R.layout.ifh) {

    /**
     * Set to true just before a settings screen is opened, and cleared before each repeated check
     * so that one return triggers only one new check.
     */
    private var waitingForSettings = false
    /**
     * Two separate adapters: the one built with true backs listView, and the other backs the
     * search resultList.
     */
    private val historyAdapter by lazy { CityAdapter(true) }
    private val resultAdapter by lazy { CityAdapter() }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 116)
        }
    }

    /**
     * Only the first two parts of the split code are used, as latitude and then longitude. For
     * example, parts ["31.2","121.5"] give latitude 31.2 and longitude 121.5. With fewer than two
     * parts nothing is stored and the screen stays open. A part that is not a number throws
     * NumberFormatException, which is caught and logged, and the screen also stays open.
     */
    private fun saveLocation(city: City) {
        try {
            Logger2.logDebug(
                StringDecoder.decode(byteArrayOf(), 232),
                StringDecoder.decode(byteArrayOf(), 135) + city.name + StringDecoder.decode(
                    byteArrayOf(),
                    186
                ) + city.code
            )

            val parts = city.code.split(*arrayOf<String>())
            if (parts.size >= 2) {
                val latitude = parts[0].toDouble()
                val longitude = parts[1].toDouble()
                val geoLocation = GeoLocation(city.name, city.district, city.city, city.province, latitude, longitude)
                LocationHelper.setLocation(geoLocation)
                // The activity closes only after the location has been handed to LocationHelper.
                finish()
            }
        } catch (e: Exception) {
            Logger2.logInfo(ORIM.decrypt(byteArrayOf(), 65), StringDecoder.decode(byteArrayOf(), 51) + e)
        }
    }

    override fun onBindingReady() {
        // Position i indexes the adapter's current data list, so the item is cast back to City
        // before it is saved.
        historyAdapter.setOnItemClickListener{
                adapter, _, i ->
            saveLocation(adapter.data[i] as City)
        }
        resultAdapter.setOnItemClickListener{
                adapter, _, i ->
            saveLocation(adapter.data[i] as City)
        }
        // The loading LiveData drives the search panel here: true makes the loading observer show
        // containerView, focus the input and open the keyboard.
        binding.footerView.setOnClickListener {
            viewModel.setLoading(true)
        }
        val searchBinding = binding.searchBinding
        searchBinding.iconView.setOnClickListener {
            onSearchClick(searchBinding)
        }
        searchBinding.inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Empty text hides and empties the result list. Any other text asks the view model to
            // search, and its matches arrive later through the locations observer set up in
            // onSetup.
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isEmpty()) {
                    searchBinding.resultList.visibility = View.GONE
                    resultAdapter.data.clear()
                    resultAdapter.notifyDataSetChanged()
                } else {
                    searchBinding.resultList.visibility = View.VISIBLE
                    viewModel.search(s.toString())
                }
            }
        })
        binding.titleView.setOnClickListener {
            checkLocationAndProceed()
        }
    }

    /**
     * setLoading(false) hides the panel through the observer. Clearing the text then fires
     * afterTextChanged with empty input, which also empties the result list.
     */
    private fun onSearchClick(searchBinding: SearchBarBinding) {
        viewModel.setLoading(false)
        hideKeyboard(searchBinding.inputView)
        searchBinding.inputView.text.clear()
        searchBinding.inputView.clearFocus()
    }

    private fun hasLocationPermission(): Boolean {
        return XXPermissions.isGranted(this, ORIM.decrypt(
            byteArrayOf(),
            46
        ))
    }

    /**
     * Both callbacks persist the prompt-shown flag before doing anything else. onGranted checks
     * again only when every requested permission was granted. onDenied always checks again, so
     * checkLocationAndProceed chooses the next step.
     */
    private fun requestLocationPermission() {
        val request = XXPermissions.with(this)
        request.permission(StringDecoder.decode(byteArrayOf(), 167),
            ORIM.decrypt(byteArrayOf(), 172),
            ORIM.decrypt(byteArrayOf(), 7)
        )
        request.request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                setLocationPromptShown(true)
                if (allGranted) checkLocationAndProceed()
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                setLocationPromptShown(true)
                checkLocationAndProceed()
            }
        })
    }

    override fun createViewModel(): FindIpViewModel {
        return ViewModelProvider(this)[FindIpViewModel::class.java]
    }

    private fun showKeyboard(view: View) {
        val imm = getSystemService(ORIM.decrypt( byteArrayOf(), 201)) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Returns false when nothing has been stored yet, so on a first run a missing permission leads
     * to the request branch.
     */
    private fun wasPermissionRequested(): Boolean {
        return KeyValueStore.instance.getBoolean( StringDecoder.decode(
            byteArrayOf(),
            94
        ), false)
    }

    private fun setLocationPromptShown(shown: Boolean) {
        KeyValueStore.instance.putBoolean(ORIM.decrypt(
            byteArrayOf(),
            209
        ), shown)
    }

    override fun onSetup() {
        viewModel.locations.observe(this, Observer { results ->
            resultAdapter.setList(results)
        })
        // When the value is false the panel is only hidden. The keyboard is closed separately, by
        // onSearchClick.
        viewModel.loading.observe(this, Observer { isShow ->
            binding.searchBinding.containerView.visibility = if (isShow) View.VISIBLE else View.GONE
            if (isShow) {
                binding.searchBinding.inputView.requestFocus()
                showKeyboard(binding.searchBinding.inputView)
            }
        })
        // The saved list loaded by loadCities in initViews reaches historyAdapter only through
        // this observer.
        viewModel.cities.observe(this, Observer { history ->
            historyAdapter.setList(history)
        })
    }

     private fun isGpsEnabled(): Boolean {
        val locationManager = getSystemService(ORIM.decrypt(byteArrayOf(), 24)) as LocationManager
        return locationManager.isProviderEnabled(StringDecoder.decode(byteArrayOf(), 159))
    }

    /**
     * The checks run in order: permission, then GPS, then a location fix. Only the last step saves
     * a City. Both settings detours set waitingForSettings so the chain runs again when the user
     * comes back.
     */
    private fun checkLocationAndProceed() {
        if (!hasLocationPermission()) {
            if (!wasPermissionRequested()) {
                waitingForSettings = false
                ViewUtils.showToast(StringDecoder.decode(byteArrayOf(), 178))
                requestLocationPermission()
            } else {
                Logger2.logError(StringDecoder.decode(byteArrayOf(), 151), ORIM.decrypt(byteArrayOf(), 208))
                ViewUtils.showToast(ORIM.decrypt(byteArrayOf(), 202))
                // The Uri carries this app's packageName, so the opened screen refers to this app.
                val intent = Intent().apply {
                    action = StringDecoder.decode(byteArrayOf(), 63)
                    data = Uri.fromParts(StringDecoder.decode(byteArrayOf(), 113), packageName, null)
                }
                waitingForSettings = true
                startActivity(intent)
            }
        } else if (!isGpsEnabled()) {
            // waitingForSettings is set right after startActivity. onResume of this activity runs
            // only after the user returns, so it sees the flag.
            startActivity(Intent(StringDecoder.decode(byteArrayOf(), 204)))
            waitingForSettings = true
            ViewUtils.showToast(StringDecoder.decode(byteArrayOf(), 142))
        } else {
            // The district is used as the display name and is also the source for the pinyin
            // conversion. The conversion gives lowercase text without tones, writes ü as v and
            // joins syllables with no separator, so a district like 朝阳 becomes "chaoyang".
            // result.point becomes the code that saveLocation splits into coordinates.
            LocationHelper.startLocating(this) { result ->
                val name = result.district
                val districtName = result.district
                // Convert the district name with the configured output format
                val format = HanyuPinyinOutputFormat().apply {
                    caseType = HanyuPinyinCaseType.LOWERCASE
                    toneType = HanyuPinyinToneType.WITHOUT_TONE
                    vCharType = HanyuPinyinVCharType.WITH_V
                }
                val converted = PinyinHelper.toHanYuPinyinString(districtName, format, "", false)
                val city = City(
                    name = name,
                    district = converted,
                    city = result.city,
                    province = "",
                    code = result.point
                )
                saveLocation(city)
            }
        }
    }

    /**
     * Runs after every return to this screen, but only a pending settings detour causes a new
     * check.
     */
    override fun onResume() {
        super.onResume()
        // Re-check once the user comes back from a settings screen
        if (waitingForSettings) {
            waitingForSettings = false
            checkLocationAndProceed()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The back icons on the main header and on the search header both finish the whole
        // activity instead of just closing the panel.
        viewModel.loadCities()
        val locationBinding = binding
        locationBinding.headerBinding.iconView.setOnClickListener {
            finish()
        }
        locationBinding.headerBinding.labelView.text = ORIM.decrypt(byteArrayOf(), 46)
        locationBinding.listView.layoutManager = LinearLayoutManager(this)
        locationBinding.listView.adapter = historyAdapter

        val searchBinding = locationBinding.searchBinding
        searchBinding.headerBinding.iconView.setOnClickListener {
            finish()
        }
        searchBinding.headerBinding.labelView.text = ORIM.decrypt(
            byteArrayOf(),
            84
        )
        searchBinding.resultList.layoutManager = LinearLayoutManager(this)
        searchBinding.resultList.adapter = resultAdapter
    }


    /**
     * Uses the view's window token with no flags, so it closes whatever keyboard that window is
     * showing.
     */
    private fun hideKeyboard(view: View) {
        val imm = getSystemService(StringDecoder.decode(byteArrayOf(), 118)) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Always returns true, never null.
     */
    override val lightStatusBar: Boolean? get() = true

    override fun onFinishOnce() {

    }
}
