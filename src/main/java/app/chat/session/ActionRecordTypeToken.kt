/*
 * Captures AdConfigResult<ActionRecord> as a full generic type for Gson deserialization.
 */
package app.chat.session

import app.config.model.ActionRecord
import app.sign.model.AdConfigResult
import com.google.gson.reflect.TypeToken

internal class ActionRecordTypeToken : TypeToken<AdConfigResult<ActionRecord>>()
