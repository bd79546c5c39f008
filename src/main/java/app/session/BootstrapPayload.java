/*
 * Immutable holder for the bootstrap reply. The constructor stores its five arguments as given.
 * equals, hashCode and toString all work over those same five fields, so two replies with the same
 * contents compare equal and hash alike. The fields are public and final, so readers take values
 * straight from them.
 */
package app.session;

import java.util.List;
import java.util.Objects;

/**
 * Reply of GET /api/native/bootstrap: the user, their courses (CourseSummary), the course to open
 * first, the server time and whether the notification-permission onboarding is on.
 */
public final class BootstrapPayload {
    public final NativeUser user;
    /**
     * Raw list of course entries. Equality goes through List.equals, so two payloads match only
     * when their course lists hold equal elements in the same order.
     */
    public final List courses;
    public final String defaultCourseSlug;
    public final String serverTime;
    public final boolean notificationPermissionOnboardingEnabled;

    public BootstrapPayload(NativeUser user, List courses, String defaultCourseSlug, String serverTime, boolean notificationPermissionOnboardingEnabled) {
        this.user = user;
        this.courses = courses;
        this.defaultCourseSlug = defaultCourseSlug;
        this.serverTime = serverTime;
        this.notificationPermissionOnboardingEnabled = notificationPermissionOnboardingEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BootstrapPayload)) {
            return false;
        }
        BootstrapPayload that = (BootstrapPayload) other;
        // Objects.equals treats two null fields as equal, so a reply missing defaultCourseSlug or
        // serverTime on both sides still matches. The boolean is compared with ==.
        return Objects.equals(this.user, that.user)
                && Objects.equals(this.courses, that.courses)
                && Objects.equals(this.defaultCourseSlug, that.defaultCourseSlug)
                && Objects.equals(this.serverTime, that.serverTime)
                && this.notificationPermissionOnboardingEnabled == that.notificationPermissionOnboardingEnabled;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.user, this.courses, this.defaultCourseSlug, this.serverTime, this.notificationPermissionOnboardingEnabled);
    }

    @Override
    public final String toString() {
        return "BootstrapPayload(user=" + this.user
                + ", courses=" + this.courses
                + ", defaultCourseSlug=" + this.defaultCourseSlug
                + ", serverTime=" + this.serverTime
                + ", notificationPermissionOnboardingEnabled=" + this.notificationPermissionOnboardingEnabled + ")";
    }
}
