package app.cache2

/** The name the ad launchers (app.ads.popup, app.ads.splash2) give the one-value callback [Callback3]. */
typealias AdManager3<T> = Callback3<T>
