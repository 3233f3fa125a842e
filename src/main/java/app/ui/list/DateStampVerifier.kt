/*
 * Checks whether a string equals AD_BASE_URL, then today's date formatted in the default locale,
 * then AD_CACHE_DIR.
 */
package app.ui.list

import app.config.constants.AppConstants
import com.zc.dc.ORIM
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateStampVerifier {
    /** 문자열이 접두어 + 오늘 날짜 문자열 + 접미어와 일치하는지 검증합니다. */
    fun matchesToday(dateString: String): Boolean {
        val today = SimpleDateFormat(
            ORIM.decrypt(byteArrayOf(), 242),
            Locale.getDefault()
        ).format(Date())
        // This is an exact, case-sensitive comparison, so a string carrying any other day's date
        // fails.
        return dateString == "${AppConstants.StringConstants.AD_BASE_URL}$today${AppConstants.StringConstants.AD_CACHE_DIR}"
    }
}
