package app.broadcast;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/** The live recording dialog's "Back" button body (RecordingScreenLambda), wrapped once under its group key. */
public abstract class CampaignCache {
    public static final ComposableLambdaImpl backAction = new ComposableLambdaImpl(-1532650402, false, LessonScreenSlots.backButton);
}
