package app.broadcast;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/** Composable singletons of the notification prompt: the "Not now" label of its dismiss button (ContentLambda default kind). */
public final class PromptLambdas {
    public static final ComposableLambdaImpl content = new ComposableLambdaImpl(-1318640391, false, LessonScreenSlots.notNowButton);
}
