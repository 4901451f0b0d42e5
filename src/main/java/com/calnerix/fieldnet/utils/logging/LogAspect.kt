/*
 * Logs, through Timber at debug level, calls to methods marked @Log and reads and writes of fields
 * marked @Log, using AspectJ around advice. Each advice first checks isReleaseBuild and, if it is
 * set, just proceeds without logging. The flag starts true, so nothing is logged until
 * initialize(false) is called.
 */
package com.calnerix.fieldnet.utils.logging

import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut
import org.aspectj.lang.reflect.MethodSignature
import timber.log.Timber

private const val POINTCUT_METHOD = "execution(@com.calnerix.fieldnet.utils.logging.Log * *(..))"

@Aspect
object LogAspect {

    @Pointcut(POINTCUT_METHOD)
    fun methodAnnotatedWithLog() {
    }

    var isReleaseBuild = true

    fun initialize(isReleaseBuild: Boolean) {
        LogAspect.isReleaseBuild = isReleaseBuild
    }

    @Around("methodAnnotatedWithLog()")
    @Throws(Throwable::class)
    fun interceptMethod(joinPoint: ProceedingJoinPoint): Any? {
        if (isReleaseBuild) {
            return joinPoint.proceed()
        }

        val methodSignature = joinPoint.signature as MethodSignature
        val methodName = methodSignature.method.declaringClass.simpleName + "." + methodSignature.name
        val arguments = joinPoint.args
        // Parameter names are paired with argument values by index, e.g. Foo.bar(x: Int) called
        // with 3 logs INVOKE Foo.bar(x: 3).
        val parameters = methodSignature.parameterNames.mapIndexed { idx, param -> "$param: ${arguments[idx]}" }
        Timber.d("INVOKE $methodName(${parameters.joinToString()})");

        // The timing covers only proceed(), so the logging above is not counted in the duration.
        val startTime = System.currentTimeMillis()
        val result = joinPoint.proceed()
        val duration = System.currentTimeMillis() - startTime;

        // A missing return type is logged like a void method
        if ((methodSignature.returnType?.name ?: "void") == "void") {
            Timber.d("RETURN $methodName() - finished in ${duration}ms")
        } else {
            Timber.d("RETURN $methodName() -> $result - finished in ${duration}ms")
        }

        return result
    }

    @Around("get(* *) && @annotation(com.calnerix.fieldnet.utils.logging.Log)")
    @Throws(Throwable::class)
    fun interceptRead(joinPoint: ProceedingJoinPoint): Any? {
        if (isReleaseBuild) {
            return joinPoint.proceed()
        }

        val line = joinPoint.sourceLocation.line
        val variableName = joinPoint.signature.name
        val value = joinPoint.proceed()
        Timber.d("FROM line $line GET $variableName <- $value")

        return value
    }

    @Around("set(* *) && @annotation(com.calnerix.fieldnet.utils.logging.Log) && args(newValue)")
    @Throws(Throwable::class)
    fun interceptWrite(joinPoint: ProceedingJoinPoint, newValue: Any?): Any? {
        if (isReleaseBuild) {
            return joinPoint.proceed()
        }

        val line = joinPoint.sourceLocation.line
        val variableName = joinPoint.signature.name
        // Unit marks an old value that could not be read, and it is logged as it is.
        var oldValue: Any? = Unit
        try {
            // getDeclaredField looks only at the runtime class of this, so a field declared in a
            // superclass throws NoSuchFieldException, and a null this throws NullPointerException.
            // Both are printed and logging continues.
            oldValue = joinPoint.`this`.javaClass.getDeclaredField(variableName).apply { isAccessible = true }[joinPoint.`this`]
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        val result = joinPoint.proceed()
        Timber.d("FROM line $line SET $variableName $oldValue -> $newValue")

        return result
    }
}
