/*
 * Runs plugin tasks on the environment's executor and keeps at most one live TaskHolder per plugin
 * name. Scheduling a task cancels any earlier holder for that name, stores the new future, and the
 * background call hands the task to a Dispatcher2. The dispatcher routes it either to the store
 * for loading or to the updater for installing. The store, updater, downloader, environment and
 * listener passed in are exposed through PluginContext, so tasks reach them via their installer.
 */
package com.kwad.library.solder.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.ext.PluginEnv;
import com.kwad.library.solder.lib.ext.PluginListener2;
import com.kwad.library.solder.lib.task.PluginContext;
import com.kwad.library.solder.lib.task.PluginDownloader;
import com.kwad.library.solder.lib.task.PluginStore;
import com.kwad.library.solder.lib.task.PluginTask;
import com.kwad.library.solder.lib.task.PluginUpdater;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import com.zc.dc.StringDecoder;

public final class PluginManager2 implements PluginContext {
	private final PluginStore store;
	private final PluginUpdater updater;
	private final PluginDownloader downloader;
	private final PluginEnv env;
	private final PluginListener2 listener;
	/**
	 * Maps plugin name to the holder of its most recent task; it is created lazily and read or
	 * written only inside the synchronized getTask and putTask.
	 */
	private Map<String, TaskHolder> taskMap;

	public PluginManager2(PluginStore store, PluginUpdater updater, PluginDownloader downloader, PluginEnv env, PluginListener2 listener) {
		this.store = store;
		this.updater = updater;
		this.downloader = downloader;
		this.env = env;
		this.listener = listener;
	}

	private TaskHolder scheduleTask(@NonNull final PluginTask task, @NonNull final Dispatcher2 dispatcher) {
		// Cancels the earlier task for the same plugin before submitting, so the newer request
		// replaces it.
		final TaskHolder holder = getTask(task.getPluginName());
		if (holder != null) {
			holder.cancel();
		}
		// The installer is set before submission so the dispatched task can reach the listener,
		// store and updater through it.
		task.setInstaller(this);

		final Future<PluginTask> future = getEnv().getExecutor().submit(new Callable<PluginTask>() {
			@Override
			public PluginTask call() {
				return runTask(task, dispatcher);
			}
		});
		TaskHolder newHolder = new TaskHolder(task, future);
		putTask(task.getPluginName(), newHolder);
		return newHolder;
	}


	/**
	 * Pairs a task with its future so that cancelling stops both the task's own work and the
	 * executor job.
	 */
	public static final class TaskHolder {
		private final PluginTask task;
		private final Future<PluginTask> future;

		public TaskHolder(PluginTask task, Future<PluginTask> future) {
			this.task = task;
			this.future = future;
		}

		public final void cancel() {
			task.cancel();
			// Passing true interrupts the worker thread if the job is already running.
			future.cancel(true);
		}
	}


	@Nullable
	private synchronized TaskHolder getTask(String portalId) {
		taskMap = ensureMap(taskMap);
		return portalId == null ? null : taskMap.get(portalId);
	}

	public final PluginTask runTask(@NonNull PluginTask task, @NonNull final Dispatcher2 dispatcher) {
		// Lets runTask be called directly, without scheduleTask, and still leave the task able to
		// reach this context.
		if (task.getInstaller() == null) {
			task.setInstaller(this);
		}
		new StringBuilder(StringDecoder.decode(new byte[]{}, 242)).append(task.getPluginName())
				.append(StringDecoder.decode(new byte[]{}, 160)).append(task.getLog());
		// Runs synchronously on the caller's thread; when reached through scheduleTask, that
		// thread is an executor thread.
		dispatcher.dispatch(task);
		return task;
	}

	public final void cancelTask(@NonNull PluginTask task) {
		TaskHolder holder = getTask(task.getPluginName());
		if (holder != null) {
			holder.cancel();
		}

		// Stores null under the name, so later lookups return null rather than the cancelled
		// holder.
		this.putTask(task.getPluginName(), null);
	}

	@Override
	public final PluginEnv getEnv() {
		return this.env;
	}

	@Override
	public final PluginStore getStore() {
		return this.store;
	}

	@Override
	public final PluginUpdater getUpdater() {
		return this.updater;
	}

	@Override
	public final PluginDownloader getDownloader() {
		return this.downloader;
	}

	@Override
	public final PluginListener2 getListener() {
		return this.listener;
	}


	public final TaskHolder startTask(@NonNull PluginTask task, @NonNull int flag) {
		// Passes 16, which create maps to the default case, so these tasks go to StoreDispatcher
		// and are loaded from the store.
		return scheduleTask(task, Dispatcher2.create(this, 16));
	}


	private synchronized void putTask(String portalId, TaskHolder holder) {
		taskMap = ensureMap(taskMap);
		if (portalId != null) {
			taskMap.put(portalId, holder);
		}
	}

	private static Map<String, TaskHolder> ensureMap(Map<String, TaskHolder> map) {
		// Swaps in a new HashMap when there is no map or it is the shared immutable empty map,
		// because putting into that map would throw.
		return (map == null || map == Collections.EMPTY_MAP) ? new HashMap<String, TaskHolder>() : map;
	}


	public static abstract class Dispatcher2 {
		public final PluginContext context;

		public Dispatcher2(PluginContext context) {
			this.context = context;
		}

		public abstract void dispatch(PluginTask task);

		public static Dispatcher2 create(PluginContext context, int flag) {
			// Only flag 1 selects the updater; every other value, including 16, selects the store.
			switch (flag) {
				case 1:
					return new UpdaterDispatcher(context);
				default:
					return new StoreDispatcher(context);
			}
		}


		public static final class StoreDispatcher extends Dispatcher2 {
			public StoreDispatcher(PluginContext context) {
				super(context);
			}

			@Override
			public final void dispatch(PluginTask task) {
				context.getStore().load(task);
			}
		}

		public static final class UpdaterDispatcher extends Dispatcher2 {
			public UpdaterDispatcher(PluginContext context) {
				super(context);
			}

			@Override
			public final void dispatch(PluginTask task) {
				context.getUpdater().install(task);
			}
		}
	}

}
