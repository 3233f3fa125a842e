/*
 * Models a reverse-geocoding JSON response that Gson fills by matching each @SerializedName key,
 * nesting Building, Neighborhood and StreetNumber inside AddressComponent inside Geocode. Only
 * some fields are public; the private ones are still parsed and appear in the generated toString
 * and equals.
 */
package app.location.response

import com.google.gson.annotations.SerializedName

/**
 * The formatted address is private, so callers reach address parts only through addressComponent.
 */
data class Geocode(
    @SerializedName("addressComponent")
    val addressComponent: AddressComponent,
    @SerializedName("formatted_address")
    private val formattedAddress: String
) {
    data class AddressComponent(
        @SerializedName("adcode")
        val adcode: String,
        @SerializedName("building")
        private val building: Building,
        @SerializedName("businessAreas")
        private val businessAreas: List<Any>,
        @SerializedName("city")
        val city: String,
        @SerializedName("citycode")
        private val citycode: String,
        @SerializedName("country")
        private val country: String,
        @SerializedName("district")
        private val district: String,
        @SerializedName("neighborhood")
        private val neighborhood: Neighborhood,
        @SerializedName("province")
        val province: String,
        @SerializedName("streetNumber")
        val streetNumber: StreetNumber,
        @SerializedName("towncode")
        private val towncode: String,
        @SerializedName("township")
        private val township: String
    ) {
        /**
         * Both lists are typed List<Any>, so Gson decodes their elements into generic values that
         * callers must cast themselves.
         */
        data class Building(
            @SerializedName("name")
            private val name: List<Any>,
            @SerializedName("type")
            val type: List<Any>
        )

        data class Neighborhood(
            @SerializedName("name")
            private val name: List<Any>,
            @SerializedName("type")
            val type: List<Any>
        )

        /**
         * Location stays one raw String, so any splitting into coordinates is left to the caller.
         */
        data class StreetNumber(
            @SerializedName("direction")
            private val direction: String,
            @SerializedName("distance")
            private val distance: String,
            @SerializedName("location")
            val location: String,
            @SerializedName("number")
            private val number: String,
            @SerializedName("street")
            private val street: String
        )
    }
}
