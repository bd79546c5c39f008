package app.broadcast;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/** The update dialog's dismiss button body ("Later", PreviewBarLambda's other kind: the onLater button). */
public abstract class PreviewBarSingletons {
    public static final ComposableLambdaImpl buttonContent = new ComposableLambdaImpl(-1206455312, false, LessonScreenSlots.laterButton);
}
