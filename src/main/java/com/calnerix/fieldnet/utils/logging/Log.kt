package com.calnerix.fieldnet.utils.logging

/**
 * Marks a function or field for logging. Whether the log aspect logs anything is dependent on the
 * value of LogAspect.isReleaseBuild and if the method/field is actually marked with this
 * annotation.
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Log
