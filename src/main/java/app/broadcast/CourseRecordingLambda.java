/*
 * Draws one recorded live-session entry. classId 1 (or any non-zero value) wraps a copy of itself
 * with classId 0 inside an L.Z0_2.c card that has a border. classId 0 fills that card with a
 * column. The column holds the player area, then a part selector when there is more than one part.
 * Next comes either a label, duration and download controls for the current part, or a replay
 * source note when there is no current part. Each field is captured at construction and passed
 * through unchanged to the copy and the child calls.
 */
package app.broadcast;

import app.ui.MultiLambda;
import L.D1_2;

import android.content.Context;

import app.core.SelectionLambda;
import app.core.SwitchAction;

import app.session.LearningViewModel;
import app.session.LiveRecordingItem;
import app.session.LiveReplayPlayback;
import app.session.LiveSessionItem;
import app.session.LmsAppState;
import app.session.RecordingInfo;

import app.offline.OfflineLiveRecordingEntity;
import app.offline.WorkerInvokeLambda;

import java.util.List;

public final class CourseRecordingLambda extends m5.k_2 implements l5.f_2 {
   public final int classId;
   public final RecordingInfo actions$inlined;
   public final Context callbackScope$inlined;
   /**
    * Despite its name, this field holds the parts list from the parts parameter, and
    * callbackScope$inlined holds the Context.
    */
   public final List context$inlined;
   public final String courseTitle$inlined;
   public final LiveReplayPlayback downloadState$inlined;
   public final LiveRecordingItem part;
   public final OfflineLiveRecordingEntity playerState;
   public final P.Z_2 selectionState$inlined;
   public final LiveSessionItem session$inlined;
   public final LmsAppState theme$inlined;
   public final LearningViewModel uiState$inlined;

   public CourseRecordingLambda(LiveRecordingItem part, OfflineLiveRecordingEntity playerState, LmsAppState theme, LiveReplayPlayback downloadState, RecordingInfo actions, String courseTitle, List parts, P.Z_2 selectionState, Context context, LiveSessionItem session, LearningViewModel uiState, int classId) {
      super(3);
      this.classId = classId;
      this.part = part;
      this.playerState = playerState;
      this.theme$inlined = theme;
      this.downloadState$inlined = downloadState;
      this.actions$inlined = actions;
      this.courseTitle$inlined = courseTitle;
      this.context$inlined = parts;
      this.selectionState$inlined = selectionState;
      this.callbackScope$inlined = context;
      this.session$inlined = session;
      this.uiState$inlined = uiState;
   }

   @Override
   public final Object h(Object scope, Object composer, Object changed) {
      switch (this.classId) {
         case 0:
            this.cardContent((u.v_2) scope, (P.p_2) composer, ((Number) changed).intValue());
            return X4.o_2.a;
         default:
            this.itemContent((v.a_2) scope, (P.p_2) composer, ((Number) changed).intValue());
            return X4.o_2.a;
      }
   }

   private void itemContent(v.a_2 scope, P.p_2 composer, int changed) {
      m5.j_2.e(scope, "$this$item");
      if ((changed & 81) != 16 || !composer.x()) {
         L.C_2 cardColors = L.Z0_2.i(i0.u_2.c, composer, 6);
         p.v_2 border = r0.d_2.a(1, ChapterColors.borderColor);
         List parts = this.context$inlined;
         LiveSessionItem session = this.session$inlined;
         LearningViewModel uiState = this.uiState$inlined;
         // The card content is a new CourseRecordingLambda with the same captured values and
         // classId 0, wrapped by X.b_2.b under key -1613798946. That is how this item's card ends
         // up running cardContent; the border is 1 unit of ChapterColors.borderColor.
         L.Z0_2.c(null, null, cardColors, null, border, X.b_2.b(-1613798946, new CourseRecordingLambda(this.part, this.playerState, this.theme$inlined, this.downloadState$inlined, this.actions$inlined, this.courseTitle$inlined, parts, this.selectionState$inlined, this.callbackScope$inlined, session, uiState, 0), composer), composer, 221184, 11);
      } else {
         composer.L();
      }

   }

   private void cardContent(u.v_2 scope, P.p_2 composer, int changed) {
      m5.j_2.e(scope, "$this$Card");
      if ((changed & 81) != 16 || !composer.x()) {
         b0.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.d_2.a, 14);
         u.b_2 topArrangement = u.i_2.a;
         u.u_2 measurePolicy = u.s.a(new u.f_2(10), b0.b_2.x, composer, 6);
         int keyHash = composer.P_3;
         P.k0_2 locals = composer.m();
         b0.q_2 materialized = b0.a_2.c(composer, paddedModifier);
         z0.j_2.k.getClass();
         z0.n_2 nodeFactory = z0.i_2.b;
         // emit the column layout node
         composer.U();
         if (composer.O) {
            composer.l(nodeFactory);
         } else {
            composer.d0();
         }

         P.d_2.R(composer, measurePolicy, z0.i_2.e);
         P.d_2.R(composer, locals, z0.i_2.d);
         z0.h_2 setKeyHash = z0.i_2.f;
         if (composer.O || !m5.j_2.a(composer.G(), keyHash)) {
            P.f0_2.K(keyHash, composer, keyHash, setKeyHash);
         }

         P.d_2.R(composer, materialized, z0.i_2.c);
         LmsAppState theme = this.theme$inlined;
         boolean offlineMode = theme.isOfflineMode;
         RecordingInfo actions = this.actions$inlined;
         // offlineMode is read from theme here for the player area, and theme.isOfflineMode is
         // read again below for the download controls.
         PlaybackScreens.RecordingPlayerArea(this.part, this.playerState, offlineMode, this.downloadState$inlined, actions.source, this.courseTitle$inlined, composer, 0);
         composer.Q(-274852105);
         List parts = this.context$inlined;
         X4.o_2 shownDownload = null;
         // The heading and selector appear only with two or more parts. With zero or one part, the
         // Q/p(false) group around this block stays empty.
         if (parts.size() > 1) {
            D1_2.b("Recording parts", null, ChapterColors.titleColor, 0L, null, N0.k_2.q, 0L, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034);
            String selectedId;
            if (this.part != null) {
               selectedId = this.part.id;
            } else {
               selectedId = null;
            }

            // With no current part, an empty string is passed as the selected id.
            if (selectedId == null) {
               selectedId = "";
            }

            composer.Q(-274845009);
            P.Z_2 selectionState = this.selectionState$inlined;
            boolean selectionChanged = composer.f(selectionState);
            Object remembered = composer.G();
            // A new SelectionLambda(14, selectionState) is built and stored via a0 only when
            // composer.f reports a change for selectionState or the stored value equals P.l_2.a.
            // Otherwise the stored one from G() is reused.
            if (selectionChanged || remembered == P.l_2.a) {
               remembered = new SelectionLambda(14, selectionState);
               composer.a0(remembered);
            }

            l5.c_2 onSelect = (l5.c_2) remembered;
            composer.p(false);
            PlaybackScreens.RecordingPartSelector(parts, selectedId, onSelect, composer, 8);
         }

         composer.p(false);
         composer.Q(-274840431);
         LiveSessionItem session = this.session$inlined;
         LiveRecordingItem part = this.part;
         if (part != null) {
            String label = part.title;
            // When I0 accepts the title, it is replaced by the part number; for example,
            // partNumber 2 gives "Part 2".
            if (u5.g_2.I0(label)) {
               label = "Part " + part.partNumber;
            }

            Number duration = LiveSessions.durationSeconds(part);
            String durationText;
            // The fallback covers both a null duration and a null formatted result, giving for
            // example "Part 2 • Duration pending".
            if (duration == null || (durationText = LiveSessions.formatDuration(duration.longValue())) == null) {
               durationText = "Duration pending";
            }

            D1_2.b(label + " \u2022 " + durationText, null, ChapterColors.lockedColor, 0L, null, N0.k_2.p, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034);
            boolean serverAvailable = part.serverAvailable;
            boolean offline = theme.isOfflineMode;
            OfflineLiveRecordingEntity playerState = this.playerState;
            // in offline mode the stored entity must be available as well
            boolean playable = serverAvailable && (!offline || playerState != null && playerState.serverAvailable);
            LearningViewModel uiState = this.uiState$inlined;
            PlaybackScreens.RecordingDownloadControls(playerState, offline, playable, new SwitchAction(uiState, session, part, 17), new WorkerInvokeLambda(uiState, session, part, theme, playerState, 2), new SetRequestAction(playerState, uiState, 0), new MultiLambda(playerState, 21, uiState), new SetRequestAction(playerState, uiState, 1), composer, 0);
            // Marking that controls were shown suppresses the source note below, so
            // ReplaySourceNote appears only when part is null.
            shownDownload = X4.o_2.a;
         }

         composer.p(false);
         composer.Q(-274840483);
         if (shownDownload == null) {
            PlaybackScreens.ReplaySourceNote(this.callbackScope$inlined, actions.source, session.recordingUrl, composer, 8);
         }

         composer.p(false);
         // Matches the U() that started the card column.
         composer.p(true);
      } else {
         composer.L();
      }

   }
}
