package com.kwad.library.solder.lib.a;

// Stand-in for the Kuaishou plugin library's plugin task under its short name e: its state (1 while it
// downloads, 3 loading, 4 downloaded).
public class e {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
