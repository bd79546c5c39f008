/*
 * Adapts the tracker base to state that arrives through system broadcasts. startTracking registers
 * one receiver on the application context with the subclass's intent filter, and stopTracking
 * unregisters that same receiver. Subclasses supply the filter and handle each delivered intent in
 * onReceive.
 */
package app.constraints;

import receiver.ConstraintReceiver;

import logging.WorkLogger;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public abstract class BroadcastReceiverConstraintTracker extends ConstraintTracker {
    public final ConstraintReceiver receiver;

    public BroadcastReceiverConstraintTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
        // One receiver instance is created here and reused by every start and stop, so
        // unregistering always matches what was registered.
        this.receiver = new ConstraintReceiver(2, this);
    }

    @Override
    public final void startTracking() {
        WorkLogger.get().debug(BroadcastReceiverTag.TAG, getClass().getSimpleName().concat(": registering receiver"));
        IntentFilter filter = getIntentFilter();
        this.appContext.registerReceiver(this.receiver, filter);
    }

    @Override
    public final void stopTracking() {
        WorkLogger.get().debug(BroadcastReceiverTag.TAG, getClass().getSimpleName().concat(": unregistering receiver"));
        ConstraintReceiver receiver = this.receiver;
        this.appContext.unregisterReceiver(receiver);
    }

    public abstract IntentFilter getIntentFilter();

    public abstract void onReceive(Intent intent);
}
