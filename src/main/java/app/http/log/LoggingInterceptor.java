/*
 * OkHttp interceptor that can merge configured headers into each request and log the request and
 * response through HttpLogHelper. Response bodies whose media subtype matches one of four decoded
 * substrings are read, formatted, logged and swapped for the formatted text. Its builder both
 * configures the interceptor and stays its live config: build2 passes the builder itself, so later
 * setter calls still change tags, level and headers. Only the enabled flag is fixed when build2
 * runs.
 */
package app.http.log;

import static android.util.Log.INFO;

import android.text.TextUtils;

import com.zc.dc.ORIM;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.zc.dc.StringDecoder;

public class LoggingInterceptor implements Interceptor {

    private LoggingInterceptorBuilder config;
    private boolean logBody;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Configured headers go in first; then, for each original name, the last value under that
        // name is added, so a name set in both ends up with both values.
        if (config.buildHeaders().size() > 0) {
            Headers headers = request.headers();
            Set<String> names = headers.names();
            Iterator<String> iterator = names.iterator();
            Request.Builder builder = request.newBuilder();

            builder.headers(config.buildHeaders());

            while (iterator.hasNext()) {
                String name = iterator.next();
                String value = headers.get(name);
                builder.addHeader(name, value);
            }

            request = builder.build();
        }

        // Skipped entirely, with the request passed straight on, when the builder was disabled at
        // build2 time or the level is NONE.
        if (logBody && config.getLevel() != LogLevel.NONE) {

            MediaType mediaType = request.body() != null ? request.body().contentType() : null;
            // The subtype is the part after '/', e.g. "json" for application/json; it decides
            // whether the request body is logged.
            String contentType = mediaType != null ? mediaType.subtype() : null;

            if (contentType != null && (contentType.contains(ORIM.decrypt(new byte[]{}, 144)) ||
                    contentType.contains(ORIM.decrypt(new byte[]{}, 14)) ||
                    contentType.contains(ORIM.decrypt(new byte[]{}, 42)) ||
                    contentType.contains(ORIM.decrypt(new byte[]{}, 159)))) {
                HttpLogHelper.logRequestWithBody(config, request);
            } else {
                HttpLogHelper.logRequest(config, request);
            }

            // Elapsed time covers only chain.proceed and the path lookup just after it.
            long start = System.nanoTime();
            Response response = chain.proceed(request);

            List<String> encodedPathSegments = new ArrayList<>();
            if (request.tag() != null) {
                // The tag must be a Request when present, or the cast throws ClassCastException;
                // with no tag the segment list stays empty.
                encodedPathSegments = ((Request) request.tag()).url().encodedPathSegments();
            }
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
            String headerString = response.headers().toString();

            int code = response.code();
            boolean isSuccessful = response.isSuccessful();

            ResponseBody responseBody = response.body();
            MediaType responseType = responseBody.contentType();
            String responseContentType = responseType != null ? responseType.subtype() : null;

            if (responseContentType != null && (responseContentType.contains(ORIM.decrypt(new byte[]{}, 113)) ||
                    responseContentType.contains(StringDecoder.decode(new byte[]{}, 54)) ||
                    responseContentType.contains(ORIM.decrypt(new byte[]{}, 12)) ||
                    responseContentType.contains(StringDecoder.decode(new byte[]{}, 82)))) {

                ResponseBody newBody = null;
                try {
                    // string() consumes the body, so it must be rebuilt below; callers downstream
                    // get the formatted text, not the original bytes.
                    String oldValue = responseBody.string();
                    String newValue = HttpLogHelper.formatBody(oldValue);
                    HttpLogHelper.logResponseWithBody(config, tookMs, isSuccessful,
                            code, headerString, newValue, encodedPathSegments);
                    // 更新 ResponseBody
                    newBody = ResponseBody.create(responseType, newValue);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return response.newBuilder().body(newBody).build();
            } else {
                HttpLogHelper.logResponse(config, tookMs, isSuccessful,
                        code, headerString, encodedPathSegments);
            }
            return response;
        } else {
            return chain.proceed(request);
        }
    }

    /**
     * logBody is captured once, so setEnabled on the builder after build2 has no effect.
     */
    private LoggingInterceptor(LoggingInterceptorBuilder config) {
        this.config = config;
        this.logBody = LoggingInterceptorBuilder.isEnabled(config);
    }

    /**
     * Defaults: disabled, no sink, BASIC level, Android INFO priority and no extra headers.
     */
    public static class LoggingInterceptorBuilder {
        /**
         * Static, so setDefaultTag on any builder changes the fallback tag for every builder.
         */
        private static String defaultTag = StringDecoder.decode(new byte[]{}, 43);
        private int logLevel = INFO; // 默认日志类型

        private boolean enabled;
        private LogSink logger;
        private LogLevel level = LogLevel.BASIC;
        private Headers.Builder headersBuilder = new Headers.Builder();

        private String requestTag;
        private String responseTag;

        public int getType() {
            return logLevel;
        }

        public LoggingInterceptorBuilder setLevel(LogLevel level) {
            this.level = level;
            return this;
        }

        public LoggingInterceptorBuilder addHeader(String key, String value) {
            // set() replaces an earlier value for the same key rather than adding a second one.
            this.headersBuilder.set(key, value);
            return this;
        }

        public LogSink getLogger() {
            return this.logger;
        }

        public LogLevel getLevel() {
            return this.level;
        }

        public LoggingInterceptorBuilder setRequestTag(String tag) {
            this.requestTag = tag;
            return this;
        }

        public LoggingInterceptorBuilder setResponseTag(String tag) {
            this.responseTag = tag;
            return this;
        }

        public LoggingInterceptorBuilder setDefaultTag(String tag) {
            defaultTag = tag;
            return this;
        }

        /**
         * A null or empty specific tag falls back to the shared default tag.
         */
        public String getTag(boolean isRequest) {
            if (isRequest) {
                return TextUtils.isEmpty(this.requestTag) ? defaultTag : this.requestTag;
            } else {
                return TextUtils.isEmpty(this.responseTag) ? defaultTag : this.responseTag;
            }
        }

        public LoggingInterceptorBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public LoggingInterceptorBuilder setLogger(LogSink logger) {
            this.logger = logger;
            return this;
        }

        /**
         * Sets the Android priority returned by getType, separate from the LogLevel verbosity set
         * by setLevel.
         */
        public LoggingInterceptorBuilder setLogLevel(int level) {
            this.logLevel = level;
            return this;
        }

        /**
         * Builds a new Headers on each call, so headers added later show up on the next request.
         */
        public Headers buildHeaders() {
            return this.headersBuilder.build();
        }

        public LoggingInterceptor build2() {
            return new LoggingInterceptor(this);
        }

        public static boolean isEnabled(LoggingInterceptorBuilder builder) {
            return builder.enabled;
        }
    }
}
