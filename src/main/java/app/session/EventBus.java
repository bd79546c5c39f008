/*
 * Holds one static event flow, events, built with DROP_OLDEST overflow, and eventFlow, which wraps
 * it.
 */
package app.session;

import app.channel.bridge.BufferOverflow;
import y5.D_2;
import y5.I;
import y5.SharedFlowKt;

public abstract class EventBus {
    public static final I events = SharedFlowKt.a(0, 8, BufferOverflow.DROP_OLDEST);
    public static final D_2 eventFlow = new D_2(events);
}
