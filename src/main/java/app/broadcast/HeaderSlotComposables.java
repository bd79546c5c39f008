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
        // Reading these fields first forces LabelContent and LessonScreenSlots to initialise, so
        // the instances they hold exist before they are wrapped.
        LabelContent backToBooks = LabelContent.BackToBooks;
        // Each key is a fixed literal and differs from every other key in this class.
        headerSlot = new ComposableLambdaImpl(-161580145, backToBooks, false);
        LessonScreenSlots refreshAccess = LessonScreenSlots.refreshAccessButton;
        bodySlot = new ComposableLambdaImpl(-35456785, refreshAccess, false);
        LabelContent backToBookPreview = LabelContent.BackToBookPreview;
        footerSlot = new ComposableLambdaImpl(140392979, backToBookPreview, false);
        LessonScreenSlots previous = LessonScreenSlots.previousButton;
        toolbarSlot = new ComposableLambdaImpl(1018468330, previous, false);
        LabelContent zoomOut = LabelContent.ZoomOut;
        emptySlot = new ComposableLambdaImpl(1901486126, zoomOut, false);
        LabelContent zoomIn = LabelContent.ZoomIn;
        overlaySlot = new ComposableLambdaImpl(1534678885, zoomIn, false);
        LessonScreenSlots next = LessonScreenSlots.nextButton;
        dialogSlot = new ComposableLambdaImpl(-803721375, next, false);
    }
}
