package app.session;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Empty-state items of the course lists (PlayerActionLambda kinds 14 and 15), as LazyListScope item
 * content: the assignments list without entries and the lessons list without a course.
 */
public abstract class EmptyStateContent {
    public static final ComposableLambdaImpl emptyItems = new ComposableLambdaImpl(-1431209572, false, ContentSlot.noAssignmentsSlot);
    public static final ComposableLambdaImpl missingCourse = new ComposableLambdaImpl(1187702317, false, ContentSlot.noActiveCourseSlot);
}
