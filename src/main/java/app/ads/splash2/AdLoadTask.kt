package app.ads.splash2

/** Splash-ad preload (part P08 fills it): for now it preloads nothing. */
object AdLoadTask {
    fun preload() {}
}
