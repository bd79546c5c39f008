/*
 * Four categories of network connection: Wi-Fi or Ethernet, cellular, any other, and none.
 */
package app.offline;

public enum NetworkKind {
    WIFI_ETHERNET,
    CELLULAR,
    OTHER,
    OFFLINE
}
