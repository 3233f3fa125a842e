package app.lifecycle.binding

import android.util.Log
import app.net.session.Connection

/** A session listener that only logs each stage; subclasses override the stages they act on. */
open class LifecycleLogger : LifecycleEventListener {
    private fun log(stage: String, connection: Connection) = Log.d("LifecycleLogger", stage + " " + connection.url)

    override fun onStart(connection: Connection) { log("start", connection) }
    override fun onStop(connection: Connection) { log("stop", connection) }
    override fun onPause(connection: Connection) { log("pause", connection) }
    override fun onResume(connection: Connection) { log("resume", connection) }
    override fun onCreate(connection: Connection) { log("create", connection) }
    override fun onDestroy(connection: Connection) { log("destroy", connection) }
    override fun onRestart(connection: Connection) { log("restart", connection) }
    override fun onSave(connection: Connection) { log("save", connection) }
    override fun onLoad(connection: Connection) { log("load", connection) }
    override fun onError(connection: Connection) { log("error", connection) }
    override fun onCancel(connection: Connection) { log("cancel", connection) }
    override fun onFinish(connection: Connection) { log("finish", connection) }
    override fun onProgress(connection: Connection) { log("progress", connection) }
    override fun onComplete(connection: Connection) { log("complete", connection) }
}
