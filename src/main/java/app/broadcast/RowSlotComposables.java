/*
 * Builds three shared ComposableLambdaImpl instances once, during class initialization, each
 * wrapping a fixed body under its own group key: LessonScreenSlots slots 3 and 4, and
 * LabelContent.CLOSE_POPUP_ICON.
 */
package app.broadcast;

import composable.ComposableLambdaImpl;

// Shared composable lambdas, each under its own group key.
public abstract class RowSlotComposables {
    public static final ComposableLambdaImpl titleSlot;
    public static final ComposableLambdaImpl subtitleSlot;
    public static final ComposableLambdaImpl iconSlot;

    static {
        LessonScreenSlots primaryAction = LessonScreenSlots.primaryActionButton;
        titleSlot = new ComposableLambdaImpl(-1191919397, primaryAction, false);
        LessonScreenSlots secondaryAction = LessonScreenSlots.secondaryActionButton;
        subtitleSlot = new ComposableLambdaImpl(-237502464, secondaryAction, false);
        LabelContent popupLabel = LabelContent.CLOSE_POPUP_ICON;
        iconSlot = new ComposableLambdaImpl(-1446139382, popupLabel, false);
    }
}
