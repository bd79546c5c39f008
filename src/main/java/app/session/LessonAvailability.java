/*
 * Builds the two texts of locked-lesson copy for a LessonItem: a headline and a follow-up note.
 * Lessons whose lockedReason is not batch get their release label or a fixed locked message. Batch
 * lessons get a release date in Asia/Yangon time, falling back to the label, and a headline naming
 * the lesson number taken from the title.
 */
package app.session;

import j$.time.Instant;
import j$.time.ZoneId;
import j$.time.format.DateTimeFormatter;
import app.recording.f_2;
import m5.j_2;
import P.f0_2;
import u5.e_2;
import u5.g_2;
import Y4.m_2;

import java.util.Locale;

public abstract class LessonAvailability {
    /**
     * Captures the digits after a leading lesson or lesson no. prefix. For example, the title
     * lesson no. 4 basics yields 4 and the headline Lesson 4 will be available on ..., while other
     * titles get This lesson.
     */
    public static final e_2 lessonNumberRegex = new e_2("^\\s*lesson\\s*(?:no\\.?\\s*)?(\\d+)\\b", 0);
    public static final DateTimeFormatter unlockDateFormatter = DateTimeFormatter.ofPattern("d MMM uuuu 'at' h:mm a", Locale.ENGLISH).withZone(ZoneId.of("Asia/Yangon"));

    public static LockedLessonCopy describeAvailability(LessonItem lesson) {
        j_2.e(lesson, "lesson");
        if (!lesson.lockedReason.equals("batch")) {
            String rawReleaseLabel = lesson.releaseLabel;
            String releaseLabel = g_2.a1(rawReleaseLabel).toString();

            if (g_2.I0(releaseLabel)) {
                releaseLabel = "This lesson is locked.";
            }
            return new LockedLessonCopy(releaseLabel, "");
        }
        String releaseDateCopy = "";
        String releaseAt = lesson.releaseAt;
        Instant releaseInstant = null;
        try {
            // Any parse failure leaves releaseInstant null, so the releaseLabel fallback below
            // applies.
            releaseInstant = Instant.parse(g_2.a1(releaseAt).toString());
        } catch (Exception ignored) {
        }
        if (releaseInstant != null) {
            releaseDateCopy = f0_2.E(unlockDateFormatter.format(releaseInstant), " (Myanmar time)");
        }

        if (g_2.I0(releaseDateCopy)) {
            releaseDateCopy = g_2.a1(lesson.releaseLabel).toString();
        }

        releaseDateCopy = g_2.b1(releaseDateCopy, '.');

        if (g_2.I0(releaseDateCopy)) {
            return new LockedLessonCopy("This lesson is locked.", "");
        }

        String lessonNumberMatch = null;
        String title = lesson.title;
        f_2 holder = e_2.a(lessonNumberRegex, title);
        if (holder != null) {
            lessonNumberMatch = (String) m_2.D0(1, holder.l());
        }

        String lessonPrefix = lessonNumberMatch == null ? null : ("Lesson " + lessonNumberMatch);

        String myLessonPrefix = "This lesson";
        if (lessonPrefix != null) {
            myLessonPrefix = lessonPrefix;
        }

        String title1 = myLessonPrefix + " will be available on " + releaseDateCopy + ".";
        return new LockedLessonCopy(title1, "It will unlock automatically. No action is needed.");
    }
}
