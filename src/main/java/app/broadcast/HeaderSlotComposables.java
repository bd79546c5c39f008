/*
 * Builds seven shared ComposableLambdaImpl instances once, in the static initializer, each
 * wrapping a fixed body under its own integer group key. The bodies are four LabelContent
 * constants and LessonScreenSlots slots 0, 1 and 2. For example, headerSlot wraps
 * LabelContent.BACK_TO_BOOKS_ICON and dialogSlot wraps LessonScreenSlots.nextButton, so check the
 * wrapped body rather than the field name.
 */
package app.broadcast;

import composable.ComposableLambdaImpl;

// Shared composable lambdas, each under its own group key.
public abstract class HeaderSlotComposables {
    public static final ComposableLambdaImpl headerSlot;
    public static final ComposableLambdaImpl bodySlot;
    public static final ComposableLambdaImpl footerSlot;
    public static final ComposableLambdaImpl toolbarSlot;
    public static final ComposableLambdaImpl emptySlot;
    public static final ComposableLambdaImpl overlaySlot;
    public static final ComposableLambdaImpl dialogSlot;

    static {
        // Each of the seven group keys here differs from the others; keep them distinct when
        // adding or changing a slot.
        LabelContent backToBooks = LabelContent.BACK_TO_BOOKS_ICON;
        headerSlot = new ComposableLambdaImpl(-161580145, backToBooks, false);
        LessonScreenSlots refreshAccess = LessonScreenSlots.refreshAccessButton;
        bodySlot = new ComposableLambdaImpl(-35456785, refreshAccess, false);
        LabelContent backToBookPreview = LabelContent.BACK_TO_PREVIEW_ICON;
        footerSlot = new ComposableLambdaImpl(140392979, backToBookPreview, false);
        LessonScreenSlots previous = LessonScreenSlots.previousButton;
        toolbarSlot = new ComposableLambdaImpl(1018468330, previous, false);
        LabelContent zoomOut = LabelContent.ZOOM_OUT_ICON;
        emptySlot = new ComposableLambdaImpl(1901486126, zoomOut, false);
        LabelContent zoomIn = LabelContent.ZOOM_IN_ICON;
        overlaySlot = new ComposableLambdaImpl(1534678885, zoomIn, false);
        LessonScreenSlots next = LessonScreenSlots.nextButton;
        dialogSlot = new ComposableLambdaImpl(-803721375, next, false);
    }
}
