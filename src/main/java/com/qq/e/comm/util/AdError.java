package com.qq.e.comm.util;

public class AdError
{
    public int O0000;

    public String o0O0OOO;

    public AdError(int errorCode, String errorMessage)
    {
        this.O0000 = errorCode;
        this.o0O0OOO = errorMessage;
    }

    public int getErrorCode() {
        return O0000;
    }

    public String getErrorMsg() {
        return o0O0OOO;
    }

    public AdError(){}
}
