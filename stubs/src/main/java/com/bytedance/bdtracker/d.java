package com.bytedance.bdtracker;

/** Stand-in for the AppLog SDK's engine settings (not served): the app id (m) and the name it logs with (G). */
public class d {
    public String m;
    public String G;
}
