// Stand-in for the ad-mediation SDK's log channels, which no registry serves.
package app.ads.core.sdk.loader.logging

enum class LogChannel { ADS }
