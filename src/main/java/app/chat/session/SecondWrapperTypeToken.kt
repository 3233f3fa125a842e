/*
 * Captures AdConfigResult<AppConfig>, with a non-null AppConfig, as a runtime Type for Gson.
 */
package app.chat.session

import com.google.gson.reflect.TypeToken

import app.config.model.AppConfig
import app.sign.model.AdConfigResult

internal class SecondWrapperTypeToken: TypeToken<AdConfigResult<AppConfig>?>()
