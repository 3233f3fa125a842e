package com.kwad.library.solder.lib.c;

import java.util.Map;

// Stand-in for the Kuaishou plugin library's plugin info under its short name b: download URL (aoN), id
// (aoM), version, hash (aoP), its native libraries (aoS), the class loader to load them with (aoV).
public class b {
    public String aoN;
    public boolean enable;
    public String aoM;
    public String version;
    public boolean aoQ;
    public String aoP;
    public Map<String, String> aoS;
    public ClassLoader aoV;
}
