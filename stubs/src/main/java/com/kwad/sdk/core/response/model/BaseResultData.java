/*
 * Fields only; result starts at 0.
 */
package com.kwad.sdk.core.response.model;

// Stand-in for the Kuaishou ad SDK's BaseResultData: a server answer's result code and messages.
public class BaseResultData extends ResponseModel {
    public int result;
    public String errorMsg;
    public String testErrorMsg;
}
