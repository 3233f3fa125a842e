/*
 * Reads an asset fully into memory, keeps its text for getSource, then pull-parses the same bytes
 * and appends one FeeEntry per fee element to the inherited list. Success is reported as a boolean
 * rather than thrown.
 */
package app.pay.order;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a pay channel's price list from its asset file: {@code <fees><fee code="" index="0" amount="600" name=""
 * note=""/>...</fees>}. A file that is missing or unreadable leaves the list empty.
 */
public class ConfigXmlParser extends FeeInfo {
    private String source = "";

    public boolean parse(Context context, String assetPath) {
        // Cleared before reading, so each call replaces the previous list; a parse that fails
        // midway keeps the entries read before the error.
        entries.clear();
        try (InputStream in = context.getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The text is set only after the whole file is read, so a failed read keeps the
            // previous source.
            source = out.toString(StandardCharsets.UTF_8.name());
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new ByteArrayInputStream(out.toByteArray()), StandardCharsets.UTF_8.name());
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "fee".equals(parser.getName())) {
                    // A missing index or amount counts as 0 and missing text attributes as empty;
                    // a non-numeric value, e.g. amount="6.00", ends the parse with false.
                    entries.add(new FeeEntry(attribute(parser, "code"), Integer.parseInt(attribute(parser, "index", "0")),
                            Integer.parseInt(attribute(parser, "amount", "0")), attribute(parser, "name"),
                            attribute(parser, "note")));
                }
            }
            return true;
        } catch (IOException | org.xmlpull.v1.XmlPullParserException | NumberFormatException e) {
            return false;
        }
    }

    /** The text of the price list as read. */
    public String getSource() {
        return source;
    }

    private static String attribute(XmlPullParser parser, String name) {
        return attribute(parser, name, "");
    }

    private static String attribute(XmlPullParser parser, String name, String fallback) {
        String value = parser.getAttributeValue(null, name);
        return value == null ? fallback : value;
    }
}
