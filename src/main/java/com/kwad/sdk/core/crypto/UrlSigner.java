/*
 * Computes a signature over a request URL and stores it in the given map under a fixed key. The
 * signed text is built from the URL's path, its query with parameters sorted, and the uid. It is
 * passed with the app Context to KWEGIDDFP.doSign. The signature is an empty string when no
 * Context exists or signing throws or returns null, and that empty value is still put into the
 * map.
 */
package com.kwad.sdk.core.crypto;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;
import com.zc.dc.ORIM;

import java.util.Arrays;
import java.util.Map;

import com.zc.dc.O0000;

public final class UrlSigner {
    // Path, sorted query and the extra value are joined into the text that gets signed.
    private static String buildSignSource(String url, String uid) {
        Uri parse = Uri.parse(url);
        String concat = parse.getPath() + O0000.O0000(new byte[]{}, 179);
        return (concat + sortQuery(parse.getQuery()) + O0000.O0000(new byte[]{}, 111)) + uid;
    }

    public static void sign(String url, Map<String, String> headers, String uid) {
        // RequestCrypto passes its clientTraceId as uid.
        String signature = doSignature(buildSignSource(url, uid));
        headers.put(ORIM.O0000(new byte[]{}, 101), signature);
    }

    private static String sortQuery(String query) {
        if (TextUtils.isEmpty(query)) {
            // A null query becomes "", so the signed text never contains "null" for the query
            // part.
            return emptyIfNull(query);
        }
        String[] split = query.split(ORIM.O0000(new byte[]{}, 37));
        // Sorting the split pieces makes the same parameters in any order produce the same text
        // and thus the same signature.
        Arrays.sort(split);
        return TextUtils.join(O0000.O0000(new byte[]{}, 115), split);
    }

    private static String doSignature(String source) {
        Context context = ServiceProvider.get(ConfigService.class).getContext();
        if (context == null || TextUtils.isEmpty(source)) {
            return "";
        }
        String doSign;
        try {
            doSign = KWEGIDDFP.doSign(context, source);
        } catch (Throwable th) {
            // Any Throwable from signing is reported rather than propagated, and the caller
            // receives an empty signature.
            ServiceProvider.reportSdkCaughtException(th);
            return "";
        }
        return doSign == null ? "" : doSign;
    }

    private static String emptyIfNull(String str) {
        return null == str ? "" : str;
    }
}
