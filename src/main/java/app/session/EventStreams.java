/*
 * Holds one app-wide event flow with no replay and a buffer of 8 that drops the oldest event when
 * full, plus a read-only wrapper.
 */
package app.session;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public abstract class EventStreams {
   public static final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 8, BufferOverflow.DROP_OLDEST);
   public static final y5.D_2 readonlyEvents = new y5.D_2(EventStreams.events);
}
