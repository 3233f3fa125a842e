package app.settings.remote

/** Gson model of a remote-config section of [app.config.model.AppConfig]; the app reads none of its fields. */
class PackageIntervalConfig
