package com.ksad.json.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Stand-in for the Kuaishou ad SDK's JSON annotation: marks a model whose fields an in-tree parser reads and writes.
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface KsJson {
}
