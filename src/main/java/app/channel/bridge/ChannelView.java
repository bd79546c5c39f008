/*
 * Joins v5.u_2 with ValueSink; ChannelSubscription implements this combined type.
 */
package app.channel.bridge;

import v5.u_2;

public interface ChannelView extends u_2, ValueSink {
}
