/*
 * Holds the eight values that RecordingDownloadControls takes and calls it again with them
 * whenever i is invoked, returning X4.o_2.a.
 */
package app.broadcast;

import app.ui.MultiLambda;
import app.core.SwitchAction;

import app.offline.OfflineLiveRecordingEntity;
import app.offline.WorkerInvokeLambda;

public final class RecordingControlsLambda extends m5.k_2 implements l5.e_2 {
   public final OfflineLiveRecordingEntity isEnabled;
   public final boolean isVisible;
   public final boolean isPlayable;
   public final SwitchAction modifier;
   public final WorkerInvokeLambda onStop;
   public final SetRequestAction onAction;
   public final MultiLambda onNext;
   public final SetRequestAction onPrevious;

   /**
    * Field names do not match their values: isEnabled holds the entity, modifier the SwitchAction,
    * onStop the WorkerInvokeLambda, onAction and onPrevious the first and second SetRequestAction,
    * and onNext the MultiLambda.
    */
   public RecordingControlsLambda(OfflineLiveRecordingEntity entity, boolean visible, boolean playable, SwitchAction switchAction, WorkerInvokeLambda stopAction, SetRequestAction firstAction, MultiLambda nextAction, SetRequestAction secondAction, int changed) {
      super(2);
      this.isEnabled = entity;
      this.isVisible = visible;
      this.isPlayable = playable;
      this.modifier = switchAction;
      this.onStop = stopAction;
      this.onAction = firstAction;
      this.onNext = nextAction;
      this.onPrevious = secondAction;
   }

   @Override
   public final Object i(Object composerArg, Object changedArg) {
      P.p_2 composer = (P.p_2) composerArg;
      ((Number) changedArg).intValue();
      // The flags come from P.d_2.U(1) whatever value changedArg carries.
      int flags = P.d_2.U(1);
      OfflineLiveRecordingEntity entity = this.isEnabled;
      boolean visible = this.isVisible;
      WorkerInvokeLambda stopAction = this.onStop;
      MultiLambda nextAction = this.onNext;
      SwitchAction switchAction = this.modifier;
      SetRequestAction firstAction = this.onAction;
      SetRequestAction secondAction = this.onPrevious;
      // The argument order matches the RecordingDownloadControls call in CourseRecordingLambda: switch
      // action, stop action, first SetRequestAction, MultiLambda action, then the second SetRequestAction.
      PlaybackScreens.RecordingDownloadControls(entity, visible, this.isPlayable, switchAction, stopAction, firstAction, nextAction, secondAction, composer, flags);
      return X4.o_2.a;
   }
}
