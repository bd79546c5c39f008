package app.session;

/**
 * Whether a home course may be opened by an account that is not enrolled in it. Such a course
 * opens as its preview (LmsCourseRepository.selectCourse), so it is accessible when the preview
 * is enabled.
 */
public final class CourseAccess {
    private CourseAccess() {
    }

    public static boolean isAccessible(NativeHomeCourse course) {
        return course.previewEnabled;
    }
}
