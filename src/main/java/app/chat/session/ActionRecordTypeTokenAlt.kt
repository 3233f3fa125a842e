package app.chat.session

import app.config.model.ActionRecord
import app.sign.model.AdConfigResult
import com.google.gson.reflect.TypeToken

// Type token for caching ActionRecord configuration.
internal class ActionRecordTypeTokenAlt : TypeToken<AdConfigResult<ActionRecord>>()
