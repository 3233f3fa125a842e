package app.cache2

/** Marks the activities whose first showing starts the ad sync (see app.lifecycle2.ForegroundTracker). */
interface TrackedActivity
