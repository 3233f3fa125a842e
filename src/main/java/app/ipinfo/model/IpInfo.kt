/*
 * Holds one IP lookup record that Gson fills from JSON, with each @SerializedName key mapped to a
 * field. Every field starts as an empty string, and that value stays when the key is absent from
 * the JSON. Only city, district and province can be read from outside, and none can be set from
 * outside. toLocationPoint turns the location text into a Coordinate through LatLngParser. equals,
 * hashCode and toString all walk the same twelve fields in declaration order.
 */
package app.ipinfo.model

import com.zc.dc.ORIM as StringDecoder
import app.model.location.LatLngParser
import app.weather.geo.Coordinate
import com.google.gson.annotations.SerializedName
import com.zc.dc.ORIM

class IpInfo {
    @SerializedName("adcode")
    private var adCode: String = ""

    @SerializedName("city")
    var city: String = ""
        private set

    @SerializedName("country")
    private var country: String = ""

    @SerializedName("district")
    var district: String = "" // 区县
        private set

    @SerializedName("info")
    private var info: String = ""

    @SerializedName("infocode")
    private var infoCode: String = ""

    @SerializedName("ip")
    private var ip: String = ""

    @SerializedName("isp")
    private var isp: String = ""

    /**
     * Raw location text kept exactly as received; its accepted format is whatever
     * LatLngParser.parse understands.
     */
    @SerializedName("location")
    private var location: String = ""

    @SerializedName("province")
    var province: String = "" // 省份
        private set

    @SerializedName("status")
    private var status: String = ""

    @SerializedName("invTime")
    private var invTime: String = ""

    /**
     * Parses again on every call with no caching, so an empty or malformed location gives whatever
     * LatLngParser returns or throws for it.
     */
    fun toLocationPoint(): Coordinate {
        return LatLngParser.parse(location)
    }

    /**
     * Compares every field that hashCode folds in below, which keeps equal records on equal
     * hashes; a new field must be added to both methods.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IpInfo) return false

        if (adCode != other.adCode) return false
        if (city != other.city) return false
        if (country != other.country) return false
        if (district != other.district) return false
        if (info != other.info) return false
        if (infoCode != other.infoCode) return false
        if (ip != other.ip) return false
        if (isp != other.isp) return false
        if (location != other.location) return false
        if (province != other.province) return false
        if (status != other.status) return false
        if (invTime != other.invTime) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the field hashes with multiplier 31, e.g. for two fields a and b the result is 31
        // * a.hashCode() + b.hashCode(); Int overflow wraps silently, which does not matter for a
        // hash.
        var result = adCode.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + district.hashCode()
        result = 31 * result + info.hashCode()
        result = 31 * result + infoCode.hashCode()
        result = 31 * result + ip.hashCode()
        result = 31 * result + isp.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + province.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + invTime.hashCode()
        return result
    }

    override fun toString(): String {
        // Each field value is placed after a label returned by StringDecoder.decode or ORIM.O0000
        // for a given key number, in declaration order, and the text ends with ")".
        return StringDecoder.decode(byteArrayOf(), 171) + adCode +
            StringDecoder.decode(byteArrayOf(), 202) + city +
            ORIM.O0000(byteArrayOf(), 103) + country +
            StringDecoder.decode(byteArrayOf(), 80) + district +
            ORIM.O0000(byteArrayOf(), 225) + info +
            ORIM.O0000(byteArrayOf(), 194) + infoCode +
            StringDecoder.decode(byteArrayOf(), 106) + ip +
            StringDecoder.decode(byteArrayOf(), 198) + isp +
            StringDecoder.decode(byteArrayOf(), 187) + location +
            StringDecoder.decode(byteArrayOf(), 227) + province +
            ORIM.O0000(byteArrayOf(), 170) + status +
            StringDecoder.decode(byteArrayOf(), 112) + invTime + ")"
    }


}
