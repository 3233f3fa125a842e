// Stand-in for the ad-mediation SDK's result holder returned by a config load, which no registry serves.
package app.ads.core.callback

open class BaseViewModel<T>(val value: T?)
