package app.player.compose;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * LaunchedEffect body of YoutubePlayerUi.showPlayerContent, keyed on the link, the retry counter,
 * the started flag and the error text: while the embedded player has neither started nor failed,
 * it waits START_TIMEOUT_MS and then reports the start as failed, the way PlayerStateListener does
 * for a player error. Any change of the keys cancels the wait.
 */
public final class CampaignState extends SuspendLambda implements Function2 {
    public static final long START_TIMEOUT_MS = 20_000L;
    /** True once PlayerStateListener saw the player ready or playing. */
    public final Object started;
    public final Object errorMessage;
    public final Object loading;
    public int label;

    public CampaignState(Object started, Object errorMessage, Object loading, Continuation completion) {
        super(2, completion);
        this.started = started;
        this.errorMessage = errorMessage;
        this.loading = loading;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CampaignState(this.started, this.errorMessage, this.loading, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CampaignState) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                if (settled()) {
                    return Unit.INSTANCE;
                }
                this.label = 1;
                if (DelayKt.delay(START_TIMEOUT_MS, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        if (!settled()) {
            ((MutableState) this.loading).setValue(Boolean.FALSE);
            ((MutableState) this.errorMessage).setValue("YouTube could not start this video.");
        }
        return Unit.INSTANCE;
    }

    private boolean settled() {
        return ((Boolean) ((MutableState) this.started).getValue()).booleanValue()
                || ((String) ((MutableState) this.errorMessage).getValue()).trim().length() != 0;
    }
}
