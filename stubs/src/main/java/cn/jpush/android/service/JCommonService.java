package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for JPush's common service (cn.jpush.android.service.JCommonService), the service an app subclasses so the
 * push SDK can run its work in the app's process. The push SDK is not rebuilt: the service does nothing and binds to
 * nothing.
 */
public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
