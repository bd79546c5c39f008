package app.offline

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object NetworkMonitor {
    /**
     * SupervisorJob keeps one failed pass from cancelling the scope for later launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Set while a Wi-Fi resume pass is running; cleared when that pass finishes.
    val resumeInProgress = AtomicBoolean(false)

    /**
     * Starts at most one resume pass at a time, and only on a validated Wi-Fi or Ethernet network.
     */
    fun checkConnectionAndResume(context: Context) {
        val cm = context.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork = cm.activeNetwork

        val capabilities = if (activeNetwork == null) {
            null
        } else {
            cm.getNetworkCapabilities(activeNetwork)
        }

        val metrics = if (capabilities == null) {
            // Having no network or no capabilities yields all false, which maps to OFFLINE.
            NetworkSnapshot(false, false, false, false, false, false)
        } else {
            NetworkSnapshot(
                hasInternet = capabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET
                ),
                isValidated = capabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_VALIDATED
                ),
                hasWifi = capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                ),
                hasEthernet = capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_ETHERNET
                ),
                hasCellular = capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ),
                isNotMetered = capabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_NOT_METERED
                )
            )
        }

        val state = when {
            // Checked first, so an unvalidated Wi-Fi network counts as offline; Wi-Fi or Ethernet
            // wins over cellular when both are present.
            !metrics.hasInternet || !metrics.isValidated -> NetworkState.OFFLINE
            metrics.hasWifi || metrics.hasEthernet -> NetworkState.WIFI_ETHERNET
            metrics.hasCellular -> NetworkState.CELLULAR
            else -> NetworkState.OTHER
        }

        if (state != NetworkState.WIFI_ETHERNET) {
            return
        }

        // Only the caller that flips false to true launches; the pass clears the flag when it
        // ends.
        if (!resumeInProgress.compareAndSet(false, true)) {
            return
        }

        scope.launch {
            ResumeWifiDownloadsCoroutine.run(context)
        }
    }

    val pendingFlag = AtomicBoolean(false)
}
