/*
 * Captures AdConfigResult<PermissionConfig> as a runtime Type so Gson can deserialize it.
 */
package app.chat.session

import com.google.gson.reflect.TypeToken

import app.config.model.PermissionConfig
import app.sign.model.AdConfigResult

internal class ItemTypeToken: TypeToken<AdConfigResult<PermissionConfig>?>()
