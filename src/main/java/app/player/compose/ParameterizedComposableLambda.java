/*
 * Packs one of many composable calls into a single object whose i method takes a composer and an
 * int. Each constructor stores a kind code, three Object slots and an int. i switches on kind,
 * casts the slots to the target's parameter types, and calls the target with the composer taken
 * from its first argument. Constructors place their arguments in different slots, so the slot a
 * value lands in depends on which constructor built it. Every case forwards P.d_2.U(changedFlags |
 * 1) except kind 11, which uses P.d_2.U(7) and passes the stored int as data. Every case returns
 * X4.o_2.a.
 */
package app.player.compose;

import android.content.Context;

import app.broadcast.DiscussionScreens;
import app.broadcast.InboxComposables;
import app.broadcast.PlaybackScreens;
import app.broadcast.RecordingAction;
import app.channel.bridge.HomeScreens;
import app.channel.bridge.ScreensKt;
import app.core.ScopeState;
import app.screen.HomeScreenKt;
import app.session.DiscussionDraft;
import app.session.LearningViewModel;
import app.session.LessonItem;
import app.session.LibraryHelpersKt;
import app.session.LmsAppState;
import app.session.MediaSourceKind;
import app.session.NativeHomeBook;

import x0.V_2;
import x0.Y_2;

/**
 * All five fields are final, so an instance repeats the same call with the same stored values each
 * time i runs.
 */
public final class ParameterizedComposableLambda extends m5.k_2
    implements l5.e_2 {
    /**
     * Selects the case in i. Kinds with no case, such as 15 from the two-String constructor, go to
     * the default ClickableCard call.
     */
    public final int kind;
    /**
     * Its type depends on kind: kind 0 reads it as an l5.a_2, kinds 12 and 13 as a NativeHomeBook,
     * and kind 14 as a Context.
     */
    public final Object contextOrTarget;
    /**
     * Kinds 11 and 15 store a value cast to m5.k_2 here, so the object passed in must be both an
     * l5.a_2 and an m5.k_2, or construction throws ClassCastException.
     */
    public final Object secondArg;
    /**
     * Holds a String for kinds 0, 11, 12, 13, 14 and the default, and holds the object whose e
     * method is called for kinds 3 and 7.
     */
    public final Object thirdArg;
    /**
     * Most cases forward it as P.d_2.U(changedFlags | 1). Kind 11 passes it unchanged as
     * NavigationItem's second argument.
     */
    public final int changedFlags;

    /**
     * Fixes kind 14, so i sends these values to PlaybackScreens.ReplaySourceNote in Context,
     * MediaSourceKind, String order. super(2) matches the two parameters of i.
     */
    public ParameterizedComposableLambda(Context arg1, MediaSourceKind arg2, String arg3, int arg4) {
        super(2);
        this.kind = 14;
        this.contextOrTarget = arg1;
        this.secondArg = arg2;
        this.thirdArg = arg3;
        this.changedFlags = arg4;
    }

    @Override
    public final Object i(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                P.p_2 composer = (P.p_2) arg1;
                ((Number) arg2).intValue();
                // Bit 1 is ORed in before P.d_2.U, so stored flags of 6 go in as 7. The same step
                // repeats in every case except 11.
                int updated = P.d_2.U(changedFlags | 1);
                YoutubePlayerUi.showExoPlayer(
                        (String) thirdArg,
                        (l5.a_2) contextOrTarget,
                        (b0.q_2) secondArg,
                        composer,
                        updated);
                return X4.o_2.a;
            }
            // Kinds 1 and 2 are library restart blocks R8 merged into this group (1 restarts r0.d_2.d over unnamed F.l_2 / b0.d_2 types,
            // 2 is ComposableLambdaImpl's own two-argument restart); the map names neither. Kept as comments.
            // case 1: {
            //     P.p_2 composer = (P.p_2) arg1;
            //     ((Number) arg2).intValue();
            //     int updated = P.d_2.U(changedFlags | 1);
            //     r0.d_2.d(
            //             (F.l_2) thirdArg,
            //             (b0.d_2) contextOrTarget,
            //             (X.a_2) secondArg,
            //             composer,
            //             updated);
            //     return X4.o_2.a;
            // }
            // case 2: {
            //     P.p_2 composer = (P.p_2) arg1;
            //     ((Number) arg2).intValue();
            //     // Unlike the other cases, bit 1 is set on the result of P.d_2.U rather than on its
            //     // input.
            //     int updated = P.d_2.U(changedFlags) | 1;
            //     ((X.a_2) thirdArg)
            //             .f(
            //                     contextOrTarget,
            //                     secondArg,
            //                     composer,
            //                     updated);
            //     return X4.o_2.a;
            // }
            case 3: {
                P.p_2 composer = (P.p_2) arg1;
                ((Number) arg2).intValue();
                int updated = P.d_2.U(changedFlags | 1);
                ((Y.h_2) thirdArg)
                        .e(
                                contextOrTarget,
                                (X.a_2) secondArg,
                                composer,
                                updated);
                return X4.o_2.a;
            }
            case 4: {
                P.p_2 composer = (P.p_2) arg1;
                ((Number) arg2).intValue();
                int updated = P.d_2.U(changedFlags | 1);
                // The l5.a_2 from contextOrTarget comes first, then the Y0.o_2 from thirdArg, so
                // the argument order differs from the field order.
                b4.b_2.a(
                        (l5.a_2) contextOrTarget,
                        (Y0.o_2) thirdArg,
                        (X.a_2) secondArg,
                        composer,
                        updated);
                return X4.o_2.a;
            }
            case 5: {
                P.p_2 composer = (P.p_2) arg1;
                ((Number) arg2).intValue();
                int updated = P.d_2.U(changedFlags | 1);
                // The third argument is the fixed b0.n_2.a rather than a slot, so only three
                // stored values reach r0.d_2.b.
                r0.d_2.b(
                        (q.l_2) thirdArg,
                        (l5.a_2) contextOrTarget,
                        b0.n_2.a,
                        (ScopeState) secondArg,
                        composer,
                        updated);
                return X4.o_2.a;
            }
            case 6: {
                P.p_2 composer = (P.p_2) arg1;
                ((Number) arg2).intValue();
                int updated = P.d_2.U(changedFlags | 1);
                q.m_2.c(
                        (q.f_2) thirdArg,
                        (l5.a_2) contextOrTarget,
                        (ScopeState) secondArg,
                        composer,
                        updated);
                return X4.o_2.a;
            }
            case 7: {
                P.p_2 composer = (P.p_2) arg1;
                ((Number) arg2).intValue();
                int updated = P.d_2.U(changedFlags | 1);
                ((x.N_2) thirdArg)
                        .e(
                                contextOrTarget,
                                (X.a_2) secondArg,
                                composer,
                                updated);
                return X4.o_2.a;
            }
            case 8: {
                P.p_2 composer = (P.p_2) arg1;
                ((Number) arg2).intValue();
                int updated = P.d_2.U(changedFlags | 1);
                // Reads back the layout that the dedicated kind-8 constructor writes: Y_2 in
                // thirdArg, b0.q_2 in secondArg, l5.e_2 in contextOrTarget.
                V_2.c(
                        (Y_2) thirdArg,
                        (b0.q_2) secondArg,
                        (l5.e_2) contextOrTarget,
                        composer,
                        updated);
                return X4.o_2.a;
            }
            case 9: {
                P.p_2 composer = (P.p_2) arg1;
                ((Number) arg2).intValue();
                int updated = P.d_2.U(changedFlags | 1);
                // renderLessonResources is a Kotlin composable: data arguments first, then composer and flags.
                LibraryHelpersKt.renderLessonResources(
                        (LessonItem) thirdArg,
                        (LmsAppState) contextOrTarget,
                        (LearningViewModel) secondArg,
                        (androidx.compose.runtime.Composer) (Object) composer,
                        updated);
                return X4.o_2.a;
            }
            case 10: {
                P.p_2 composer = (P.p_2) arg1;
                ((Number) arg2).intValue();
                int updated = P.d_2.U(changedFlags | 1);
                DiscussionScreens.ThreadContent(
                        (LmsAppState) thirdArg,
                        (DiscussionDraft) contextOrTarget,
                        (LearningViewModel) secondArg,
                        composer,
                        updated);
                return X4.o_2.a;
            }
            case 11: {
                P.p_2 composer = (P.p_2) arg1;
                ((Number) arg2).intValue();
                // For this kind changedFlags holds NavigationItem's own int argument, so the flags
                // come from the constant 7. secondArg goes back through m5.k_2 to l5.a_2,
                // reversing the cast made in the kind-11 constructor.
                int updated = P.d_2.U(7);
                InboxComposables.NavigationItem(
                        (String) thirdArg,
                        changedFlags,
                        (o0.e_2) contextOrTarget,
                        (l5.a_2) (m5.k_2) secondArg,
                        composer,
                        updated);
                return X4.o_2.a;
            }
            case 12: {
                P.p_2 composer = (P.p_2) arg1;
                ((Number) arg2).intValue();
                int updated = P.d_2.U(changedFlags | 1);
                // Same slot layout as kind 13 (NativeHomeBook, String, RecordingAction); only the
                // called composable differs.
                HomeScreens.continueBookCard(
                        (NativeHomeBook) contextOrTarget,
                        (String) thirdArg,
                        (RecordingAction) secondArg,
                        composer,
                        updated);
                return X4.o_2.a;
            }
            case 13: {
                P.p_2 composer = (P.p_2) arg1;
                ((Number) arg2).intValue();
                int updated = P.d_2.U(changedFlags | 1);
                HomeScreenKt.homeBook(
                        (NativeHomeBook) contextOrTarget,
                        (String) thirdArg,
                        (RecordingAction) secondArg,
                        composer,
                        updated);
                return X4.o_2.a;
            }
            case 14: {
                P.p_2 composer = (P.p_2) arg1;
                ((Number) arg2).intValue();
                int updated = P.d_2.U(changedFlags | 1);
                PlaybackScreens.ReplaySourceNote(
                        (Context) contextOrTarget,
                        (MediaSourceKind) secondArg,
                        (String) thirdArg,
                        composer,
                        updated);
                return X4.o_2.a;
            }
            default: {
                P.p_2 composer = (P.p_2) arg1;
                ((Number) arg2).intValue();
                int updated = P.d_2.U(changedFlags | 1);
                // Reached by kind 15 and by any other kind without a case. secondArg is cast to
                // Function0, so the value stored by the two-String constructor must also implement
                // it.
                ScreensKt.ClickableCard(
                        (String) thirdArg,
                        (String) contextOrTarget,
                        (kotlin.jvm.functions.Function0) secondArg,
                        (androidx.compose.runtime.Composer) composer,
                        updated);
                return X4.o_2.a;
            }
        }
    }

    /**
     * arg1 goes to contextOrTarget, arg2 to thirdArg and the X4.c_2 to secondArg. The flags come
     * before the kind, so the last two ints must not be swapped.
     */
    public ParameterizedComposableLambda(
            Object arg1, Object arg2, X4.c_2 arg3, int arg4, int arg5) {
        super(2);
        this.kind = arg5;
        this.contextOrTarget = arg1;
        this.thirdArg = arg2;
        this.secondArg = arg3;
        this.changedFlags = arg4;
    }

    /**
     * Same argument shape as the constructor above, but arg1 goes to thirdArg and arg2 to
     * contextOrTarget. A kind-0 instance built here would take (String, l5.a_2, b0.q_2, flags, 0),
     * so that i finds the String in thirdArg.
     */
    public ParameterizedComposableLambda(
            Object arg1, Object arg2, Object arg3, int arg4, int arg5) {
        super(2);
        this.kind = arg5;
        this.thirdArg = arg1;
        this.contextOrTarget = arg2;
        this.secondArg = arg3;
        this.changedFlags = arg4;
    }

    /**
     * Kind 11: arg2 is stored in changedFlags but i passes it on as data, and arg4 is cast to
     * m5.k_2 before it is stored.
     */
    public ParameterizedComposableLambda(
            String arg1,
            int arg2,
            o0.e_2 arg3,
            l5.a_2 arg4,
            int arg5) {
        super(2);
        this.kind = 11;
        this.thirdArg = arg1;
        this.changedFlags = arg2;
        this.contextOrTarget = arg3;
        this.secondArg = (m5.k_2) arg4;
    }

    /**
     * Kind 15 has no case of its own, so i passes arg1 and arg2 as the first and second Strings of
     * ScreensKt.ClickableCard.
     */
    public ParameterizedComposableLambda(
            String arg1, String arg2, l5.a_2 arg3, int arg4) {
        super(2);
        this.kind = 15;
        this.thirdArg = arg1;
        this.contextOrTarget = arg2;
        this.secondArg = (m5.k_2) arg3;
        this.changedFlags = arg4;
    }

    /**
     * Kind 8 stores arg1, arg2 and arg3 in thirdArg, secondArg and contextOrTarget, the same order
     * in which case 8 passes them on.
     */
    public ParameterizedComposableLambda(
            Y_2 arg1,
            b0.q_2 arg2,
            l5.e_2 arg3,
            int arg4) {
        super(2);
        this.kind = 8;
        this.thirdArg = arg1;
        this.secondArg = arg2;
        this.contextOrTarget = arg3;
        this.changedFlags = arg4;
    }
}
