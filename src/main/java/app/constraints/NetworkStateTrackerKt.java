/*
 * Provides the network tracking log tag and builds a NetworkState snapshot from the
 * ConnectivityManager. The snapshot records whether the network is connected, validated, metered
 * and not roaming.
 */
package app.constraints;

import logging.WorkLogger;

import network.NetworkState;

import netcompat.ActiveNetworkHelper;
import netcompat.CapabilityHelper;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public abstract class NetworkStateTrackerKt {
    public static final String TAG;

    static {
        String tag = WorkLogger.tagWithPrefix("NetworkStateTracker");
        TAG = tag;
    }

    public static final NetworkState getNetworkState(ConnectivityManager connectivityManager) {
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A missing active network counts as disconnected.
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        boolean isValidated;
        try {
            NetworkCapabilities capabilities = CapabilityHelper.getCapabilities(connectivityManager, ActiveNetworkHelper.getActiveNetwork(connectivityManager));
            // 16 is NET_CAPABILITY_VALIDATED
            isValidated = capabilities != null ? CapabilityHelper.hasCapability(capabilities, 16) : false;
        } catch (SecurityException e) {
            WorkLogger.get().error(TAG, "Unable to validate active network", e);
            // A SecurityException while reading capabilities is logged and reported as not
            // validated instead of propagating.
            isValidated = false;
        }
        // With no active network info, the not-roaming flag is false as well as the connected
        // flag.
        return new NetworkState(isConnected, isValidated, connectivityManager.isActiveNetworkMetered(), activeNetworkInfo != null && !activeNetworkInfo.isRoaming());
    }
}
