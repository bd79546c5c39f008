/*
 * Static helpers around campaign popups, keeping no state between calls. selectCampaign decides
 * which inbox items to show, using campaignBlockReason to rule out items by event type, read or
 * handled state and expiry. It reads the clock once, so every candidate is judged against the same
 * instant. compressImageToLimit re-encodes a bitmap as WebP until it fits a byte budget.
 * normalizeHttpsUrl accepts only https links with a host, and notificationTypeOf maps a raw key to
 * an InboxKind.
 */
package app.session;

import android.graphics.Bitmap;
import android.os.Build;

import j$.time.Instant;
import j$.time.OffsetDateTime;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;

public final class CampaignHelper {
    /** The looser expiry form: date, time and an offset (Z, +HH, +HHmm or +HH:mm), date and time apart by a space or T. */
    private static final java.util.regex.Pattern EXPIRY_TIMESTAMP =
            java.util.regex.Pattern.compile("^(\\d{4}-\\d{2}-\\d{2})[ T](\\d{2}:\\d{2}(?::\\d{2}(?:\\.\\d+)?)?)\\s*(Z|[+-]\\d{2}(?::?\\d{2})?)$");

    /**
     * Tries up to four edge limits, and within each limit tries the qualities in list order,
     * returning the first encoding at or under maxOutputBytes. Every attempt scales from the
     * caller's bitmap, not from the previous smaller copy. An empty qualities list never yields
     * bytes, so all four attempts pass and the final exception is thrown.
     */
    public static final byte[] compressImageToLimit(Bitmap bitmap, int maxEdge, int maxOutputBytes, List<Integer> qualities) {
        for (int attempt = 0; attempt < 4; attempt++) {
            float safeMaxEdge = maxEdge;
            // Scale never exceeds 1, so a bitmap already within maxEdge keeps its size. Example:
            // 4000x3000 with maxEdge 2048 gives scale 0.512 and a 2048x1536 target; the max(1,
            // ...) below stops a very thin side from truncating to 0.
            float scale = Math.min(1.0f, safeMaxEdge / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            int targetWidth = Math.max(1, (int) (bitmap.getWidth() * scale));
            int targetHeight = Math.max(1, (int) (bitmap.getHeight() * scale));

            Bitmap workingBitmap = bitmap;
            if (targetWidth != bitmap.getWidth() || targetHeight != bitmap.getHeight()) {
                workingBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
                m5.j_2.d(workingBitmap, "createScaledBitmap(...)");
            }

            try {
                for (int quality : qualities) {
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

                    // WEBP_LOSSY exists only from API 30; older devices use the plain WEBP format.
                    Bitmap.CompressFormat format = Build.VERSION.SDK_INT >= 30
                            ? Bitmap.CompressFormat.WEBP_LOSSY
                            : Bitmap.CompressFormat.WEBP;

                    // A failed encode aborts the whole call instead of moving on to the next
                    // quality.
                    if (!workingBitmap.compress(format, quality, outputStream)) {
                        throw new IllegalArgumentException("Image could not be prepared.");
                    }

                    byte[] byteArray = outputStream.toByteArray();
                    if (byteArray.length <= maxOutputBytes) {
                        return byteArray;
                    }
                }
            } finally {
                // Only the scaled copy is recycled, never the caller's bitmap, and this runs
                // whether a result is returned, an exception escapes or the loop continues.
                if (workingBitmap != bitmap && !workingBitmap.isRecycled()) {
                    workingBitmap.recycle();
                }
            }

            // Shrinks the limit by 18% with a floor of 320: 2048 becomes 1679, then 1376, then
            // 1128. Because scale is capped at 1, a bitmap smaller than the limit is re-encoded at
            // the same size until the limit falls below its longest side.
            maxEdge = Math.max(320, (int) (safeMaxEdge * 0.82f));
        }

        throw new IllegalArgumentException("Image could not be compressed below the storage limit.");
    }


    /**
     * An item from currentBatch is kept, plus at most one extra campaign_test when that item is
     * not itself a test. Otherwise the retrieved campaigns are deduplicated, ordered and filtered.
     * An eligible test is shown even when regularCampaignAllowed is false; any other campaign
     * needs that flag. When nothing is shown, the result carries either a block reason or the
     * quota reason with a retry delay.
     */
    public static CampaignPopupEvaluation selectCampaign(
            List<InboxItem> currentBatch,
            ArrayList<InboxItem> retrievedCampaigns,
            Set<String> handledMessageIds,
            boolean regularCampaignAllowed,
            int retryAfterSeconds
    ) {
        Instant now = Instant.now();
        m5.j_2.d(now, "now(...)");

        m5.j_2.e(currentBatch, "current");
        m5.j_2.e(handledMessageIds, "handledMessageIds");

        // A current item wins over everything retrieved; the quota flag and retry delay are not
        // consulted on this path.
        final InboxItem currentCampaign = (InboxItem) Y4.m_2.C0(currentBatch);
        if (currentCampaign != null) {
            InboxItem companionTest = null;
            if (!currentCampaign.eventType.equals("campaign_test")) {
                final List mergedCandidates = Y4.m_2.M0(kotlin.collections.CollectionsKt.drop(currentBatch, 1), retrievedCampaigns);
                final HashSet<String> seenIds = new HashSet<>();
                final ArrayList<InboxItem> deduplicated = new ArrayList<>();

                // The first item with a given id is kept, because HashSet.add returns false for
                // later repeats.
                for (final Object item : mergedCandidates) {
                    if (seenIds.add(((InboxItem) item).id)) {
                        deduplicated.add((InboxItem) item);
                    }
                }

                final ArrayList<InboxItem> manualTests = new ArrayList<>();
                for (final Object item : deduplicated) {
                    final InboxItem candidate = (InboxItem) item;
                    // A companion must differ from the current item, be a test, and pass every
                    // campaignBlockReason check against the same now.
                    if (!candidate.id.equals(currentCampaign.id) &&
                            candidate.eventType.equals("campaign_test") &&
                            campaignBlockReason(candidate, handledMessageIds, now) == null) {
                        manualTests.add((InboxItem) item);
                    }
                }

                final java.util.Comparator comparator = W2.s.n(CreatedAtProperty.CREATED_AT, IdProperty.ID);

                // Keeps the smallest test according to the comparator.
                final Iterator iterator = manualTests.iterator();
                if (iterator.hasNext()) {
                    Object best = iterator.next();
                    while (iterator.hasNext()) {
                        final Object next = iterator.next();
                        // Replacing only on a strictly positive comparison keeps the earliest of
                        // several equal items.
                        if (comparator.compare(best, next) > 0) {
                            best = next;
                        }
                    }
                    companionTest = (InboxItem) best;
                }
            }

            final List retained = Y4.n_2.q0(new InboxItem[]{currentCampaign, companionTest});
            // The count reported is the size of retained, so it follows whatever q0 keeps of the
            // two slots, including a null companion.
            return new CampaignPopupEvaluation(retained, retained.size(), DiagnosticReason.RETAINED_CURRENT, 0, 8);
        }

        if (retrievedCampaigns.isEmpty()) {
            if (regularCampaignAllowed) {
                return new CampaignPopupEvaluation(null, 0, null, 0, 15);
            }

            // With no candidates and no quota, the quota reason is reported with a non-negative
            // delay: -5 becomes 0, 30 stays 30.
            return new CampaignPopupEvaluation(
                    null,
                    0,
                    DiagnosticReason.REGULAR_CAMPAIGN_QUOTA,
                    retryAfterSeconds < 0 ? 0 : retryAfterSeconds,
                    3
            );
        }

        final HashSet<String> seenIds = new HashSet<>();
        final ArrayList<InboxItem> deduplicated = new ArrayList<>();
        for (final Object item : retrievedCampaigns) {
            if (seenIds.add(((InboxItem) item).id)) {
                deduplicated.add((InboxItem) item);
            }
        }

        final ChainedComparator comparator = new ChainedComparator(
                new ChainedComparator(
                        new SortComparator(0), 0
                ),
                1
        );

        final Iterable sorted = Y4.m_2.O0(deduplicated, comparator);

        final ArrayList<InboxItem> eligible = new ArrayList<>();
        DiagnosticReason firstBlockReason = null;

        // Items are judged in sorted order, so firstBlockReason belongs to the earliest rejected
        // item, and eligible keeps that order.
        for (final Object item : sorted) {
            final InboxItem candidate = (InboxItem) item;
            final DiagnosticReason blockReason = campaignBlockReason(candidate, handledMessageIds, now);
            if (blockReason != null && firstBlockReason == null) {
                firstBlockReason = blockReason;
            }
            if (blockReason == null) {
                eligible.add(candidate);
            }
        }

        InboxItem manualTest = null;
        // The first eligible test is preferred over any regular campaign.
        for (final Object item : eligible) {
            if (((InboxItem) item).eventType.equals("campaign_test")) {
                manualTest = (InboxItem) item;
                break;
            }
        }

        if (manualTest != null) {
            return new CampaignPopupEvaluation(s4.b_2.X(manualTest), 1, null, 0, 12);
        }

        final InboxItem fallback = (InboxItem) Y4.m_2.C0(eligible);
        if (fallback != null && regularCampaignAllowed) {
            return new CampaignPopupEvaluation(s4.b_2.X(fallback), 1, null, 0, 12);
        }

        if (fallback == null) {
            // Every candidate was blocked, so the first reason met explains the empty result; NONE
            // covers the case where none was recorded.
            DiagnosticReason finalReason = firstBlockReason == null ? DiagnosticReason.NONE : firstBlockReason;

            return new CampaignPopupEvaluation(null, 0, finalReason, 0, 11);
        }

        // An eligible regular campaign exists but the quota forbids it, so the caller gets a retry
        // delay clamped at 0.
        final int finalRetryAfter = retryAfterSeconds < 0 ? 0 : retryAfterSeconds;

        return new CampaignPopupEvaluation(
                null,
                0,
                DiagnosticReason.REGULAR_CAMPAIGN_QUOTA,
                finalRetryAfter,
                3
        );

    }

    /**
     * Returns the first InboxKind whose key equals rawValue; unknown keys and null fall back to
     * NOTIFICATION, since String.equals(null) is false.
     */
    public static InboxKind notificationTypeOf(String rawValue) {
        Y4.b_2 iterator = new Y4.b_2(0, InboxKind.entries);
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (!((InboxKind) found).key.equals(rawValue));
        InboxKind entry = (InboxKind) found;
        if (entry == null) {
            return InboxKind.NOTIFICATION;
        }
        return entry;
    }

    /**
     * Returns null when the item may be shown; otherwise it returns the first failing check, in
     * this order: event type, read state, handled ids, parseable expiry, and an expiry still ahead
     * of the given instant.
     */
    public static DiagnosticReason campaignBlockReason(InboxItem inboxItem, Set<String> set, Instant instant) {
        if (!Y4.m_2.x0((Iterable) Y4.A_2.T(new String[]{"campaign_announcement", "campaign_promotion", "campaign_test"}), inboxItem.eventType)) {
            return DiagnosticReason.UNSUPPORTED_EVENT;
        }
        if (inboxItem.readAt != null) {
            return DiagnosticReason.ALREADY_READ;
        }
        if (set.contains(inboxItem.id)) {
            return DiagnosticReason.ALREADY_HANDLED;
        }

        // An empty expiry counts as invalid, not as never expiring.
        String expiresAt = u5.g_2.a1(inboxItem.expiresAt).toString();
        Instant expiry;
        if (expiresAt.length() != 0) {
            Object parsed;
            try {
                parsed = Instant.parse(expiresAt);
            } catch (Throwable th) {
                parsed = M5.l_2.o(th);
            }
            expiry = (Instant) (parsed instanceof X4.j_2 ? null : parsed);
            if (expiry == null) {
                // Falls back to a looser timestamp form and rebuilds it as ISO-8601 with a full offset.
                Matcher matcher = EXPIRY_TIMESTAMP.matcher(expiresAt);
                if (matcher.matches()) {
                    // Brings the offset to the form +HH:mm. Example: +05 becomes +05:00 and +0530
                    // becomes +05:30, while +05:30 and Z pass unchanged.
                    String offset = matcher.group(3);
                    if (!m5.j_2.a(offset, "Z")) {
                        if (offset.length() == 3) {
                            offset = offset.concat(":00");
                        } else if (offset.length() == 5 && !u5.g_2.y0(offset, ':')) {
                            String hours = offset.substring(0, 3);
                            m5.j_2.d(hours, "substring(...)");
                            String minutes = offset.substring(3);
                            m5.j_2.d(minutes, "substring(...)");
                            offset = hours + ":" + minutes;
                        }
                    }
                    Object date = matcher.group(1);
                    Object time = matcher.group(2);
                    // A space between date and time becomes T, the separator OffsetDateTime.parse
                    // expects.
                    String isoTimestamp = date + "T" + time + offset;
                    Object converted;
                    try {
                        converted = OffsetDateTime.parse(isoTimestamp).toInstant();
                    } catch (Throwable th) {
                        converted = M5.l_2.o(th);
                    }
                    expiry = (Instant) (converted instanceof X4.j_2 ? null : converted);
                } else {
                    expiry = null;
                }
            }
        } else {
            expiry = null;
        }

        // A value that fails both forms, or matches the pattern but still fails to parse, reports
        // INVALID_EXPIRY.
        if (expiry == null) {
            return DiagnosticReason.INVALID_EXPIRY;
        }
        // An expiry equal to the given instant counts as expired, because isAfter is strict.
        return !expiry.isAfter(instant) ? DiagnosticReason.EXPIRED : null;
    }

    /**
     * Returns null when the value does not parse, has another scheme, lacks a host or has one I0
     * rejects, carries user info, or contains a control character.
     */
    public static String normalizeHttpsUrl(String url) {
        Object parsed;
        try {
            parsed = new URI(u5.g_2.a1(url).toString());
        } catch (Throwable th) {
            parsed = M5.l_2.o(th);
        }
        URI uri = (URI) (parsed instanceof X4.j_2 ? null : parsed);
        String host;
        if (uri == null || !m5.j_2.a(uri.getScheme(), "https") || (host = uri.getHost()) == null || u5.g_2.I0(host) || uri.getUserInfo() != null) {
            return null;
        }
        // This scan covers the raw argument, not the value passed to a1, and rejects characters
        // below space as well as DEL.
        for (int i = 0; i < url.length(); i++) {
            char charAt = url.charAt(i);
            if (charAt < ' ' || charAt == 0x7f) {
                return null;
            }
        }
        // toASCIIString percent-encodes any non-ASCII characters, so the returned string is pure
        // ASCII.
        return uri.toASCIIString();
    }

}
