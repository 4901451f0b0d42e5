/*
 * Copies the two required intent extras into a WeatherActivity and throws IllegalStateException if
 * either one is missing.
 */
package com.calnerix.fieldnet.view.advisor.weather

import com.f2prateek.dart.Dart

object `WeatherActivity$$ExtraInjector` {
    @JvmStatic
    fun inject(finder: Dart.Finder, target: WeatherActivity, source: Any) {
        // equipmentId is checked first, so if it is absent, equipmentName is never read.
        var value: Any? = finder.getExtra(source, "equipmentId")
        if (value == null) {
            throw IllegalStateException("Required extra with key \'equipmentId\' for field \'equipmentId\' was not found. If this extra is optional add \'@Nullable\' annotation.")
        } else {
            // The cast throws ClassCastException if the extra holds some other type.
            target.equipmentId = value as Integer
            value = finder.getExtra(source, "equipmentName")
            if (value == null) {
                throw IllegalStateException("Required extra with key \'equipmentName\' for field \'equipmentName\' was not found. If this extra is optional add \'@Nullable\' annotation.")
            } else {
                target.equipmentName = value as String
            }
        }
    }
}
