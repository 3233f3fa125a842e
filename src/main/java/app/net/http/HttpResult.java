/*
 * Holds the outcome of one request: status code, status message, body as text or as bytes, and a
 * length field.
 */
package app.net.http;

import com.zc.dc.StringDecoder;

public class HttpResult {
    public String text;
    public byte[] body;
    public String message;
    public int code;
    public long contentLength;

    /**
     * These defaults describe a request that got no response: code 500, empty text and message,
     * zero length and a null body. Blocking callers get them whenever the call throws.
     */
    public HttpResult() {
        this.code = 500;
        this.message = "";
        this.text = "";
        this.contentLength = 0L;
    }

    public String getText() {
        return this.text;
    }

    public byte[] getBytes() {
        return this.body;
    }

    public void setText(final String new_text) {
        this.text = new_text;
    }

    public String getMessage() {
        return this.message;
    }

    public void setBytes(final byte[] body) {
        this.body = body;
    }

    public void setContentLength(final long contentLength) {
        this.contentLength = contentLength;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public void setCode(final int new_code) {
        this.code = new_code;
    }

    public long getContentLength() {
        return this.contentLength;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Builds a one-line summary of text, code, length and message, each placed after a decoded
     * label string. The body bytes are left out.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, 171));
        sb.append(this.text);
        sb.append("'");
        sb.append(StringDecoder.decode(new byte[]{}, 245));
        sb.append(this.code);
        sb.append(StringDecoder.decode(new byte[]{}, 100));
        sb.append(this.contentLength);
        sb.append(StringDecoder.decode(new byte[]{}, 61));
        sb.append(this.message);
        sb.append("'}");
        return sb.toString();
    }
}
