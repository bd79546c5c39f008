/*
 * Lets Compose rerun RecordingDownloadControls when its scope is invalidated. The constructor
 * captures every argument of the earlier call, and invoke passes them back unchanged along with
 * the new composer. The flags argument Compose hands to invoke is not read; the captured changed
 * value is used instead.
 */
package app.broadcast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.core.SwitchAction;
import app.offline.OfflineLiveRecordingEntity;
import app.offline.WorkerInvokeLambda;
import app.ui.MultiLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of PlaybackScreens.RecordingDownloadControls: composes the download controls again.
 */
public final class DownloadControlsRecompose extends Lambda implements Function2 {
    public final OfflineLiveRecordingEntity download;
    public final boolean busy;
    public final boolean enabled;
    public final SwitchAction onDownload;
    public final WorkerInvokeLambda onOpenSaved;
    public final SetRequestAction onCancel;
    public final MultiLambda onRetry;
    public final SetRequestAction onRemove;
    /**
     * The changed flags of the call being restarted, reused as the base for the rerun's flags.
     */
    public final int changed;

    public DownloadControlsRecompose(OfflineLiveRecordingEntity download, boolean busy, boolean enabled, SwitchAction onDownload, WorkerInvokeLambda onOpenSaved, SetRequestAction onCancel, MultiLambda onRetry, SetRequestAction onRemove, int changed) {
        super(2);
        this.download = download;
        this.busy = busy;
        this.enabled = enabled;
        this.onDownload = onDownload;
        this.onOpenSaved = onOpenSaved;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.onRemove = onRemove;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Sets the lowest bit, which Compose reads as a forced recomposition so the rerun does not
        // skip, then normalises the flags with updateChangedFlags before the call.
        PlaybackScreens.RecordingDownloadControls(download, busy, enabled, onDownload, onOpenSaved, onCancel, onRetry, onRemove, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
