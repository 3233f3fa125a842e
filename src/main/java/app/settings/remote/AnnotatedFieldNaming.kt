package app.settings.remote

import app.settings.remote.FieldAlias as AdAdapter
import app.config.model.NameResolver
import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field

/**
 * 基于 @AdAdapter 注解的字段名策略
 */
class AnnotatedFieldNaming : FieldNamingStrategy {
    override fun translateName(f: Field): String {
        for (annotation in f.declaredAnnotations.toList()) {
            if (annotation is AdAdapter) {
                val resolved = NameResolver.resolve(annotation.value)
                if (resolved != null) {
                    return resolved
                }
            }
        }
        return f.name
    }
}
