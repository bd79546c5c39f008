/*
 * Supplies the content of a lazy list for a recorded session. b receives the list scope, gathers
 * the eleven captured values and builds one CourseRecordingLambda with classId 1, which is the
 * item-card body. That body is wrapped in X.a_2 and passed to r0.a_2.o, and b returns X4.o_2.a.
 */
package app.broadcast;

import app.session.LearningViewModel;
import app.session.LiveRecordingItem;
import app.session.LiveReplayPlayback;
import app.session.LiveSessionItem;
import app.session.LmsAppState;
import app.session.RecordingInfo;

import app.offline.OfflineLiveRecordingEntity;

import android.content.Context;

import java.util.List;

public final class PartsListLambda extends m5.k_2 implements l5.c_2 {
   public final LiveRecordingItem actions;
   public final String callbackScope;
   public final Context context;
   public final RecordingInfo courseTitle;
   public final LiveSessionItem downloadState;
   public final OfflineLiveRecordingEntity modifier;
   public final List part;
   public final LiveReplayPlayback playerState;
   public final P.Z_2 selectionState;
   public final LearningViewModel state;
   public final LmsAppState uiState;

   /**
    * Field names do not match what they hold: actions holds the recording item, modifier the
    * entity, callbackScope the title, courseTitle the RecordingInfo, downloadState the session,
    * part the list, playerState the playback, state the view model and uiState the app state.
    */
   public PartsListLambda(LiveRecordingItem recordingItem, OfflineLiveRecordingEntity entity, LmsAppState appState, LiveReplayPlayback playback, RecordingInfo recordingInfo, String title, List parts, P.Z_2 selection, Context context, LiveSessionItem session, LearningViewModel viewModel) {
      super(1);
      this.actions = recordingItem;
      this.modifier = entity;
      this.uiState = appState;
      this.playerState = playback;
      this.courseTitle = recordingInfo;
      this.callbackScope = title;
      this.part = parts;
      this.selectionState = selection;
      this.context = context;
      this.downloadState = session;
      this.state = viewModel;
   }

   @Override
   public final Object b(Object scope) {
      v.e_2 listScope = (v.e_2) scope;
      m5.j_2.e(listScope, "$this$LazyColumn");
      List parts = this.part;
      LiveSessionItem session = this.downloadState;
      LearningViewModel viewModel = this.state;
      LiveRecordingItem recordingItem = this.actions;
      OfflineLiveRecordingEntity entity = this.modifier;
      LmsAppState appState = this.uiState;
      LiveReplayPlayback playback = this.playerState;
      RecordingInfo recordingInfo = this.courseTitle;
      String title = this.callbackScope;
      P.Z_2 selection = this.selectionState;
      Context context = this.context;
      // The arguments follow the CourseRecordingLambda constructor order, which differs from this
      // class's field order. classId 1 makes it build the bordered card around a classId 0 copy.
      CourseRecordingLambda itemContent = new CourseRecordingLambda(recordingItem, entity, appState, playback, recordingInfo, title, parts, selection, context, session, viewModel, 1);
      r0.a_2.o(listScope, null, new X.a_2(1316062224, itemContent, true), 3);
      return X4.o_2.a;
   }
}
