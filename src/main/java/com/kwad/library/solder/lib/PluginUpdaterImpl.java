/*
 * Installs a plugin task's file and reports progress through the listener reached via the task's
 * installer, so the installer must be set before install runs. Install notifies prepare and stops
 * early on cancellation, then readies the downloader. In debug mode it copies from the plugin URL
 * and finishes with state 3. In download mode it reuses a file whose hash matches the plugin key,
 * or else hands the file to the registered callback, finishing with state 4. Failures set state 1,
 * record the error and call onFail with codes 2003, 2004, 2005 or 2008, while cancellation resets
 * state to 0 and calls onCancel.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.task.PluginTask;
import com.kwad.library.solder.lib.task.PluginUpdater;
import com.kwad.library.solder.lib.task.PluginUpdater.UpdateCallback;
import com.kwad.sdk.utils.HashUtils;
import com.kwad.sdk.utils.FileUtils;
import com.zc.dc.ORIM;

import java.io.File;

import app.base.common.core.support.log.Logger2;
import com.zc.dc.StringDecoder;

public final class PluginUpdaterImpl implements PluginUpdater {
	/**
	 * Holds the application context, so the updater does not keep a shorter-lived context alive.
	 */
	private final Context mContext;
	private UpdateCallback callback;

	public PluginUpdaterImpl(Context context) {
		this.mContext = context.getApplicationContext();
	}


	private static void notifyPrepare(PluginTask task) {
		new StringBuilder(StringDecoder.decode(new byte[]{}, 163)).append(task.getState());
		task.getInstaller().getListener().onPrepare(task);
	}


	private static void notifyCancel(PluginTask task) {
		new StringBuilder(ORIM.decrypt(new byte[]{}, 250)).append(task.getState());
		task.setState(0);
		task.getInstaller().getListener().onCancel(task);
	}

	private static void notifyFinish(PluginTask task) {
		new StringBuilder(ORIM.decrypt(new byte[]{}, 117)).append(task.getState());
		task.getInstaller().getListener().onFinish(task);
	}


	@Override
	public final PluginUpdater setCallback(UpdateCallback callback) {
		this.callback = callback;
		return this;
	}


	@Override
	public final boolean install(@NonNull PluginTask task) {
		new StringBuilder(StringDecoder.decode(new byte[]{}, 189)).append(task.getPluginName());

		task.appendLog(StringDecoder.decode(new byte[]{}, 14));
		notifyPrepare(task);
		if (task.isFinished()) {
			// A task already marked finished has its earlier download entry removed from the
			// downloader before the install proceeds.
			task.getInstaller().getDownloader().remove(task.getPluginName());
		}
		if (task.isCanceled()) {
			//任务取消
			notifyCancel(task);
			return false;
		}

		try {
			task.getInstaller().getDownloader().prepare();
		} catch (Throwable e) {
			SolderLog.e(StringDecoder.decode(new byte[]{}, 230), e);
			PluginError.UpdateError error = new PluginError.UpdateError(e, 2005);
			fail(task, error);
			return false;
		}

		// Debug mode takes the file from the plugin URL without the overwrite setting; download
		// mode uses the download URL and the environment's overwrite flag.
		if (task.isDebug()) {
			//调试模式：
			File file;
			try {
				file = task.getInstaller().getDownloader().getFile(task.getPluginUrl(), false);
			} catch (Throwable e) {
				new StringBuilder(StringDecoder.decode(new byte[]{}, 175)).append(e.getLocalizedMessage());
				PluginError.UpdateError error = new PluginError.UpdateError(e, 2003);
				fail(task, error);
				return false;
			}
			if (task.isCanceled()) {

				notifyCancel(task);
				return false;
			}
			try {
				FileUtils.copyToFile(mContext, task.getPluginUrl(), file);
				task.setFilePath(file.getAbsolutePath());
				task.setState(3);
				notifyFinish(task);
				return true;
			} catch (Throwable e) {
				SolderLog.e(StringDecoder.decode(new byte[]{}, 98), e);
				PluginError.UpdateError error = new PluginError.UpdateError(e, 2004);
				// After a failed copy, control falls through to the final return false.
				fail(task, error);
			}
		} else {
			//下载模式
			new StringBuilder(ORIM.decrypt(new byte[]{}, 182)).append(task.getPluginName())
					.append(ORIM.decrypt(new byte[]{}, 177)).append(task.getDownloadUrl());
			File file;
			try {
				file = task.getInstaller().getDownloader().getFile(task.getDownloadUrl(), task.getInstaller().getEnv().isOverwrite());
			} catch (Throwable e) {
				SolderLog.e(ORIM.decrypt(new byte[]{}, 194), new StringBuilder(ORIM.decrypt(new byte[]{}, 36)).append(e.getLocalizedMessage()).toString());
				PluginError.UpdateError error = new PluginError.UpdateError(e, 2003);
				fail(task, error);
				return false;
			}

			//文件已存在且哈希一致时直接完成
			if (task.getPluginKey() != null && file.exists() && TextUtils.equals(HashUtils.getFileHash(file), task.getPluginKey())) {
				task.setFilePath(file.getAbsolutePath());
				task.setState(4);
				notifyFinish(task);
				return true;
			}
			try {
				if (false) {
					throw (PluginError.CancelError) null;
				}
				apply(task, file);
				task.setFilePath(file.getAbsolutePath());
				task.setState(4);
				notifyFinish(task);
				return true;
			} catch (PluginError.UpdateError e) {
				SolderLog.e(ORIM.decrypt(new byte[]{}, 80), new StringBuilder(StringDecoder.decode(new byte[]{}, 180)).append(e.getLocalizedMessage()).toString());
				// The error is recorded here and again by fail; both store the same object.
				task.setError(e);
				fail(task, e);
			} catch (PluginError.CancelError e) {
				notifyCancel(task);
			}
			return false;
		}
		return false;
	}


	/**
	 * Marks the task failed with state 1 and stores the error before the listener runs, so onFail
	 * sees the final state.
	 */
	private static void fail(PluginTask task, PluginError.UpdateError error) {

		new StringBuilder(ORIM.decrypt(new byte[]{}, 133)).append(task.getState());
		task.setState(1);
		task.setError(error);
		task.getInstaller().getListener().onFail(task, error);
	}

	private void apply(PluginTask task, File file) throws PluginError.UpdateError {
		long uploadStartTime = System.currentTimeMillis();
		Logger2.logDebug(ORIM.decrypt(new byte[]{}, 72), new StringBuilder(StringDecoder.decode(new byte[]{}, 105)).append(task.getPluginName()).toString());
		// Without a callback set through setCallback, install fails with 2008 rather than leaving
		// the file unprocessed.
		if (this.callback == null) {
			throw new PluginError.UpdateError(StringDecoder.decode(new byte[]{}, 103), 2008);
		}
		this.callback.apply(task, file);
		// Elapsed time in milliseconds around the callback, logged with the plugin name; an
		// exception from the callback skips this log.
		long time = System.currentTimeMillis() - uploadStartTime;
		Logger2.logError(StringDecoder.decode(new byte[]{}, 10), new StringBuilder(ORIM.decrypt(new byte[]{}, 169)).append(task.getPluginName()).append(StringDecoder.decode(new byte[]{}, 107)).append(time).toString());
	}
}
