package app.broadcast;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Shared button, title and text bodies of the recording player screens (PlaybackScreens) and of the
 * notification prompt, each wrapped once under its own group key, like the other holders here.
 */
public abstract class ComposableSingletons {
    /** "⛶ Full screen" (RecordingVideoPlayer). */
    public static final ComposableLambdaImpl fullscreenButtonContent;
    /** "Remove saved copy" (RecordingDownloadControls, saved copy available). */
    public static final ComposableLambdaImpl savedSecondaryButtonContent;
    /** "Retry using current connection": opens the mobile-data confirmation. */
    public static final ComposableLambdaImpl confirmPromptButtonContent;
    /** "Use current connection?" (title of that confirmation). */
    public static final ComposableLambdaImpl confirmDialogTitle;
    /** The large-file / mobile-data warning (text of that confirmation). */
    public static final ComposableLambdaImpl confirmDialogText;
    /** "Open recording" (ReplaySourceNote, replay hosted elsewhere). */
    public static final ComposableLambdaImpl openLinkButtonContent;
    /** "Retry now" (confirms that confirmation). */
    public static final ComposableLambdaImpl retryNowButtonContent;
    /** "Cancel" (dismisses it). */
    public static final ComposableLambdaImpl cancelButtonContent;
    /** Title of the notification permission prompt (InboxComposables.NotificationPermissionHandler). */
    public static final ComposableLambdaImpl notificationPromptTitle;

    static {
        fullscreenButtonContent = new ComposableLambdaImpl(1310580233, false, LessonScreenSlots.fullScreenButton);
        savedSecondaryButtonContent = new ComposableLambdaImpl(-688912386, false, LessonScreenSlots.removeSavedCopyButton);
        confirmPromptButtonContent = new ComposableLambdaImpl(-1452275019, false, LessonScreenSlots.retryConnectionButton);
        confirmDialogTitle = new ComposableLambdaImpl(2117536562, false, LabelContent.USE_CONNECTION_TITLE);
        confirmDialogText = new ComposableLambdaImpl(-1874159215, false, LabelContent.LARGE_FILE_WARNING);
        openLinkButtonContent = new ComposableLambdaImpl(-573410648, false, LessonScreenSlots.openRecordingButton);
        retryNowButtonContent = new ComposableLambdaImpl(1966306297, false, LessonScreenSlots.retryNowButton);
        cancelButtonContent = new ComposableLambdaImpl(-825011542, false, LessonScreenSlots.cancelButton);
        notificationPromptTitle = new ComposableLambdaImpl(1463005279, false, LabelContent.ENABLE_NOTIFICATION_TITLE);
    }
}
