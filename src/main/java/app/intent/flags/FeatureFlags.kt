package app.intent.flags

/**
 * Defines four yes/no capability checks with two fixed implementations: one answers true to every
 * check and the other answers false to every check. The Provider companion creates each
 * implementation lazily on first access and then returns that same object every time.
 */
interface FeatureFlags {
    fun isSupported(): Boolean
    fun isAllowed(): Boolean
    fun isVisible(): Boolean
    fun isActive(): Boolean
    
    class EnabledFlags : FeatureFlags {
        override fun isSupported(): Boolean = true
        override fun isAllowed(): Boolean = true
        override fun isVisible(): Boolean = true
        override fun isActive(): Boolean = true
    }
    class DisabledFlags : FeatureFlags {
        override fun isSupported(): Boolean = false
        override fun isAllowed(): Boolean = false
        override fun isVisible(): Boolean = false
        override fun isActive(): Boolean = false
    }
    
    companion object Provider {
        private val disabledLazy: Lazy<DisabledFlags> = lazy { DisabledFlags() }
        val disabled: FeatureFlags get() = disabledLazy.value
        private val enabledLazy: Lazy<EnabledFlags> = lazy { EnabledFlags() }
        val enabled: FeatureFlags get() = enabledLazy.value
    }
}
