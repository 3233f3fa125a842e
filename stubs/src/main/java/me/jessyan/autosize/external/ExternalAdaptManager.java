package me.jessyan.autosize.external;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AndroidAutoSize's ExternalAdaptManager: the activities left out of density adaptation. */
public class ExternalAdaptManager {
    private final List<String> cancelled = new ArrayList<>();

    public synchronized ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        // Skips null; AndroidAutoSize throws on a null class.
        if (targetClass != null && !cancelled.contains(targetClass.getName())) cancelled.add(targetClass.getName());
        return this;
    }
}
