package app.attribution.api;

import OOOOOO0.O0000O.o0OO00O_2;
import OOOOOO0.O0000O.oOooO00O;

import app.user.session.api.model.StateEvent;

import kotlin.coroutines.Continuation;

public interface AttributionApi {

    @o0OO00O_2("/tkio/attributionquery")
    Object queryAttribution(
            @oOooO00O("appkey") String appKey,
            @oOooO00O("os") String os,
            @oOooO00O("deviceid") String deviceid,
            @oOooO00O("imei") String imei,
            @oOooO00O("oaid") String oaid,
            Continuation<? super StateEvent> continuation
    );
}
