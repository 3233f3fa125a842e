package com.didi.drouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for DRouter's @Service (com.didi.drouter: its annotation processor and generated service tables are
 * not available here): marks a class as an implementation of the interfaces in {@link #function()}; cache 2 = one
 * instance for the process.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Service {
    Class<?>[] function();

    String[] alias() default {};

    int priority() default 0;

    int cache() default 0;
}
