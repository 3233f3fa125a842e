/*
 * Reads the notification tag from the tap broadcast and asks the NotificationHelper singleton for
 * that tag's file. It opens the file when there is one and cancels the notification either way.
 */
package com.talromex.filecache

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.asset.loader.FileOpener
import app.notify.progress.NotificationHelper

/** Tap on a download notification: opens the file the download left and removes the notification. */
class FileCacheReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Without a tag nothing is done, and the notification stays.
        val tag = intent.getStringExtra(NotificationHelper.EXTRA_TAG) ?: return
        val helper = NotificationHelper.getInstance(context.applicationContext)
        helper.getFile(tag)?.let { FileOpener.openFile(context, it) }
        helper.cancelByTag(tag)
    }
}
