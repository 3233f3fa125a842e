package com.zc.dc;

/** Stand-in: the name Java callers import for the string runtime; see {@link ORIM}. */
public final class ByteStringDecoder extends ORIM {
}
