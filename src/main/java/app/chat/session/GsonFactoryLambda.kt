/*
 * Builds a Gson whose field names come from AnnotatedFieldNaming.
 */
package app.chat.session

import com.google.gson.Gson

import app.settings.remote.AnnotatedFieldNaming

// 创建使用自定义字段命名策略的 Gson 实例
internal object GsonFactoryLambda {
    /**
     * Each call creates a new instance; nothing is cached.
     */
    operator fun invoke(): Gson = Gson().newBuilder().setFieldNamingStrategy(AnnotatedFieldNaming()).create()
}
