/*
 * A suspend block that takes a continuation and an execution context. Its body rethrows the
 * exception when the incoming result is a failure and otherwise returns that result unchanged.
 */
package app.nullcheck;

import resultutil.ResultUtils;

import coroutine.ExecutionContext;
import coroutine.Resumable;

import coroutineimpl.SuspendBlock;

public final class NullCheckedKeyMapper extends SuspendBlock {
    public NullCheckedKeyMapper(Resumable continuation, ExecutionContext executionContext) {
        super(continuation, executionContext);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        return obj;
    }
}
