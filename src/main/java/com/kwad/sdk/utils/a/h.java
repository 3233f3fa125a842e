/*
 * Static helpers for whole-file I/O: replacing a file by writing a sibling temporary file and
 * renaming it over the target, reading a file completely into a byte array, creating a file
 * together with its parent directories, and deleting a file or directory tree. The write path
 * calls ae to create the temporary file and closeQuietly to release it. Other helpers do a binary
 * search over key/value pairs packed in one int array, read an int through reflection with a 4096
 * fallback, and build a random 32-character hex token.
 */
package com.kwad.sdk.utils.a;

import com.zc.dc.ORIM;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.SecureRandom;

import com.zc.dc.StringDecoder;

public final class h {
  /**
   * Holds the shared SecureRandom and the lowercase hex digit table used by RO; both are set up
   * once, when this nested class is first initialized.
   */
  public static final class a {
    public static final char[] aZX;
    public static final SecureRandom aZW;

    static {
      aZW = new SecureRandom();
      aZX = new char[]{
        '0', '1', '2', '3', '4', '5', '6', '7',
        '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
      };
    }
  }

  /** Writes to a sibling temporary file first, then replaces the target with it. */
  public static boolean a(File file, byte[] bytes) {
    try {
      // The temporary file is created in the same directory as the target, named after it plus a
      // decoded suffix, so the final rename stays inside one directory.
      File newFile = new File(file.getParent(), file.getName() + ORIM.decrypt(new byte[]{}, 77));
      // ae returns true when the temporary file already exists as a regular file, or when its
      // parent directory and the empty file can be created.
      if (!h.ae(newFile)) {
        return false;
      }
      RandomAccessFile raf = new RandomAccessFile(newFile, ORIM.decrypt(new byte[]{}, 58));
      try {
        // Setting the length first truncates bytes left over from a longer earlier temporary file,
        // so the file ends up holding exactly the new bytes.
        raf.setLength((long) bytes.length);
        raf.write(bytes);
      } finally {
        h.closeQuietly(raf);
      }
      // The old target is deleted before the rename, so the rename never has to overwrite it; if
      // the rename then fails, the target is gone and only the temporary file holds the data.
      if ((file.exists() && !file.delete()) || !newFile.renameTo(file)) {
        return false;
      }
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  /**
   * Ignores a null argument and swallows any exception thrown by close.
   */
  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (Exception e2) {
      }
    }
  }

  /**
   * Fills buffer from index 0 with up to readSize bytes, looping because one read call may return
   * fewer bytes than asked; buffer must hold at least readSize bytes.
   */
  public static void a(File file, byte[] buffer, int readSize) throws IOException {
    RandomAccessFile raf = new RandomAccessFile(file, ORIM.decrypt(new byte[]{}, 208));
    int readCount = 0;
    while (readCount < readSize) {
      int read;
      try {
        read = raf.read(buffer, readCount, readSize - readCount);
      } catch (Throwable th) {
        // The file is closed before the read failure is rethrown, so the handle is not left open.
        closeQuietly(raf);
        throw th;
      }
      // At end of file the loop stops early; bytes past readCount keep their previous contents.
      if (read < 0) {
        break;
      }
      readCount += read;
    }
    closeQuietly(raf);
  }

  /**
   * Returns null when the path is not a regular file; otherwise sizes the buffer to the file
   * length and fills it through the read loop above.
   */
  public static byte[] af(File file) throws IOException {
    if (!file.isFile()) {
      return null;
    }
    long fileSize = file.length();
    // A shift of 32 that is not zero means the length is at least 2^32 bytes, which is rejected
    // with the path appended to the message.
    if ((fileSize >> 32) != 0) {
      throw new IllegalArgumentException(new StringBuilder(StringDecoder.decode(new byte[]{}, 244)).append(file.getPath()).toString());
    }
    byte[] buffer = new byte[((int) fileSize)];
    a(file, buffer, buffer.length);
    return buffer;
  }

  /**
   * Deletes a file or a whole directory tree when it exists; any exception is swallowed.
   */
  public static void g(File file) {
    try {
      if (file.exists()) {
        ag(file);
      }
    } catch (Exception ignored) {
    }
  }

  public static boolean ae(File file) throws IOException {
    if (file.isFile()) {
      return true;
    }
    File parent = file.getParentFile();
    // Returns false when the path has no parent, when the parent directory cannot be created, or
    // when createNewFile reports that it made no new file.
    if (parent == null || !(parent.isDirectory() || parent.mkdirs()) || !file.createNewFile()) {
      return false;
    }
    return true;
  }

  /**
   * Deletes depth first, so a directory's children are removed before the directory itself; the
   * results of delete are ignored, and listFiles returning null skips the children.
   */
  private static void ag(File file) {
    if (file.isDirectory()) {
      File[] children = file.listFiles();
      if (children != null) {
        for (File child : children) {
          ag(child);
        }
      }
    }
    file.delete();
  }

  /** Reads an int through reflection on a static instance; falls back to 4096. */
  public static int RP() {
    int result;
    try {
      // The class, the field and the no-argument method are named by decoded strings; the field is
      // read with a null receiver, so it must be static, and any failure, including a result that
      // is not an Integer, yields 4096.
      Class targetClass = Class.forName(StringDecoder.decode(new byte[]{}, 66));
      Field instanceField = targetClass.getDeclaredField(ORIM.decrypt(new byte[]{}, 56));
      instanceField.setAccessible(true);
      Method method = targetClass.getDeclaredMethod(ORIM.decrypt(new byte[]{}, 115), new Class[0]);
      method.setAccessible(true);
      result = ((Integer) method.invoke(instanceField.get(null), new Object[0])).intValue();
    } catch (Throwable th) {
      result = 4096;
    }
    return result;
  }

  /**
   * Treats array as pairs laid out key, value, key, value, with keys ascending at even indexes,
   * and returns a pair index rather than an array index. When the key is absent it returns the
   * index of the last pair whose key is smaller, or -1 if none is. Example: for {10,a,20,b,30,c}
   * and target 25, middle 1 has key 20 so low becomes 2, middle 2 has key 30 so high becomes 1,
   * and the result is 1.
   */
  public static int binarySearch(int[] array, int target) {
    int low = 0;
    int high = (array.length >> 1) - 1;
    while (low <= high) {
      int middle = (low + high) >>> 1;
      int i = array[(middle << 1)];
      if (i < target) {
        low = middle + 1;
      } else if (i <= target) {
        return middle;
      } else {
        high = middle - 1;
      }
    }
    return high;
  }

  /**
   * Turns 16 random bytes into 32 lowercase hex characters, high nibble first.
   */
  public static String RO() {
    byte[] bytes = new byte[16];
    a.aZW.nextBytes(bytes);
    char[] hexChars = new char[(bytes.length * 2)];
    for (int j = 0; j < bytes.length; j++) {
      // v is a signed byte value, so the & 15 masks drop the sign extension; byte -1 yields "ff".
      int v = bytes[j];
      hexChars[j * 2] = a.aZX[(v >> 4) & 15];
      hexChars[(j * 2) + 1] = a.aZX[v & 15];
    }
    return new String(hexChars);
  }
}
