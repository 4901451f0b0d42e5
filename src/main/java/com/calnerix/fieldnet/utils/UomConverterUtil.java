package com.calnerix.fieldnet.utils;

/***
 * UOM Conversion Class used to convert measurement unit types to other measurement unit types
 * <p>
 * **Contains a factors attribute to the Uoms enum. This is the base value that the conversion should be based off of.
 * **Ie...  Meter is the base for length units.  All native units are 1.0.  Then factor is the conversion to that native or base unit.
 * **Kilometer has a factor of 1000...      1 Kilometer = 1000 Meter.       Convert(Kilometer, Meter, 300) = 300000
 */

public class UomConverterUtil {


    private static final double Kilo = 1000.0;
    private static final double Hecto = 100.0;
    private static final double Deca = 10.0;
    private static final double Centi = .01;
    private static final double Deci = .1;
    private static final double Milli = .001;
    private static final double Mega = 1.0E6;
    private static final double Micro = 1.0E-6;
    private static final double Nano = 1.0E-9;

    public enum Uoms {
        //length
        Meter(1.0),
        DeciMicrometer(1e-07),
        Kilometer(Kilo),
        Decameter(Deca),
        Decimeter(Deci),
        Centimeter(Centi),
        Millimeter(Milli),
        DeciMillimeter(Milli * Deci),
        CentiMillimeter(Milli * Centi),
        Micrometer(Milli * Milli),
        Feet(.3048),
        Yard(Feet.factors * 3),
        Inch(Feet.factors / 12.0),
        DeciMilliInch(2.5400000000000002e-06),
        HundredthInch(Feet.factors / 12.0 / 100.0),
        Mile(5280.0 * Feet.factors()),

        //volts
        Volt(1),
        DeciVolt(Deci),
        Millivolt(Milli),

        //pressure
        Pascal(1.0),
        Bar(Pascal.factors() * 100.0 * 1.0E3),
        Centibar(Bar.factors() / Hecto),
        Millibar(Bar.factors() / Kilo),
        Kilopascal(Kilo),
        Psi(6894.757293178307), //TODO: is there a better long decimal to use here.
        DeciPsi(Psi.factors * Deci),
        CentiPsi(Psi.factors * Centi),
        MeterOfHead(9806.65),
        InchesMercury(3386.3881578947367),


        //time
        Second(1.0),
        DeciSecond(Second.factors() * Deci), // TODO: will this cause issues?
        Minute(60.0),
        Hour(60.0 * 60.0),
        DeciHour(Hour.factors() * Deci),
        Day(60.0 * 60.0 * 24.0),

        //area
        SquareMeter(1.0),
        DeciSquareMeter(Deci),
        SquareMillimeter(Milli * Milli),
        SquareCentimeter(Milli * Milli * 100.0),
        Hecatare(10000.0),
        SquareKilometer(Mega),
        SquareInch(Inch.factors * Inch.factors),
        SquareFeet(0.0929030401442212),
        SquareYard(Yard.factors * Yard.factors),
        Acre(4046.8564224),
        SquareMile(2.589988110336E06),

        //temperature
        RelativeKelvin(1.0),
        RelativeCelsius(RelativeKelvin.factors),
        RelativeFahrenheit((5.0 / 9.0) * RelativeKelvin.factors),
        Kelvin(1.0), //Type is temperature
        Celsius(Kelvin.factors),
        DeciCelsius(Kelvin.factors), //Type is temperature
        DeciCelsiusPlus40(Kelvin.factors), //Type is temperature
        DeciKelvin(Kelvin.factors), //Type is temperature
        Fahrenheit(Kelvin.factors),

        //volume
        CubicMeter(1.0),
        Liter(Milli),
        DecaKiloliter(Deca),
        Kiloliter(1.0),
        HectoLiter(Deci),
        Decaliter(Centi),
        Deciliter(Milli * Deci),
        Gallon(0.003785411784),                   //231 Cubic Inches in 1 Gallon U.S.
        ThousandGallon(Gallon.factors() * 1000.0),
        Milliliter(Micro),
        FluidOunce(2.95735295625e-05),
        CubicMillimeter(Nano),
        Megaliter(1000.0),
        AcreFeet(SquareMeter.factors() * 1233.48183754752),
        AcreInch(SquareMeter.factors() * 102.79015312896),
        HectareMillimeter(10.0),

        //power
        Watt(1.0),
        Decawatt(Deca),
        Hectowatt(Hecto),
        DeciHorsepower(74.56998715822702),
        Horsepower(745.6998715822702),
        Kilowatt(Kilo),

        //amperage
        Ampere(1.0),
        Deciampere(Deci),
        Centiampere(Centi),
        Milliampere(Milli),
        DeciMilliampere(Milli * Deci),
        CentiMilliampere(Milli * Centi),
        Microampere(Micro),

        //energy
        Joule(1.0),
        KilowattHour(Watt.factors * Kilo * Hour.factors),
        WattHour(Watt.factors * Hour.factors),
        MegawattHour(Watt.factors * Mega * Hour.factors),
        Kilojoule(Joule.factors * Kilo),

        //frequency
        Hertz(1.0),
        Decihertz(Hertz.factors * .1),
        Centihertz(Hertz.factors * .01),
        Hectohertz(Hecto),
        Kilohertz(Kilo),

        //mass
        Kilogram(1.0),
        Gram(Milli),
        Pound(453.59237 * Gram.factors),
        Ounce(1.0 / 16.0 * Pound.factors),

        //Volume flow rate untis
        CubicMeterPerSecond(1.0),
        CubicMeterPerHour(Liter.factors * 1000.0 / Hour.factors),
        LiterPerMinute(Liter.factors / Minute.factors),
        GallonPerMinute(6.30901964e-05),
        LiterPerSecond(CubicMeterPerSecond.factors * Milli),
        CubicFeetPerSecond(Feet.factors * Feet.factors * Feet.factors),
        DeciliterPerSecond(Milli * Deci),
        DeciliterPerSecondToLiterPerMinute(6.0),

        //Velocity units
        MeterPerSecond(1.0),
        MilePerHour(Mile.factors / 3600.0),
        KilometerPerHour(MeterPerSecond.factors * 1000.0 / 3600.0),
        InchPerHour(Inch.factors / 3600.0),
        MillimeterPerHour(MeterPerSecond.factors * .001 / 3600.0),
        MeterPerMinute(MeterPerSecond.factors / Minute.factors),
        FeetPerMinute(Feet.factors / Minute.factors),

        //Flow measure unit used for flow meters
        PulsePerCubicMeter(1.0),
        PulsePerLiter(1000.0),
        PulsePerGallon(264.1720523581484),
        PulsePerThousandGallon(PulsePerGallon.factors * .001),
        PulsePerDecaKiloliter(Deci),

        PulsePerSecond(1.0), //frequency reported in hertz for kg/s
        PulsePerMinute(0.016666666666667),

        //Mass Units
        KilogramPerSecond(1.0),
        KilogramPerMinute(0.016666666666667),

        PoundPerSecond(Pound.factors),
        PoundPerMinute(Pound.factors / 60.0),

        //Radiant Intensity
        WattPerSquareMeter(1.0),
        WattPerSquareMillimeter(Mega),
        WattPerSquareCentimeter(10000.0),

        MegaJoulePerSquareMeterPerDay(11.5740740740741),
        MegaJoulePerSquareMeterPerHour(277.777777777778),

        SecondPerPascal(1.0),
        SecondPerBar(1.0 / Bar.factors),

        /***
         *
         Conductivity Units reference factors.  If the factor is 1, then it is Uncalibrated
         **/
        UnitLess(1.0),    //wildcard for soil sensor
        DeciUnitLess(UnitLess.factors * Deci),
        CentiUnitLess(UnitLess.factors * Centi),
        MicroUnitLess(UnitLess.factors * Micro),
        MilliUnitLess(UnitLess.factors * Milli),
        KiloUnitLess(Kilo),
        DeciMicroUnitLess(UnitLess.factors * Micro * Deci),
        DeciMilliUnitLess(UnitLess.factors * Milli * Deci),
        CentiMilliUnitLess(UnitLess.factors * Milli * Deci * Deci),

        /**
         * Percent
         */
        Percent(Centi),
        PartsPerThousand(Milli),
        PartspPerMillon(Micro),
        PartsPerBillon(Nano),

        GDUCelsius(1.0),
        GDUFahrenheit(1.0);

        private final double factors;

        Uoms(double factors) {
            this.factors = factors;
        }

        public double factors() {
            return factors;
        }
    }

    /***
     * Utility conversion Method.  The value is first converted to the base UOM using the "from" type,
     * then converted from the base UOM to the "to" type.
     */
    public static double Convert(Uoms from, Uoms to, double value) {
        double baseValue = ConvertToBase(from, value);
        double result = ConvertFromBase(to, baseValue);
        return result;
    }

    public static double ConvertToBase(Uoms from, double value) {
        double baseValue = value;
        switch (from) {
            case DeciCelsius:
                baseValue = value * Deci + 273.15;
                break;
            case DeciKelvin:
                baseValue = value * Deci; //Deci Kelvin to baseValue Kelvin
                break;
            case Fahrenheit:
                baseValue = ((value - 32) * (5.0 / 9.0)) + 273.15; //Fahrenheit to baseValue Kelvin
                break;
            case Celsius:
                baseValue = value + 273.15; //Celsius Degrees to baseValue Kelvin
                break;
            case DeciCelsiusPlus40:
                baseValue = (value * Deci + 273.15) - 40;
                break;
            case Kelvin:
                baseValue = value;
                break;
            case GDUFahrenheit:
                baseValue = ((value) * (5.0 / 9.0));  // No + 273.15 here since we are using it as a difference, not an actual measurement
                break;
            case GDUCelsius:    // We are treating a degree Celcius difference as a degree Kelvin difference so nothing needs to happen so it just takes the value *1
            default:
                try {
                    baseValue = value * from.factors();
                } catch (Exception e) {
                    throw new IllegalArgumentException("Invalid Uoms");
                }
                break;
        }

        return baseValue;
    }

    public static double ConvertFromBase(Uoms to, double value) {
        double result = value;
        switch (to) {
            case DeciCelsius:
                result = (value - 273.15) / Deci;
                break;
            case Fahrenheit:
                result = (9.0 / 5.0) * (value - 273.15) + 32.0; //Kelvin to Fahrenheit
                break;
            case DeciKelvin:
                result = (value) / Deci; //Kelvin to Deci Kelvin
                break;
            case Celsius:
                result = (value - 273.15);
                break;
            case DeciCelsiusPlus40:
                result = (value - 273.15 + 40) / Deci;
                break;
            case Kelvin:
                result = value;
                break;
            case GDUFahrenheit:
                result = (value) * (9.0 / 5.0);
                break;
            case GDUCelsius:
                result = value;
                break;
            default:
                try {
                    result = value / to.factors();
                } catch (Exception e) {
                    throw new IllegalArgumentException("Invalid Uoms");
                }
                break;
        }
        return result;

    }

    // 1 selects US customary units, anything else metric units
    public static Integer measurementSysId = 1;

    public static String PressureDisplayUnit(int measurementSystem) {
        return measurementSystem == 1 ? "PSI" : "BAR";
    }

    public static Double CalculatePressureDisplayValue(int measurementSystemId, Double value) {
        double retVal = ConvertFromBase(Uoms.Bar, value);
        if (measurementSystemId == 1)
            retVal = ConvertFromBase(Uoms.Psi, value);
        return retVal;
    }

    public static String FlowDisplayUnit(int measurementSystem) {
        return measurementSystem == 1 ? "GPM" : "L/S";
    }

    public static Double CalculateFlowDisplayValue(int measurementSystemId, double value) {
        double retVal = ConvertFromBase(Uoms.LiterPerSecond, value);
        if (measurementSystemId == 1)
            retVal = ConvertFromBase(Uoms.GallonPerMinute, value);
        return retVal;
    }

    public static String DepthDisplayUnit(int measurementSystem) {
        return measurementSystem == 1 ? "in" : "mm";
    }

    public static Double CalculateDepthDisplayValue(int measurementSystemId, Double value) {
        if (value == null) {
            return null;
        }
        double mm, inches;
        mm = ConvertFromBase(Uoms.Millimeter, value);
        inches = ConvertFromBase(Uoms.Inch, value);

        return measurementSystemId == 1 ? inches : mm;
    }

    public static String SpeedDisplayUnit(int measurementSystem) {
        return measurementSystem == 1 ? "MPH" : "KPH";
    }

    public static double CalculateSpeedDisplayValue(int measurementSystemId, double value) {
        double retVal = ConvertFromBase(Uoms.KilometerPerHour, value);
        if (measurementSystemId == 1)
            retVal = ConvertFromBase(Uoms.MilePerHour, value);
        return retVal;
    }

    public static String TemperatureDisplayUnit(int measurementSystem) {
        return measurementSystem == 1 ? "°F" : "°C";
    }

    public static Double CalculateTemperatureDisplayValue(int measurementSystemId, Double value) {
        double retVal = ConvertFromBase(Uoms.Celsius, value);
        if (measurementSystemId == 1)
            retVal = ConvertFromBase(Uoms.Fahrenheit, value);
        return retVal;
    }

    public static Double CalculateGDUtoBaseValue(int measurementSystemId, Double value) {
        Double retVal = value;
        if (measurementSystemId == 1)
            retVal = ConvertToBase(Uoms.GDUFahrenheit, value);
        return retVal;
    }
}
