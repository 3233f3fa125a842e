/*
 * Answers connectivity questions for the app: whether any network is up, whether it is Wi-Fi or
 * cellular, the connected Wi-Fi SSID, and a small integer network class. Most checks get the
 * ConnectivityManager through getConnectivityManager and branch on SDK level, using
 * NetworkCapabilities from API 29 and the deprecated NetworkInfo below it. getNetworkType builds
 * on isNetworkAvailable and isWifiConnected before asking telephony, and getWifiSsid calls
 * isWifiConnected first. The object holds no mutable state, and the boolean checks print
 * exceptions and return false.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM
import java.util.Locale

object Connectivity {
    /**
     * getNetworkType returns these values as bare literals, and it also returns 3 and 4 for
     * 3G-class and 4G-class mobile networks.
     */
    const val NO_NETWORK = 1
    const val NETWORK_2G = 2
    const val MAX_RETRY_COUNT = 3
    const val retryCount = 4
    const val NETWORK_5G = 5
    const val NETWORK_WIFI = 6
    const val NETWORK_UNKNOWN = 7

    @JvmStatic
    fun isConnected(context: Context): Boolean {
        // Unlike the other checks, this one uses ContextCompat and returns false rather than
        // throwing when the service is absent.
        val cm = ContextCompat.getSystemService(context, ConnectivityManager::class.java) ?: return false
        return cm.activeNetworkInfo?.isConnected ?: false
    }

    fun getConnectivityManager(context: Context): ConnectivityManager {
        // Throws NullPointerException when the service lookup returns null. isNetworkAvailable,
        // isMobileConnected and isWifiConnected catch it and return false, while activeNetworkInfo
        // lets it propagate.
        val cm = context.getSystemService(StringDecoder.decrypt(byteArrayOf(), 70))
            ?: throw NullPointerException(ORIM.decrypt(byteArrayOf(), 74))
        return cm as ConnectivityManager
    }

    @Suppress("DEPRECATION")
    fun activeNetworkInfo(context: Context): NetworkInfo? = getConnectivityManager(context).activeNetworkInfo

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        return try {
            val cm = getConnectivityManager(context)
            // Only cellular, Wi-Fi and Ethernet transports count, so an active network with some
            // other transport reports false.
            if (Build.VERSION.SDK_INT >= 29) {
                val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                capabilities != null && (
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        )
            } else {
                val info = cm.activeNetworkInfo ?: return false
                info.isConnected
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Reads the int as little-endian octets, lowest byte first, so 0x0100A8C0 gives 192.168.0.1.
     * Masking with 255 after each shift keeps every octet in 0..255, even for negative inputs.
     */
    fun intToIp(ip: Int): String =
        (ip and 255).toString() + "." + (ip shr 8 and 255) + "." + (ip shr 16 and 255) + "." + (ip shr 24 and 255)

    @Suppress("DEPRECATION")
    fun isMobileConnected(context: Context): Boolean {
        return try {
            val cm = getConnectivityManager(context)
            if (Build.VERSION.SDK_INT >= 29) {
                val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            } else {
                val info = cm.activeNetworkInfo
                info != null && info.isConnected && info.type == ConnectivityManager.TYPE_MOBILE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Checks whether the first token of the active network's capabilities text
     * contains a given marker.
     */
    fun hasSpecialCapability(context: Context): Boolean {
        return try {
            val systemService = context.getSystemService(ORIM.decrypt(byteArrayOf(), 107))
            if (systemService != null) {
                val cm = systemService as ConnectivityManager
                // Below API 23 there is no activeNetwork, so the method returns false.
                val activeNetwork = if (Build.VERSION.SDK_INT >= 23) cm.activeNetwork else null
                if (activeNetwork == null) {
                    return false
                }
                val capabilities: NetworkCapabilities? = cm.getNetworkCapabilities(activeNetwork)
                val capString = capabilities.toString()
                // Needs at least two space-separated tokens, and only the first, lowercased with
                // the root locale, is tested for the decoded marker.
                val tokens = capString.split(" ")
                if (tokens.size > 1) {
                    var k1 = tokens[0].lowercase(Locale.ROOT)
                    if (k1.contains(ORIM.decrypt(byteArrayOf(), 97))) {
                        return true
                    }
                }
                false
            } else {
                throw NullPointerException(StringDecoder.decrypt(byteArrayOf(), 82))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @Suppress("DEPRECATION")
    fun isWifiConnected(context: Context): Boolean {
        return try {
            val cm = getConnectivityManager(context)
            if (Build.VERSION.SDK_INT >= 29) {
                val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            } else {
                val info = cm.activeNetworkInfo
                info != null && info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @Suppress("DEPRECATION")
    fun getWifiSsid(context: Context): String {
        // Wi-Fi must be active first; otherwise the method returns an empty string without
        // touching WifiManager.
        if (!isWifiConnected(context)) return ""
        val wm = context.applicationContext.getSystemService(ORIM.decrypt(byteArrayOf(), 234)) as WifiManager? ?: return ""
        return try {
            val info = wm.connectionInfo ?: return ""
            val configs = wm.configuredNetworks ?: return ""
            for (i in configs.indices) {
                val config = configs[i]
                // The SSID comes from the configured network whose networkId matches the current
                // connection. With no match, or on any Throwable, the result is empty.
                if (config != null && config.networkId == info.networkId) {
                    val ssid = config.SSID
                    if (ssid != null) {
                        // Every occurrence of the decoded string is removed from the SSID,
                        // case-sensitively.
                        return ssid.replace(ORIM.decrypt(byteArrayOf(), 182), "", ignoreCase = false)
                    }
                }
            }
            ""
        } catch (th: Throwable) {
            ""
        }
    }

    /**
     * Maps the current connection to one of the constants above:
     * no network, Wi-Fi, or the telephony generation of the mobile network.
     */
    fun getNetworkType(context: Context): Int {
        // Order matters: no network returns 1 before anything else is checked, and Wi-Fi returns 6
        // before telephony is queried.
        if (!isNetworkAvailable(context)) return 1
        if (isWifiConnected(context)) return 6
        // A missing telephony service is not caught here, so the NullPointerException reaches the
        // caller.
        val tm = context.getSystemService(StringDecoder.decrypt(byteArrayOf(), 129)) ?: throw NullPointerException(StringDecoder.decrypt(byteArrayOf(), 215))
        @Suppress("DEPRECATION")
        return when ((tm as TelephonyManager).networkType) {
            // Telephony codes map to classes: 13 (LTE) gives 4 and 20 (NR) gives 5. GPRS, EDGE,
            // CDMA, 1xRTT and iDEN give 2, and the other listed codes give 3. Code 0, or any
            // unlisted code such as 16, gives 7.
            0 -> 7
            1 -> 2
            2 -> 2
            3 -> 3
            4 -> 2
            5 -> 3
            6 -> 3
            7 -> 2
            8 -> 3
            9 -> 3
            10 -> 3
            11 -> 2
            12 -> 3
            13 -> 4
            14 -> 3
            15 -> 3
            20 -> 5
            else -> 7
        }
    }
}
