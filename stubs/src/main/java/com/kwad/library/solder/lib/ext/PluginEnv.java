package com.kwad.library.solder.lib.ext;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Stand-in for the Kuaishou plugin library's plugin environment: where plugins are kept (folder "ksad_plugins"
// under the app's data, each version's file "plugin.apk", its dex folders "dex" and "dex_tmp"), the retry
// count and the executor of plugin tasks.
public final class PluginEnv {
    private final String key;
    private final int retryCount;
    private final boolean cacheEnabled;
    private final boolean debug;
    private final ExecutorService executor;
    private final int poolSize;

    private PluginEnv(Builder builder) {
        this.key = builder.key;
        this.retryCount = builder.retryCount;
        this.cacheEnabled = builder.cacheEnabled;
        this.debug = builder.debug;
        this.executor = builder.executor != null ? builder.executor : Executors.newSingleThreadExecutor();
        this.poolSize = builder.poolSize;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getDirName() {
        return "ksad_plugins";
    }

    public String getPluginFileName() {
        return "plugin" + getFileSuffix();
    }

    public String getFileSuffix() {
        return ".apk";
    }

    public String getOptimizedDirName() {
        return "dex";
    }

    public String getTempDirName() {
        return "dex_tmp";
    }

    /** Whether an installed plugin is installed again each time (in debug mode). */
    public boolean alwaysReinstall() {
        return debug;
    }

    /** Whether a download replaces a cached file of the same URL (when caching is off). */
    public boolean isOverwrite() {
        return !cacheEnabled;
    }

    public static final class Builder {
        private String key;
        private int retryCount = 1;
        private boolean cacheEnabled;
        private boolean debug;
        private ExecutorService executor;
        private int poolSize;

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setExecutor(ExecutorService executor) {
            this.executor = executor;
            return this;
        }

        public Builder setPoolSize(int poolSize) {
            this.poolSize = poolSize;
            return this;
        }

        public PluginEnv build() {
            return new PluginEnv(this);
        }
    }

    /** The plugin library's state as the load reports carry it: 1 in debug mode, else 0. */
    public int getPluginConfigValue() {
        return debug ? 1 : 0;
    }

    public int getThreadPoolCoreSize() {
        return poolSize;
    }
}
