/*
 * Runs app-wide setup when the process starts. If the collection read from f_2.k is empty, it
 * calls f_2.f with fixed placeholder values and logs a warning. It then creates the notification
 * channel. Finally, it registers one connectivity callback per process and asks NetworkMonitor to
 * check the connection.
 */
package com.mitarel.lms

import app.offline.ConnectivityCallback
import app.offline.NetworkMonitor
import V3.o_2
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.util.Log
import s4.f_2
import s4.i_2

class Application: android.app.Application() {
    override fun onCreate() {
        super.onCreate()
        // The values are copied into a new list while holding the f_2.j lock, so the emptiness
        // check works on a snapshot rather than the live map.
        val firebaseApps = synchronized(f_2.j) { ArrayList(f_2.k.values) }
        if (firebaseApps.isEmpty()) {
            // No Firebase app is configured: initialize one with placeholder options.
            o_2.c("1:0:android:unconfigured", "ApplicationId must be set.")
            o_2.c("unconfigured", "ApiKey must be set.")
            f_2.f(
                this,
                i_2("1:0:android:unconfigured", "unconfigured", null, null, "0", null, "sample-lms-unconfigured")
            )
            Log.w(
                "SampleLmsApplication",
                "Firebase client config is absent; push token registration is disabled for this local build."
            )
        }
        NativeNotificationHelper.createNotificationChannel(this)
        val appContext = applicationContext
        // compareAndSet lets only the first caller that finds the flag false continue, so
        // registration and the check run at most once while the flag stays true.
        if (NetworkMonitor.pendingFlag.compareAndSet(false, true)) {
            val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            try {
                val callback = ConnectivityCallback(0, appContext)
                // registerDefaultNetworkCallback exists only from API 24, so older devices get a
                // request limited to networks with internet capability.
                if (Build.VERSION.SDK_INT >= 24) {
                    manager.registerDefaultNetworkCallback(callback)
                } else {
                    manager.registerNetworkCallback(
                        NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
                        callback
                    )
                }
            } catch (exception: RuntimeException) {
                // Callback registration failures are ignored.
            }
            // This runs even when registration threw, because the catch above swallows
            // RuntimeException.
            NetworkMonitor.checkConnectionAndResume(appContext)
        }
    }
}
