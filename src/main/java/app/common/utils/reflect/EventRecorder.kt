/*
 * Wraps an object or a class so that its fields and methods can be read, written and invoked by
 * name through reflection, including private members inherited from superclasses. Each lookup
 * starts from type(). It tries the public member first, then walks the declared members up the
 * superclass chain, and makes the member it finds accessible. Reading a field or calling a method
 * returns a new wrapper around the result, so calls can be chained.
 */
package app.common.utils.reflect

import java.lang.reflect.AccessibleObject
import java.lang.reflect.Field
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Modifier

class EventRecorder {
    /**
     * When set, clazz replaces the target's runtime class for every member lookup.
     */
    private var clazz: Class<*>?
    private var target: Any?
    private var isStaticRef: Boolean

    /**
     * For a class wrapper, the target is the Class itself. Reflection ignores the receiver
     * argument for static members, so static fields and methods can still be reached this way.
     */
    constructor(type: Class<*>?) {
        clazz = type
        target = type
        isStaticRef = true
    }

    @Throws(Exception::class)
    private fun fieldRef(name: String): EventRecorder {
        val field = findField(name)
        return forObject(field.get(target))
    }

    // Public fields first, then declared fields up the class hierarchy
    @Throws(Exception::class)
    private fun findField(name: String): Field {
        var current = type()
        try {
            return makeAccessible(current!!.getField(name))
        } catch (e: Exception) {
            // The loop ends only when a field is found or the topmost superclass has also failed.
            // The thrown error then wraps the exception from the public lookup.
            while (true) {
                try {
                    return makeAccessible(current!!.getDeclaredField(name))
                } catch (e1: Exception) {
                    current = current?.superclass
                    if (current == null) {
                        throw Exception(e)
                    }
                }
            }
        }
    }

    // Public methods first, then declared methods up the class hierarchy
    @Throws(Exception::class)
    fun findMethod(name: String, types: Array<Class<*>>): Method {
        var current = type()
        try {
            return makeAccessible(current!!.getMethod(name, *types))
        } catch (e: Exception) {
            while (true) {
                try {
                    return makeAccessible(current!!.getDeclaredMethod(name, *types))
                } catch (e1: NoSuchMethodException) {
                    current = current?.superclass
                    if (current == null) {
                        // Only NoSuchMethodException moves the search up the hierarchy. Any other
                        // failure from getDeclaredMethod propagates directly.
                        throw Exception(e.message)
                    }
                }
            }
        }
    }

    fun call(name: String): EventRecorder {
        return call(name, arrayOf())
    }

    fun set(name: String, value: Any?) {
        findField(name).set(target, unwrap(value))
    }

    @Throws(Exception::class)
    fun <T> get(name: String): T {
        // A null field value fails the non-null assertion. The cast to T is unchecked, so a wrong
        // T shows up only where the caller uses the value.
        return fieldRef(name).value()!! as T
    }

    fun type(): Class<*>? {
        if (clazz != null) {
            return clazz
        }
        return if (isStaticRef) target as Class<*> else target?.javaClass
    }

    fun value(): Any? {
        return target
    }

    fun call(name: String, args: Array<Any?>): EventRecorder {
        return call(name, arrayOf(), args)
    }

    // Falls back to the runtime types of the arguments when the given types do not match
    @Throws(Exception::class)
    fun call(
        name: String, types: Array<Class<*>>,
        args: Array<Any?>
    ): EventRecorder {
        val argumentTypes = typesOf(args)
        try {
            // With call(name, args) the declared types are empty, so the first lookup finds only a
            // no-argument method. For example, call("add", arrayOf(1)) fails there and retries
            // with the types [Integer]. That matches add(Integer) but not add(int).
            val method = try {
                findMethod(name, types)
            } catch (e: Exception) {
                findMethod(name, argumentTypes)
            }
            // Void.TYPE is the primitive void class. A void method therefore yields a wrapper
            // around the current target, which keeps chaining possible.
            return if (method.returnType == Void.TYPE) {
                method.invoke(target, *args)
                forObject(target!!)
            } else {
                forObject(method.invoke(target, *args))
            }
        } catch (e: Exception) {
            // Every failure is rethrown wrapped in a plain Exception, including lookup errors and
            // errors raised inside the invoked method.
            throw Exception(e)
        }
    }

    constructor(obj: Any?) {
        clazz = obj?.javaClass
        target = obj
        isStaticRef = false
    }

    constructor(obj: Any?, type: Class<*>?) {
        clazz = type
        target = obj
        isStaticRef = false
    }

    companion object AdListener {
        private fun <T : AccessibleObject> makeAccessible(`object`: T): T {
            // Disabling access checks lets the private and protected members found by the
            // declared-member search be read, written and invoked.
            if (!`object`.isAccessible) {
                `object`.setAccessible(true)
            }
            if (`object` is Member) {
                val member = `object` as Member
                if (Modifier.isPublic(member.modifiers) && Modifier.isPublic(member.declaringClass.modifiers)) {
                    // public member of a public class
                }
            }
            return `object`
        }

        // null arguments are typed as ApiResult
        private fun typesOf(values: Array<Any?>): Array<Class<*>> {
            val result: MutableList<Class<*>> = ArrayList()
            for (value in values) {
                result.add(if (value != null) value.javaClass else ApiResult::class.java)
            }
            return result.toTypedArray()
        }

        fun forClass(clazz: Class<*>): EventRecorder {
            return EventRecorder(clazz)
        }

        /**
         * The wrapper's type is the object's runtime class. Use forObjectAs to look up members on
         * another type instead.
         */
        fun forObject(`object`: Any?): EventRecorder {
            return EventRecorder(`object`)
        }

        fun forName(name: String): EventRecorder {
            return EventRecorder(classForName(name))
        }

        fun forObjectAs(`object`: Any?, clazz: Class<*>): EventRecorder {
            return EventRecorder(`object`, clazz)
        }

        // Returns null when the class cannot be loaded
        private fun classForName(name: String): Class<*>? {
            try {
                return Class.forName(name)
            } catch (e: Exception) {
                return null
            }
        }

        private fun unwrap(`object`: Any?): Any? {
            if (`object` is EventRecorder) {
                return `object`.value()

            }
            return `object`
        }
    }

    inner class ApiResult
}
