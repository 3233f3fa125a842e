package com.bykv.vk.openvk.api.proto;

/** Stand-in for Pangle's bridge object (not served): typed calls by number between host and plugin. */
public interface Bridge {
    <T> T call(int type, ValueSet data, Class<T> returnType);

    ValueSet values();
}
