/*
 * Supplies the prefixed log tag for battery charging tracking, built once at class load.
 */
package app.constraints;

import logging.WorkLogger;

public abstract class BatteryChargingTag {
    public static final String TAG;

    static {
        String tag = WorkLogger.tagWithPrefix("BatteryChrgTracker");
        TAG = tag;
    }
}
