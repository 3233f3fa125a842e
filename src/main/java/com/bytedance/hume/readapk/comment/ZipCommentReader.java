/*
 * Reads a length-prefixed comment from the end of a file by working backwards from the end. It
 * first checks a trailer magic, then reads the two-byte length stored just before it, then reads
 * that many bytes before the length and decodes them as a string. Two private helpers handle the
 * byte order and the magic comparison.
 */
package com.bytedance.hume.readapk.comment;

import java.io.DataInput;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.zc.dc.StringDecoder;

public class ZipCommentReader {

    /**
     * Reads a comment stored at the end of the file, laid out as
     * [comment][2-byte little-endian length][trailer magic].
     * Returns "" when the magic or a positive length is missing, null on errors.
     */
    public static String readTrailingComment(File path) {
        RandomAccessFile zipFile = null;
        try {
            zipFile = new RandomAccessFile(path, StringDecoder.decode(new byte[]{}, 125));
            // All offsets are measured back from the end of the file, so the magic takes up the
            // last trailerMagic.length bytes.
            long magicStart = zipFile.length() - trailerMagic.length;
            byte[] buffer = new byte[trailerMagic.length];
            zipFile.seek(magicStart);
            zipFile.readFully(buffer);
            if (!matchesTrailerMagic(buffer)) {
                return "";
            }
            long commentLengthPos = magicStart - 2;
            zipFile.seek(commentLengthPos);
            int commentLength = readLittleEndianShort(zipFile);
            // The length is read as a signed short, so stored values of 0x8000 and above come back
            // negative and, like zero, give the empty result.
            if (commentLength > 0) {
                // Example: if the length field starts at offset 94 and holds 16, the comment takes
                // up offsets 78 to 93, ending right where the length begins.
                long commentStart = commentLengthPos - commentLength;
                buffer = new byte[commentLength];
                zipFile.seek(commentStart);
                zipFile.readFully(buffer);
                String result = new String(buffer, StringDecoder.decode(new byte[]{}, 134));
                return result;
            }
            return "";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * The low byte comes first; for example, bytes 0x10 0x00 give 16.
     */
    private static short readLittleEndianShort(DataInput in) throws IOException {
        byte[] buffer = new byte[2];
        in.readFully(buffer);
        return ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
    }

    public static final byte[] trailerMagic = {};

    private static boolean matchesTrailerMagic(byte[] buffer) {
        if (buffer.length != trailerMagic.length) {
            return false;
        }
        for (int i = 0; i < trailerMagic.length; i++) {
            if (buffer[i] != trailerMagic[i]) {
                return false;
            }
        }
        return true;
    }
}
