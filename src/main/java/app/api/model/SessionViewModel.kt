/*
 * Process-wide object that holds two live-data results: the app config, kept in the nested
 * AdViewModel singleton, and the permission config, kept in one SessionState. The refresh
 * functions start no load; they only report whether data is already present.
 */
package app.api.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.ApiResult
import app.config.model.AppConfig
import app.config.model.PermissionConfig
import app.sign.model.AdConfigResult

/**
 * The app's session: the last remote app-config result and the session state with its permission config.
 * The config loaders (app.chat.session) post their results into these holders; readers take the latest value.
 */
object SessionViewModel {

    private val sessionState = SessionState()

    @JvmStatic
    fun getSessionState(): SessionState = sessionState

    /**
     * getInstance, instance and current all return this same object.
     */
    @JvmStatic
    fun getInstance(): SessionViewModel = this

    /** The names the splash and report callers reach the session under. */
    @JvmStatic
    fun instance(): SessionViewModel = this

    @JvmStatic
    fun current(): SessionViewModel = this

    /** The session loader's permission-config result (app.chat.session posts it); the splash decisions observe it. */
    val pageListLiveData = MutableLiveData<AdConfigResult<PermissionConfig>?>()

    private val cachedConfigLiveData = MutableLiveData<String?>()

    /** The account's app-config result: the splash finishes early once it is there. */
    fun getSessionLiveData(): LiveData<ApiResult<AppConfig>> = AdViewModel.getInstance().resultLiveData

    /**
     * LiveData.value gives the latest value that has been set, or null before the first; a
     * postValue not yet dispatched to the main thread is not seen.
     */
    fun getMutableB(): ApiResult<AppConfig>? = AdViewModel.getInstance().getResult()

    /** The config value last cached for the report rules (app.sign.model.ReportConfig compares it with its own). */
    fun cachedConfig(): LiveData<String?> = cachedConfigLiveData

    /** Whether the account's app config has arrived (the config loaders post it); the refresh worker retries until it has. */
    suspend fun refreshAccount(retry: Boolean): Boolean = AdViewModel.getInstance().getResult()?.data != null

    /** Whether the session's permission config has arrived. */
    suspend fun refreshSession(retry: Boolean): Boolean = sessionState.getConfig() != null

    /** Holds the last [AppConfig] result of the session. */
    class AdViewModel private constructor() {
        /**
         * The type is not nullable, but value is null until the first result is posted.
         */
        val resultLiveData = MutableLiveData<ApiResult<AppConfig>>()

        fun getResult(): ApiResult<AppConfig>? = resultLiveData.value

        companion object {
            private val holder by lazy { AdViewModel() }

            @JvmStatic
            fun getInstance(): AdViewModel = holder
        }
    }

    /** Session state: the last [PermissionConfig] result. */
    class SessionState {
        val configLiveData = MutableLiveData<ApiResult<PermissionConfig>>()

        /**
         * Null when no result has been posted or when the result carries no data.
         */
        fun getConfig(): PermissionConfig? = configLiveData.value?.data
    }
}
