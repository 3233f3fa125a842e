package com.baidu.mobads.sdk.internal.a;

import com.baidu.mobads.sdk.api.IOAdEvent;
import com.baidu.mobads.sdk.api.IOAdEventListener;
import com.zc.dc.ORIM;

import java.util.Map;

import com.zc.dc.StringDecoder;

public class d implements IOAdEventListener {
    public final c b;
    public final a a;

    public d(c bridge, a handler) {
        this.b = bridge;
        this.a = handler;
    }

    // Passes matching events to the handler and writes its result back into the event data
    @Override
    public void run(IOAdEvent event) {
        if (event == null) return;
        if (!ORIM.decrypt(new byte[0], 188).equals(event.getType())) return;

        Map<String, Object> data = event.getData();
        if (data == null || data.isEmpty()) return;

        Object code = data.get(StringDecoder.decode(new byte[0], 208));
        Object methodName = data.get(StringDecoder.decode(new byte[0], 79));
        Object rawArgs = data.get(StringDecoder.decode(new byte[0], 39));

        if (!(code instanceof String) || !(methodName instanceof String)) {
            return;
        }

        Object[] args = rawArgs instanceof Object[] ? (Object[]) rawArgs : null;
        Object result = a.handleEvent((String) code, (String) methodName, args);

        data.put(StringDecoder.decode(new byte[0], 67), result);
    }
}
