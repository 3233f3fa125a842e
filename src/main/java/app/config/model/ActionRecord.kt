/*
 * Holds one action entry that Gson maps from the JSON keys in its annotations, with checks that
 * compare two counters against fixed ORIM values and a parse of the action type.
 */
package app.config.model

import com.zc.dc.ORIM as StringDecoder
import com.google.gson.annotations.SerializedName
import com.zc.dc.ORIM

data class ActionRecord(
    @SerializedName("atCtr") var atCounter: String? = null,
    @SerializedName("atTime") var atTime: Long = 0L,
    @SerializedName("reportCtr") var reportCounter: String? = ORIM.decrypt(byteArrayOf(), 52),
    @SerializedName("actType") var actionType: String = ORIM.decrypt(byteArrayOf(), 97),
    @SerializedName("sfCtr") var sfCounter: String? = StringDecoder.decode(byteArrayOf(), 202),
    @SerializedName("scit") var scene: String? = ORIM.decrypt(byteArrayOf(), 220)
) {
    fun isReportCounterMarked(): Boolean = reportCounter == ORIM.decrypt(byteArrayOf(), 204)
    fun isAtCounterMarked(): Boolean = atCounter == ORIM.decrypt(byteArrayOf(), 158)
    /**
     * Text that is not an integer, such as "x", gives 0 instead of throwing.
     */
    fun getActionTypeInt(): Int = try { Integer.parseInt(actionType) } catch (e: Exception) { 0 }
}
