/*
 * Crash report data model handled through the KsJson annotation, defaulting to SDK type 1, crash
 * type 0 and a fixed tag.
 */
package com.kwad.sdk.crash.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.ResponseModel;

import com.zc.dc.O0000;

@KsJson
public class CrashInfo extends ResponseModel {

    public int sdkType = 1;

    public String version;

    public String exceptionName;

    public String exceptionMessage;

    public String processName;

    public String threadName;

    public String stackTrace;

    public int crashType = 0;

    public String tag = O0000.O0000(new byte[]{}, 190);
}
