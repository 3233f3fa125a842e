/*
 * Static HTTP helpers built on one shared OkHttp client. GET, JSON POST, form POST and multipart
 * POST return an HttpResponse, and a download method streams the body into a caller's
 * OutputStream. Each request method builds a Request, can add three common headers and then adds
 * caller headers, which replace headers of the same name. It then executes the call synchronously
 * and reads the body as text, decompressing gzip when a response header says so. Failures in the
 * HttpResponse methods are caught and turned into error codes and text by handleException, while
 * the download path lets exceptions reach the caller.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.HttpResponse;
import com.kwad.sdk.core.network.HttpsHelper;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.crash.utils.CloseUtils;
import com.kwad.sdk.export.proxy.AdHttpBodyBuilder;
import com.kwad.sdk.export.proxy.AdHttpFormDataBuilder;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.IoUtils;
import com.zc.dc.ORIM;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request.Builder;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class HttpClient {
   /**
    * Compiled case-insensitive (flag 2); handleException takes group 1 of the first match in an
    * IOException message as the status code.
    */
   private static final Pattern errorCodePattern;
   /**
    * Charset that readBody uses to decode response text; it is public and mutable, so a change
    * affects every later read.
    */
   public static String charsetName;
   /**
    * Shared client, built once in the static block; createClient returns it unchanged if it is
    * already set.
    */
   public static OkHttpClient client;
   /**
    * Created lazily by getClient, only in debug mode, from the settings of client.
    */
   private static OkHttpClient debugClient;

   static {
      byte[] patternBytes = new byte[0];
      errorCodePattern = Pattern.compile(ORIM.decrypt(patternBytes, 48), 2);
      charsetName = StringDecoder.decode(new byte[0], 180);
      debugClient = null;
      // This runs after the fields above are set, so client is still null here and a new client is
      // built.
      client = createClient();
   }

   public static OkHttpClient getClient() {
      // newBuilder copies the configuration of client, including its timeouts and DNS resolver,
      // and shares its connection pool.
      if (FrameworkConfig.debug) {
         if (debugClient == null) {
            debugClient = client.newBuilder().build();
         }

         return debugClient;
      } else {
         return client;
      }
   }

   private static OkHttpClient createClient() {
      if (client == null) {
         OkHttpClient.Builder builder = new OkHttpClient.Builder();
         TimeUnit unit = TimeUnit.MILLISECONDS;
         // Connect timeout is 3 s and read timeout is 6 s; the spec list allows modern TLS, older
         // TLS and plain HTTP connections.
         builder = builder.connectTimeout(3000L, unit).readTimeout(6000L, unit).connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));

         // If creating or setting DnsResolver throws, the error is logged and the builder keeps
         // OkHttp's default resolver.
         try {
            builder.dns(new DnsResolver());
         } catch (Throwable e) {
            Logger2.printStackTrace(e);
         }

         client = builder.build();
      }

      return client;
   }

   /**
    * Sends a GET, since no body is set, and copies the HTTP status into both code and statusCode.
    * With readResponse false, data is the empty string and the body is not read. Any exception,
    * including one from URL parsing, goes to handleException instead of being thrown.
    */
   public static HttpResponse doRequest(String url, @Nullable Map<String, String> headers, boolean readResponse, boolean withCommonHeaders) {
      HttpResponse result = new HttpResponse();

      try {
         Builder requestBuilder = (new Builder()).url(url);
         if (withCommonHeaders) {
            addCommonHeaders(requestBuilder);
         }

         // Caller headers are added after the common ones so they can replace them.
         addHeaders(requestBuilder, headers);
         Response response = getClient().newCall(requestBuilder.build()).execute();
         result.statusCode = result.code = response.code();
         String body;
         if (readResponse) {
            body = readBody(response);
         } else {
            body = "";
         }

         result.data = body;
      } catch (Exception e) {
         handleException(result, e);
      }

      return result;
   }

   private static void addCommonHeaders(Builder requestBuilder) {
      requestBuilder.addHeader(ORIM.decrypt(new byte[0], 39), HttpsHelper.getUserAgent());
      requestBuilder.addHeader(StringDecoder.decode(new byte[0], 110), HttpsHelper.getDeviceInfo());
      requestBuilder.addHeader(ORIM.decrypt(new byte[0], 240), HttpsHelper.getAppInfo());
   }

   /**
    * Null or empty params leave the builder without a body, so the request stays a GET. Values are
    * percent-encoded by encode and added with addEncoded so FormBody does not encode them again;
    * keys are passed as given. An entry whose add throws is dropped without notice.
    */
   private static void addFormBody(Builder requestBuilder, Map<String, String> params) {
      FormBody formBody;
      if (params != null && !params.isEmpty()) {
         FormBody.Builder formBuilder = new FormBody.Builder();
         Iterator<Entry<String, String>> iterator = params.entrySet().iterator();

         while(iterator.hasNext()) {
            Entry<String, String> entry = iterator.next();
            if (entry != null) {
               try {
                  formBuilder.addEncoded(entry.getKey(), encode(entry.getValue()));
               } catch (Exception e) {
               }
            }
         }

         formBody = formBuilder.build();
      } else {
         formBody = null;
      }

      if (requestBuilder != null && formBody != null) {
         requestBuilder.post(formBody);
      }

   }

   /**
    * Each caller header first removes any earlier header with that name, so a caller value
    * overrides a common header instead of being sent twice. Null or empty maps, and entries that
    * throw, are skipped.
    */
   private static void addHeaders(Builder requestBuilder, @Nullable Map<String, String> headers) {
      if (requestBuilder != null && headers != null && !headers.isEmpty()) {
         Iterator<Entry<String, String>> iterator = headers.entrySet().iterator();

         while(iterator.hasNext()) {
            Entry<String, String> entry = iterator.next();
            if (entry != null) {
               try {
                  requestBuilder.removeHeader(entry.getKey());
                  requestBuilder.addHeader(entry.getKey(), entry.getValue());
               } catch (Exception e) {
               }
            }
         }
      }

   }

   /**
    * GET with the common headers, whose body is always read.
    */
   public static HttpResponse doGet(String url, @Nullable Map<String, String> headers) {
      return doRequest(url, headers, true, true);
   }

   /**
    * A null json makes json.toString() throw a NullPointerException, which is caught and reported
    * through handleException like a network failure.
    */
   public static HttpResponse doPost(String url, Map<String, String> headers, JSONObject json) {
      HttpResponse result = new HttpResponse();

      try {
         Builder requestBuilder = (new Builder()).url(url);
         addCommonHeaders(requestBuilder);
         addHeaders(requestBuilder, headers);
         postJson(requestBuilder, json);
         Response response = getClient().newCall(requestBuilder.build()).execute();
         result.statusCode = result.code = response.code();
         result.data = readBody(response);
      } catch (Exception e) {
         handleException(result, e);
      }

      return result;
   }

   /**
    * With null or empty params no body is attached, and the request goes out as a GET.
    */
   public static HttpResponse doPost(String url, Map<String, String> headers, Map<String, String> params) {
      HttpResponse result = new HttpResponse();

      try {
         Builder requestBuilder = (new Builder()).url(url);
         addCommonHeaders(requestBuilder);
         addHeaders(requestBuilder, headers);
         addFormBody(requestBuilder, params);
         Response response = getClient().newCall(requestBuilder.build()).execute();
         result.statusCode = result.code = response.code();
         result.data = readBody(response);
      } catch (Exception e) {
         handleException(result, e);
      }

      return result;
   }

   /**
    * Sends multipart/form-data whose parts come from bodyBuilder's callback; no common headers are
    * added here. With a null bodyBuilder, or one that adds no part, MultipartBody.Builder.build
    * throws IllegalStateException, which ends in handleException.
    */
   public static HttpResponse doPost(String url, Map<String, String> headers, final AdHttpBodyBuilder bodyBuilder) {
      HttpResponse result = new HttpResponse();

      try {
         final MultipartBody.Builder multipartBuilder = (new MultipartBody.Builder()).setType(MultipartBody.FORM);
         if (bodyBuilder != null) {
            bodyBuilder.buildFormData(new AdHttpFormDataBuilder() {
               @Override
               public final void addFormDataPart(String name, String value) {
                  multipartBuilder.addFormDataPart(name, value);
               }

               @Override
               public final void addFormDataPart(String name, String fileName, String contentType, byte[] content) {
                  // MediaType.parse returns null for an unparseable contentType, and the part is
                  // then sent without a content type.
                  RequestBody partBody = RequestBody.create(MediaType.parse(contentType), content);
                  multipartBuilder.addFormDataPart(name, fileName, partBody);
               }
            });
         }

         MultipartBody multipartBody = multipartBuilder.build();
         Builder requestBuilder = (new Builder()).url(url).post(multipartBody);
         addHeaders(requestBuilder, headers);
         Response response = getClient().newCall(requestBuilder.build()).execute();
         result.statusCode = result.code = response.code();
         result.data = readBody(response);
      } catch (Exception e) {
         handleException(result, e);
      }

      return result;
   }

   /**
    * Downloads url into outputStream and returns true on success. Unlike the other methods it does
    * not catch exceptions, and any status other than 200 becomes a FileNotFoundException carrying
    * the url. firstHeaderSet chooses which of two header pairs is added, and readLimit is passed
    * on to writeResponseToStream.
    */
   public static boolean downloadUrlToStream(String url, OutputStream outputStream, long readLimit, boolean firstHeaderSet, @Nullable AdHttpResponseListener listener) throws IOException {
      HttpResponse result = new HttpResponse();
      Builder requestBuilder = (new Builder()).url(url);
      Map<String, String> headers = new HashMap<>();
      byte[] keyBytes = new byte[0];
      headers.put(ORIM.decrypt(keyBytes, 48), StringDecoder.decode(new byte[0], 73));
      if (firstHeaderSet) {
         headers.put(ORIM.decrypt(new byte[0], 55), StringDecoder.decode(new byte[0], 138));
      } else {
         headers.put(ORIM.decrypt(new byte[0], 140), ORIM.decrypt(new byte[0], 247));
      }

      headers.put(StringDecoder.decode(new byte[0], 116), ORIM.decrypt(new byte[0], 143));
      // The fixed headers are added after the common ones, replacing any header of the same name.
      addCommonHeaders(requestBuilder);
      addHeaders(requestBuilder, headers);
      Response response = getClient().newCall(requestBuilder.build()).execute();
      result.statusCode = result.code = response.code();
      if (response.code() != 200) {
         throw new FileNotFoundException(url);
      } else {
         writeResponseToStream(response, outputStream, readLimit, listener);
         return true;
      }
   }

   /**
    * Returns the empty string for null or empty input, and also when the charset is unsupported,
    * so such values are posted as empty fields.
    */
   private static String encode(String value) {
      String encoded = "";
      if (TextUtils.isEmpty(value)) {
         return encoded;
      } else {
         try {
            byte[] charsetBytes = new byte[0];
            encoded = URLEncoder.encode(value, ORIM.decrypt(charsetBytes, 211));
            return encoded;
         } catch (UnsupportedEncodingException e) {
            Logger2.printStackTrace(e);
            return encoded;
         }
      }
   }

   /**
    * A missing header makes parseLong(null) throw, and any unparseable value also gives -1, which
    * is then reported to progress listeners as the total.
    */
   private static long contentLength(Response response) {
      String header = response.header(ORIM.decrypt(new byte[0], 127));

      long length;
      try {
         length = Long.parseLong(header);
      } catch (Throwable e) {
         length = -1L;
      }

      return length;
   }

   /**
    * Records the exception and fills code and data. For a SocketTimeoutException, code becomes the
    * TIMEOUT error code. Otherwise code is UNKNOWN's code, and data holds that error's message
    * followed by the stack trace text. statusCode is changed only when it is still -1 and the
    * exception is an IOException whose message matches errorCodePattern; a group that fails to
    * parse leaves it at -1.
    */
   private static void handleException(@NonNull HttpResponse result, Exception exception) {
      result.throwable = exception;
      if (result.statusCode == -1 && exception instanceof IOException) {
         String message = exception.getMessage();
         if (message != null) {
            Matcher matcher = errorCodePattern.matcher(message);
            if (matcher.find()) {
               try {
                  result.statusCode = Integer.parseInt(matcher.group(1));
               } catch (Exception e) {
               }
            }
         }
      }

      boolean timeout = exception instanceof SocketTimeoutException;
      String data;
      if (timeout) {
         NetworkError error = NetworkError.TIMEOUT;
         result.code = error.errorCode;
         data = error.msg;
      } else {
         NetworkError error = NetworkError.UNKNOWN;
         result.code = error.errorCode;
         StringBuilder builder = new StringBuilder();
         builder.append(error.msg);
         builder.append(ORIM.decrypt(new byte[0], 131));
         builder.append(IoUtils.getStackTraceString(exception));
         data = builder.toString();
      }

      result.data = data;
      // Outside debug mode the exception is kept only in throwable and in data.
      if (FrameworkConfig.debug) {
         Logger2.printStackTraceOnly(exception);
      }

   }

   private static void postJson(Builder requestBuilder, JSONObject json) {
      requestBuilder.post(RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[0], 191)), json.toString()));
   }

   /**
    * Reads the whole body as text in charsetName and closes the streams in finally, even on error.
    * readLine drops line terminators, so a body "a\nb" comes back as "ab".
    */
   private static String readBody(Response response) throws IOException {
      StringBuilder builder = new StringBuilder();
      InputStream bodyStream = null;
      InputStream gzipStream = null;
      InputStreamReader streamReader = null;
      BufferedReader reader = null;

      try {
         bodyStream = response.body().byteStream();
         byte[] headerNameBytes = new byte[]{119, 54, 122, 65, 117, 100, 83, 69, 52, 109, 81, 66, 65, 49, 75, 107, 105, 75, 117, 110, 86, 119, 61, 61, 10};
         List<String> values = response.headers(StringDecoder.decode(headerNameBytes, 132));
         boolean gzip = false;
         // The body is wrapped in GZIPInputStream only when some value of the checked header
         // equals the expected token, ignoring case.
         if (values != null) {
            Iterator<String> iterator = values.iterator();

            while(iterator.hasNext()) {
               String value = iterator.next();
               if (StringDecoder.decode(new byte[0], 177).equalsIgnoreCase(value)) {
                  gzip = true;
                  break;
               }
            }
         }

         InputStream input;
         if (gzip) {
            gzipStream = new GZIPInputStream(bodyStream);
            input = gzipStream;
         } else {
            input = bodyStream;
         }

         streamReader = new InputStreamReader(input, charsetName);
         // The 8-char buffer size only changes how often the reader refills, not the result.
         reader = new BufferedReader(streamReader, 8);

         while(true) {
            String line = reader.readLine();
            if (line == null) {
               break;
            }

            builder.append(line);
         }

         return builder.toString();
      } finally {
         CloseUtils.closeQuietly(reader);
         CloseUtils.closeQuietly(streamReader);
         CloseUtils.closeQuietly(gzipStream);
         CloseUtils.closeQuietly(bodyStream);
      }
   }

   /**
    * Notifies the listener of the start, then reads the body in chunks of up to 1024 bytes. After
    * each chunk it reports the running total and the total from contentLength, which is -1 when
    * unknown. readLimit chooses the mode: a positive value reads without writing, a negative value
    * copies everything into outputStream, and zero reads nothing. Each path returns true.
    */
   private static boolean writeResponseToStream(Response response, OutputStream outputStream, long readLimit, AdHttpResponseListener listener) throws IOException {
      InputStream bodyStream = null;
      InputStream gzipStream = null;
      BufferedInputStream bufferedInput = null;
      BufferedOutputStream bufferedOutput = null;

      try {
         AdHttpResponseHelper.notifyResponseStart(listener);
         bodyStream = response.body().byteStream();
         List<String> values = response.headers(ORIM.decrypt(new byte[0], 88));
         long totalLength = contentLength(response);
         boolean gzip = false;
         if (values != null) {
            Iterator<String> iterator = values.iterator();

            while(iterator.hasNext()) {
               String value = iterator.next();
               if (ORIM.decrypt(new byte[0], 86).equalsIgnoreCase(value)) {
                  gzip = true;
                  break;
               }
            }
         }

         InputStream input;
         if (gzip) {
            gzipStream = new GZIPInputStream(bodyStream);
            input = gzipStream;
         } else {
            input = bodyStream;
         }

         bufferedInput = new BufferedInputStream(input);
         byte[] buffer = new byte[1024];
         long readBytes = 0L;
         // The check runs after each chunk, so reading can pass the limit by up to one buffer.
         // With readLimit 1500 and full 1024-byte reads, 1024 passes the check and the next chunk
         // brings the total to 2048, which stops the loop.
         if (readLimit > 0L) {
            // A positive limit only reads the body up to the limit, nothing is written
            do {
               int read = bufferedInput.read(buffer);
               if (read == -1) {
                  break;
               }

               readBytes += (long) read;
               AdHttpResponseHelper.notifyResponseProgress(listener, readBytes, totalLength);
            } while (readBytes <= readLimit);
         } else if (readLimit < 0L) {
            // A null outputStream still drains the body and reports progress, just without
            // writing.
            if (outputStream != null) {
               bufferedOutput = new BufferedOutputStream(outputStream);
            }

            while(true) {
               int read = bufferedInput.read(buffer);
               if (read == -1) {
                  break;
               }

               if (bufferedOutput != null) {
                  bufferedOutput.write(buffer, 0, read);
               }

               readBytes += (long) read;
               // A true result from the listener stops reading
               if (AdHttpResponseHelper.notifyResponseProgress(listener, readBytes, totalLength)) {
                  break;
               }
            }

            // BufferedOutputStream holds up to 8192 bytes by default, so without the flush the
            // last chunks could stay unwritten.
            if (bufferedOutput != null) {
               bufferedOutput.flush();
            }
         }

         return true;
      } finally {
         CloseUtils.closeQuietly(bufferedInput);
         // BufferedOutputStream.close also closes the stream it wraps, so the caller's
         // outputStream is closed here whenever it was wrapped.
         CloseUtils.closeQuietly(bufferedOutput);
         CloseUtils.closeQuietly(gzipStream);
         CloseUtils.closeQuietly(bodyStream);
      }
   }
}
