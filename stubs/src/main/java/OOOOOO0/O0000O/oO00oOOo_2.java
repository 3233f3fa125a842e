package OOOOOO0.O0000O;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for retrofit2.http.POST as the code names it (obfuscated); OOOOOO0.oOOOoo00 reads it. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface oO00oOOo_2 {
    String value() default "";
}
