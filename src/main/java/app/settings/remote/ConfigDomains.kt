package app.settings.remote

import com.zc.dc.ORIM as StringDecoder
import app.data.keys.remote.store.impl.StringConstants
import app.config.model.AppConfig2
import jsonsupport.core.impl.AppConfigProvider
import java.util.Locale

class ConfigDomains : AbstractKeyToggleTask() {

    init {
        initialize2()
    }

    private fun initialize2() {
        initialize()
    }

    override fun getSelectedKeys(): List<String> {
        val json = AppConfig2.getValue(StringConstants.getDomainsKey())
        if (json.isEmpty()) {
            return emptyList()
        }
        val list = AppConfigProvider.fromJson(json, String::class.java)
        return list?.map { it.lowercase(Locale.getDefault()) } ?: emptyList()
    }

    override fun toString(): String {
        return getAllKeys().joinToString { key ->
            val displayName = keyMap[key] ?: key
            val status = if (getToggle(key) == StringDecoder.decode(byteArrayOf(), 38)) StringDecoder.decode(byteArrayOf(), 38) else StringDecoder.decode(
                byteArrayOf(),
                226
            )
            "$displayName:$status"
        }
    }
}
