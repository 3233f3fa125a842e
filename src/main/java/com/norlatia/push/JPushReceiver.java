package com.norlatia.push;

import cn.jpush.android.service.JPushMessageReceiver;

public final class JPushReceiver extends JPushMessageReceiver {
}
