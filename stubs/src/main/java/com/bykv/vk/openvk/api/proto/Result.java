package com.bykv.vk.openvk.api.proto;

/** Stand-in for Pangle's bridge event result (not served): the values an event carries. */
public class Result {
    private final ValueSet values;

    public Result(ValueSet values) {
        this.values = values;
    }

    public ValueSet values() {
        return values;
    }
}
