/*
 * Byte-level helpers for AES encryption and decryption and for gzip compression and decompression,
 * used by RequestCrypto to encode request and response bodies. aesCrypt swallows every exception
 * and returns an empty array. The gzip helpers stream through a 1024-byte buffer and let
 * IOException reach the caller after closing their streams.
 */
package com.kwad.sdk.core.crypto;

import com.zc.dc.ORIM;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.kwad.sdk.crash.utils.IoUtils;
import com.zc.dc.O0000;

public final class CodecUtils {
    /**
     * Used by aesDecrypt to turn its String key into bytes.
     */
    public static final Charset UTF_8 = Charset.forName(ORIM.O0000(new byte[]{}, 232));

    /**
     * opMode is a Cipher mode constant: callers pass 1 (Cipher.ENCRYPT_MODE) or 2
     * (Cipher.DECRYPT_MODE). Any failure, such as a key of the wrong length or bad padding, gives
     * a zero-length array instead of an exception.
     */
    private static byte[] aesCrypt(byte[] key, byte[] inputData, int opMode) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key, ORIM.O0000(new byte[]{}, 234));
            Cipher cipher = Cipher.getInstance(O0000.O0000(new byte[]{}, 66));
            cipher.init(opMode, keySpec);
            return cipher.doFinal(inputData);
        } catch (Exception e) {
            return new byte[0];
        }
    }

    /**
     * Copies input in chunks of up to 1024 bytes until read returns -1.
     */
    private static void compressStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        GZIPOutputStream gzipOutputStream = null;
        try {
            gzipOutputStream = new GZIPOutputStream(outputStream);
            byte[] buffer = new byte[1024];
            for (; ; ) {
                int read = inputStream.read(buffer, 0, 1024);
                if (read != -1) {
                    gzipOutputStream.write(buffer, 0, read);
                } else {
                    // finish writes the gzip trailer; without it the output would be an incomplete
                    // gzip stream.
                    gzipOutputStream.finish();
                    gzipOutputStream.flush();
                    return;
                }
            }
        } finally {
            // Closing the GZIPOutputStream also closes outputStream.
            IoUtils.closeQuietly(gzipOutputStream);
        }
    }

    public static byte[] aesEncrypt(byte[] key, byte[] data) {
        // The key bytes are used as given, unlike aesDecrypt, which takes a String.
        return aesCrypt(key, data, 1);
    }

    private static void decompressStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        GZIPInputStream gzipInputStream = null;
        try {
            // A missing or bad gzip header makes this constructor throw, and the exception
            // propagates after the finally block.
            gzipInputStream = new GZIPInputStream(inputStream);
            byte[] buffer = new byte[1024];
            for (; ; ) {
                int read = gzipInputStream.read(buffer, 0, 1024);
                if (read != -1) {
                    outputStream.write(buffer, 0, read);
                } else {
                    return;
                }
            }
        } finally {
            IoUtils.closeQuietly(gzipInputStream);
        }
    }

    public static byte[] aesDecrypt(String key, byte[] data) {
        // The key is encoded as UTF-8 before use.
        return aesCrypt(key.getBytes(UTF_8), data, 2);
    }

    /**
     * Even empty input yields a non-empty result, because the gzip header and trailer are always
     * written.
     */
    public static byte[] gzipCompress(byte[] plainData) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = null;
        ByteArrayInputStream byteArrayInputStream = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(plainData);
            byteArrayOutputStream = new ByteArrayOutputStream();
            compressStream(byteArrayInputStream, byteArrayOutputStream);
            // Taken after compressStream returns, by which point finish has written all compressed
            // bytes.
            byte[] gzipBytes = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.flush();
            IoUtils.closeQuietly(byteArrayOutputStream);
            IoUtils.closeQuietly(byteArrayInputStream);
            return gzipBytes;
        } catch (Throwable th) {
            IoUtils.closeQuietly(byteArrayOutputStream);
            IoUtils.closeQuietly(byteArrayInputStream);
            // Rethrowing a Throwable compiles under a throws IOException clause because Java's
            // precise rethrow sees that only IOException or unchecked exceptions can reach here.
            throw th;
        }
    }

    /**
     * Inverse of gzipCompress; non-gzip input throws IOException rather than returning empty
     * bytes.
     */
    public static byte[] gzipDecompress(byte[] gzipData) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = null;
        ByteArrayInputStream byteArrayInputStream = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(gzipData);
            byteArrayOutputStream = new ByteArrayOutputStream();
            decompressStream(byteArrayInputStream, byteArrayOutputStream);
            byte[] bytes = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.flush();
            IoUtils.closeQuietly(byteArrayOutputStream);
            IoUtils.closeQuietly(byteArrayInputStream);
            return bytes;
        } catch (Throwable th) {
            IoUtils.closeQuietly(byteArrayOutputStream);
            IoUtils.closeQuietly(byteArrayInputStream);
            throw th;
        }
    }
}
