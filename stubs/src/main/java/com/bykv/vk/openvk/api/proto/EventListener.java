package com.bykv.vk.openvk.api.proto;

/** Stand-in for Pangle's bridge event listener (not served): the host answers an event with values or null. */
public interface EventListener {
    ValueSet onEvent(int eventId, Result result);
}
