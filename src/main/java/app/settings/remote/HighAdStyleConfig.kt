/*
 * Neither class has fields, so Gson maps any JSON object onto them and drops its contents.
 */
package app.settings.remote

/** Gson models of the high ad styles of [AdStyleConfig]; the app reads none of their fields. */
class HighAdStyleConfig {
    class AdStyle
}
