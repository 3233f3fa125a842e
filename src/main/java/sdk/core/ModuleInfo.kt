package sdk.core

/** State of one SDK module: its id, whether it started, and the id it registered with (empty if none). */
data class ModuleInfo(val id: String, val initialized: Boolean, val registrationId: String)
