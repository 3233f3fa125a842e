/*
 * Gets an identifier from a bound Android service and passes it the caller's package name plus a
 * hex digest of the app's signing certificate. getOAID binds to an explicit component with an
 * action, then waits at most 3 seconds on a one-slot queue for onServiceConnected to deliver the
 * binder. It calls getSerID through SerialIdService.Proxy2 and then unbinds. Errors are swallowed,
 * and the result falls back to an empty string.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IBinder;

import com.kwad.sdk.utils.AppPackageUtils;
import com.zc.dc.ORIM;

import java.security.MessageDigest;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import com.zc.dc.StringDecoder;

public final class SignatureSerIdClient {
    /**
     * This single-slot queue passes the binder from the connection callback to the thread waiting
     * in getOAID.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                SignatureSerIdClient.getBinderQueue(SignatureSerIdClient.this).put(iBinder);
            } catch (InterruptedException unused) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    private Context mContext;

    public SignatureSerIdClient(Context context) {
        this.mContext = context;
    }

    // Hex digest of the app's first signing certificate, or null if unavailable.
    private String getSignatureDigest() {
        String str = (String) null;
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES, which is needed for packageInfo.signatures
            // to be filled in.
            PackageInfo packageInfo = AppPackageUtils.getPackageInfo(this.mContext, this.mContext.getPackageName(), 64);
            if (packageInfo != null) {
                Signature[] signatureArr = packageInfo.signatures;
                if (signatureArr != null && signatureArr.length > 0) {
                    // Only the first signing certificate is hashed. An absent or empty signatures
                    // array falls through to return null.
                    byte[] digest = MessageDigest.getInstance(ORIM.decrypt(new byte[]{}, 0xdd)).digest(signatureArr[0].toByteArray());
                    StringBuilder sb = new StringBuilder();
                    for (byte b : digest) {
                        // OR-ing with 256 forces three hex digits, and substring(1, 3) keeps the
                        // last two. For example, byte 5 gives "105" and then "05", and byte -1
                        // gives 0x1ff, so "1ff" becomes "ff".
                        sb.append(Integer.toHexString(b & 255 | 256).substring(1, 3));
                    }
                    return sb.toString();
                }
            }
        } catch (Exception unused) {
        }
        return str;
    }

    public static LinkedBlockingQueue getBinderQueue(SignatureSerIdClient client) {
        return client.binderQueue;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            // Using setComponent makes the intent explicit, so only that one package and class is
            // bound.
            intent.setComponent(new ComponentName(ORIM.decrypt(new byte[]{}, 0xde), ORIM.decrypt(new byte[]{}, 0x58)));
            intent.setAction(StringDecoder.decode(new byte[]{}, 0xac));
            boolean bindService = this.mContext.bindService(intent, this.serviceConnection, 0x1);
            new StringBuilder(StringDecoder.decode(new byte[]{}, 0x9d)).append(bindService);
            if (bindService) {
                try {
                    // Waits at most 3 s for the service connection to deliver the binder.
                    IBinder iBinder = this.binderQueue.poll(3000L, TimeUnit.MILLISECONDS);
                    // After a timeout, poll returns null and that null is passed to the proxy as
                    // is. The digest argument can also be null when no signature was read.
                    str = new com.kwad.sdk.core.e.identifier.SerialIdService.Proxy2(iBinder).getSerID(this.mContext.getPackageName(), getSignatureDigest(), StringDecoder.decode(new byte[]{}, 42));
                    new StringBuilder(ORIM.decrypt(new byte[]{}, 227)).append(str);
                } catch (Exception unused) {
                } finally {
                    // The finally block unbinds after every successful bind, including timeouts
                    // and proxy failures.
                    this.mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Exception unused) {
        }
        return str;
    }
}
