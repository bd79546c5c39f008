/*
 * Builds the full-screen view of a recorded live session. Any non-zero classId runs
 * surfaceContent, which wraps a classId 0 copy of this lambda in an L.i1_2.a surface. classId 0
 * runs screenContent, which lays out a column: a header row with a back control and the session
 * title and end description, followed by a list. The list content is a PartsListLambda, which in
 * turn builds the CourseRecordingLambda card. All captured values pass down this chain unchanged.
 */
package app.broadcast;

import L.D1_2;

import app.session.LearningViewModel;
import app.session.LiveRecordingItem;
import app.session.LiveReplayPlayback;
import app.session.LiveSessionItem;
import app.session.LmsAppState;
import app.session.RecordingInfo;

import app.offline.OfflineLiveRecordingEntity;

import java.util.List;

import android.content.Context;

public final class RecordingScreenLambda extends m5.k_2 implements l5.e_2 {
   public final int classId;
   public final Context actions;
   public final RecordingInfo callbackScope;
   public final LearningViewModel context;
   /**
    * Field names do not match their values: courseTitle holds the back action, actions the
    * Context, context the view model, downloadState the title, modifier the parts list, state the
    * app state, uiState the playback and callbackScope the RecordingInfo.
    */
   public final RecordingAction courseTitle;
   public final String downloadState;
   public final List modifier;
   public final LiveRecordingItem part;
   public final OfflineLiveRecordingEntity playerState;
   public final P.Z_2 selectionState;
   public final LiveSessionItem session;
   public final LmsAppState state;
   public final LiveReplayPlayback uiState;

   public RecordingScreenLambda(RecordingAction backAction, LiveSessionItem session, LiveRecordingItem part, OfflineLiveRecordingEntity entity, LmsAppState appState, LiveReplayPlayback playback, RecordingInfo recordingInfo, String title, List parts, P.Z_2 selection, Context context, LearningViewModel viewModel, int classId) {
      super(2);
      this.classId = classId;
      this.courseTitle = backAction;
      this.session = session;
      this.part = part;
      this.playerState = entity;
      this.state = appState;
      this.uiState = playback;
      this.callbackScope = recordingInfo;
      this.downloadState = title;
      this.modifier = parts;
      this.selectionState = selection;
      this.actions = context;
      this.context = viewModel;
   }

   @Override
   public final Object i(Object composer, Object changed) {
      switch (this.classId) {
         case 0:
            this.screenContent((P.p_2) composer, ((Number) changed).intValue());
            return X4.o_2.a;
         default:
            this.surfaceContent((P.p_2) composer, ((Number) changed).intValue());
            return X4.o_2.a;
      }
   }

   private void screenContent(P.p_2 composer, int changed) {
      // This two-argument body tests changed & 11 against 2, not the 81/16 test used by the card
      // bodies. For example, changed 3 gives 3 and always runs, while changed 2 gives 2 and leaves
      // the choice to composer.x(), with L() called when it is true.
      if ((changed & 11) != 2 || !composer.x()) {
         b0.n_2 baseModifier = b0.n_2.a;
         b0.q_2 fillModifier = androidx.compose.foundation.layout.d_2.d(1.0F);
         u.b_2 columnArrangement = u.i_2.c;
         b0.g_2 columnAlignment = b0.b_2.x;
         u.u_2 columnPolicy = u.s.a(columnArrangement, columnAlignment, composer, 0);
         int keyHash = composer.P_3;
         P.k0_2 locals = composer.m();
         b0.q_2 materialized = b0.a_2.c(composer, fillModifier);
         z0.j_2.k.getClass();
         z0.n_2 nodeFactory = z0.i_2.b;
         // outer column
         composer.U();
         if (composer.O) {
            composer.l(nodeFactory);
         } else {
            composer.d0();
         }

         z0.h_2 setMeasurePolicy = z0.i_2.e;
         P.d_2.R(composer, columnPolicy, setMeasurePolicy);
         z0.h_2 setLocals = z0.i_2.d;
         P.d_2.R(composer, locals, setLocals);
         z0.h_2 setKeyHash = z0.i_2.f;
         if (composer.O || !m5.j_2.a(composer.G(), keyHash)) {
            P.f0_2.K(keyHash, composer, keyHash, setKeyHash);
         }

         z0.h_2 setModifier = z0.i_2.c;
         P.d_2.R(composer, materialized, setModifier);
         b0.q_2 headerModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.a, i0.u_2.c, app.lambdas.M_2.a_3), 12);
         b0.h_2 rowAlignment = b0.b_2.v;
         u.O_2 rowPolicy = u.N_2.a(u.i_2.a, rowAlignment, composer, 48);
         int rowKeyHash = composer.P_3;
         P.k0_2 rowLocals = composer.m();
         b0.q_2 rowMaterialized = b0.a_2.c(composer, headerModifier);
         // header row
         composer.U();
         if (composer.O) {
            composer.l(nodeFactory);
         } else {
            composer.d0();
         }

         // The row and the title column reuse the setter values fetched for the outer column, so
         // only policy, locals, key hash and modifier differ.
         P.d_2.R(composer, rowPolicy, setMeasurePolicy);
         P.d_2.R(composer, rowLocals, setLocals);
         if (composer.O || !m5.j_2.a(composer.G(), rowKeyHash)) {
            P.f0_2.K(rowKeyHash, composer, rowKeyHash, setKeyHash);
         }

         P.d_2.R(composer, rowMaterialized, setModifier);
         u.P_2 rowScope = u.P_2.a;
         b0.q_2 backModifier = androidx.compose.ui.platform.a_2.a(baseModifier, "live-recording-back");
         X.a_2 backIcon = CampaignCache.backAction;
         // courseTitle is passed here as the back action, with a modifier tagged
         // "live-recording-back" and CampaignCache.backAction as the icon.
         L.Z0_2.h(this.courseTitle, backModifier, false, null, null, null, backIcon, composer, 805306416, 508);
         u.c_2.b(composer, androidx.compose.foundation.layout.d_2.n(baseModifier, 8));
         b0.q_2 weightedModifier = r0.a_2.w(rowScope, baseModifier);
         u.u_2 textPolicy = u.s.a(columnArrangement, columnAlignment, composer, 0);
         int textKeyHash = composer.P_3;
         P.k0_2 textLocals = composer.m();
         b0.q_2 textMaterialized = b0.a_2.c(composer, weightedModifier);
         // title column
         composer.U();
         if (composer.O) {
            composer.l(nodeFactory);
         } else {
            composer.d0();
         }

         P.d_2.R(composer, textPolicy, setMeasurePolicy);
         P.d_2.R(composer, textLocals, setLocals);
         if (composer.O || !m5.j_2.a(composer.G(), textKeyHash)) {
            P.f0_2.K(textKeyHash, composer, textKeyHash, setKeyHash);
         }

         P.d_2.R(composer, textMaterialized, setModifier);
         LiveSessionItem session = this.session;
         D1_2.b(session.title, null, ChapterColors.titleColor, 0L, null, N0.k_2.q, 0L, null, 0L, 2, false, 2, 0, null, composer, 196992, 3120, 120794);
         D1_2.b(LiveSessions.describeEnded(session), null, ChapterColors.lockedColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 384, 3120, 120826);
         composer.p(true);
         composer.p(true);
         b0.q_2 listModifier = androidx.compose.foundation.layout.d_2.d(1.0F);
         float padding = 16;
         // Padding is 16 on all four sides, and items are spaced 14 apart through u.f_2(14).
         u.J contentPadding = new u.J(padding, padding, padding, padding);
         u.f_2 spacing = new u.f_2(14);
         List parts = this.modifier;
         P.Z_2 selection = this.selectionState;
         LiveRecordingItem part = this.part;
         OfflineLiveRecordingEntity entity = this.playerState;
         LmsAppState appState = this.state;
         LiveReplayPlayback playback = this.uiState;
         RecordingInfo recordingInfo = this.callbackScope;
         String title = this.downloadState;
         Context context = this.actions;
         LearningViewModel viewModel = this.context;
         // The arguments follow the PartsListLambda constructor order, which differs from this
         // class's field order.
         PartsListLambda listContent = new PartsListLambda(part, entity, appState, playback, recordingInfo, title, parts, selection, context, session, viewModel);
         D1.j_2.c(listModifier, null, contentPadding, spacing, null, null, false, listContent, composer, 24966, 234);
         composer.p(true);
      } else {
         composer.L();
      }

   }

   private void surfaceContent(P.p_2 composer, int changed) {
      if ((changed & 11) != 2 || !composer.x()) {
         // The fill modifier is tagged "live-recording-detail" and drawn with
         // ChapterColors.surfaceColor.
         b0.q_2 surfaceModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.d_2.d(1.0F), "live-recording-detail");
         long surfaceColor = ChapterColors.surfaceColor;
         List parts = this.modifier;
         RecordingAction backAction = this.courseTitle;
         LiveSessionItem session = this.session;
         Context context = this.actions;
         LearningViewModel viewModel = this.context;
         LiveRecordingItem part = this.part;
         OfflineLiveRecordingEntity entity = this.playerState;
         LmsAppState appState = this.state;
         LiveReplayPlayback playback = this.uiState;
         RecordingInfo recordingInfo = this.callbackScope;
         String title = this.downloadState;
         P.Z_2 selection = this.selectionState;
         // A new RecordingScreenLambda with classId 0 is wrapped by X.b_2.b under key -108388774,
         // so the surface content runs screenContent.
         RecordingScreenLambda screen = new RecordingScreenLambda(backAction, session, part, entity, appState, playback, recordingInfo, title, parts, selection, context, viewModel, 0);
         L.i1_2.a(surfaceModifier, null, surfaceColor, 0L, 0.0F, 0.0F, null, X.b_2.b(-108388774, screen, composer), composer, 12583302, 122);
      } else {
         composer.L();
      }

   }
}
