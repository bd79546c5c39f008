/*
 * Shared base for trackers that read a constraint's state and push changes to registered
 * listeners. Subclasses supply readState, startTracking and stopTracking, and pass each new
 * reading to updateState. updateState compares the reading with the last value under the lock. On
 * a change it hands a list of the listeners to the task executor's main-thread executor for
 * notification.
 */
package app.constraints;

import callbacks.StateNotifier;

import collections.CollectionUtils;

import executor.BackgroundExecutor;

import android.content.Context;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.LinkedHashSet;
import java.util.List;

public abstract class ConstraintTracker {
    public final Context appContext;
    /**
     * Null until the first updateState call, so the first reading always counts as a change and
     * notifies listeners.
     */
    public Object currentState;
    public final LinkedHashSet listeners;
    public final Object lock;
    public final TaskExecutor taskExecutor;

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
        this.lock = new Object();
        this.listeners = new LinkedHashSet();
    }

    public final void updateState(Object newState) {
        synchronized (this.lock) {
            Object previousState = this.currentState;
            // Listeners are notified on the task executor only when the state actually changes
            if (previousState == null || !previousState.equals(newState)) {
                // A null new state after a non-null one also counts as a change, because
                // equals(null) is false.
                this.currentState = newState;
                List listenerSnapshot = CollectionUtils.toList(this.listeners);
                ((BackgroundExecutor) this.taskExecutor.getMainThreadExecutor()).execute(new StateNotifier(listenerSnapshot, 8, this));
            }
        }
    }

    public abstract Object readState();

    public abstract void startTracking();

    public abstract void stopTracking();
}
