/*
 * Carries a coordinate pair, a step count, a force flag and a start time in epoch seconds, which
 * Gson serializes under the annotated names. Equality and hashing cover all five fields.
 */
package app.location.request

import com.google.gson.annotations.SerializedName

class LocationRequest(
    @SerializedName("longitude")
    val longitude: Double,

    @SerializedName("latitude")
    val latitude: Double,

    @SerializedName("steps")
    var steps: Int = 1,

    @SerializedName("force")
    val force: Boolean = false,

    @SerializedName("begin")
    var begin: Long = (System.currentTimeMillis() / 1000),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LocationRequest) {
            return false
        }

        // compareTo is used instead of == so that NaN counts as equal to NaN and 0.0 differs from
        // -0.0, which agrees with Double.hashCode.
        if (longitude.compareTo(other.longitude) != 0)
            return false
        if (latitude.compareTo(other.latitude) != 0)
            return false
        if (steps != other.steps)
            return false
        if (force != other.force)
            return false
        if (begin != other.begin)
            return false

        return true
    }

    /**
     * Folds the fields in declaration order with the multiplier 31, and force contributes 1 or 0.
     */
    override fun hashCode(): Int {
        var result = longitude.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + steps.hashCode()
        result = 31 * result + (if (force) 1 else 0)
        result = 31 * result + begin.hashCode()

        return result
    }

    override fun toString(): String {
        return "RequestWarp(longitude=" + longitude +
                ", latitude=" + latitude +
                ", steps=" + steps +
                ", force=" + force +
                ", begin=" + begin + ")"
    }
}
