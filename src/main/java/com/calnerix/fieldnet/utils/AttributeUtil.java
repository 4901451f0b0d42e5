/*
 * Declares a public class that has no fields or methods.
 */
package com.calnerix.fieldnet.utils;

public class AttributeUtil {
}
