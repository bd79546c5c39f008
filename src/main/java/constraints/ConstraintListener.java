package constraints;

/**
 * What an app.constraints.ConstraintTracker keeps in its listeners set (WorkManager's constraint
 * listener, decompiled into the app together with the trackers).
 */
public interface ConstraintListener {
}
