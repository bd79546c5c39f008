/*
 * Sends a temporary password replacement to the server as a coroutine step, posting the current
 * and new password along with the slug. invoke builds a fresh copy through create, runs it at once
 * and returns Unit, so callers never see the server's response. A thrown error is the only other
 * outcome.
 */
package app.session;

import org.json.JSONObject;
import coroutines.Continuation;
import coroutines.internal.SuspendLambda;
import functions.ComposableFunction2;
import concurrency.Scope;
import results.FailureChecks;
import lang.Unit;

public final class TemporaryPasswordChange extends SuspendLambda implements ComposableFunction2 {
    public final ApiClient client;
    public final String currentPassword;
    public final String newPassword;
    public final String slug;

    public TemporaryPasswordChange(Continuation continuation, String currentPassword, String newPassword, String slug, ApiClient client) {
        super(2, continuation);
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.client = client;
        this.slug = slug;
    }

    @Override // functions.ComposableFunction2
    public final Object invoke(Object scope, Object continuation) {
        TemporaryPasswordChange temporaryPasswordChange = (TemporaryPasswordChange) create((Continuation) continuation, (Scope) scope);
        temporaryPasswordChange.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // coroutines.internal.SuspendLambda
    public final Continuation create(Continuation continuation, Object value) {
        return new TemporaryPasswordChange(continuation, this.currentPassword, this.newPassword, this.slug, this.client);
    }

    @Override // coroutines.internal.SuspendLambda
    public final Object invokeSuspend(Object result) {
        try {
            FailureChecks.throwOnFailure(result);
            JSONObject put = new JSONObject().put("currentPassword", this.currentPassword).put("newPassword", this.newPassword);
            String slug = this.slug;
            // The response is not read, and a call that returns normally counts as done.
            this.client.request("POST", "/api/native/account/change-temporary-password", slug, put);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Throwables from the request or from building the JSON pass through unchanged and
            // undeclared; this throw only marks the branch as ending for the compiler.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
