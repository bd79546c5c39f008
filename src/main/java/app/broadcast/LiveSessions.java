/*
 * Derives what the app shows for a live class session: which recording source to play, what lesson
 * status to display, how long a recording lasts and when the live ended, in Bangkok time.
 * buildStatus is the central step. It gathers candidate sources (server-held recordings, a YouTube
 * link, an external URL), resolves them through SourceMapper, picks one by priority and then
 * chooses a status; pickPrimaryEntry depends on that choice. Time fields arrive as loosely
 * formatted strings, so parseInstant tries several formats in turn. resolveEndTime falls back
 * through recording fields, session fields and finally parseFallbackEndTime, whose Instant.EPOCH
 * result describeEnded shows as "Date pending". Every member is static and the fields are
 * immutable formatters, so no call order is required.
 */
package app.broadcast;

import app.offline.SortComparator;

import builders.SourceSet;

import collections.ArrayUtils;
import collections.CollectionUtils;

import core.SourceMapper;

import j$.time.Instant;
import j$.time.LocalDate;
import j$.time.LocalDateTime;
import j$.time.OffsetDateTime;
import j$.time.ZoneId;
import j$.time.ZoneOffset;
import j$.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import app.session.LessonStatus;
import app.session.LibraryHelpersKt;
import app.session.LiveRecordingItem;
import app.session.LiveSessionItem;
import app.session.MediaSourceKind;
import app.session.MeetingProvider;
import app.session.PopupUiKt;
import app.session.RecordingInfo;
import app.session.SessionFlags;

import app.player.compose.LinkParser;

import text.StringChecks;
import text.StringUtils;

public final class LiveSessions {

    /**
     * The same zone is used to print end times and to read the session's date and time fallback,
     * so both directions agree.
     */
    public static final ZoneId bangkokZone = ZoneId.of("Asia/Bangkok");
    /**
     * Reads the fallback "date time" string, e.g. "05 Mar 2024 19:30"; Locale.ENGLISH keeps month
     * abbreviations independent of the device locale.
     */
    public static final DateTimeFormatter shortDateFormatter = DateTimeFormatter.ofPattern("dd MMM uuuu HH:mm", Locale.ENGLISH);
    /**
     * Produces text like "05 Mar 2024, 19:30 ICT"; an Instant has no fields of its own, so callers
     * must apply withZone before formatting.
     */
    public static final DateTimeFormatter ictDateFormatter =
            DateTimeFormatter.ofPattern("dd MMM uuuu, HH:mm 'ICT'", Locale.ENGLISH);

    /**
     * Returns null unless buildStatus picked DRIVE. Otherwise it sorts the recordings with
     * SortComparator(3) and returns the first one marked serverAvailable, or the last of the
     * sorted list when none is.
     */
    public static LiveRecordingItem pickPrimaryEntry(LiveSessionItem session) {
        RecordingInfo status = buildStatus(session);
        if (status.source != MediaSourceKind.DRIVE) {
            return null;
        }
        List<LiveRecordingItem> list = CollectionUtils.sortedWith(session.recordings, new SortComparator(3));

        LiveRecordingItem entry;
        Iterator<LiveRecordingItem> iterator = list.iterator();

        while (true) {
            if (iterator.hasNext()) {
                LiveRecordingItem entry2 = iterator.next();
                if (entry2.serverAvailable) {
                    entry = entry2;
                    break;
                }
            } else {
                entry = null;
                break;
            }
        }
        // The fallback to the last sorted entry still yields null when the list is empty.
        return entry == null ? CollectionUtils.last(list) : entry;
    }

    /**
     * A stored duration wins unless it is negative. Otherwise the duration is the span between the
     * actual start and end, e.g. 10:00:00Z to 11:30:00Z gives 5400. It is null if either end is
     * missing or unparseable, or if the span is negative.
     */
    public static Long durationSeconds(LiveRecordingItem entry) {
        Number datum = entry.durationSeconds;
        if (datum != null) {
            if (datum.longValue() < 0L) {
                datum = null;
            }
            if (datum != null) {
                return datum.longValue();
            }
        }
        Instant startTime = parseInstant(entry.actualStartAt);
        if (startTime == null) {
            return null;
        }
        Instant endTime = parseInstant(entry.actualEndAt);
        if (endTime == null) {
            return null;
        }
        // Uses whole epoch seconds, so sub-second parts are dropped rather than rounded.
        long value = endTime.getEpochSecond() - startTime.getEpochSecond();
        return value >= 0 ? Long.valueOf(value) : null;
    }

    /**
     * Negative input is clamped to zero. 5400 gives "1h 30m" (seconds are dropped once hours
     * appear), 125 gives "2m 5s" and 0 gives "0s".
     */
    public static String formatDuration(long seconds) {
        long hours;
        long minutes;
        long remainingSeconds;
        if (seconds < 0) {
            seconds = 0;
        }
        hours = seconds / 3600;
        minutes = (seconds % 3600) / 60;
        remainingSeconds = seconds % 60;

        if (hours > 0) {
            return hours + "h " + minutes + "m";
        }
        if (minutes > 0) {
            return minutes + "m " + remainingSeconds + "s";
        }
        return remainingSeconds + "s";
    }

    /**
     * resolveEndTime never returns null here; when nothing parses it returns Instant.EPOCH.
     */
    public static String describeEnded(LiveSessionItem session) {
        Instant endTime = resolveEndTime(session);
        String str;
        // EPOCH is the failure marker from parseFallbackEndTime, so a genuine end at the epoch
        // would also read as pending.
        if (endTime.equals(Instant.EPOCH)) {
            str = "Date pending";
        } else {
            str = ictDateFormatter.withZone(bangkokZone).format(endTime);
        }
        return "Live ended " + str;
    }

    /**
     * Returns null for null, blank or unparseable input. It tries three formats in order: a strict
     * ISO instant, an offset date-time after normalisation, and a bare ISO date.
     */
    public static Instant parseInstant(String value) {
        if (value == null) {
            return null;
        }
        // Trimming first means "  " counts as blank and returns null before any parse is
        // attempted.
        String obj = StringUtils.trim(value).toString();
        if (obj.length() <= 0) {
            obj = null;
        }
        if (obj == null) {
            return null;
        }
        Instant parsed;
        try {
            // Instant.parse needs a full ISO instant such as "2024-03-05T12:30:00Z"; anything
            // looser falls through to the normalised retry.
            parsed = Instant.parse(obj);
        } catch (Throwable throwable) {
            parsed = null;
        }
        if (parsed != null) {
            return parsed;
        }
        // Normalise "yyyy-MM-dd HH:mm" and "+HHmm" / "+HH" offsets to ISO-8601 before retrying
        Pattern dateTimePattern = Pattern.compile("^(\\d{4}-\\d{2}-\\d{2})\\s+(\\d{2}:\\d{2})");
        // Example: "2024-03-05 19:30+0700" becomes "2024-03-05T19:30+0700", then
        // "2024-03-05T19:30+07:00". "…19:30+07" instead becomes "…19:30+07:00" at the third step.
        String withSeparator = dateTimePattern.matcher(obj).replaceAll("$1T$2");
        Pattern compactOffsetPattern = Pattern.compile("([+-]\\d{2})(\\d{2})$");
        String withOffsetColon = compactOffsetPattern.matcher(withSeparator).replaceAll("$1:$2");
        Pattern hourOffsetPattern = Pattern.compile("([+-]\\d{2})$");
        // This runs after the colon insertion, and "+07:00" ends in ":00", so an offset already
        // fixed by the previous step is not padded again.
        String normalized = hourOffsetPattern.matcher(withOffsetColon).replaceAll("$1:00");
        try {
            // OffsetDateTime.parse requires an offset, so a local time with no offset fails here
            // and goes on to the date-only attempt.
            parsed = OffsetDateTime.parse(normalized).toInstant();
        } catch (Throwable throwable) {
            parsed = null;
        }
        if (parsed != null) {
            return parsed;
        }
        // Plain dates are taken as midnight UTC
        try {
            // This uses the trimmed original, not the normalised string, so only a plain
            // "2024-03-05" succeeds.
            return LocalDate.parse(obj).atStartOfDay().toInstant(ZoneOffset.UTC);
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Precedence is the first parseable actualEndAt in list order (unsorted, unlike
     * pickPrimaryEntry), then endedAt, then scheduledEndAt, then parseFallbackEndTime.
     */
    public static Instant resolveEndTime(LiveSessionItem session) {
        ArrayList<LiveRecordingItem> list = session.recordings;
        ArrayList<Instant> destination = new ArrayList<>();
        for (LiveRecordingItem recording : list) {
            Instant instantParseInstant = parseInstant(recording.actualEndAt);
            if (instantParseInstant != null) {
                destination.add(instantParseInstant);
            }
        }
        Instant first = CollectionUtils.first(destination);
        if (first == null) {
            first = parseInstant(session.endedAt);
        }
        if (first == null) {
            first = parseInstant(session.scheduledEndAt);
        }
        return first != null ? first : parseFallbackEndTime(session);
    }

    /**
     * Status precedence: cancelled in any state field wins. Next, any resolved playable source
     * gives READY. Next come the structured display and lifecycle states when present and
     * credible. The free-form status tag is the last resort.
     */
    public static RecordingInfo buildStatus(LiveSessionItem session) {
        String provider = session.provider;
        MeetingProvider meetingProvider = PopupUiKt.parseMeetingProvider(provider);
        SessionFlags resolveSessionProvider = LibraryHelpersKt.resolveSessionProvider(session);
        String youtubeUrl = session.youtubeEmbedUrl;
        String recordingUrl = session.recordingUrl;
        // Despite its name, this holds the whole URL from whichever field LinkParser accepts, with
        // the embed URL checked first. It is empty when neither parses.
        String youtubeVideoId = LinkParser.parse(youtubeUrl) != null ? youtubeUrl : LinkParser.parse(recordingUrl) != null ? recordingUrl : "";
        String check = session.lifecycleState;
        String lcLifecycle = StringUtils.trim(check).toString().toLowerCase(Locale.ROOT);
        String check2 = session.displayState;
        String lcDisplay = StringUtils.trim(check2).toString().toLowerCase(Locale.ROOT);
        String stateTag = session.status;
        // A recording may exist once the session has ended or is marked as recorded
        boolean recordingExpected = !StringUtils.isBlank(session.endedAt) || StringChecks.containsIgnoreCase(stateTag, "recorded") || ArrayUtils.asList(new String[]{"ended", "recording_ready"}).contains(lcLifecycle) || ArrayUtils.asList(new String[]{"ended", "recording_ready", "recording_unavailable"}).contains(lcDisplay);
        // Sources are added independently; SourceMapper.resolve below may reshape the set before
        // one is chosen.
        SourceSet sourceSet = new SourceSet();

        ArrayList<LiveRecordingItem> recordings = session.recordings;
        boolean any = false;
        if (!recordings.isEmpty()) {
            for (LiveRecordingItem recording : recordings) {
                if (recording.serverAvailable) {
                    any = true;
                    break;
                }
            }
        }
        if (any) {
            sourceSet.add(MediaSourceKind.DRIVE);
        }
        // A YouTube or external source is offered only when a recording is expected. An external
        // source also requires that no YouTube URL was found, so one link is never offered under
        // both kinds.
        if (recordingExpected && !StringUtils.isBlank(youtubeVideoId)) {
            sourceSet.add(MediaSourceKind.YOUTUBE);
        }
        if (recordingExpected && !StringUtils.isBlank(recordingUrl) && StringUtils.isBlank(youtubeVideoId) && app.offline.UrlUtils.isValidUrl(recordingUrl)) {
            sourceSet.add(MediaSourceKind.EXTERNAL);
        }
        SourceSet resolved = SourceMapper.resolve(sourceSet);
        // The priority is DRIVE, then YOUTUBE, then EXTERNAL, and NONE when the resolved map has
        // none of them.
        MediaSourceKind source = resolved.map.containsKey(MediaSourceKind.DRIVE) ? MediaSourceKind.DRIVE : resolved.map.containsKey(MediaSourceKind.YOUTUBE) ? MediaSourceKind.YOUTUBE : resolved.map.containsKey(MediaSourceKind.EXTERNAL) ? MediaSourceKind.EXTERNAL : MediaSourceKind.NONE;
        // These repeat lcDisplay and lcLifecycle: str is the display state and str2 the lifecycle
        // state.
        String str = StringUtils.trim(check2).toString().toLowerCase(Locale.ROOT);
        String str2 = StringUtils.trim(check).toString().toLowerCase(Locale.ROOT);

        LessonStatus computing;
        if (str.equals("cancelled") || str2.equals("cancelled") || StringChecks.containsIgnoreCase(stateTag, "cancelled")) {
            computing = LessonStatus.CANCELLED;
        } else if (source != MediaSourceKind.NONE) {
            computing = LessonStatus.READY;
        } else {
            computing = null;
            // When the structured fields are absent, the status comes only from the free-form tag
            // below.
            if (session.structuredStateFieldsPresent) {
                MeetingProvider parsedProvider = PopupUiKt.parseMeetingProvider(provider);
                // Structured states are not trusted for manual or Zoom sessions that have neither a start time nor a join link
                if (!StringUtils.isBlank(session.scheduledStartAt) || !StringUtils.isBlank(session.zoomUrl)
                        || !ArrayUtils.asList(new MeetingProvider[]{MeetingProvider.MANUAL, MeetingProvider.ZOOM}).contains(parsedProvider)) {
                    // Display state is checked first. This branch only runs when no source was
                    // found, so "recording_ready" honestly means UNAVAILABLE rather than READY.
                    switch (str) {
                        case "join_opens_soon":
                            computing = LessonStatus.JOIN_OPENS_SOON;
                            break;
                        case "recording_ready":
                        case "recording_unavailable":
                            computing = LessonStatus.UNAVAILABLE;
                            break;
                        case "scheduled":
                            computing = LessonStatus.SCHEDULED;
                            break;
                        case "ended":
                            computing = LessonStatus.ENDED;
                            break;
                        case "processing_recording":
                            computing = LessonStatus.PROCESSING;
                            break;
                        case "cancelled":
                            computing = LessonStatus.CANCELLED;
                            break;
                        case "live_now":
                            computing = LessonStatus.LIVE_NOW;
                            break;
                        default:
                            break;
                    }
                    if (computing == null) {
                        // The default here is UNKNOWN, so once the structured gate is passed,
                        // computing is never null and the tag fallback below is skipped.
                        switch (str2) {
                            case "active":
                                computing = LessonStatus.LIVE_NOW;
                                break;
                            case "recording_ready":
                                computing = LessonStatus.UNAVAILABLE;
                                break;
                            case "scheduled":
                                computing = LessonStatus.SCHEDULED;
                                break;
                            case "ended":
                                computing = LessonStatus.ENDED;
                                break;
                            case "processing_recording":
                                computing = LessonStatus.PROCESSING;
                                break;
                            case "cancelled":
                                computing = LessonStatus.CANCELLED;
                                break;
                            default:
                                computing = LessonStatus.UNKNOWN;
                                break;
                        }
                    }
                }
            }
            // This is reached with null only when structured fields are absent or the gate above
            // rejected them. For example, a tag of " Recorded " becomes "recorded" and gives
            // UNAVAILABLE.
            if (computing == null) {
                String stateTagLower = StringUtils.trim(stateTag).toString().toLowerCase(Locale.ROOT);
                switch (stateTagLower) {
                    case "active":
                    case "live":
                    case "live_now":
                        computing = LessonStatus.LIVE_NOW;
                        break;
                    case "recorded":
                    case "ended":
                        computing = LessonStatus.UNAVAILABLE;
                        break;
                    case "scheduled":
                    case "upcoming":
                        computing = LessonStatus.SCHEDULED;
                        break;
                    default:
                        computing = LessonStatus.UNKNOWN;
                        break;
                }
            }
        }
        // The live-watch flag considers only the YouTube embed URL, never recordingUrl.
        return new RecordingInfo(meetingProvider, computing, source, resolved, resolveSessionProvider, session.canWatchLive && LinkParser.parse(youtubeUrl) != null);
    }

    /**
     * Despite its name, this first returns scheduledStartAt when it parses as ISO. Otherwise it
     * joins date and time with any trailing "ICT" removed, e.g. "05 Mar 2024" and "19:30 ICT" give
     * "05 Mar 2024 19:30", read in Bangkok as 12:30Z. Any parse failure gives Instant.EPOCH.
     */
    public static Instant parseFallbackEndTime(LiveSessionItem session) {
        Instant directTime = parseInstant(session.scheduledStartAt);
        if (directTime != null) {
            return directTime;
        }
        // This matches "ICT" in any case at the end of the string, including the whitespace around
        // it, so "19:30ict " is cleaned as well.
        Pattern pattern = Pattern.compile("\\s*ICT\\s*$", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);

        String cleanTime = pattern.matcher(session.time).replaceAll("");

        String shortDateStr = session.date + " " + StringUtils.trim(cleanTime).toString();
        Instant shortDateParsed;
        try {
            shortDateParsed = LocalDateTime.parse(shortDateStr, shortDateFormatter).atZone(bangkokZone).toInstant();
        } catch (Throwable throwable) {
            shortDateParsed = Instant.EPOCH;
        }
        return shortDateParsed;
    }
}
