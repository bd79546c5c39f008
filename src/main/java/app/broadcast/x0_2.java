package app.broadcast;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Effect of the live overview, run again whenever the selected tab changes: scrolls the list back
 * to its first item.
 */
public final class x0_2 extends SuspendLambda implements Function2 {
    public final Object listState;
    public int label;

    public x0_2(Object listState, Continuation completion) {
        super(2, completion);
        this.listState = listState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new x0_2(listState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((x0_2) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (((LazyListState) listState).scrollToItem(0, 0, this) == suspended) {
                    return suspended;
                }
                break;
            default:
                ResultKt.throwOnFailure(result);
                break;
        }
        return Unit.INSTANCE;
    }
}
