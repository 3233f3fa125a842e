/*
 * Gives promo and ad code the host's app key, feature flags and launch handlers; unless
 * overridden, intentHandler returns the same handler as getTracker.
 */
package app.intent.flags

/** The start-up host as the promo and ad code see it: app key, feature flags and the launch handler. */
interface AdProvider {
    val settings: FeatureFlags

    fun appKey(): String

    fun createIntentHandler(): IntentHandler

    /** The launch handler the start-up chain uses (its target is the splash screen). */
    fun getTracker(): IntentHandler

    fun intentHandler(): IntentHandler? = getTracker()
}
