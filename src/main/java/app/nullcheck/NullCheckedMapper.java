/*
 * A restricted suspend block whose body rethrows a failure result passed to invokeSuspend and
 * otherwise returns the value unchanged.
 */
package app.nullcheck;

import resultutil.ResultUtils;

import coroutine.Resumable;

import coroutineimpl.RestrictedSuspendBlock;

public final class NullCheckedMapper extends RestrictedSuspendBlock {
    public NullCheckedMapper(Resumable continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        return obj;
    }
}
