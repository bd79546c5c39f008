/*
 * A no-argument action bound to one lesson, whose behaviour is picked by kind. Kind 0 marks the
 * lesson complete: if a course with a slug is loaded, it either writes an offline notice into the
 * UI state or launches CompleteLessonBlock on the active view model. Any other kind stores the
 * lesson into the UI state. Both paths work on the state of courseRepository.viewModel, not on the
 * viewModel field's own state, and both write through a read, copy and retry loop.
 */
package app.session;

public final class LessonCompletion extends m5.k_2 implements l5.a_2 {
    public final int kind;
    public final LessonItem $lesson;
    public final LearningViewModel viewModel;

    public LessonCompletion(LearningViewModel viewModel, LessonItem lessonItem, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
        this.$lesson = lessonItem;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                LearningViewModel viewModel = this.viewModel;
                LessonItem lessonItem = this.$lesson;
                m5.j_2.e(lessonItem, "lesson");
                // State is read from, and completion launched on, the view model reached through
                // courseRepository, not the one held directly.
                LearningViewModel activeViewModel = viewModel.courseRepository.viewModel;
                y5.U_2 uiState = activeViewModel.uiState;
                CourseDetail course = ((LmsAppState) uiState.getValue()).course;
                // Without a loaded course, or a course without a slug, the action does nothing and
                // still returns Unit, so a call before a course is loaded is ignored.
                if (course != null) {
                    String slug = course.slug;
                    if (slug != null) {
                        // Offline mode is checked on a fresh state value, read separately from the
                        // course lookup above.
                        if (((LmsAppState) uiState.getValue()).isOfflineMode) {
                            Object value;
                            // The offline path sends no request; it only places the reconnect
                            // message into the state. Each pass rereads the state and copies it,
                            // and the loop repeats until i returns true for that pair, rebuilding
                            // from the latest value each time.
                            while (!uiState.i(
                                    value = uiState.getValue(),
                                    LmsAppState.copy(
                                            (LmsAppState) value,
                                            false,
                                            false,
                                            false,
                                            false,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            false,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            0L,
                                            null,
                                            null,
                                            null,
                                            false,
                                            null,
                                            null,
                                            null,
                                            null,
                                            false,
                                            null,
                                            null,
                                            null,
                                            null,
                                            false,
                                            null,
                                            false,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            false,
                                            null,
                                            null,
                                            false,
                                            false,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            false,
                                            null,
                                            "Reconnect to mark this lesson complete.",
                                            null,
                                            -1,
                                            201326591
                                    ))) {
                            }
                        } else {
                            // Online completion is handed to CompleteLessonBlock with the course
                            // slug and the lesson, launched through the active view model's
                            // launchScoped.
                            activeViewModel.launchScoped(new CompleteLessonBlock(activeViewModel, slug, lessonItem));
                        }
                    }
                }
                // Returned on every kind-0 path, including those that changed nothing.
                return X4.o_2.a;
            }
            // Every kind other than 0 comes here, not only 1.
            default: {
                LearningViewModel viewModel = this.viewModel;
                LessonItem lessonItem = this.$lesson;
                m5.j_2.e(lessonItem, "lesson");
                y5.U_2 uiState = viewModel.courseRepository.viewModel.uiState;
                Object currentState;
                LmsAppState updatedState;
                do {
                    currentState = uiState.getValue();
                    LmsAppState appState = (LmsAppState) currentState;
                    // Uses the same retry pattern as kind 0. The lesson goes into a slot where
                    // kind 0 passes null, and both trailing strings are empty where kind 0 passes
                    // its message. The copy is rebuilt from each freshly read value until i
                    // returns true for the value read and the copy.
                    updatedState = LmsAppState.copy(
                            appState,
                            false,
                            false,
                            false,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            lessonItem,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            false,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            null,
                            null,
                            false,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            null,
                            "",
                            "",
                            -6145,
                            67108863
                    );
                } while (!uiState.i(currentState, updatedState));
                // Reached only after i has returned true for the new state.
                return X4.o_2.a;
            }
        }
    }

}
