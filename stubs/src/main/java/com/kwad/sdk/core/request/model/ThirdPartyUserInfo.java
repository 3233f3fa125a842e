package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's ThirdPartyUserInfo: the fields its in-tree parser
// (core.json.parser.ThirdPartyUserInfoJsonParser) reads and writes.
public class ThirdPartyUserInfo extends ResponseModel {
    public String thirdUserId;
    public String thirdUserName;
    public int thirdAge;
    public int thirdGender;
    public String thirdInterest;
}
