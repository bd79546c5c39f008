/*
 * Keeps per-account UI choices and app-wide notification and update flags in one private
 * SharedPreferences file. Per-account keys are built as "selected_course::" plus the account id,
 * and as "expanded_chapter::" plus account id and course slug joined by "::".
 * clearExpandedChapters relies on that layout to find an account's keys by prefix. Every write
 * goes through an editor and ends with apply().
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;

public final class NativeUiPrefs {
    public final SharedPreferences prefs;

    public NativeUiPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("mitarel_lms_native_ui", 0);
    }

    public static String selectedCourseKey(String accountId) {
        return "selected_course::" + accountId;
    }

    public final void setSelectedCourse(String accountId, String courseSlug) {
        String trimmed = u5.g_2.a1(courseSlug).toString();
        SharedPreferences.Editor editor = this.prefs.edit();
        // When the u5.g_2.I0 check on the processed slug holds, the account's key is removed
        // instead of being given a value.
        if (u5.g_2.I0(trimmed)) {
            editor.remove(selectedCourseKey(accountId));
        } else {
            editor.putString(selectedCourseKey(accountId), trimmed);
        }
        editor.apply();
    }

    public final void setExpandedChapter(String accountId, String courseSlug, String chapter) {
        // A null chapter is saved as the marker "__all_collapsed__". This keeps a choice to
        // collapse everything apart from a course with no saved entry.
        this.prefs.edit().putString("expanded_chapter::" + accountId + "::" + courseSlug, chapter != null ? chapter : "__all_collapsed__").apply();
    }

    public final void clearExpandedChapters(String accountId) {
        // Removes this account's per-course chapter collapse prefs and its selected course.
        String accountPrefix = "expanded_chapter::" + accountId + "::";
        SharedPreferences.Editor editor = this.prefs.edit();

        ArrayList list = new ArrayList();
        // Keys are gathered first and removed through one editor, so one apply() commits them
        // together with the selected-course removal. The trailing "::" in the prefix keeps account
        // "7" from matching a key such as expanded_chapter::70::intro.
        for (Object key : this.prefs.getAll().keySet()) {
            if (((String) key).startsWith(accountPrefix)) {
                list.add(key);
            }
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            editor.remove((String) it.next());
        }

        editor.remove(selectedCourseKey(accountId));
        editor.apply();
    }

    public final void clearNotificationState() {
        this.prefs.edit().remove("notification_dismissed_at").remove("notification_eligible_launches").remove("notification_permission_requested").apply();
    }

    public final void clearUpdatePending() {
        this.prefs.edit().remove("update_pending_path").remove("update_pending_version").apply();
    }

    public final void markNotificationPermissionRequested() {
        this.prefs.edit().putBoolean("notification_permission_requested", true).apply();
    }

    public final void setNotificationDismissedAt(long dismissedAtMillis) {
        // Each dismissal also resets eligible launches to 0, so the count starts again from that
        // moment.
        this.prefs.edit().putLong("notification_dismissed_at", dismissedAtMillis).putInt("notification_eligible_launches", 0).apply();
    }

    public final NotificationReminder getNotificationState() {
        // The dismissal time acts as the presence marker: without it, null is returned even if the
        // other two keys exist.
        if (!this.prefs.contains("notification_dismissed_at")) {
            return null;
        }
        long dismissedAt = this.prefs.getLong("notification_dismissed_at", 0L);
        int eligibleLaunches = this.prefs.getInt("notification_eligible_launches", 0);
        // A stored negative count is clamped to 0 before the reminder is built.
        if (eligibleLaunches < 0) {
            eligibleLaunches = 0;
        }
        return new NotificationReminder(
                eligibleLaunches, dismissedAt, this.prefs.getBoolean("notification_permission_requested", false));
    }

}
