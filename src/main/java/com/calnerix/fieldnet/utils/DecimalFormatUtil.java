package com.calnerix.fieldnet.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalFormatUtil {

    /**
     * Returns a DecimalFormat based on a target increment value
     *
     * @param increment double value
     * @return O.O format (for current locale)
     */
    public static DecimalFormat getFormatForIncrement(double increment) {

        StringBuilder sb = new StringBuilder("###,###,##0");

        if (increment < 1) {
            // We need to know how many decimal places to add
            sb.append("."); // Always to the current locale decimal place
            String decimalValue = new BigDecimal(Double.toString(Math.abs(increment))).stripTrailingZeros().toPlainString();
            double decimalPlaceCount = decimalValue.length() - decimalValue.indexOf(".") - 1;

            for (int i = 0; i < decimalPlaceCount; i++) {
                sb.append("0");
            }
        }

        return new DecimalFormat(sb.toString());
    }

    /**
     * Returns a DecimalFormat with a user-determined decimal precision
     *
     * @param precision decimal max precision for the value to be formatted
     * @return O.O format (for current locale) with decimal precision
     */
    public static DecimalFormat getFormatForPrecision(int precision) {

        StringBuilder sb = new StringBuilder("###,###,##0");

        if (precision > 0) {
            sb.append(".");
            for (int i = 0; i < precision; i++) {
                sb.append("0");
            }
        }

        return new DecimalFormat(sb.toString());
    }

    public static double roundDoubleValue(Double value, int decimalPlace) {
        BigDecimal bd = new BigDecimal(value.toString());
        bd = bd.setScale(decimalPlace, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }
}
