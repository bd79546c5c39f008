package connectivity

import app.offline.NetworkKind
import app.offline.NetworkMode

/** WIFI_ONLY needs Wi-Fi or Ethernet; ANY_CONNECTED any connected network. */
fun isNetworkAllowed(mode: NetworkMode, network: NetworkKind): Boolean = when (mode) {
    NetworkMode.WIFI_ONLY -> network == NetworkKind.WIFI_ETHERNET
    NetworkMode.ANY_CONNECTED -> network != NetworkKind.OFFLINE
}
