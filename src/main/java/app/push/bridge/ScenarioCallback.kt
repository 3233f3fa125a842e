/*
 * A stateless JPush callback that sends each scenario string to the info log under
 * PushSdk.LOG_TAG, prefixed with "scenario ".
 */
package app.push.bridge

import cn.jpush.android.scenarios.api.JScenarios

/** Logs each push scenario JPush delivers. */
class ScenarioCallback : JScenarios.CallBack {
    override fun onScenario(scenario: String) {
        app.base.common.core.support.log.Logger2.logInfo(PushSdk.LOG_TAG, "scenario " + scenario)
    }
}
