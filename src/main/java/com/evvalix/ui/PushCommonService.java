/*
 * Declares an empty final subclass of JPush's JCommonService, adding no behaviour.
 */
package com.evvalix.ui;

import cn.jpush.android.service.JCommonService;

public final class  PushCommonService extends JCommonService {

}
