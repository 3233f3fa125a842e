/*
 * Renaming either key makes values saved under the old name unreadable through the new one.
 */
package app.base.core.constants.keys

/**
 * Preference keys of app.ad.splash.SettingsStore. The tree does not give their
 * text; like the app's other keys they are the string runtime's value, which is "" here.
 */
object AppConstants {
    val firstLaunchKey: String = ""
    val nightModeKey: String = ""
}
