/*
 * Stores the sign-in session and its boundary flags in SharedPreferences, and also stores
 * popup-claim, foreground-session and diagnostics records, with the constructor choosing which
 * preferences file an instance uses. saveSession writes the session as JSON encrypted with AES-GCM
 * under an Android Keystore key, and restoreSession reads it back; restoreSession also moves
 * plaintext legacy fields into the encrypted form or discards them. The reauthentication,
 * account-cleanup and pending notification token methods use the static sessionLock, so each
 * read-check-commit sequence runs without another of them in between. The popup and diagnostics
 * methods synchronize on the instance instead. Only g works on an instance built from a
 * continuation, because every other instance method casts prefs to SharedPreferences.
 */
package app.session;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionStore implements l4.c_2 {
    /**
     * Used as the name of the default preferences file, not as a key inside it.
     */
    private static final String KEY_SESSION = "exampleco_lms_native_session";
    private static final String ACCESS_TOKEN_KEY = "accessToken";
    private static final String REFRESH_TOKEN_KEY = "refreshToken";
    private static final String USER_ID_KEY = "userId";
    private static final String EXPIRES_AT_KEY = "expiresAt";
    private static final String USER_EMAIL_KEY = "userEmail";
    /**
     * Preference key holding the Base64 text of the length-prefixed IV followed by the AES-GCM
     * ciphertext.
     */
    private static final String ENCRYPTED_SESSION_KEY = "encryptedSessionV1";
    private static final String ENCRYPTED_SESSION_FORMAT_KEY = "encryptedSessionFormat";
    private static final String PENDING_NOTIFICATION_TOKEN_KEY = "pendingNotificationToken";
    private static final String RETAINED_OFFLINE_ACCOUNT_KEY = "retainedOfflineAccountId";
    private static final String REAUTHENTICATION_REQUIRED_KEY =
        "reauthenticationRequired";
    private static final String REAUTHENTICATION_ACCOUNT_KEY =
        "reauthenticationAccountId";
    private static final String ACCOUNT_CLEANUP_PENDING_KEY =
        "accountCleanupPending";
    private static final String ACCOUNT_CLEANUP_REASON_KEY =
        "accountCleanupReason";
    private static final String NOTIFICATION_DELIVERY_BLOCKED_KEY =
        "notificationDeliveryBlocked";
    /**
     * Written next to every encrypted session by saveSession; restoreSession does not read it.
     */
    private static final int ENCRYPTED_SESSION_FORMAT_LATEST = 1;
    /**
     * GCM tag length in bits, passed to the cipher only when decrypting.
     */
    private static final int GCM_TAG_LENGTH_BITS = 128;
    /**
     * Keystore alias used both to create and to look up the AES key; if the key under this alias
     * is gone, decryption fails and restoreSession clears the stored session.
     */
    private static final String KEYSTORE_ALIAS =
        "exampleco_lms_native_session_aes_v1";
    /**
     * Static, so a single monitor covers every instance, even instances backed by different
     * preferences files.
     */
    public static final Object sessionLock = new Object();

    // Holds the backing SharedPreferences, or the continuation resumed by g.
    public final Object prefs;

    /**
     * Only g may be called on an instance built this way; every other method casts prefs and would
     * throw ClassCastException.
     */
    public SessionStore(v5.g_2 continuation) {
        prefs = continuation;
    }

    /**
     * A kind of 1 opens the popup-claim file through the given context. Any other kind opens the
     * session file through the application context.
     */
    public SessionStore(Context context, int kind) {
        switch(kind) {
            case 1:
                prefs = context.getSharedPreferences(
                    "exampleco_popup_claim_v2",
                    Context.MODE_PRIVATE
                );
                return;
            default:
                prefs = context.getApplicationContext().getSharedPreferences(
                    KEY_SESSION,
                    Context.MODE_PRIVATE
                );
                return;
        }
    }

    public SessionStore(ContextWrapper context) {
        prefs = context.getApplicationContext().getSharedPreferences(
            "exampleco_lms_popup_reliability",
            Context.MODE_PRIVATE
        );
    }

    @Override
    public void g(l4.h_2 task) {
        // The cast is valid only for an instance made with the continuation constructor.
        var continuation = (v5.g_2) prefs;
        // Resume only while the continuation is still waiting.
        if(v5.g_2.r.get(continuation) instanceof v5.k0_2) {
            continuation.o(task.f());
        }
    }

    /**
     * Returns true only when no cleanup or reauthentication flag is set, a pending token exists
     * and equals expectedToken after both pass through u5.g_2.a1, and the restored session's
     * userId equals accountId. For example, a matching token with a session for "u1" and an
     * accountId of "u2" returns false, and the pending token stays stored.
     */
    public boolean confirmNotificationToken(
        String expectedToken,
        String accountId
    ) {
        var preferences = (SharedPreferences) prefs;
        // Holding sessionLock means storePendingNotificationToken or a mark method cannot change
        // the flags or the token between these checks and the commit below.
        synchronized(sessionLock) {
            var pending = Optional.ofNullable(preferences.getString(
                PENDING_NOTIFICATION_TOKEN_KEY,
                ""
            )).map(u5.g_2::a1).map(Object::toString)
                .orElse("");
            if(preferences.getBoolean(ACCOUNT_CLEANUP_PENDING_KEY, false)
                || preferences.getBoolean(
                    REAUTHENTICATION_REQUIRED_KEY,
                    false
                )
                || u5.g_2.I0(pending)
                || !pending.equals(u5.g_2.a1(expectedToken).toString())
            ) {
                return false;
            }
            // restoreSession may migrate legacy fields, or clear the whole file when decryption
            // fails; a cleared file leaves no active account, so the match below fails.
            var restored = restoreSession();
            var activeAccountId = restored == null
                ? null
                : restored.userId;
            if(!Objects.equals(activeAccountId, accountId)) {
                return false;
            }
            // The token removal and the unblocking of delivery go into one commit, so they are
            // stored together or not at all; commit is used so that a failed write throws instead
            // of passing silently.
            if(!preferences
                .edit()
                .remove(PENDING_NOTIFICATION_TOKEN_KEY)
                .putBoolean(
                    NOTIFICATION_DELIVERY_BLOCKED_KEY,
                    false
                )
                .commit()
            ) {
                throw new IllegalStateException(
                    "Could not clear the registered notification token.");
            }
            return true;
        }
    }

    /**
     * Removes every entry in this instance's preferences file, not just the session keys; in the
     * session file this includes the flags and the pending token.
     */
    public void clearSession() {
        if(!((SharedPreferences) prefs).edit().clear().commit()) {
            throw new IllegalStateException(
                "Could not clear the encrypted session.");
        }
    }

    public void clearRetainedOfflineAccount() {
        if(!((SharedPreferences) prefs).edit()
            .remove(RETAINED_OFFLINE_ACCOUNT_KEY)
            .commit()
        ) {
            throw new IllegalStateException(
                "Could not clear the retained offline account prompt."
            );
        }
    }

    /**
     * Throws for an account that u5.g_2.I0 rejects. While reauthentication is pending, this
     * resolves the account recorded by markReauthenticationRequired into the retained slot and
     * removes the flag. Otherwise it returns the retained account unless that account is the
     * current one.
     */
    public String takeRetainedOfflineAccount(String currentAccountId) {
        if(u5.g_2.I0(currentAccountId)) {
            throw new IllegalArgumentException(
                "Authenticated account is required.");
        }
        var preferences = (SharedPreferences) prefs;
        synchronized(sessionLock) {
            var requiresReauthentication = preferences.getBoolean(
                REAUTHENTICATION_REQUIRED_KEY,
                false
            );
            if(requiresReauthentication) {
                var retained = Optional.ofNullable(preferences.getString(
                    REAUTHENTICATION_ACCOUNT_KEY,
                    ""
                )).map(u5.g_2::a1).map(Object::toString).orElse("");
                // For example, reauthentication recorded for "a" with current "b" stores and
                // returns "a"; with current "a", the retained slot is cleared and null is
                // returned.
                var staleAccount = !u5.g_2.I0(retained)
                    && !retained.equals(currentAccountId)
                    ? retained
                    : null;
                // Both reauthentication keys are removed in the same commit as the retained-slot
                // update, so this branch runs at most once for each mark.
                var editor = preferences.edit()
                    .remove(REAUTHENTICATION_REQUIRED_KEY)
                    .remove(REAUTHENTICATION_ACCOUNT_KEY);
                if(staleAccount == null) {
                    editor.remove(RETAINED_OFFLINE_ACCOUNT_KEY);
                } else {
                    editor.putString(
                        RETAINED_OFFLINE_ACCOUNT_KEY,
                        staleAccount
                    );
                }
                if(!editor.commit()) {
                    throw new IllegalStateException(
                        "Could not finish the reauthentication boundary.");
                }
                return staleAccount;
            }
            // This path leaves the stored value in place. When nothing is retained, it returns the
            // empty string rather than null.
            var retained = Optional.ofNullable(preferences.getString(
                RETAINED_OFFLINE_ACCOUNT_KEY,
                ""
            )).map(u5.g_2::a1).map(Object::toString).orElse("");
            return retained.equals(currentAccountId)
                ? null
                : retained;
        }
    }

    /**
     * Prefers the encrypted session. With no encrypted text, it builds a session from the
     * plaintext legacy keys and re-saves it encrypted. When either source is unusable, it removes
     * that source and returns null.
     */
    public NativeSession restoreSession() {
        var preferences = (SharedPreferences) prefs;
        var encryptedSessionText = preferences.getString(
            ENCRYPTED_SESSION_KEY,
            null
        );
        if(encryptedSessionText != null && !u5.g_2.I0(
            encryptedSessionText
        )) {
            // Any failure to decode the Base64 text, decrypt, check the GCM tag or parse the JSON
            // clears the whole file, so a session the current key cannot read is dropped rather
            // than retried on every start.
            try {
                var decrypted = decryptSession(encryptedSessionText);
                var session = decodeSession(decrypted);
                // decodeSession returns null when any of the user id, access token or refresh
                // token fails the u5.g_2.I0 check.
                if(session == null) {
                    clearSession();
                    return null;
                }
                return session;
            } catch(Exception ignored) {
                clearSession();
                return null;
            }
        }
        // Legacy plaintext path; reached only when no encrypted text is stored.
        var accessToken = Optional.ofNullable(preferences.getString(
            ACCESS_TOKEN_KEY, ""
        )).orElse("");
        var refreshToken = Optional.ofNullable(preferences.getString(
            REFRESH_TOKEN_KEY, ""
        )).orElse("");
        var userId = Optional.ofNullable(
            preferences.getString(USER_ID_KEY, "")
        ).orElse("");
        if(u5.g_2.I0(userId)) {
            // Legacy sessions may lack the user id; take it from the token's "sub" claim.
            userId = Optional.ofNullable(
                    Arrays.stream(
                        accessToken.split("\\.", -1)
                    ).skip(1).findFirst().orElse(null)
            ).map(value -> {
                try {
                    var payload = new String(
                        Base64.decode(
                            value,
                            Base64.NO_PADDING
                                | Base64.NO_WRAP
                                | Base64.URL_SAFE
                        ),
                        StandardCharsets.UTF_8
                    );
                    return u5.g_2.a1(
                        new JSONObject(payload)
                            .optString("sub")
                    ).toString();
                } catch(Exception ignored) {
                    // A payload that is not valid Base64 or JSON yields an empty user id, so the
                    // session is then treated as incomplete.
                    return "";
                }
            })
            .filter(value -> !value.isEmpty())
            .orElse("");
        }
        // The user id, access token and refresh token are all required; the expiry defaults to 0
        // and the email to "".
        var session =
            u5.g_2.I0(userId)
                || u5.g_2.I0(accessToken)
                || u5.g_2.I0(refreshToken)
                ? null
                : new NativeSession(
                    userId,
                    accessToken,
                    refreshToken,
                    preferences.getLong(EXPIRES_AT_KEY, 0L),
                    Optional.ofNullable(
                        preferences.getString(USER_EMAIL_KEY, "")
                    ).orElse(""),
                    false
                );
        if(session != null) {
            try {
                // saveSession writes the encrypted form and removes the plaintext keys in one
                // commit. If it fails for any reason, everything is cleared, so plaintext tokens
                // are not left behind.
                saveSession(session);
            } catch(Exception ignored) {
                clearSession();
                return null;
            }
            return session;
        }
        // An incomplete legacy session is removed so that later calls return null without parsing
        // it again; keys unrelated to the session stay.
        if(!preferences.edit()
            .remove(USER_ID_KEY)
            .remove(ACCESS_TOKEN_KEY)
            .remove(REFRESH_TOKEN_KEY)
            .remove(EXPIRES_AT_KEY)
            .remove(USER_EMAIL_KEY)
            .commit()
        ) {
            throw new IllegalStateException(
                "Could not remove legacy session values.");
        }
        return null;
    }

    /**
     * Only ACCOUNT_REMOVED is accepted. The cleanup flag, its reason and the delivery block are
     * stored in one commit, and confirmNotificationToken returns false while the flag is set.
     */
    public void markAccountCleanupPending(AccountEvent reason) {
        if(reason != AccountEvent.ACCOUNT_REMOVED) {
            throw new IllegalArgumentException(
                "Session expiry cannot authorize offline-data cleanup.");
        }
        synchronized(sessionLock) {
            if(!((SharedPreferences) prefs).edit()
                .putBoolean(ACCOUNT_CLEANUP_PENDING_KEY, true)
                .putString(ACCOUNT_CLEANUP_REASON_KEY, reason.value)
                .putBoolean(
                    NOTIFICATION_DELIVERY_BLOCKED_KEY,
                    true
                )
                .commit()
            ) {
                throw new IllegalStateException(
                    "Could not persist the account cleanup boundary."
                );
            }
        }
    }

    /**
     * Sets the reauthentication flag and account, blocks delivery, and deletes the encrypted and
     * legacy session keys and the cleanup flags in one commit. After this, restoreSession returns
     * null until a new session is saved.
     */
    public void markReauthenticationRequired(String accountId) {
        if(u5.g_2.I0(accountId)) {
            throw new IllegalArgumentException(
                "Reauthentication account is required.");
        }
        synchronized(sessionLock) {
            if(!((SharedPreferences) prefs).edit()
                .putBoolean(REAUTHENTICATION_REQUIRED_KEY, true)
                .putString(REAUTHENTICATION_ACCOUNT_KEY, accountId)
                .putBoolean(
                    NOTIFICATION_DELIVERY_BLOCKED_KEY,
                    true
                )
                .remove(ENCRYPTED_SESSION_KEY)
                .remove(ENCRYPTED_SESSION_FORMAT_KEY)
                .remove(USER_ID_KEY)
                .remove(ACCESS_TOKEN_KEY)
                .remove(REFRESH_TOKEN_KEY)
                .remove(EXPIRES_AT_KEY)
                .remove(USER_EMAIL_KEY)
                .remove(ACCOUNT_CLEANUP_PENDING_KEY)
                .remove(ACCOUNT_CLEANUP_REASON_KEY)
                .commit()
            ) {
                throw new IllegalStateException(
                    "Could not persist the reauthentication boundary.");
            }
        }
    }

    /** Whether markReauthenticationRequired has set the flag (takeRetainedOfflineAccount clears it). */
    public boolean reauthenticationRequired() {
        synchronized(sessionLock) {
            return ((SharedPreferences) prefs).getBoolean(REAUTHENTICATION_REQUIRED_KEY, false);
        }
    }

    /**
     * The token is normalized with u5.g_2.a1 before it is checked and stored, the same way
     * getPendingNotificationToken and confirmNotificationToken read it, so comparisons use the
     * same form. A new token replaces any earlier one, and delivery stays blocked until
     * confirmNotificationToken succeeds.
     */
    public void storePendingNotificationToken(String token) {
        var normalizedToken = u5.g_2.a1(token).toString();
        if(u5.g_2.I0(normalizedToken)) {
            throw new IllegalArgumentException(
                "Notification token is required.");
        }
        synchronized(sessionLock) {
            if(!((SharedPreferences) prefs).edit()
                .putString(
                    PENDING_NOTIFICATION_TOKEN_KEY,
                    normalizedToken
                )
                .putBoolean(
                    NOTIFICATION_DELIVERY_BLOCKED_KEY,
                    true
                )
                .commit()
            ) {
                throw new IllegalStateException(
                    "Could not persist the pending notification token."
                );
            }
        }
    }

    public String getPendingNotificationToken() {
        synchronized(sessionLock) {
            // Returns "" when no token is stored.
            return Optional.ofNullable(((SharedPreferences) prefs).getString(
                PENDING_NOTIFICATION_TOKEN_KEY,
                ""
            )).map(u5.g_2::a1).map(Object::toString)
                .orElse("");
        }
    }

    /**
     * Uses the instance monitor, as do the other claim methods and recordDiagnostics'
     * synchronized(store) block. Removes only the five pending_ keys and returns the commit
     * result. Any Throwable is turned into false.
     */
    public synchronized boolean clearPendingClaim() {
        try {
            return ((SharedPreferences) prefs).edit()
                .remove("pending_generation")
                .remove("pending_account")
                .remove("pending_message")
                .remove("pending_event")
                .remove("pending_created_at")
                .commit();
        } catch(Throwable ignored) {
            return false;
        }
    }

    /**
     * Clears only when both the stored account and the stored generation match. For example, a
     * stored claim with generation 5 for "a" is kept when this is called with (4, "a"), so a newer
     * claim is not removed by an older caller.
     */
    public synchronized void clearPendingClaimFor(
        long generation,
        String accountId
    ) {
        var preferences = (SharedPreferences) prefs;
        if(Objects.equals(
                preferences.getString("pending_account", null),
                accountId
            )
            && preferences.getLong("pending_generation", 0L) == generation
        ) {
            clearPendingClaim();
        }
    }

    /**
     * Rebuilds the claim from the five pending_ keys through CampaignHints.createHint and returns
     * it only when CampaignHints.isRecentHint accepts it for accountId and now. A rejected claim
     * that belongs to a different account stays stored.
     */
    public synchronized NotificationPopupHint loadPendingClaim(
        long now,
        String accountId
    ) {
        var preferences = (SharedPreferences) prefs;
        var claim = CampaignHints.createHint(
            preferences.getString("pending_account", null),
            preferences.getString("pending_message", null),
            preferences.getString("pending_event", null),
            preferences.getLong("pending_generation", 0L),
            preferences.getLong("pending_created_at", 0L)
        );
        if(claim == null) {
            return null;
        }
        if(!CampaignHints.isRecentHint(claim, accountId, now)) {
            // An unusable claim of this account is dropped.
            if(claim.accountId.equals(accountId)) {
                clearPendingClaim();
            }
            return null;
        }
        return claim;
    }

    /**
     * Returns a UUID for the surface instance and a UUID for the foreground session. The instance
     * id is kept until its stored value stops matching the UUID pattern. Every call records now as
     * the last activity, so calls less than 30 minutes apart keep the same session id.
     */
    public synchronized PopupClaimIdentity resolveSurfaceSession(long now) {
        var preferences = (SharedPreferences) prefs;
        var uuidPattern = Pattern.compile(
            "^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$"
        );
        var instanceId = preferences.getString("surface_instance_id", "");
        if(instanceId == null
            || !uuidPattern.matcher(instanceId).matches()
        ) {
            // apply writes in the background and reports no failure; the new id is returned
            // whether or not the write succeeds.
            instanceId = UUID.randomUUID().toString();
            preferences.edit()
                .putString("surface_instance_id", instanceId)
                .apply();
        }
        var sessionId = Optional.ofNullable(preferences.getString(
            "foreground_session_id",
            ""
        )).orElse("");
        var lastActiveAt = preferences.getLong(
            "foreground_last_active_at",
            0L
        );
        // A foreground session ends after 30 minutes without activity.
        if(!uuidPattern.matcher(sessionId).matches()
            || lastActiveAt <= 0L
            || now - lastActiveAt >= 1800000L
        ) {
            sessionId = UUID.randomUUID().toString();
        }
        preferences.edit()
            .putString("foreground_session_id", sessionId)
            .putLong("foreground_last_active_at", now)
            .apply();
        return new PopupClaimIdentity(instanceId, sessionId);
    }

    /**
     * Stores the diagnostics of the given store. Each set bit of
     * {@code defaults} replaces an argument with its default value.
     */
    public static PopupDiagnosticSnapshot recordDiagnostics(
        SessionStore store,
        CampaignKind surface,
        CheckState stage,
        DiagnosticReason reason,
        int httpStatus,
        int parsedCount,
        int eligibleCount,
        int queueCount,
        int retryAfterSeconds,
        long updatedAt,
        int defaults
    ) {
        // Only bits 0x4 through 0x100 are tested, so surface and stage are always used as passed.
        if((defaults & 0x4) != 0) {
            reason = DiagnosticReason.NONE;
        }
        if((defaults & 0x8) != 0) {
            httpStatus = 0;
        }
        if((defaults & 0x10) != 0) {
            parsedCount = -1;
        }
        if((defaults & 0x20) != 0) {
            eligibleCount = -1;
        }
        if((defaults & 0x40) != 0) {
            queueCount = -1;
        }
        if((defaults & 0x80) != 0) {
            retryAfterSeconds = -1;
        }
        if((defaults & 0x100) != 0) {
            updatedAt = System.currentTimeMillis();
        }
        PopupDiagnosticSnapshot diagnostics;
        synchronized(store) {
            // The same clamps are used in loadDiagnostics: the status goes into 0..599, counts
            // below -1 become -1, and a negative timestamp becomes 0. For example, a status of 700
            // becomes 599 and a parsed count of -3 becomes -1.
            var status = Math.max(0, Math.min(httpStatus, 599));
            var parsed = parsedCount < -1 ? -1 : parsedCount;
            var eligible = eligibleCount < -1 ? -1 : eligibleCount;
            var queued = queueCount < -1 ? -1 : queueCount;
            var retryAfter = retryAfterSeconds < -1 ? -1 : retryAfterSeconds;
            var updated = updatedAt < 0L ? 0L : updatedAt;
            diagnostics = new PopupDiagnosticSnapshot(
                surface,
                stage,
                reason,
                status,
                parsed,
                eligible,
                queued,
                retryAfter,
                updated
            );
            // The commit result and any Throwable are ignored, so the clamped snapshot is returned
            // even when nothing was stored.
            try {
                ((SharedPreferences) store.prefs).edit()
                    .putString("diagnostic_surface", surface.value)
                    .putString("diagnostic_stage", stage.value)
                    .putString("diagnostic_reason", reason.value)
                    .putInt("diagnostic_http_status", status)
                    .putInt("diagnostic_parsed_count", parsed)
                    .putInt("diagnostic_eligible_count", eligible)
                    .putInt("diagnostic_queue_count", queued)
                    .putInt("diagnostic_retry_after_seconds", retryAfter)
                    .putLong("diagnostic_updated_at", updated)
                    .commit();
            } catch(Throwable ignored) {
                // Diagnostics are best effort.
            }
        }
        return diagnostics;
    }

    /**
     * Maps each stored string back to the enum constant whose value equals it. A missing or
     * unknown string falls back to POPUP, NOT_CHECKED or NONE. The numbers are clamped again so
     * that defaults and stored values stay in the ranges recordDiagnostics produces.
     */
    public PopupDiagnosticSnapshot loadDiagnostics() {
        var preferences = (SharedPreferences) prefs;
        var surface = CampaignKind.POPUP;
        for(var candidate : CampaignKind.values()) {
            if(candidate.value.equals(
                preferences.getString("diagnostic_surface", null)
            )) {
                surface = candidate;
                break;
            }
        }
        var stage = CheckState.NOT_CHECKED;
        for(var candidate : CheckState.values()) {
            if(candidate.value.equals(
                preferences.getString("diagnostic_stage", null)
            )) {
                stage = candidate;
                break;
            }
        }
        var reason = DiagnosticReason.NONE;
        for(var candidate : DiagnosticReason.values()) {
            if(candidate.value.equals(
                preferences.getString("diagnostic_reason", null)
            )) {
                reason = candidate;
                break;
            }
        }
        var status = Math.max(
            0,
            Math.min(preferences.getInt("diagnostic_http_status", 0), 599)
        );
        var parsed = preferences.getInt("diagnostic_parsed_count", -1);
        var eligible = preferences.getInt("diagnostic_eligible_count", -1);
        var queued = preferences.getInt("diagnostic_queue_count", -1);
        var retryAfter = preferences.getInt(
            "diagnostic_retry_after_seconds",
            -1
        );
        var updated = preferences.getLong("diagnostic_updated_at", 0L);
        return new PopupDiagnosticSnapshot(
            surface,
            stage,
            reason,
            status,
            parsed < -1 ? -1 : parsed,
            eligible < -1 ? -1 : eligible,
            queued < -1 ? -1 : queued,
            retryAfter < -1 ? -1 : retryAfter,
            updated < 0L ? 0L : updated
        );
    }

    /**
     * Parses the decrypted bytes as UTF-8 JSON and throws JSONException for malformed text, which
     * restoreSession catches. Missing fields become "", 0 or false. The method returns null unless
     * the user id, access token and refresh token all pass u5.g_2.I0.
     */
    public static NativeSession decodeSession(byte[] bytes)
        throws JSONException {
        var value = new JSONObject(new String(
            bytes,
            StandardCharsets.UTF_8
        ));
        var userId = Optional.ofNullable(value.optString(
            USER_ID_KEY
        )).orElse("");
        var accessToken = Optional.ofNullable(value.optString(
            ACCESS_TOKEN_KEY
        )).orElse("");
        var refreshToken = Optional.ofNullable(value.optString(
            REFRESH_TOKEN_KEY
        )).orElse("");
        var expiresAt = value.optLong(EXPIRES_AT_KEY, 0L);
        var userEmail = Optional.ofNullable(value.optString(
            USER_EMAIL_KEY
        )).orElse("");
        var session = new NativeSession(
            userId,
            accessToken,
            refreshToken,
            expiresAt,
            userEmail,
            value.optBoolean("mustChangePassword", false)
        );
        return !u5.g_2.I0(userId)
            && !u5.g_2.I0(accessToken)
            && !u5.g_2.I0(refreshToken)
                ? session
                : null;
    }

    @SneakyThrows
    public void saveSession(NativeSession session) {
        if(u5.g_2.I0(session.userId)) {
            throw new IllegalArgumentException(
                "Session user is required.");
        }
        if(u5.g_2.I0(session.accessToken)) {
            throw new IllegalArgumentException(
                "Session access token is required.");
        }
        if(u5.g_2.I0(session.refreshToken)) {
            throw new IllegalArgumentException(
                "Session refresh token is required.");
        }
        var plaintext = new JSONObject()
            .put(USER_ID_KEY, session.userId)
            .put(ACCESS_TOKEN_KEY, session.accessToken)
            .put(REFRESH_TOKEN_KEY, session.refreshToken)
            .put(EXPIRES_AT_KEY, session.expiresAt)
            .put(USER_EMAIL_KEY, session.userEmail)
            .put(
                "mustChangePassword",
                session.mustChangePassword
            )
            .toString()
            .getBytes(StandardCharsets.UTF_8);
        var cipher = Cipher.getInstance(
            "AES/GCM/NoPadding"
        );
        SecretKey sessionKey;
        // The instance monitor makes the lookup and first-time key creation a single step, so two
        // threads using one store do not both generate a key under the alias.
        synchronized(this) {
            var keyStore = KeyStore.getInstance(
                "AndroidKeyStore"
            );
            keyStore.load(null);
            var key = keyStore.getKey(KEYSTORE_ALIAS, null);
            sessionKey = key instanceof SecretKey
                ? (SecretKey) key
                : null;
            if(sessionKey == null) {
                var generator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES,
                    "AndroidKeyStore"
                );
                // The key is bound to GCM with no padding and requires randomized encryption, so
                // the cipher must choose the IV itself. This is why init gets no IV and the IV is
                // read back with getIV afterwards.
                generator.init(
                    new KeyGenParameterSpec.Builder(
                        KEYSTORE_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT
                            | KeyProperties.PURPOSE_DECRYPT
                    )
                        .setBlockModes(
                            KeyProperties.BLOCK_MODE_GCM
                        )
                        .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_NONE
                        )
                        .setKeySize(256)
                        .setRandomizedEncryptionRequired(
                            true
                        )
                        .build()
                );
                sessionKey = generator.generateKey();
            }
        }
        cipher.init(
            Cipher.ENCRYPT_MODE,
            sessionKey
        );
        var encrypted = cipher.doFinal(plaintext);
        var iv = cipher.getIV();
        // Layout: one byte IV length, the IV, then the ciphertext.
        var encoded = Base64.encodeToString(
            ByteBuffer.allocate(
                1 + iv.length + encrypted.length
            )
            .put((byte) iv.length)
            .put(iv)
            .put(encrypted)
            .array(),
            Base64.NO_WRAP
        );
        // The encrypted value and the removal of the plaintext keys go into one commit, so tokens
        // do not remain in both forms.
        if(!((SharedPreferences) prefs).edit()
            .putString(ENCRYPTED_SESSION_KEY, encoded)
            .putInt(
                ENCRYPTED_SESSION_FORMAT_KEY,
                ENCRYPTED_SESSION_FORMAT_LATEST
            )
            .remove(USER_ID_KEY)
            .remove(ACCESS_TOKEN_KEY)
            .remove(REFRESH_TOKEN_KEY)
            .remove(EXPIRES_AT_KEY)
            .remove(USER_EMAIL_KEY)
            .commit()
        ) {
            throw new IllegalStateException(
                "Could not persist the encrypted session."
            );
        }
    }

    /**
     * Reverses saveSession's layout and decrypts with the key stored under the alias. A wrong key
     * or changed bytes fail the GCM tag check and throw a BadPaddingException subtype.
     */
    public static byte[] decryptSession(String encoded)
        throws IOException, InvalidAlgorithmParameterException,
        InvalidKeyException, KeyStoreException,
        NoSuchAlgorithmException, UnrecoverableKeyException,
        CertificateException, BadPaddingException,
        IllegalBlockSizeException, NoSuchPaddingException {
        var bytes = Base64.decode(
            encoded,
            Base64.NO_WRAP
        );
        if(bytes.length == 0) {
            throw new IllegalArgumentException(
                "Encrypted session is empty.");
        }
        var buffer = ByteBuffer.wrap(bytes);
        var ivLength = buffer.get() & 0xFF;
        // The first byte is read as unsigned and must be from 12 to 16, and at least one byte must
        // follow the IV. For example, a length byte of 12 in a 30-byte buffer leaves 17 ciphertext
        // bytes, while a length byte of 20 is rejected.
        if(ivLength < 12 || ivLength >= 17
            || buffer.remaining() <= ivLength
        ) {
            throw new IllegalArgumentException(
                "Encrypted session is invalid.");
        }
        var iv = new byte[ivLength];
        buffer.get(iv);
        var encrypted = new byte[buffer.remaining()];
        buffer.get(encrypted);
        var cipher = Cipher.getInstance(
            "AES/GCM/NoPadding"
        );
        var keyStore = KeyStore.getInstance(
            "AndroidKeyStore");
        keyStore.load(null);
        var key = keyStore.getKey(KEYSTORE_ALIAS, null);
        if(key instanceof SecretKey) {
            cipher.init(
                Cipher.DECRYPT_MODE,
                (SecretKey) key,
                new GCMParameterSpec(GCM_TAG_LENGTH_BITS, iv)
            );
            return cipher.doFinal(encrypted);
        }
        // Reached when no secret key exists under the alias, such as after keystore data is lost;
        // restoreSession treats this like any other decryption failure.
        throw new IllegalStateException(
            "Session key is unavailable."
        );
    }
}
