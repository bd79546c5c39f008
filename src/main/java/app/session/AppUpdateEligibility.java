/*
 * Decides whether a release payload should be offered to this install. It rejects out-of-range
 * release and rollout fields, then requires a newer version the device can run. It then admits the
 * install only if a stable salted-hash bucket falls under the rollout percentage, re-notifying for
 * one version at most once a day.
 */
package app.session;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Set;

public abstract class AppUpdateEligibility {
    public static final u5.e_2 APK_PATH_PATTERN = new u5.e_2("^/downloads/[A-Za-z0-9._-]+\\.apk$");
    /**
     * Only these rollout percentages are accepted; any other value makes the release ineligible.
     */
    public static final Set ROLLOUT_BUCKETS = Y4.A_2.T(new Integer[]{0, 10, 50, 100});
    public static final u5.e_2 SHA256_PATTERN = new u5.e_2("^[a-fA-F0-9]{64}$");

    public static boolean isEligibleForUpdate(NativeAppReleasePayload payload, int installedVersionCode, int sdkInt, String installId, int lastNotifiedVersionCode, long lastNotifiedAt, long now) throws NoSuchAlgorithmException {
        m5.j_2.e(payload, "payload");
        NativeAndroidRelease nativeAndroidRelease = payload.release;
        if (!nativeAndroidRelease.packageName.equals("com.mitarel.lms") || nativeAndroidRelease.versionCode <= 0 || u5.g_2.I0(nativeAndroidRelease.versionName)) {
            return false;
        }
        long sizeBytes = nativeAndroidRelease.sizeBytes;
        // The size must be 1 to 104857600 bytes (100 MiB) inclusive, and the URL must be a single
        // .apk name under /downloads/ with no "..". Both digests must be 64 hex characters, and
        // the signer digest must equal a fixed value ignoring case.
        if (1 > sizeBytes || sizeBytes >= 104857601 || !APK_PATH_PATTERN.b(nativeAndroidRelease.versionedUrl) || u5.g_2.z0(nativeAndroidRelease.versionedUrl, "..") || !SHA256_PATTERN.b(nativeAndroidRelease.sha256) || !SHA256_PATTERN.b(nativeAndroidRelease.signerSha256) || !nativeAndroidRelease.signerSha256.equalsIgnoreCase("21bb9edee85fd6600f5e497111ed5057f332f0f54bcb21d4307bf3d645d2d490")) {
            return false;
        }
        int minSdk = nativeAndroidRelease.minSdk;
        // minSdk must lie in 23..100 and targetSdk in minSdk..100.
        if (23 > minSdk || minSdk >= 101 || minSdk > nativeAndroidRelease.targetSdk || nativeAndroidRelease.targetSdk >= 101) {
            return false;
        }
        NativeAndroidRollout nativeAndroidRollout = payload.rollout;
        int percentage = nativeAndroidRollout.percentage;
        // The salt length must be 8 to 120 characters, and the rollout must be enabled and not
        // paused.
        if (!ROLLOUT_BUCKETS.contains(Integer.valueOf(percentage)) || nativeAndroidRollout.salt.length() < 8 || nativeAndroidRollout.salt.length() >= 121 || !nativeAndroidRollout.enabled || nativeAndroidRollout.paused) {
            return false;
        }
        int versionCode = nativeAndroidRelease.versionCode;
        if (versionCode <= installedVersionCode || sdkInt < minSdk) {
            return false;
        }
        // A blank installId keeps bucket at 100, which is never below any allowed percentage, so
        // such installs are never offered the update.
        long bucket = 100;
        if (!u5.g_2.I0(installId)) {
            // Stable rollout bucket from the first four bytes of the salted digest.
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            StringBuilder sb = new StringBuilder();
            sb.append(nativeAndroidRollout.salt);
            sb.append(":");
            sb.append(versionCode);
            sb.append(":");
            sb.append(u5.g_2.a1(installId).toString());
            byte[] digest = instance.digest(sb.toString().getBytes(u5.a_2.a));
            // The first four digest bytes form a big-endian unsigned 32-bit number; the mask
            // undoes sign extension, and % 100 gives 0..99. Example: bytes 00 00 01 2C give 300,
            // bucket 0.
            bucket = (((digest[3] & 255) | ((digest[0] & 255) << 24) | ((digest[1] & 255) << 16) | ((digest[2] & 255) << 8)) & 4294967295L) % bucket;
        }
        // With percentage 0 no bucket qualifies, and with 100 every bucket does. A version already
        // notified is offered again only once 86400000 ms (24 hours) have passed since
        // lastNotifiedAt.
        return ((int) bucket) < percentage && (lastNotifiedVersionCode != versionCode || now - lastNotifiedAt >= 86400000);
    }
}
