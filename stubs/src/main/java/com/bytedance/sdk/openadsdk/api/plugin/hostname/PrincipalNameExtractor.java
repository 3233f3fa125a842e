package com.bytedance.sdk.openadsdk.api.plugin.hostname;

import javax.security.auth.x500.X500Principal;

/**
 * Stand-in for Pangle's reader of a certificate's distinguished name (not served): the value of the first attribute
 * of the given type, read from the name's RFC 2253 form.
 */
public final class PrincipalNameExtractor {
    private final String name;

    public PrincipalNameExtractor(X500Principal principal) {
        this.name = principal.getName(X500Principal.RFC2253);
    }

    public String findValue(String attributeType) {
        int start = 0;
        boolean escaped = false;
        boolean quoted = false;
        for (int i = 0; i <= name.length(); i++) {
            char c = i < name.length() ? name.charAt(i) : ',';
            if (escaped) {
                escaped = false;
            } else if (c == '\\') {
                escaped = true;
            } else if (c == '"') {
                quoted = !quoted;
            } else if (!quoted && (c == ',' || c == '+')) {
                String part = name.substring(start, i);
                int eq = part.indexOf('=');
                if (eq > 0 && part.substring(0, eq).trim().equalsIgnoreCase(attributeType)) {
                    return unescape(part.substring(eq + 1).trim());
                }
                start = i + 1;
            }
        }
        return null;
    }

    private static String unescape(String value) {
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1);
        }
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' && i + 1 < value.length()) {
                c = value.charAt(++i);
            }
            out.append(c);
        }
        return out.toString();
    }
}
