/*
 * Holds a result code and token from SDK operations, defaulting to 0 and the empty string, and
 * flattens them into a string map.
 */
package app.sdk.core;

import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import java.util.HashMap;

public class SdkInfo {
    private int code=0;
    private String token="";
    public void setCode(int code) {
        this.code = code;
    }
    public int getCode(){
        return this.code ;
    }    public void setToken(String token) {
        this.token = token;
    }
    public String getToken(){
        return this.token ;
    }
    /**
     * Writes the code as its decimal string and the token unchanged into the given map, under two
     * keys produced by the decoder calls. Existing entries with those keys are replaced.
     */
    public void fillParams(HashMap<String, String> params) {
        String codeStr = String.valueOf(getCode());
        params.put(ORIM.decrypt(new byte[0],19), codeStr);
        String token = getToken();
        params.put(StringDecoder.decode(new byte[0],73), token);
    }
    /**
     * Builds a fresh map through fillParams and returns HashMap's toString form, such as
     * {key=value, key=value}, with entry order set by hashing rather than by insertion.
     */
    public String toParamString() {
        HashMap<String, String> params = new HashMap<>();
        fillParams(params);
        return params.toString();
    }
}
