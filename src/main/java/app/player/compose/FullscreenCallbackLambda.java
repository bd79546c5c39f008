package app.player.compose;

import A0.z0_2;

import B.E0_2;
import B.a0_2;
import B.w0;

import app.broadcast.AccountHelpItemContent;
import app.broadcast.CourseDetailLambda;
import app.broadcast.CourseMenuItems;
import app.broadcast.KeyPropertyReference;
import app.broadcast.LearnerLambdas;
import app.broadcast.PreviewLessonContent;
import app.broadcast.SectionListContent;
import app.broadcast.SettingsLambdas;

import popup.PopupSuppression;

import P.R0_2;
import P.Z_2;
import P.c0_2;
import P.h0_2;

import java.util.ArrayList;
import java.util.List;

import r.m0_2;

import x0.V_2;
import x0.Y_2;

import app.session.ButtonContentLambda;
import app.session.ChapterListRenderer;
import app.session.CampaignPopupController;
import app.session.ClaimController;
import app.session.CourseContent;
import app.session.CourseContentLambda;
import app.session.CourseDetail;
import app.session.CoursePreviewMedia;
import app.session.InboxKind;
import app.session.LearningViewModel;
import app.session.LessonListLambda;
import app.session.ListItemRenderer;
import app.session.LmsAppState;
import app.session.NativeCoursePreview;
import app.session.NativeCoursePreviewLesson;
import app.session.NativeHomePayload;
import app.session.NativeSession;
import app.session.NativeUiPrefs;
import app.session.PopupRequestGate;
import app.session.PopupRequestTicket;
import app.session.PortalFeatures;

/**
 * One single-argument callback class shared by many call sites. lambdaId picks the branch in b,
 * and each branch casts the four slots to the types it expects.
 */
public final class FullscreenCallbackLambda extends m5.k_2 implements l5.c_2 {
    public final int lambdaId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public FullscreenCallbackLambda(Z_2 mutableState, FullscreenController fullscreenController, Z_2 mutableState2, Z_2 mutableState3) {
        super(1);
        this.lambdaId = 0;
        this.first = mutableState;
        this.second = fullscreenController;
        this.third = mutableState2;
        this.fourth = mutableState3;
    }

    /**
     * The arguments are not stored in slot order: obj2 goes to third, obj3 to fourth and obj4 to
     * second, so callers must pass them in this order.
     */
    public FullscreenCallbackLambda(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        super(1);
        this.lambdaId = i;
        this.first = obj;
        this.third = obj2;
        this.fourth = obj3;
        this.second = obj4;
    }

    /**
     * The two state arguments fill first and third, while obj lands in fourth and obj2 in second.
     */
    public FullscreenCallbackLambda(Object obj, Object obj2, Z_2 mutableState, Z_2 mutableState2, int i) {
        super(1);
        this.lambdaId = i;
        this.first = mutableState;
        this.third = mutableState2;
        this.fourth = obj;
        this.second = obj2;
    }

    @Override // l5.c_2
    public final Object b(Object obj) {
        switch (this.lambdaId) {
            case 0:
                P.G g = (P.G) obj;
                m5.j_2.e(g, "$this$DisposableEffect");
                // Case 0 builds the disposal object for a DisposableEffect and hands it the same
                // captured states and controller.
                return new FullscreenEffect((Z_2) this.first, (FullscreenController) this.second, (Z_2) this.third, (Z_2) this.fourth);
            case 1:
                P.G g2 = (P.G) obj;
                a0_2 fieldState = (a0_2) this.first;
                // An input session is started only when b() is true. Otherwise nothing is
                // registered and an empty result is returned.
                if (fieldState.b()) {
                    // The holder exists before the session does and is filled in afterwards, so
                    // the action callback built now can still reach the session later.
                    m5.v_2 holder = new m5.v_2(0);
                    PlayerActionLambda playerActionLambda = new PlayerActionLambda(fieldState.d, fieldState.t, holder, 3);
                    O0.z_2 inputService = (O0.z_2) this.third;
                    O0.t_2 platformInput = inputService.a;
                    platformInput.a((O0.y_2) this.fourth, (O0.l_2) this.second, playerActionLambda, fieldState.u);
                    O0.C_2 inputSession = new O0.C_2(inputService, platformInput);
                    // The new session is stored in the service, the holder and the field state
                    // before the effect returns.
                    inputService.b.set(inputSession);
                    holder.l = inputSession;
                    fieldState.e = inputSession;
                }
                return new B.q_2();
            // Kinds 2 and 4 are library code as well (text field / scroll internals whose members the map does not name).
            // Kept as comments.
            // case 2:
            //     x0.r_2 coordinates = (x0.r_2) obj;
            //     // Case 2 always records the node's own bounds. The ancestor is reached through t()
            //     // twice and then P(); if any step yields null, the last two states keep their
            //     // previous values.
            //     h0.d_2 bounds = V_2.e(coordinates);
            //     ((c0_2) this.first).h(bounds.a);
            //     ((c0_2) this.third).h(bounds.b);
            //     x0.r_2 ancestor = coordinates.t();
            //     if (ancestor != null) {
            //         ancestor = ancestor.t();
            //     }
            //     if (ancestor != null) {
            //         ancestor = ancestor.P();
            //     }
            //     if (ancestor != null) {
            //         h0.d_2 ancestorBounds = V_2.e(ancestor);
            //         ((c0_2) this.fourth).h(ancestorBounds.c);
            //         ((c0_2) this.second).h(ancestorBounds.b);
            //     }
            //     return X4.o_2.a;
            case 3:
                o.j_2 props = (o.j_2) obj;
                o.c_2 animatable = (o.c_2) this.first;
                // Case 3 runs per animation frame. If clamping leaves the value unchanged, only
                // the callback runs. Otherwise the clamped value is written to both holders before
                // the callback, then i is set false, d is invoked and the flag in second is set.
                o.d_2.m(props, animatable.c);
                h0_2 valueState = props.e;
                Object clamped = o.c_2.a(animatable, valueState.getValue());
                l5.c_2 callback = (l5.c_2) this.fourth;
                if (m5.j_2.a(clamped, valueState.getValue())) {
                    if (callback != null) {
                        callback.b(animatable);
                    }
                } else {
                    animatable.c.m.setValue(clamped);
                    ((o.l_2) this.third).m.setValue(clamped);
                    if (callback != null) {
                        callback.b(animatable);
                    }
                    props.i.setValue(Boolean.FALSE);
                    ((l5.a_2) props.d).a();
                    ((m5.r_2) this.second).l = true;
                }
                return X4.o_2.a;
            // case 4:
            //     long longValue = ((Number) obj).longValue();
            //     Z_2 overrideState = (Z_2) this.first;
            //     R0_2 frameState = (R0_2) overrideState.getValue();
            //     // A frame time held in frameState overrides the one passed in. With no override,
            //     // the incoming time is used.
            //     long longValue2 = frameState != null ? ((Number) frameState.getValue()).longValue() : longValue;
            //     o.I i = (o.I) this.third;
            //     // Timing restarts when no start time is recorded (Long.MIN_VALUE) or the scale
            //     // from o.d_2.h differs from the last one seen. Every child animation is then
            //     // flagged to re-seed its own start.
            //     if (i.c == Long.MIN_VALUE || ((m5.s) this.fourth).l != o.d_2.h(((v5.u_2) this.second).s())) {
            //         i.c = longValue;
            //         R.d_2 animations = i.a;
            //         int i2 = animations.n;
            //         if (i2 > 0) {
            //             Object[] objArr = animations.l;
            //             int i3 = 0;
            //             do {
            //                 ((o.F_2) objArr[i3]).r = true;
            //                 i3++;
            //             } while (i3 < i2);
            //         }
            //         ((m5.s) this.fourth).l = o.d_2.h(((v5.u_2) this.second).s());
            //     }
            //     float f = ((m5.s) this.fourth).l;
            //     // A scale of zero skips the division. Every animation jumps straight to p.c and is
            //     // flagged to restart.
            //     if (f == 0.0f) {
            //         R.d_2 animations = i.a;
            //         int i4 = animations.n;
            //         if (i4 > 0) {
            //             Object[] objArr2 = animations.l;
            //             int i5 = 0;
            //             do {
            //                 o.F_2 animation = (o.F_2) objArr2[i5];
            //                 Object obj2 = animation.p.c;
            //                 animation.o.setValue(obj2);
            //                 animation.r = true;
            //                 i5++;
            //             } while (i5 < i4);
            //         }
            //     } else {
            //         // Elapsed play time is divided by the scale. For example, 1000 elapsed gives
            //         // 500 at scale 2.0 and 2000 at scale 0.5.
            //         long j = (long) ((longValue2 - i.c) / f);
            //         R.d_2 animations = i.a;
            //         int i6 = animations.n;
            //         boolean z = true;
            //         if (i6 > 0) {
            //             Object[] objArr3 = animations.l;
            //             int i7 = 0;
            //             do {
            //                 o.F_2 animation = (o.F_2) objArr3[i7];
            //                 if (!animation.q) {
            //                     o.I parentTransition = animation.t;
            //                     parentTransition.b.setValue(Boolean.FALSE);
            //                     // An animation flagged r takes the current play time as its own
            //                     // start, so its local time begins at zero.
            //                     if (animation.r) {
            //                         animation.r = false;
            //                         animation.s = j;
            //                     }
            //                     long j2 = j - animation.s;
            //                     Object b = animation.p.b(j2);
            //                     animation.o.setValue(b);
            //                     o.Z_2 spec = animation.p;
            //                     spec.getClass();
            //                     // Finished animations are skipped on later frames. z stays true
            //                     // only if every animation is finished, and d receives the opposite
            //                     // of z.
            //                     animation.q = o.i_2.a(spec, j2);
            //                 }
            //                 if (!animation.q) {
            //                     z = false;
            //                 }
            //                 i7++;
            //             } while (i7 < i6);
            //         }
            //         i.d.setValue(Boolean.valueOf(!z));
            //     }
            //     return X4.o_2.a;
            case 5:
                o.j_2 props2 = (o.j_2) obj;
                float f2 = ((Number) props2.e.getValue()).floatValue();
                m5.s lastValue = (m5.s) this.first;
                // f3 is the change since the previous frame. lastValue is updated straight after,
                // so the next frame measures from here.
                float f3 = f2 - lastValue.l;
                float a2 = ((m0_2) this.third).a(f3);
                lastValue.l = ((Number) props2.e.getValue()).floatValue();
                float f4 = ((Number) props2.a.b.b(props2.f)).floatValue();
                ((m5.s) this.fourth).l = f4;
                // If the consumer's result differs from the offered delta by more than 0.5, i is
                // set false and d is invoked. For example, offering 10 and getting 9.2 back is a
                // difference of 0.8.
                if (Math.abs(f3 - a2) > 0.5f) {
                    props2.i.setValue(Boolean.FALSE);
                    ((l5.a_2) props2.d).a();
                }
                ((r.n_2) this.second).getClass();
                return X4.o_2.a;
            // Kind 6 is library code R8 merged into this group (LazyLayout's DisposableEffect that installs
            // PrefetchHandleProvider(itemContentFactory, subcomposeLayoutState, scheduler); onDispose = A0.g0_2(7, owner),
            // an R8 group of library DisposableEffectResults). Nothing in the app builds it; kept as a comment:
            // case 6:
            //     P.G g3 = (P.G) obj;
            //     x.r_2 itemState = (x.r_2) this.third;
            //     Y_2 layoutCoordinates = (Y_2) this.fourth;
            //     x.P_2 placement = (x.P_2) this.second;
            //     // Case 6 installs the handler on owner.c; the returned g0_2 holds owner.
            //     j3.f_2 handler = new j3.f_2(itemState, layoutCoordinates, placement);
            //     x.E_2 owner = (x.E_2) this.first;
            //     owner.c = handler;
            //     return new g0_2(7, owner);
            case 7:
                Throwable th = (Throwable) obj;
                CampaignPopupController campaignPopupController = (CampaignPopupController) this.first;
                // Cases 7 to 9 run on completion and ignore the Throwable. A refresh happens only
                // if this call released the ticket and the current session's userId equals the
                // captured one. A null current session is compared as a null userId.
                if (campaignPopupController.localQuota.release((PopupRequestTicket) this.third)) {
                    NativeSession currentSession = ((LmsAppState) ((LearningViewModel) this.fourth).uiState.getValue()).session;
                    if (m5.j_2.a(currentSession != null ? currentSession.userId : null, ((NativeSession) this.second).userId)) {
                        campaignPopupController.evaluateCampaign(true, null);
                    }
                }
                return X4.o_2.a;
            case 8:
                Throwable th2 = (Throwable) obj;
                PopupSuppression popupController = (PopupSuppression) this.first;
                if (((PopupRequestGate) popupController.requestGate).release((PopupRequestTicket) this.third)) {
                    NativeSession activeSession = ((LmsAppState) ((LearningViewModel) this.fourth).uiState.getValue()).session;
                    if (m5.j_2.a(activeSession != null ? activeSession.userId : null, ((NativeSession) this.second).userId)) {
                        popupController.onPopupHint(true, null);
                    }
                }
                return X4.o_2.a;
            case 9:
                Throwable th3 = (Throwable) obj;
                ClaimController claimController = (ClaimController) this.first;
                if (claimController.claimRegistry.release((PopupRequestTicket) this.third)) {
                    NativeSession claimSession = ((LmsAppState) ((LearningViewModel) this.fourth).uiState.getValue()).session;
                    if (m5.j_2.a(claimSession != null ? claimSession.userId : null, ((NativeSession) this.second).userId)) {
                        claimController.refresh(true);
                    }
                }
                return X4.o_2.a;
            case 10:
                v.e_2 scope = (v.e_2) obj;
                m5.j_2.e(scope, "$this$LazyColumn");
                // Items are added in on-screen order. The error and audience rows are guarded by
                // u5.g_2.I0; outcomes and highlights appear only when non-empty.
                r0.a_2.o(scope, null, new X.a_2(1318726754, new app.bookdetail.CourseScreenContent((NativeCoursePreview) this.second, 8, (LmsAppState) this.fourth), true), 3);
                r0.a_2.o(scope, null, new X.a_2(1215271385, new CourseDetailLambda((NativeCoursePreview) this.second, 2), true), 3);
                if (!u5.g_2.I0(((LmsAppState) this.fourth).error)) {
                    r0.a_2.o(scope, null, new X.a_2(243782397, new ButtonContentLambda((LmsAppState) this.fourth, 5), true), 3);
                }
                r0.a_2.o(scope, null, new X.a_2(2142026138, new CourseDetailLambda((NativeCoursePreview) this.second, 3), true), 3);
                if (!u5.g_2.I0(((NativeCoursePreview) this.second).audience)) {
                    r0.a_2.o(scope, null, new X.a_2(-1014104652, new CourseDetailLambda((NativeCoursePreview) this.second, 4), true), 3);
                }
                if (!((NativeCoursePreview) this.second).outcomes.isEmpty()) {
                    r0.a_2.o(scope, null, new X.a_2(-87349899, new CourseDetailLambda((NativeCoursePreview) this.second, 5), true), 3);
                }
                if (!((NativeCoursePreview) this.second).highlights.isEmpty()) {
                    r0.a_2.o(scope, null, new X.a_2(839404854, new CourseDetailLambda((NativeCoursePreview) this.second, 6), true), 3);
                }
                r0.a_2.o(scope, null, LearnerLambdas.sessionBodyKey, 3);
                ArrayList chapters = ((NativeCoursePreview) this.second).chapters;
                // One item is added per chapter, with the key and type functions built from the
                // same list.
                scope.m0(chapters.size(), new ItemKeyLambda(6, chapters), new ItemKeyLambda(7, chapters), new X.a_2(-632812321, new ListItemRenderer(chapters, (Z_2) this.first, (Z_2) this.third, 3), true));
                r0.a_2.o(scope, null, LearnerLambdas.sessionFooterKey, 3);
                return X4.o_2.a;
            case 11:
                v.e_2 scope2 = (v.e_2) obj;
                m5.j_2.e(scope2, "$this$LazyColumn");
                r0.a_2.o(scope2, null, new X.a_2(1231054079, new CourseContentLambda((NativeCoursePreview) this.first, (CoursePreviewMedia) this.third, (String) this.fourth, 3), true), 3);
                r0.a_2.o(scope2, null, new X.a_2(19681640, new PreviewLessonContent((NativeCoursePreview) this.first, (NativeCoursePreviewLesson) this.second, 1), true), 3);
                return X4.o_2.a;
            case 12:
                v.e_2 scope3 = (v.e_2) obj;
                m5.j_2.e(scope3, "$this$LazyColumn");
                r0.a_2.o(scope3, null, new X.a_2(-1009538827, new CourseContentLambda((LmsAppState) this.first, (LearningViewModel) this.third, (String) this.fourth), true), 3);
                // The empty-state item appears only when the inbox is empty and not busy. While
                // busy with no items, the list branch runs with zero items.
                if (((LmsAppState) this.first).inboxItems.isEmpty() && !((LmsAppState) this.first).isBusy) {
                    r0.a_2.o(scope3, null, new X.a_2(-1780253254, new E0_2(14, (InboxKind) this.second), true), 3);
                } else {
                    List inboxItems = ((LmsAppState) this.first).inboxItems;
                    scope3.m0(inboxItems.size(), new LessonListLambda(11, inboxItems), new LessonListLambda(12, inboxItems), new X.a_2(-632812321, new ChapterListRenderer(inboxItems, (LearningViewModel) this.third, 2), true));
                }
                // A trailing row is added only while a next cursor exists.
                if (((LmsAppState) this.first).inboxNextCursor != null) {
                    r0.a_2.o(scope3, null, new X.a_2(798519779, new CourseContent((LearningViewModel) this.third, (LmsAppState) this.first), true), 3);
                }
                return X4.o_2.a;
            case 13:
                v.e_2 scope4 = (v.e_2) obj;
                m5.j_2.e(scope4, "$this$LazyRow");
                KeyPropertyReference keyReference = KeyPropertyReference.keyProperty;
                ArrayList list = (ArrayList) this.first;
                scope4.m0(list.size(), new ItemKeyLambda(list), new ItemKeyLambda(14, list), new X.a_2(-632812321, new SectionListContent(list, (String) this.third, (app.core.DispatchFunction) this.fourth, (app.core.DispatchFunction) this.second), true));
                return X4.o_2.a;
            case 14:
                v.e_2 scope5 = (v.e_2) obj;
                m5.j_2.e(scope5, "$this$LazyRow");
                NativeHomePayload nativeHomePayload = (NativeHomePayload) this.first;
                ArrayList banners = nativeHomePayload.banners;
                scope5.m0(banners.size(), new ItemKeyLambda(15, banners), new ItemKeyLambda(16, banners), new X.a_2(-632812321, new SectionListContent(banners, (app.core.DispatchFunction) this.third, (app.core.DispatchFunction) this.fourth, (app.core.DispatchFunction) this.second), true));
                return X4.o_2.a;
            case 15:
                v.e_2 scope6 = (v.e_2) obj;
                m5.j_2.e(scope6, "$this$LazyColumn");
                r0.a_2.o(scope6, null, SettingsLambdas.moreTitleLambda, 3);
                r0.a_2.o(scope6, null, new X.a_2(-974020544, new CourseMenuItems((LearningViewModel) this.third, 1), true), 3);
                r0.a_2.o(scope6, null, new X.a_2(-1836324705, new CourseMenuItems((LearningViewModel) this.third, 2), true), 3);
                r0.a_2.o(scope6, null, new X.a_2(1596338430, new CourseMenuItems((LearningViewModel) this.third, 3), true), 3);
                CourseDetail courseDetail = (CourseDetail) this.first;
                PortalFeatures portalFeatures2;
                // The assignments and members rows show when there is no course detail or no
                // feature set. They are hidden only when the flag is explicitly false.
                if (courseDetail == null || (portalFeatures2 = courseDetail.portalFeatures) == null || portalFeatures2.assignments) {
                    r0.a_2.o(scope6, null, new X.a_2(-1180015716, new CourseMenuItems((LearningViewModel) this.third, 4), true), 3);
                }
                PortalFeatures portalFeatures;
                if (courseDetail == null || (portalFeatures = courseDetail.portalFeatures) == null || portalFeatures.members) {
                    r0.a_2.o(scope6, null, new X.a_2(1398757317, new CourseMenuItems((LearningViewModel) this.third, 5), true), 3);
                }
                r0.a_2.o(scope6, null, new X.a_2(734034269, new CourseContent((LmsAppState) this.fourth, (LearningViewModel) this.third, 6), true), 3);
                r0.a_2.o(scope6, null, new X.a_2(-128269892, new AccountHelpItemContent((z0_2) this.second, 2), true), 3);
                r0.a_2.o(scope6, null, new X.a_2(-990574053, new AccountHelpItemContent((z0_2) this.second, 3), true), 3);
                r0.a_2.o(scope6, null, new X.a_2(-1852878214, new CourseMenuItems((LearningViewModel) this.third, 6), true), 3);
                r0.a_2.o(scope6, null, new X.a_2(1579784921, new AccountHelpItemContent((z0_2) this.second, 0), true), 3);
                r0.a_2.o(scope6, null, new X.a_2(717480760, new AccountHelpItemContent((z0_2) this.second, 1), true), 3);
                r0.a_2.o(scope6, null, new X.a_2(1721562046, new CourseContent((LmsAppState) this.fourth, (LearningViewModel) this.third, 3), true), 3);
                r0.a_2.o(scope6, null, new X.a_2(859257885, new CourseContent((LmsAppState) this.fourth, (LearningViewModel) this.third, 5), true), 3);
                return X4.o_2.a;
            default:
                Boolean bool = (Boolean) obj;
                boolean booleanValue = bool;
                ((Z_2) this.first).setValue(bool);
                ((Z_2) this.third).setValue(Boolean.TRUE);
                NativeUiPrefs nativeUiPrefs = (NativeUiPrefs) this.fourth;
                nativeUiPrefs.markNotificationPermissionRequested();
                // When granted, the stored notification state is cleared and the token refreshed.
                // When denied, the dismissal time is stored in epoch milliseconds.
                if (booleanValue) {
                    nativeUiPrefs.clearNotificationState();
                    ((LearningViewModel) this.second).refreshFcmToken();
                } else {
                    nativeUiPrefs.setNotificationDismissedAt(System.currentTimeMillis());
                }
                return X4.o_2.a;
        }
    }
}
