/*
 * Static helpers that send HTTP requests over HttpURLConnection and report the outcome in an
 * HttpResponse instead of throwing. doGet goes through request, which reads the body only when
 * isGet is true; both doPost overloads go through post, the map overload form-encoding its data
 * with encode and the JSON overload sending the object's string form. Failures on either path
 * reach handleError, which keeps the HTTP status in statusCode but replaces code and body with a
 * NetworkError code and message. downloadUrlToStream streams instead: it reports start, progress
 * and end to a listener and lets IOException propagate after cleanup.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.HttpConnectionWrapper;
import com.kwad.sdk.core.network.HttpResponse;
import com.kwad.sdk.core.network.HttpsHelper;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.ReaderUtils;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.ExceptionUtils;
import com.zc.dc.ORIM;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class HttpUtils {
  public static HttpResponse request(String url, Map<String, String> headers,
                                     boolean isGet, boolean isHttps) {
    HttpResponse response = new HttpResponse();
    HttpURLConnection urlConnection = null;
    InputStream is = null;
    try {
      urlConnection = (HttpURLConnection) new URL(url).openConnection();
      HttpConnectionWrapper.wrapHttpURLConnection(urlConnection);
      applyHeaders(urlConnection, headers);
      urlConnection.setRequestMethod(StringDecoder.decode(new byte[]{}, 173));
      urlConnection.setRequestProperty(StringDecoder.decode(new byte[]{}, 36), ORIM.decode(new byte[]{}, 187));
      if (isHttps) {
        HttpsHelper.configure(urlConnection);
      }
      // getResponseCode sends the request, so every request property must already be set by this
      // point.
      response.statusCode = urlConnection.getResponseCode();
      response.code = response.statusCode;
      StringBuilder builder = new StringBuilder();
      if (isGet) {
        is = urlConnection.getInputStream();
        // No charset is given, so the platform default charset decodes the body, read 1024 chars
        // at a time.
        InputStreamReader reader = new InputStreamReader(is);
        char[] buffer = new char[1024];
        int count;
        while ((count = reader.read(buffer)) != -1) {
          builder.append(buffer, 0, count);
        }
      }
      response.body = builder.toString();
    } catch (Exception e) {
      handleError(response, e);
    } finally {
      IoUtils.disconnectQuietly(urlConnection);
      IoUtils.closeQuietly(is);
    }
    return response;
  }

  /**
   * Matches header names case-insensitively by lowercasing each one. The null-key check skips the
   * status-line entry. An unparsable value is skipped and the scan goes on; -1 means no usable
   * length. Reading header fields opens the connection.
   */
  private static long getContentLength(HttpURLConnection conn) {
    final String key = StringDecoder.decode(new byte[]{}, 161);
    for (Map.Entry<String, List<String>> entry : conn.getHeaderFields().entrySet()) {
      String headerKey = entry.getKey();
      if (headerKey != null && key.equals(headerKey.toLowerCase())) {
        try {
          return Long.parseLong(entry.getValue().get(0));
        } catch (Throwable ignored) {
        }
      }
    }

    return -1L;
  }

  /**
   * Always reads the body and always applies the HTTPS setup.
   */
  public static HttpResponse doGet(String url, Map<String, String> headers) {
    return request(url, headers, true, true);
  }

  /**
   * Values are URL-encoded through encode but keys are not. With null data no body is written,
   * since post skips an empty param.
   */
  public static HttpResponse doPost(String url, Map<String, String> headers,
                                    Map<String, String> data) {
    String body = null;
    if (data != null) {
      StringBuilder dataBuilder = new StringBuilder();
      for (Map.Entry<String, String> entry : data.entrySet()) {
        String value = encode(entry.getValue());
        dataBuilder.append(entry.getKey()).append(ORIM.decode(new byte[]{}, 197))
            .append(value).append(ORIM.decode(new byte[]{}, 223));
      }
      // drop the trailing separator, if any entry was appended
      body = dataBuilder.length() > 0
          ? dataBuilder.substring(0, dataBuilder.length() - 1) : dataBuilder.toString();
    }
    return post(url, headers, body, false);
  }

  /**
   * Returns true on every path that does not throw. With maxSize of zero nothing is read, yet
   * start and end are still reported.
   */
  public static boolean downloadUrlToStream(String url, OutputStream outputStream, long maxSize,
                                            boolean enablePartialResponse,
                                            AdHttpResponseListener adHttpResponseListener)
      throws IOException {
    HttpURLConnection conn = null;
    BufferedInputStream is = null;
    BufferedOutputStream bos = null;
    try {
      conn = (HttpURLConnection) new URL(url).openConnection();
      HttpConnectionWrapper.wrapHttpURLConnection(conn);
      AdHttpResponseHelper.notifyResponseStart(adHttpResponseListener);
      conn.setRequestProperty(ORIM.decode(new byte[]{}, 60), ORIM.decode(new byte[]{}, 150));
      // Connect timeout is 10 s and read timeout 120 s.
      conn.setConnectTimeout(10000);
      conn.setReadTimeout(120000);
      conn.setUseCaches(false);
      conn.setDoInput(true);
      if (enablePartialResponse) {
        conn.setRequestProperty(StringDecoder.decode(new byte[]{}, 252), StringDecoder.decode(new byte[]{}, 67));
      } else {
        conn.setRequestProperty(ORIM.decode(new byte[]{}, 100), StringDecoder.decode(new byte[]{}, 0));
      }
      conn.setRequestProperty(ORIM.decode(new byte[]{}, 43), ORIM.decode(new byte[]{}, 134));
      HttpsHelper.configure(conn);
      // Called only after every request property is set, because reading the headers connects.
      long contentLength = getContentLength(conn);
      is = new BufferedInputStream(conn.getInputStream());
      byte[] buffer = new byte[1024];
      long currentLength = 0;
      int len = 0;
      // maxSize > 0: only reads until more than maxSize bytes arrived, nothing is written;
      // maxSize < 0: copies the whole response to the output stream until the listener stops it
      if (maxSize > 0) {
        // Example: maxSize 1500 with full 1024-byte reads stops after the second read, at 2048
        // bytes; progress is reported for that last chunk too.
        while ((len = is.read(buffer)) != -1) {
          currentLength += len;
          AdHttpResponseHelper.notifyResponseProgress(adHttpResponseListener, currentLength, contentLength);
          if (currentLength > maxSize) {
            break;
          }
        }
      } else if (maxSize < 0) {
        if (outputStream != null) {
          bos = new BufferedOutputStream(outputStream);
        }
        while ((len = is.read(buffer)) != -1) {
          if (bos != null) {
            bos.write(buffer, 0, len);
          }
          currentLength += len;
          // A true result from the listener stops the copy; the current chunk has already been
          // written.
          if (AdHttpResponseHelper.notifyResponseProgress(
              adHttpResponseListener, currentLength, contentLength)) {
            break;
          }
        }
        // The finally block closes bos, and closing a BufferedOutputStream also closes the
        // caller's outputStream.
        if (bos != null) {
          bos.flush();
        }
      }
      // Reached only when no exception was thrown.
      AdHttpResponseHelper.notifyResponseEnd(adHttpResponseListener);
    } finally {
      IoUtils.closeQuietly(bos);
      IoUtils.closeQuietly(is);
      if (conn != null) {
        conn.disconnect();
      }
    }
    return true;
  }

  /**
   * Null, empty and unencodable values all become an empty string, so such an entry is sent as a
   * key with no value.
   */
  private static String encode(String str) {
    if (TextUtils.isEmpty(str)) {
      return "";
    }
    try {
      return URLEncoder.encode(str, ORIM.decode(new byte[]{}, 106));
    } catch (UnsupportedEncodingException e) {
      Logger2.printStackTrace(e);
      return "";
    }
  }

  /**
   * A null params object sends no body.
   */
  public static HttpResponse doPost(String url, Map<String, String> headers,
                                    JSONObject params) {
    return post(url, headers, params != null ? params.toString() : null, true);
  }

  /**
   * setRequestProperty replaces an earlier value with the same key. post applies these after its
   * content type, so callers can override it there.
   */
  private static void applyHeaders(HttpURLConnection conn, Map<String, String> headers) {
    if (headers != null && conn != null) {
      for (Map.Entry<String, String> entry : headers.entrySet()) {
        conn.setRequestProperty(entry.getKey(), entry.getValue());
      }
    }
  }

  private static HttpResponse post(String url, Map<String, String> headers, String param,
                                   boolean isJson) {
    HttpResponse response = new HttpResponse();
    HttpURLConnection conn = null;
    OutputStream os = null;
    try {
      conn = (HttpURLConnection) new URL(url).openConnection();
      HttpConnectionWrapper.wrapHttpURLConnection(conn);
      // doOutput must be set before connect() so the body can be written afterwards.
      conn.setDoInput(true);
      conn.setDoOutput(true);
      conn.setRequestMethod(ORIM.decode(new byte[]{}, 126));
      if (isJson) {
        conn.setRequestProperty(ORIM.decode(new byte[]{}, 229), StringDecoder.decode(new byte[]{}, 19));
      } else {
        conn.setRequestProperty(StringDecoder.decode(new byte[]{}, 226), ORIM.decode(new byte[]{}, 142));
      }
      HttpsHelper.configure(conn);
      applyHeaders(conn, headers);
      // Both timeouts are 5 s, far shorter than the download path's.
      conn.setConnectTimeout(5000);
      conn.setReadTimeout(5000);
      conn.setUseCaches(false);
      conn.connect();

      if (!TextUtils.isEmpty(param)) {
        os = conn.getOutputStream();
        // getBytes uses the platform default charset.
        os.write(param.getBytes());
        os.flush();
      }
      response.code = conn.getResponseCode();
      response.statusCode = response.code;
      // Only a 200 response has its body read; any other code leaves body null with no error set.
      if (response.code == HttpURLConnection.HTTP_OK) {
        InputStream is = conn.getInputStream();
        response.body = readStream(is);
      }
    } catch (Exception e) {
      handleError(response, e);
    } finally {
      IoUtils.disconnectQuietly(conn);
      IoUtils.closeQuietly(os);
    }
    return response;
  }

  /**
   * A code of 0 means no response code was ever stored, so statusCode becomes -1; otherwise the
   * received HTTP code is kept. Example: a read timeout after a 200 gives statusCode 200 and code
   * timeoutError.errorCode.
   */
  private static void handleError(@NonNull HttpResponse response, Exception e) {
    response.statusCode = response.code == 0 ? -1 : response.code;
    response.exception = e;
    if (e instanceof SocketTimeoutException) {
      response.code = NetworkError.timeoutError.errorCode;
      response.body = NetworkError.timeoutError.msg;
    } else {
      response.code = NetworkError.unknownError.errorCode;
      // Unknown errors add the full stack trace to the body.
      response.body = NetworkError.unknownError.msg + StringDecoder.decode(new byte[]{}, 71) + ExceptionUtils.toStackTraceString(e);
    }
    if (FrameworkConfig.isDebug) {
      Logger2.printStackTraceOnly(e);
    }
  }

  /**
   * Returns null on IOException; the stream is closed in both cases.
   */
  private static String readStream(InputStream is) {
    try {
      return ReaderUtils.readString(is);
    } catch (IOException e) {
      Logger2.printStackTraceOnly(e);
    } finally {
      IoUtils.closeQuietly(is);
    }
    return null;
  }
}
