/*
 * Deletes a block entry on the server as a coroutine body. n sends a DELETE request to the blocks
 * endpoint, passing the session token and a JSON body that holds the block id, then returns Unit.
 * i builds a fresh copy through k, bound to the given continuation, and runs n on that copy.
 */
package app.session;

import M5.ResultKt;
import X4.Unit;
import b5.Continuation;
import d5.SuspendLambda;
import l5.Function2;
import org.json.JSONObject;
import v5.CoroutineScope;

public final class BlockUserRequest extends SuspendLambda implements Function2 {
    public final ApiClient api;
    public final String blockId;
    public final String token;

    public BlockUserRequest(Continuation continuation, String token, String blockId, ApiClient api) {
        super(2, continuation);
        this.api = api;
        this.token = token;
        this.blockId = blockId;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((BlockUserRequest) k((Continuation) obj2, (CoroutineScope) obj)).n(Unit.a);
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj) {
        return new BlockUserRequest(continuation, this.token, this.blockId, this.api);
    }

    @Override
    public final Object n(Object obj) {
        try {
            ResultKt.L(obj);
            this.api.request("DELETE", "/api/native/ugc/blocks", this.token, new JSONObject().put("blockId", this.blockId));
            return Unit.a;
        } catch (Throwable thrown) {
            // Any failure from the request, checked or not, leaves n as it was thrown. rethrow
            // never returns; its return type only lets the throw statement compile.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
