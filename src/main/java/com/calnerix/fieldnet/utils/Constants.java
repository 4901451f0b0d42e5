/*
 * Collects app-wide values as public static final fields with no methods: int and double ids and
 * presets for plans, roles, devices, command targets and pivot settings, and String tokens for
 * plan kinds, states, statuses, bundle keys, languages, web addresses and device or equipment
 * types. Every field is a compile-time constant, so the int and String ones can serve as switch
 * case labels. Several groups reuse one number or string with different meanings, so a bare value
 * doesn't show which group it belongs to; compare against the constant of the group you mean.
 */
package com.calnerix.fieldnet.utils;

/*
Place app-wide constants here.
 */
@SuppressWarnings({"WeakerAccess", "unused", "SpellCheckingInspection"})
public class Constants {
    // Plan types
    public static final int PLAN_TYPE_SECTIONAL = 0;
    // These plan types are numbered 0 and 1, while the plan ids below run 0 to 3 and give
    // sectional 1 and advanced 2, so the two numberings must not be mixed.
    public static final int PLAN_TYPE_ADVANCED = 1;

    // Irrigation plan id's
    public static final int STATIC_PLAN_TYPE_ID = 0;
    public static final int SECTIONAL_PLAN_TYPE_ID = 1;
    public static final int ADVANCED_PLAN_TYPE_ID = 2;
    public static final int FULL_VRI_PLAN_TYPE_ID = 3;

    // Various irrigation program managemenets
    public static final String VRI_PLAN_TYPE_FULL = "FullVRI";
    // Mixed-case tokens, some with underscores, compared as exact strings, so case and spelling
    // must match the incoming value.
    public static final String VRI_PLAN_TYPE_ON_OFF = "Simple_On_Off";
    public static final String VRI_PLAN_TYPE_MANUAL = "Manual";
    public static final String VRI_PLAN_TYPE_PERCENT = "VRI_Percent_Based";
    public static final String VRI_PLAN_TYPE_IGNORE = "VRIIgnoreFlowRates";

    // Advanced plan ids
    public static final int ADVANCED_PLAN_1_PLAN_ID = 1;
    // Plain advanced plans take 1 to 9 and panel plans jump to 21 to 23, so a value from 10 to 20
    // matches none of them.
    public static final int ADVANCED_PLAN_2_PLAN_ID = 2;
    public static final int ADVANCED_PLAN_3_PLAN_ID = 3;
    public static final int ADVANCED_PLAN_4_PLAN_ID = 4;
    public static final int ADVANCED_PLAN_5_PLAN_ID = 5;
    public static final int ADVANCED_PLAN_6_PLAN_ID = 6;
    public static final int ADVANCED_PLAN_7_PLAN_ID = 7;
    public static final int ADVANCED_PLAN_8_PLAN_ID = 8;
    public static final int ADVANCED_PLAN_9_PLAN_ID = 9;
    public static final int ADVANCED_PANEL_PLAN_1_PLAN_ID = 21;
    public static final int ADVANCED_PANEL_PLAN_2_PLAN_ID = 22;
    public static final int ADVANCED_PANEL_PLAN_3_PLAN_ID = 23;

    // Users role id
    public static final int ROLE_ID_ROOT = 1;
    // Role ids run 1 to 9 with no gaps, so 0 or anything above 9 matches no role.
    public static final int ROLE_ID_SYS_ADMIN = 2;
    public static final int ROLE_ID_REGIONAL_ADMIN = 3;
    public static final int ROLE_ID_DEALER = 4;
    public static final int ROLE_ID_CUSTOMER = 5;
    public static final int ROLE_ID_AUTH = 6;
    public static final int ROLE_ID_NO_AUTH = 7;
    public static final int ROLE_ID_LOAD_CONTROL = 8;
    public static final int ROLE_ID_FNA_PARTNER = 9;

    // Measurement System
    public static final int IMPERIAL_MEASUREMENT_SYSTEM_ID = 1;

    // Device Ids
    public static final int PIVOT_WATCH_RTU_ID = 35;
    // Device and RTU ids are not paired by a fixed offset: the pivot watch pair is 30 and 35, the
    // field pair 38 and 37.
    public static final int PIVOT_WATCH_DEVICE_ID = 30;
    public static final int FIELD_DEVICE_ID = 38;
    public static final int FIELD_MFG_RTU_ID = 37;

    // Variables for Pivot Equipment Infoview
    public static final String INFO_FLAG_CROP_STRESS = "days_to_stress";
    // Lowercase snake_case keys picking which value the pivot info view shows; they are matched
    // exactly.
    public static final String INFO_FLAG_REFILL_TIME = "refill_time";
    public static final String INFO_FLAG_START_DATE = "start_date";
    public static final String INFO_FLAG_AVAILABLE_WATER = "available_water";
    public static final String INFO_FLAG_NEXT_AMOUNT = "next_amount";

    // Var constants for options on pivot settings
    public static final double POSITION_CHANGE_VERY_SLOW = 5d;
    // Not in numeric order: FAST is 15 but is declared after the advisor values 20 and 25, so
    // declaration order says nothing about size.
    public static final double POSITION_CHANGE_SLOW = 7d;
    public static final double POSITION_CHANGE_DEFAULT = 10d;
    public static final double POSITION_CHANGE_ADVISOR_1 = 20d;
    public static final double POSITION_CHANGE_ADVISOR_2 = 25d;
    public static final double POSITION_CHANGE_FAST = 15d;
    // Every CUSTOM entry in the position, run, stop and speed groups is 0d, so a stored 0 equals
    // the custom choice in each of them.
    public static final double POSITION_CHANGE_CUSTOM = 0d;

    public static final double RUN_SENSITIVITY_4000 = 4000d;
    // Declared from 4000 down to 500 with 5000 last, so code that needs these sorted must sort by
    // value.
    public static final double RUN_SENSITIVITY_2500 = 2500d;
    public static final double RUN_SENSITIVITY_1800 = 1800d;
    public static final double RUN_SENSITIVITY_1600 = 1600d;
    public static final double RUN_SENSITIVITY_1200 = 1200d;
    public static final double RUN_SENSITIVITY_500 = 500d;
    public static final double RUN_SENSITIVITY_5000 = 5000d;
    public static final double RUN_SENSITIVITY_CUSTOM = 0d;

    // The number falls as the named sensitivity rises: LESS is 9, DEFAULT 6 and MORE 3.
    public static final double STOP_SENSITIVITY_LESS = 9d;
    public static final double STOP_SENSITIVITY_LEAST = 9d;
    public static final double STOP_SENSITIVITY_DEFAULT = 6d;
    public static final double STOP_SENSITIVITY_MORE = 3d;
    public static final double STOP_SENSITIVITY_CUSTOM = 0d;

    public static final double IRRIGATOR_SPEED_CONTINUOUS = 5.0d;
    public static final double IRRIGATOR_SPEED_DEFAULT = 2.5d;
    public static final double IRRIGATOR_SPEED_SLOW = 1.5d;
    public static final double IRRIGATOR_SPEED_CUSTOM = 0d;

    // Measurement abbreviations
    public static final String BAROMETRIC_UOM = "bar";

    // Send Command options
    public static final int M2_CONTROL_RELAY_1_ID = 3;
    public static final int M2_CONTROL_RELAY_2_ID = 4;

    // Child ids 1 and 2 and relay ids 3 and 4 don't overlap, so one int can name either kind of
    // target without a clash.
    public static final int M2_CONTROL_CHILD_1_ID = 1;
    public static final int M2_CONTROL_CHILD_2_ID = 2;

    // GDU bounds of 900 and 3600; written with float suffixes but held as double, which is exact
    // for these whole numbers.
    public static final double GDU_MAXIMUM = 3600f;
    public static final double GDU_MINIMUM = 900f;

    // Apply options
    public static final String APPLY_STATE_WAITING = "waiting";
    public static final String APPLY_STATE_SENDING = "sending";
    public static final String APPLY_STATE_FAILED = "failed";
    public static final String APPLY_STATE_SUCCESS = "success";

    // Device status
    public static final String STATUS_RUNNING = "running";
    // STATUS_IRRIGATE and STATUS_CHEMIGATE hold the -ing forms, "irrigating" and "chemigating", so
    // compare against the constant rather than its name.
    public static final String STATUS_STOPPED = "stopped";
    public static final String STATUS_ALERT = "alert";
    public static final String STATUS_IRRIGATE = "irrigating";
    public static final String STATUS_CHEMIGATE = "chemigating";

    // MISC CONSTANTS
    public static final String PUMP = "pump";
    public static final String FLOW = "flow";
    public static final String DEPTH = "depth";
    public static final String DURATION = "duration";
    public static final String INSUFFICIENT_WEATHER_DATA = "insufficient-weather-data";
    public static final String WEATHER_PROVIDER_ERROR = "weather-provider-error";
    public static final String CUSTOM_LABEL = "Custom";

    // These slugs are upper case with underscores, while the two weather error strings above are
    // lowercase with hyphens.
    public static final String NO_SUBSCRIPTION_SLUG = "NO_SUBSCRIPTION";
    public static final String INVALID_CREDENTIALS_SLUG = "INVALID_CREDENTIALS";

    //INTENT BUNDLE CONSTANTS
    public static final String BUNDLE_UPDATED_EQUIPMENT = "updated_equipment";
    // Keys for extras put into and read from intent bundles; sender and receiver must use the same
    // constant.
    public static final String BUNDLE_UPDATED_PUMP = "updated_pump";

    // Battery states
    public static final String BATTERY_STATE_FULL = "full";
    public static final String BATTERY_STATE_GOOD = "good";
    public static final String BATTERY_STATE_LOW = "low";
    // Same string as RTU_STATUS_OFFLINE, "offline", so the value alone doesn't show whether it
    // came from a battery state or an RTU status.
    public static final String BATTERY_STATE_OFFLINE = "offline";

    // Direction
    public static final String DIRECTION_FORWARD = "forward";
    public static final String DIRECTION_REVERSE = "reverse";
    public static final String DIRECTION_UNKNOWN = "unknown";

    // RTU status
    public static final String RTU_STATUS_ONLINE = "online";
    public static final String RTU_STATUS_ONLINE_ERROR = "online_error";
    public static final String RTU_STATUS_OFFLINE = "offline";
    public static final String RTU_STATUS_POWERED_OFF = "powered_off";

    // Language
    public static final String LANGUAGE_ENGLISH = "en";
    // Two-letter ISO 639-1 language codes.
    public static final String LANGUAGE_FRENCH = "fr";
    public static final String LANGUAGE_RUSSIAN = "ru";
    public static final String LANGUAGE_SPANISH = "es";
    public static final String LANGUAGE_CHINESE = "zh";
    public static final String LANGUAGE_PORTUGUESE = "pt";

    // URLs
    public static final String URL_FIELDNET_CONNECT = "https://connect.app-portal.example/";
    public static final String URL_FIELDNET_ADVISOR = "https://www.app-portal.example/advisor/";
    public static final String URL_FIELDNET_HELP = "http://www.app-portal.example/mobile-help/";
    public static final String URL_SUBSCRIPTIONS = "https://subscriptions.app-portal.example";
    public static final String URL_PRIVACY_POLICY = "https://www.maker-site.example/usca/en/privacy-notice/";

    // Polygon types
    public static final String POLYGON_TYPE_AVOID = "avoid";
    public static final String POLYGON_TYPE_IGNORE = "ignore";
    public static final String POLYGON_TYPE_APPLICATION = "application";

    public static final String FIELD_NAME = "Field";
    // FIELD_NAME and FIELD_UID differ only in case, so equals tells them apart but
    // equalsIgnoreCase does not.
    public static final String FIELD_UID = "FIELD";

    public static final String PIVOT_WATCH_DEVICE_VERSION = "1.0";

    // Attribute prefix
    public static final String PREFIX_GROUP = "Group: ";
    // Each prefix ends with a colon and a space so a value follows it directly, e.g. PREFIX_TYPE +
    // "Pivot" gives "Type: Pivot".
    public static final String PREFIX_TYPE = "Type: ";
    public static final String PREFIX_NAME = "Name: ";

    // Device Types
    public static final String SERIES_500_DEVICE_TYPE = "500SERIES";
    // All but OTHER_DEVICE_TYPE ("Other") are upper-case tokens, so case-sensitive matching has to
    // follow each entry exactly.
    public static final String SERIES_700_DEVICE_TYPE = "700SERIES";
    public static final String LATERAL_DEVICE_TYPE = "LVSN";
    public static final String BOSS_DEVICE_TYPE = "BOSS";
    public static final String CIRCLESCOUT_DEVICE_TYPE = "CIRCLESCOUT";
    public static final String OTHER_DEVICE_TYPE = "Other";
    public static final String PIVOT_WATCH_DEVICE_TYPE = "PWATCH";
    public static final String HOSEREEL_DEVICE_TYPE = "HOSEREEL";

    // VRI
    public static final String VRI_PLAN_DISABLED = "DISABLED";

    // Weather type
    public static final String WEATHER_DAILY = "daily";
    public static final String WEATHER_HOURLY = "hourly";

    // Generic Name
    public static final String GENERIC_SENSOR = "generic sensor";

    // Bundle Names
    public static final String RATE = "rate";

    // Equipment types
    public static final String EQUIPMENT_M2_SERIES = "M2 Series";
    // Display-style names with spaces and capitals, unlike the upper-case device type tokens
    // above.
    public static final String EQUIPMENT_ADVANCED = "Advanced Pumpstation";
    public static final String EQUIPMENT_WATERTRONICS = "Watertronics Pump Station";
    public static final String EQUIPMENT_PIVOT = "Pivot";
    public static final String EQUIPMENT_LATERAL = "Lateral";
    public static final String EQUIPMENT_VRI = "Precision VRI Controller";
}
