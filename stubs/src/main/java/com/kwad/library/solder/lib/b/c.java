package com.kwad.library.solder.lib.b;

import com.kwad.library.solder.lib.c.b;

// Stand-in for the Kuaishou plugin library's library-plugin task under its short name c: its plugin, the
// retries made (zs) and the plugin library's pool size (zm().yZ().zA(), the default single thread).
public class c extends com.kwad.library.solder.lib.a.e {
    private final b info;
    private int retries;

    public c(b info) {
        this.info = info;
    }

    public b getInfo() {
        return info;
    }

    public int zs() {
        return retries;
    }

    public Env zm() {
        return new Env();
    }

    /** The plugin library the task runs in. */
    public static final class Env {
        public Pool yZ() {
            return new Pool();
        }
    }

    /** The plugin library's thread pool. */
    public static final class Pool {
        public int zA() {
            return 1;
        }
    }
}
