/*
 * Each getter returns its argument unchanged; for example, getLongSetting(30) gives 30.
 */
package app.config.model

/**
 * The long settings of the remote config that the workers read. No setting of the tree carries them, so each
 * read gives the caller's default.
 */
object SettingsReader {
    fun getLongSettingE(default: Long): Long = default

    fun getLongSetting(default: Long): Long = default
}
