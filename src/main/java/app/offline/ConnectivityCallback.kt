package app.offline

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.recording.RecordingHolder

/**
 * Network callback shared by two owners, chosen by kind: 0 the application's default-network
 * callback (a network change may resume Wi-Fi-only downloads), 2 a RecordingHolder's callback
 * (keeps its online flag).
 */
class ConnectivityCallback(private val kind: Int, private val target: Any) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        when (kind) {
            0 -> NetworkMonitor.checkConnectionAndResume(target as Context)
            else -> RecordingHolder.updateNetworkAvailability(target as RecordingHolder, network, true)
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        if (kind == 0) NetworkMonitor.checkConnectionAndResume(target as Context)
    }

    override fun onLost(network: Network) {
        when (kind) {
            0 -> NetworkMonitor.checkConnectionAndResume(target as Context)
            else -> RecordingHolder.updateNetworkAvailability(target as RecordingHolder, network, false)
        }
    }
}
