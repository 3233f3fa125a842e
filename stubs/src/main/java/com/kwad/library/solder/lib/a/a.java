package com.kwad.library.solder.lib.a;

// Stand-in for the Kuaishou plugin library's loaded plugin under its short name a.
public class a {
}
