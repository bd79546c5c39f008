/*
 * Holds one app-wide event flow with no replay and room for a single buffered event, which any
 * newer event replaces, plus a read-only wrapper.
 */
package app.session;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public abstract class ReplyEventStreams {
   public static final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
   public static final y5.D_2 readonlyEvents = new y5.D_2(ReplyEventStreams.events);
}
