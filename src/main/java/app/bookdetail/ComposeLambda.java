package app.bookdetail;

import app.animation.IconRenderer;
import app.broadcast.CoursePreviewComposables;
import app.broadcast.InboxComposables;
import app.broadcast.LiveScreenKt;
import app.broadcast.RecordingAction;
import app.compose.Composer;
import app.compose.ComposerKt;
import app.compose.ProvidedValue;
// import app.core.SectionMode; (not used)
import app.core.SwitchLambda;
// import app.foundation.SurfaceState; (library kinds, kept as text)
import app.functions.ComposableFunction0;
import app.functions.ComposableFunction2;
import app.grid.GridContentRenderer;
import app.screen.HomeScreenKt;
import app.kotlin.Unit;
import app.lambdas.ComposableLambdaFactory;
import app.lambdas.ComposableLambdas;
import app.layout.TitleSource;
import app.lazy.ListContentRenderer;
// import app.material.SubmissionResult; (kinds never built, kept as text)
// import app.material.Surface; (kinds never built, kept as text)
import app.material.TextKt;
import app.modifier.Modifier;
// import app.padding.PaddingLayout; (library kinds, kept as text)
import app.pager.ContentBox;
// import app.player.compose.CursorQueries; (library kinds, kept as text)
import app.channel.bridge.HomeScreens;
import app.channel.bridge.ScreensKt;
// import app.session.CourseDetails; (kinds never built, kept as text)
// import app.session.CourseDetailsAction; (kinds never built, kept as text)
import app.session.ActionItem;
import app.session.InboxItem;
import app.session.LiveSessionItem;
import app.session.LearningViewModel;
import app.session.LibraryHelpersKt;
import app.session.NativeHomeCourse;
import app.session.NativeHomeLearning;
import app.session.PopupDiagnosticSnapshot;
import app.support.LambdaBase;
import app.text.TextStyle;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Two-argument composable taking a composer and changed flags; the body is chosen by kind. The
 * incoming changed value is unboxed but mostly ignored. The stored flags are what get passed on.
 */
public final class ComposeLambda extends LambdaBase implements ComposableFunction2 {

    // Selects which of the bodies in invoke runs.
    public final int kind;
    public final Object receiver;
    public final Object argument;
    public final int flags;

    /**
     * General constructor: flags comes first and kind second.
     */
    public ComposeLambda(int i, int i2, Object obj, Object obj2) {
        super(2);
        this.kind = i2;
        this.receiver = obj;
        this.argument = obj2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            /*
             * Kinds 0, 5 and 10 are library restart lambdas R8 merged into this group (a composable
             * taking (state, content) and two taking (Modifier, content); candidates in the jars:
             * ProvideAndroidCompositionLocals / InterceptPlatformTextInput / ContextMenuArea, and
             * AndroidPopup's SimpleStack / AndroidDialog's DialogLayout / SubcomposeLayout; not
             * settled). No app code builds them; the served library runs its own: kept as text.
            case 0:
                ((Number) changedArg).intValue();
                Layouts.renderSurface((SurfaceState) this.receiver, (ComposableLambdaFactory) this.argument, composer, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 5:
                ((Number) changedArg).intValue();
                CursorQueries.content((Modifier) this.receiver, (ComposableLambdaFactory) this.argument, composer, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 10:
                ((Number) changedArg).intValue();
                PaddingLayout.layout((Modifier) this.receiver, (ComposableFunction2) this.argument, composer, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            */
            case 1:
                TextStyle textStyle = (TextStyle) this.receiver;
                ((Number) changedArg).intValue();
                // Sets the lowest bit before updating the flags, as most cases do.
                int changed = ComposerKt.updateChangedFlags(this.flags | 1);
                TextKt.renderText(textStyle, (ComposableFunction2) this.argument, composer, changed);
                return Unit.INSTANCE;
            case 2:
                ((Number) changedArg).intValue();
                ProvidedValue[] values = (ProvidedValue[]) this.receiver;
                // The callee receives a copy of the array, not the captured one.
                ComposerKt.CompositionLocalProvider((androidx.compose.runtime.ProvidedValue[]) Arrays.copyOf(values, values.length), (ComposableFunction2) this.argument, composer, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                ((Number) changedArg).intValue();
                ComposerKt.provideValue((ProvidedValue) this.receiver, (ComposableFunction2) this.argument, composer, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                ((Number) changedArg).intValue();
                ((ComposableLambdaFactory) this.argument).render(this.receiver, composer, ComposerKt.updateChangedFlags(this.flags) | 1);
                return Unit.INSTANCE;
            case 6:
                ((Number) changedArg).intValue();
                ((IconRenderer) this.receiver).content(this.argument, composer, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 7:
                ((Number) changedArg).intValue();
                ((ListContentRenderer) this.receiver).listItem(this.flags, this.argument, composer, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 8:
                ((Number) changedArg).intValue();
                ((GridContentRenderer) this.receiver).gridItem(this.flags, this.argument, composer, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 9:
                // Skips only when the low two bits of changed equal 2 and the composer is
                // skipping. Otherwise it renders with changed 0.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ((ContentBox) this.receiver).boxItem(this.flags, this.argument, composer, 0);
                }
                return Unit.INSTANCE;
            /*
             * Kinds 11 and 12 restart composables that exist in no file (courseDetailsCard over
             * CourseDetails, learningContent over NativeHomeLearning); nothing builds them: kept as text.
            case 11:
                ((Number) changedArg).intValue();
                LibraryHelpersKt.courseDetailsCard((CourseDetails) this.receiver, (CourseDetailsAction) this.argument, composer, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 12:
                ((Number) changedArg).intValue();
                LibraryHelpersKt.learningContent((NativeHomeLearning) this.receiver, (LearningViewModel) this.argument, composer, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            */
            case 13:
                String str = (String) this.receiver;
                ArrayList arrayList = (ArrayList) this.argument;
                ((Number) changedArg).intValue();
                CoursePreviewComposables.showStringList(str, arrayList, (P.ComposerImpl) composer, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            /*
             * Kind 14 (built only by the (int, TitleSource, String) constructor, which nothing calls):
             * a BadgedBox whose badge lambda SubmissionResult(count, 1) exists in no file, around the
             * icon of CourseScreenContent kind 10 (TitleSource = ImageVector): kept as text.
            case 14:
                // This case tests the mask 11 rather than 3 before skipping.
                if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Surface.render(ComposableLambdas.composableLambda(466389341, new SubmissionResult(this.flags, 1), composer), null, ComposableLambdas.composableLambda(-1036708965, new CourseScreenContent((TitleSource) this.receiver, 10, (String) this.argument), composer), composer, 390);
                }
                return Unit.INSTANCE;
            */
            case 15:
                ((Number) changedArg).intValue();
                InboxComposables.SelectableRow((InboxItem) this.receiver, (adapters.ClickAction) this.argument, (runtime.Composer) composer, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 16:
                ((Number) changedArg).intValue();
                HomeScreens.continueCourseCard((NativeHomeCourse) this.receiver, (RecordingAction) this.argument, (P.p_2) composer, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 17:
                ((Number) changedArg).intValue();
                HomeScreenKt.homeBanner((ActionItem) this.receiver, (l5.Function0) this.argument, (P.p_2) composer, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 18:
                ((Number) changedArg).intValue();
                HomeScreenKt.homeCourse((NativeHomeCourse) this.receiver, (l5.Function0) this.argument, (P.p_2) composer, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 19:
                ((Number) changedArg).intValue();
                LiveScreenKt.NextLiveCard((LiveSessionItem) this.receiver, (RecordingAction) this.argument, (P.p_2) composer, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ((Number) changedArg).intValue();
                ScreensKt.diagnosticScreen((PopupDiagnosticSnapshot) this.receiver, (kotlin.jvm.functions.Function0) this.argument, (androidx.compose.runtime.Composer) composer, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Always builds kind 9: a box item whose index is flags.
     */
    public ComposeLambda(int i, Object obj, ContentBox contentBox) {
        super(2);
        this.kind = 9;
        this.receiver = contentBox;
        this.flags = i;
        this.argument = obj;
    }

    /**
     * Always builds kind 14.
     */
    public ComposeLambda(int i, TitleSource titleSource, String str) {
        super(2);
        this.kind = 14;
        this.flags = i;
        this.receiver = titleSource;
        this.argument = str;
    }

    /**
     * Always builds kind 4: renders the factory with the receiver as its argument.
     */
    public ComposeLambda(ComposableLambdaFactory composableLambdaFactory, Object obj, int i) {
        super(2);
        this.kind = 4;
        this.argument = composableLambdaFactory;
        this.receiver = obj;
        this.flags = i;
    }

    /**
     * The kind comes from the last argument.
     */
    public ComposeLambda(ContentBox contentBox, int i, Object obj2, int i2, int i3) {
        super(2);
        this.kind = i3;
        this.receiver = contentBox;
        this.flags = i;
        this.argument = obj2;
    }
}
