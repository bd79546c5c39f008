/*
 * Sending an element through a clause, and transforming a receive result.
 */
package app.channel.bridge;

public interface ValueSink {
    Object sendValue(b5.d_2 channelSend, Object data);

    Object transform(Object receiveResult);
}
