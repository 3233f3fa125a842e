package com.qq.e.comm.util;

import com.zc.dc.ORIM;

import java.util.HashMap;
import java.util.Map;

import com.zc.dc.StringDecoder;

public class a {

    public static final Map<String, Boolean> O0000_4 = new HashMap<String, Boolean>();

    public static String O0000(Class obtainedClz, String functionName,
            Class... parameterTypes) {
        if (obtainedClz == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(obtainedClz.getName()).append(ORIM.decrypt(new byte[]{-93}, 220)).append(functionName);
        for (Class cls : parameterTypes) {
            sb.append(StringDecoder.decode(new byte[]{}, 10)).append(cls.getName());
        }
        return sb.toString();
    }

    public static boolean a(Object target) {
        if (target == null) {
            return false;
        }
        Class[] paramterTypes = {};
        return a.o0O0OOO(target.getClass(), StringDecoder.decode(new byte[]{}, 193), paramterTypes);
    }

    public static boolean b(Object target) {
        if (target == null) {
            return false;
        }
        Class[] paramterTypes = {};
        return a.o0O0OOO(target.getClass(), ORIM.decrypt(new byte[]{}, 151), paramterTypes);
    }

    /**
     * 判断类中是否存在指定方法
     *
     * @param obtainedClz    cls
     * @param functionName   methodName
     * @param parameterTypes parameterTypes
     * @return true | false
     */
    @SuppressWarnings("unchecked")
    public static boolean o0O0OOO(Class obtainedClz, String functionName,
            Class... parameterTypes) {
        String key = O0000(obtainedClz, functionName, parameterTypes);
        Boolean hasMethod = O0000_4.get(key);
        if (hasMethod == null) {
            try {
                obtainedClz.getDeclaredMethod(functionName, parameterTypes);
                hasMethod = true;
                O0000_4.put(key, hasMethod);
                return hasMethod;
            } catch (NoSuchMethodException e) {
                hasMethod = false;
                O0000_4.put(key, hasMethod);
                return hasMethod;
            }
        } else {
            return Boolean.TRUE.equals(hasMethod);
        }
    }

}
