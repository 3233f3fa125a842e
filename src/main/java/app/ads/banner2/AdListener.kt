package app.ads.banner2

/** The place a slot's ad is shown in (its view host). */
typealias AdListener = ViewHost
