package app.session;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Card content of ContentSlot slot 6 (the pending-quiz item): slot 5, the only slot drawn on the
 * Card's ColumnScope ("Quiz pending sync ..."), as a composable lambda like Destinations' routes.
 */
public abstract class SlotContents {
    public static final ComposableLambdaImpl cardContent = new ComposableLambdaImpl(-1764207313, false, ContentSlot.quizPendingCardSlot);
}
