package com.kwad.library.solder.lib.ext.b;

import com.kwad.library.solder.lib.ext.PluginError;

// Stand-in for the Kuaishou plugin library's plugin listener under its short name c: download start (e) and
// end (d), cancel (f), failure (a with the error) and load (a with the loaded plugin); each does nothing
// until a subclass says otherwise.
public class c {
    public void e(com.kwad.library.solder.lib.a.e task) {
    }

    public void d(com.kwad.library.solder.lib.a.e task) {
    }

    public void f(com.kwad.library.solder.lib.a.e task) {
    }

    public void a(com.kwad.library.solder.lib.a.e task, PluginError error) {
    }

    public void a(com.kwad.library.solder.lib.a.e task, com.kwad.library.solder.lib.a.a plugin) {
    }
}
