// Stand-in for the ad-mediation SDK's full-screen native renderer (FullNativeRender, kept by the SDK in this package),
// which no registry serves: it lays the ad's card out like the default renderer.
package androidx.appcompat.widget

class FullNativeRender : DefaultNativeRender()
