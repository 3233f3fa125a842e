/*
 * ResponseCipher that adds two fixed request parameters and delegates URL signing to UrlSigner. It
 * encodes request bodies (gzip, then AES, then Base64) and decodes response bodies in the reverse
 * order, both keyed by SignKeyUtils.getKey(0). When an exception is thrown, either method returns
 * its input unchanged.
 */
package com.kwad.sdk.core.crypto;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.AppInfoUtils;
import com.kwad.sdk.utils.SignKeyUtils;
import com.zc.dc.ORIM;

import java.util.Map;

import com.zc.dc.O0000;

public final class RequestCrypto implements ResponseCipher {
    /**
     * Package name joined with signature info; set only once a Context is available, and empty
     * results are not cached, so later calls retry.
     */
    private static String cachedAppKey;

    private static String getAppKey() {
        if (!TextUtils.isEmpty(cachedAppKey)) {
            return cachedAppKey;
        }
        Context context = ServiceProvider.get(ConfigService.class).getContext();
        if (context == null) {
            return "";
        }
        return (cachedAppKey = context.getPackageName() + AppInfoUtils.getSignatureInfo(context));
    }

    @Override
    public final void appendParams(@NonNull Map<String, String> params) {
        // The app key entry is an empty string if no Context is available yet.
        params.put(ORIM.O0000(new byte[]{}, 16), getAppKey());
        params.put(O0000.O0000(new byte[]{}, 25), ORIM.O0000(new byte[]{}, 69));
    }

    @Override
    public final void signRequest(String url, Map<String, String> params, String clientTraceId) {
        UrlSigner.sign(url, params, clientTraceId);
    }

    // Gzip, then AES, then Base64.
    @Override
    public final String getRequestData(String data) {
        try {
            String key = SignKeyUtils.getKey(0);
            // data.getBytes() uses the platform default charset. If AES fails, aesEncrypt returns
            // an empty array instead of throwing, so the result is the Base64 of zero bytes rather
            // than data.
            byte[] aesEncrypt = CodecUtils.aesEncrypt(key.getBytes(O0000.O0000(new byte[]{}, 136)), CodecUtils.gzipCompress(data.getBytes()));
            return new String(Base64Codec.getEncoder().encode(aesEncrypt), O0000.O0000(new byte[]{}, 18));
        } catch (Exception ignored) {
        }
        return data;
    }

    @Override
    public final String getResponseData(String data) {
        try {
            // A failed AES step yields an empty array, which gzipDecompress rejects with an
            // exception, so the original data is returned.
            byte[] decodeBase64 = Base64Codec.getDecoder().decode(data.getBytes());
            byte[] aesDecrypt = CodecUtils.aesDecrypt(SignKeyUtils.getKey(0), decodeBase64);
            byte[] gzipDecompress = CodecUtils.gzipDecompress(aesDecrypt);
            return new String(gzipDecompress, ORIM.O0000(new byte[]{}, 160));
        } catch (Exception ignored) {
        }
        return data;
    }
}
