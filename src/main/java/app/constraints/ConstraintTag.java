/*
 * Supplies the prefixed log tag for the generic constraint tracker, built once at class load.
 */
package app.constraints;

import logging.WorkLogger;

public abstract class ConstraintTag {
    public static final String TAG;

    static {
        String tag = WorkLogger.tagWithPrefix("ConstraintTracker");
        TAG = tag;
    }
}
