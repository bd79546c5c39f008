package constraints;

import app.constraints.ConstraintTracker;

/**
 * Watches one constraint through its tracker (WorkManager's constraint controller, decompiled into
 * the app with the trackers). SwitchLambda kind 9 is its awaitClose body, which unregisters a
 * listener from the tracker.
 */
public abstract class ConstraintController {
    public final ConstraintTracker tracker;

    protected ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }
}
