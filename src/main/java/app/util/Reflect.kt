/*
 * Reads a declared field or calls a declared static method by name through reflection, forcing
 * access open first.
 */
package app.util

import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Arrays

// Reflection helpers; any failure yields null
object Reflect {
    fun <T> getField(obj: Any?, clazz: Class<*>, fieldName: String): T? {
        var t: T? = null
        try {
            // getDeclaredField searches only clazz itself, not its superclasses; obj may be null
            // for a static field.
            val field: Field = clazz.getDeclaredField(fieldName)
            field.setAccessible(true)
            // The cast to T is unchecked, so a wrong type is not caught here but at the caller's
            // use.
            t = field.get(obj) as T?
        } catch (e: java.lang.Exception) {
        }
        return t
    }

    // Invokes a static method
    fun <T> invokeMethod(
        clazz: Class<*>, methodName: String, argTypes: Array<Class<*>>, vararg args: Any
    ): T? {
        var t: T? = null
        try {
            val method: Method = clazz.getDeclaredMethod(methodName, *Arrays.copyOf(argTypes, argTypes.size))
            method.setAccessible(true)
            // A null receiver means only static methods succeed; an instance method throws and
            // yields null.
            t = method.invoke(null, *Arrays.copyOf(args, args.size)) as T?
        } catch (e: java.lang.Exception) {
        }
        return t
    }
}
