package com.qq.e.mediation.interfaces;

import com.zc.dc.ORIM;

@Deprecated
public interface INoticeUrlProvider {
    String IMPL_CLASS_NAME = ORIM.decrypt(new byte[]{}, 129);

    String getAssembledWinNoticeUrl(String p0, String p1, boolean p2);

    String getAssembledLossNoticeUrl(String p0, String p1, boolean p2);

    String getOtherAssembledLossNoticeUrl(String p0, String p1);
}
