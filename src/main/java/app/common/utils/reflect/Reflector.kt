/*
 * A reflection helper bound to one class through of. call finds a method by name and by the
 * runtime classes of its arguments, then invokes it; getField reads a field. Lookups try declared
 * members first, then public ones including inherited members, and make them accessible. Any
 * failure gives null.
 */
package app.common.utils.reflect

import app.asset.loader.AppLog2 as LogUtil
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM
import java.lang.reflect.Field
import java.lang.reflect.Method

class Reflector {
    private var clazz: Class<*>? = null

    /**
     * Types come from each argument's runtime class. A primitive parameter such as int is
     * therefore not matched by a boxed argument, and a subclass argument does not match a
     * superclass parameter.
     */
    private fun typesOf(args: Array<Any>): Array<Class<*>> {
        val types: List<Class<*>> = args.map { it.javaClass }
        return types.toTypedArray()
    }

    // Declared field first, then public field; null if neither is found
    private fun findField(name: String): Field? {
        return try {
            val field: Field = clazz!!.getDeclaredField(name)
            field.isAccessible = true
            field
        } catch (e: Exception) {
            try {
                val field: Field = clazz!!.getField(name)
                field.isAccessible = true
                field
            } catch (e1: Exception) {
                // Only the second failure is printed; a member found by the public lookup leaves
                // no trace of the first failure.
                e1.printStackTrace()
                null
            }
        }
    }

    // Declared method first, then public method; null if neither is found
    private fun findMethod(name: String, types: Array<Class<*>>): Method? {
        return try {
            val method: Method = clazz!!.getDeclaredMethod(name, *types)
            method.isAccessible = true
            method
        } catch (e: Exception) {
            try {
                val method: Method = clazz!!.getMethod(name, *types)
                method.isAccessible = true
                method
            } catch (e1: Exception) {
                e1.printStackTrace()
                null
            }
        }
    }

    // Errors are logged and null is returned
    fun <T> call(obj: Any? = null, name: String, args: Array<Any>): T? {
        var result: T? = null
        try {
            val method = findMethod(name, typesOf(args))
            // obj is null for a static method. Because T is erased, this cast checks nothing, so a
            // value of the wrong type fails only where the caller uses it.
            result = method?.invoke(obj, *args) as? T
        } catch (e: Exception) {
            LogUtil.error(
                StringDecoder.decode(byteArrayOf(), 179),
                ORIM.decode(byteArrayOf(), 179) + e.message
            )
        }
        return result
    }

    // Errors are logged and null is returned
    fun <T> getField(obj: Any? = null, name: String): T? {
        var result: T? = null
        try {
            val field = findField(name)
            // obj is null for a static field; a field that is not found leaves the result null
            // without an exception.
            result = field?.get(obj) as? T
        } catch (e: Exception) {
            LogUtil.error(ORIM.decode(byteArrayOf(), 249), ORIM.decode(byteArrayOf(), 220) + e.message)
        }
        return result
    }

    companion object {
        private val TAG = ORIM.decode(byteArrayOf(), 102)

        fun of(clazz: Class<*>): Reflector {
            val manager = Reflector()
            manager.clazz = clazz
            return manager
        }
    }
}
