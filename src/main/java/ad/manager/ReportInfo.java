/*
 * A plain holder for one ad report with four public, mutable text fields. toJson serializes them
 * into a JSON object string under the keys type, title, content and extra, reading the fields at
 * call time.
 */
package ad.manager;

import org.json.JSONException;
import org.json.JSONObject;

/** An ad result or error report: its type (code), title, content and extra text. */
public class ReportInfo {
    public String type;
    public String title;
    public String content;
    public String extra;

    public ReportInfo(String type, String title, String content, String extra) {
        this.type = type;
        this.title = title;
        this.content = content;
        this.extra = extra;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null field is left out of the
            // output rather than written as null.
            json.put("type", type).put("title", title).put("content", content).put("extra", extra);
        } catch (JSONException ignored) {
            // put only throws for non-finite numbers
        }
        return json.toString();
    }
}
