package OOOOOO0.O0000O;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for retrofit2.http.Query as the code names it (obfuscated); app.user.session.api.ApiClient reads it. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface oOooO00O {
    String value();
}
