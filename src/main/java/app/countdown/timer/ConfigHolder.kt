package app.countdown.timer

/** The countdown configuration that [app.remote.api.RemoteDataSource.loadConfig] hands back; the app reads none of its fields. */
class ConfigHolder
