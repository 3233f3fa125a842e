package com.kwad.library.b;

// Stand-in for the Kuaishou plugin library's plugin loader under its short name a: its class loader (yV).
public class a_2 {
    private final ClassLoader classLoader;

    public a_2(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public ClassLoader yV() {
        return classLoader;
    }
}
