package app.session;

/**
 * Where an opened link leads inside the app: a course tab (CourseKey), a course preview
 * (CoursePreview), a book (BookId), an inbox tab (InboxKey) or the update check
 * (UpdateIntentAction). DeepLinkParser makes them; LearningViewModel.navigate handles them.
 */
public interface IntentAction {
}
