/*
 * Resolves host names for OkHttp by first asking HttpDnsIpManager for an IP string for the host
 * and turning it into addresses, and by using the platform resolver when no IP is supplied. Both
 * branches write a debug log line before returning.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.ip.direct.HttpDnsIpManager;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

import com.zc.dc.StringDecoder;

public final class DnsResolver implements Dns {
   private static final Dns SYSTEM;

   static {
      SYSTEM = Dns.SYSTEM;
   }

   @Override
   public final List<InetAddress> lookup(String hostname) throws UnknownHostException {
      // A null or empty string from the manager sends the lookup to the system resolver.
      String ip = HttpDnsIpManager.getIpForHost(hostname);
      if (!TextUtils.isEmpty(ip)) {
         // If getAllByName throws, the UnknownHostException goes to OkHttp and the system resolver
         // is not tried.
         List<InetAddress> addresses = Arrays.asList(InetAddress.getAllByName(ip));
         if (addresses != null && !addresses.isEmpty()) {
            String tag = StringDecoder.decode(new byte[0], 75);
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder.decode(new byte[0], 110));
            message.append(addresses);
            Logger2.d(tag, message.toString());
            return addresses;
         } else {
            return SYSTEM.lookup(hostname);
         }
      } else {
         String tag = StringDecoder.decode(new byte[0], 189);
         StringBuilder message = new StringBuilder();
         message.append(StringDecoder.decode(new byte[0], 23));
         // The system resolver runs here for the log text and again on the return line, so this
         // branch queries it twice.
         message.append(Dns.SYSTEM.lookup(hostname));
         Logger2.d(tag, message.toString());
         return SYSTEM.lookup(hostname);
      }
   }
}
