package com.kwad.sdk.crash.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

// Stand-in for the Kuaishou ad SDK's ReaderUtils: whole texts from readers and streams.
public final class ReaderUtils {
    public static String read(Reader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        char[] buffer = new char[4096];
        int n;
        while ((n = reader.read(buffer)) != -1) {
            sb.append(buffer, 0, n);
        }
        return sb.toString();
    }

    public static String readFully(Reader reader) throws IOException {
        try {
            return read(reader);
        } finally {
            CloseUtils.closeQuietly(reader);
        }
    }

    public static String readString(InputStream in) throws IOException {
        return readFully(new InputStreamReader(in, StandardCharsets.UTF_8));
    }
}
