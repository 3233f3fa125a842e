package app.ads.bridge

/** Which provider (id and version) a [LoaderConfig] loads from. */
data class ProviderRef(val id: Int, val version: Int)
