package com.qq.e.base.v;

import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = StringDecoder.decode(new byte[]{}, 61);
  public static final String BUILD_TYPE = ORIM.decrypt(new byte[]{}, 72);
}
