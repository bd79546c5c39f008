/*
 * Renders a lesson inside a Compose card. Case 0 lays out a padded column whose body is one of
 * four branches: a locked notice, an offline notice, a YouTube player, or a no-video message.
 * Below that it may add a downloads section and a complete button. Any other caseIndex wraps a
 * card around a fresh case-0 instance. That instance reuses the same lesson, app state, extra
 * resources and view model, so both levels read identical state.
 */
package app.session;

import androidx.compose.foundation.layout.FillElement;
import app.player.compose.YoutubePlayerUi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LessonContentLambda extends m5.k_2 implements l5.f_2 {
    public final int caseIndex;
    public final LessonItem lesson;
    public final LmsAppState state;
    /**
     * These extra resources are handed to the downloads section, and also count toward whether
     * that section is shown.
     */
    public final ArrayList<LessonDownloadResource> extraItems;
    public final LearningViewModel callbacks;

    public LessonContentLambda(LessonItem lessonItem, LmsAppState lmsAppState, ArrayList<LessonDownloadResource> extraItems, LearningViewModel learningViewModel, int caseIndex) {
        // The value 3 is the number of arguments h receives: the receiver scope, the composer and
        // the change flags.
        super(3);
        this.caseIndex = caseIndex;
        this.lesson = lessonItem;
        this.state = lmsAppState;
        this.extraItems = extraItems;
        this.callbacks = learningViewModel;
    }

    @Override
    public final Object h(Object receiver, Object composerArg, Object changedArg) {
        X4.o_2 unit = X4.o_2.a;
        switch (this.caseIndex) {
            case 0:
                u.v_2 cardScope = (u.v_2) receiver;
                P.p_2 composer = (P.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                m5.j_2.e(cardScope, "$this$Card");
                // When the change bits masked with 81 equal 16 and composer.x() is true, the whole
                // body is skipped through composer.L(). Every other combination redraws it.
                if ((changed & 81) == 16 && composer.x()) {
                    composer.L();
                } else {
                    b0.n_2 baseModifier = b0.n_2.a;
                    b0.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.i(baseModifier, 16);
                    b0.g_2 alignment = b0.b_2.x;
                    // The column spaces its children 10 apart, aligns them with b0.b_2.x, and sits
                    // inside the padding of 16 applied on the line above.
                    u.u_2 columnPolicy = u.s.a(new u.f_2(10), alignment, composer, 6);
                    int compositeKey = composer.P_3;
                    P.k0_2 localMap = composer.m();
                    b0.q_2 materializedModifier = b0.a_2.c(composer, paddedModifier);
                    z0.j_2.k.getClass();
                    z0.n_2 nodeFactory = z0.i_2.b;
                    composer.U();
                    // This follows the Compose pattern for emitting a layout node: it creates the
                    // node while inserting, otherwise it calls d0. Policy, locals, key and
                    // modifier are then written into the node in that order.
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.d0();
                    }
                    P.d_2.R(composer, columnPolicy, z0.i_2.e);
                    P.d_2.R(composer, localMap, z0.i_2.d);
                    z0.h_2 setCompositeKey = z0.i_2.f;
                    // The composite key is written only while inserting or when the stored value
                    // differs from compositeKey, which avoids redundant updates on recomposition.
                    if (composer.O || !m5.j_2.a(composer.G(), Integer.valueOf(compositeKey))) {
                        P.f0_2.K(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    P.d_2.R(composer, materializedModifier, z0.i_2.c);
                    LessonItem lessonItem = this.lesson;
                    // Only the exact string "locked" counts as locked. A different case such as
                    // "Locked" falls through to the other branches.
                    boolean isLocked = m5.j_2.a(lessonItem.status, "locked");
                    LmsAppState lmsAppState = this.state;
                    List<LessonDownloadResource> resources = (List<LessonDownloadResource>) lessonItem.downloadResources;
                    // Exactly one branch runs, and the locked check comes first. A locked lesson
                    // viewed offline therefore shows the locked copy, not the offline notice.
                    if (isLocked) {
                        // Each branch opens its own group with a distinct key and closes it with
                        // p(false), so the group structure stays balanced whichever branch runs.
                        composer.Q(-1020982391);
                        LockedLessonCopy lockedCopy = LessonAvailability.describeAvailability(lessonItem);
                        L.D1_2.b("Locked", null, AppColors.dividerColor, 0L, null, N0.k_2.p, 0L, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034);
                        L.D1_2.b(lockedCopy.primary, null, AppColors.secondaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
                        // The secondary line is drawn only when u5.g_2.I0 returns false for it.
                        if (!u5.g_2.I0(lockedCopy.secondary)) {
                            L.D1_2.b(lockedCopy.secondary, null, AppColors.secondaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
                        }
                        composer.p(false);
                    } else if (lmsAppState.isOfflineMode) {
                        composer.Q(-1020500930);
                        L.D1_2.b(LibraryHelpersKt.describeLesson(lessonItem), null, AppColors.dividerColor, 0L, null, N0.k_2.p, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034);
                        // Offline mode never starts the player, even when videoUrl is set. Only
                        // saved files in the downloads section remain usable.
                        L.D1_2.b("Streaming video is unavailable offline. Open a saved video below.", null, AppColors.dividerColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                        composer.p(false);
                    } else {
                        String videoUrl = lessonItem.videoUrl;
                        // The player branch runs only when u5.g_2.I0 returns false for videoUrl.
                        // Otherwise the no-video title bar is shown.
                        if (!u5.g_2.I0(videoUrl)) {
                            composer.Q(-1020208135);
                            L.D1_2.b(LibraryHelpersKt.describeLesson(lessonItem), null, AppColors.dividerColor, 0L, null, N0.k_2.p, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034);
                            // First downloaded resource of kind "video", if any
                            Iterator<LessonDownloadResource> it = resources.iterator();
                            Object match;
                            while (true) {
                                if (!it.hasNext()) {
                                    match = null;
                                    break;
                                } else {
                                    match = it.next();
                                    // The comparison ignores case, so "Video" or "VIDEO" also
                                    // match. The search stops at the first hit, and match stays
                                    // null if nothing matches.
                                    if (((LessonDownloadResource) match).kind.equalsIgnoreCase("video")) {
                                        break;
                                    }
                                }
                            }
                            LessonDownloadResource lessonDownloadResource = (LessonDownloadResource) match;
                            // The player gets the streaming URL plus the saved video's url, or
                            // null when no video resource exists.
                            YoutubePlayerUi.showYoutubeLink(videoUrl, lessonDownloadResource != null ? lessonDownloadResource.url : null, null, composer, 0, 4);
                            composer.p(false);
                        } else {
                            composer.Q(-1019737493);
                            L.D1_2.b(LibraryHelpersKt.describeLesson(lessonItem), null, AppColors.dividerColor, 0L, null, N0.k_2.p, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034);
                            PopupUiKt.TitleBar("This lesson has no video yet.", composer, 6);
                            composer.p(false);
                        }
                    }
                    composer.Q(936943986);
                    String status = lessonItem.status;
                    // The downloads section appears for unlocked lessons when either list has
                    // entries. For example, an unlocked lesson with no resources of its own but
                    // one extra item still shows it.
                    if (!m5.j_2.a(status, "locked") && (!resources.isEmpty() || !this.extraItems.isEmpty())) {
                        LibraryHelpersKt.renderDownloadsSection(lessonItem, resources, this.extraItems, lmsAppState, this.callbacks, (androidx.compose.runtime.Composer) (Object) composer, 37448);
                    }
                    composer.p(false);
                    composer.Q(936955540);
                    // The complete button appears only for a lesson with no quizzes that is
                    // neither locked nor already complete.
                    if (lessonItem.quizzes.isEmpty() && !m5.j_2.a(status, "locked") && !lessonItem.isComplete) {
                        // The button is shown but disabled while the app is busy or offline. It is
                        // enabled only when both flags are false.
                        boolean enabled = (lmsAppState.isBusy || lmsAppState.isOfflineMode) ? false : true;
                        L.u_2 buttonColors = L.v_2.a(AppColors.primaryColor, composer);
                        FillElement fillMaxWidth = androidx.compose.foundation.layout.d_2.a;
                        // Tapping it runs LessonCompletion case 0 against the view model, and its
                        // label comes from ButtonContentLambda case 2.
                        L.Z0_2.b(new LessonCompletion(this.callbacks, lessonItem, 0), fillMaxWidth, enabled, null, buttonColors, null, null, null, X.b_2.b(765957995, new ButtonContentLambda(lmsAppState, 2), composer), composer, 805306416, 488);
                    }
                    composer.p(false);
                    // This closes the column node opened by U() above, so it must follow every
                    // group closed with p(false).
                    composer.p(true);
                }
                return unit;
            // The default branch handles any caseIndex other than 0 and builds a list item holding
            // a card.
            default:
                v.a_2 itemScope = (v.a_2) receiver;
                P.p_2 itemComposer = (P.p_2) composerArg;
                int itemChanged = ((Number) changedArg).intValue();
                m5.j_2.e(itemScope, "$this$item");
                if ((itemChanged & 81) == 16 && itemComposer.x()) {
                    itemComposer.L();
                } else {
                    L.C_2 cardColors = L.Z0_2.i(i0.u_2.c, itemComposer, 6);
                    ArrayList<LessonDownloadResource> list2 = this.extraItems;
                    LearningViewModel learningViewModel2 = this.callbacks;
                    // The nested lambda uses caseIndex 0, so the card's content is the column
                    // branch above, with the same four captured values.
                    L.Z0_2.c(null, null, cardColors, null, null, X.b_2.b(1654448708, new LessonContentLambda(this.lesson, this.state, list2, learningViewModel2, 0), itemComposer), itemComposer, 196608, 27);
                }
                return unit;
        }
    }
}
