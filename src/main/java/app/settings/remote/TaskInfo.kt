package app.settings.remote

import com.zc.dc.ORIM as StringDecoder
import com.google.gson.annotations.SerializedName
import com.zc.dc.ORIM

class TaskInfo {
    @SerializedName("dpId")
    var dpId: String = ""

    @SerializedName("url")
    var url: String = ""

    @SerializedName("taskid")
    var taskId: String = ""

    @SerializedName("model")
    var model: String = ORIM.decrypt(byteArrayOf(), 214)

    companion object {
        @JvmField
        val LABEL_ONE = StringDecoder.decode(byteArrayOf(), 114)

        @JvmField
        val LABEL_TWO = StringDecoder.decode(byteArrayOf(), 212)

        @JvmField
        val LABEL_THREE = ORIM.decrypt(byteArrayOf(), 199)
    }
}
