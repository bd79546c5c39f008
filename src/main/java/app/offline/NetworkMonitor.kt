/*
 * Sorts the active default network into a NetworkKind from its ConnectivityManager capabilities.
 * On a validated Wi-Fi or Ethernet link, checkConnectionAndResume starts one background pass that
 * re-enqueues Wi-Fi-only downloads. The resumeInProgress flag guards that pass: this object flips
 * it from false to true before launching, and ResumeWifiDownloadsCoroutine clears it in its
 * finally block, so calls that arrive during a pass return at once. Passes run on an IO scope
 * backed by a SupervisorJob, so one failed pass does not cancel the scope for later ones.
 */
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
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Set while a Wi-Fi resume pass is running; cleared when that pass finishes.
    val resumeInProgress = AtomicBoolean(false)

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
            // With no active network or no capabilities, all six flags are false, which the
            // classification below maps to OFFLINE.
            NetworkSnapshot(false, false, false, false, false, false)
        } else {
            NetworkSnapshot(
                capabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET
                ),
                capabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_VALIDATED
                ),
                capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                ),
                capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_ETHERNET
                ),
                capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ),
                capabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_NOT_METERED
                )
            )
        }

        val state = when {
            // Branch order matters. A network without validation is OFFLINE even on Wi-Fi. A link
            // reporting both Wi-Fi and cellular transports counts as WIFI_ETHERNET because that
            // branch is checked first. Example: INTERNET true, VALIDATED false, WIFI true gives
            // OFFLINE.
            !metrics.hasInternet || !metrics.isValidated -> NetworkKind.OFFLINE
            metrics.hasWifi || metrics.hasEthernet -> NetworkKind.WIFI_ETHERNET
            metrics.hasCellular -> NetworkKind.CELLULAR
            else -> NetworkKind.OTHER
        }

        // Cellular, other and offline networks never start a resume pass.
        if (state != NetworkKind.WIFI_ETHERNET) {
            return
        }

        // Only the caller that moves the flag from false to true launches a pass; concurrent
        // callers see true and return.
        if (!resumeInProgress.compareAndSet(false, true)) {
            return
        }

        scope.launch {
            ResumeWifiDownloadsCoroutine.run(context)
        }
    }

    /** The current default network's kind, classified as in checkConnectionAndResume. */
    fun currentNetwork(context: Context): NetworkKind {
        val cm = context.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = cm.activeNetwork?.let { cm.getNetworkCapabilities(it) } ?: return NetworkKind.OFFLINE
        return when {
            !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ||
                !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) -> NetworkKind.OFFLINE
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkKind.WIFI_ETHERNET
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkKind.CELLULAR
            else -> NetworkKind.OTHER
        }
    }

    val pendingFlag = AtomicBoolean(false)
}
