package app.chat.session

import app.config.model.ReportRuleConfig
import app.sign.model.AdConfigResult
import com.google.gson.reflect.TypeToken

// Type token for caching report rules.
internal class ReportRuleTypeToken : TypeToken<AdConfigResult<ReportRuleConfig>>()
