package sdk.ads.core.ui

import androidx.lifecycle.ViewModel

/** The view model of the ad page (com.talromex.nativead.NativeAdActivity). */
class AdPageViewModel : ViewModel()
