/*
 * Builds a fresh mutable map on each call from the bridge DeviceInfo getters, imported as Device
 * so that name does not clash with this class.
 */
package app.device2

import com.app.bridge.DeviceInfo as Device

/** The device and app facts sent with every analytics event; the detailed set adds the device's state. */
class DeviceInfo {
    companion object {
        @JvmStatic
        fun collectInfo(detailed: Boolean): MutableMap<String, Any?> {
            val info = mutableMapOf<String, Any?>(
                "device_id" to Device.getDeviceId(),
                "user_id" to Device.getUserId(),
                "channel" to Device.getChannel(),
                "sub_channel" to Device.getSubChannel(),
                "app_version" to Device.getAppVersion(),
                "platform" to Device.getPlatformType(),
                "language" to Device.getDefaultLanguage(),
                "country" to Device.getDefaultCountry(),
            )
            // Only the detailed set adds the battery, volume and Wi-Fi keys, so callers get 8 keys
            // when detailed is false and 11 when it is true.
            if (detailed) {
                info["battery"] = Device.getBatteryStatus()
                info["volume"] = Device.getMusicVolume()
                info["wifi"] = Device.getWifiSsid()
            }
            return info
        }
    }
}
