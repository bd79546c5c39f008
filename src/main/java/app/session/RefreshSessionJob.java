/*
 * Coroutine body that sends a GET request to the session endpoint through ApiClient.request, using
 * the stored token. invoke builds a fresh copy through k and runs it at once with Unit. It returns
 * Unit whatever invokeSuspend produces.
 */
package app.session;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshSessionJob extends SuspendLambda implements Function2 {
   public final ApiClient api;

   public final String token;

   public RefreshSessionJob(Continuation completion, String token, ApiClient api) {
      super(2, completion);
      this.api = api;
      this.token = token;
   }

   public final Object invoke(Object scope, Object completion) {
      // k copies the token and api into a new instance bound to the caller's continuation; the
      // scope argument is not stored.
      RefreshSessionJob job = (RefreshSessionJob)this.k((Continuation)completion, (CoroutineScope)scope);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   public final Continuation k(Continuation completion, Object value) {
      return (Continuation)(new RefreshSessionJob(completion, this.token, this.api));
   }

   public final Object invokeSuspend(Object result) {
      M5.l_2.L(result);
      ApiClient client = this.api;
      String sessionToken = this.token;
      String path = "/api/native/auth/session";
      String httpMethod = "GET";
      // The fourth argument is null, and the returned value is dropped, so callers get Unit
      // whatever the server answers.
      client.request(httpMethod, path, sessionToken, null);
      return Unit.INSTANCE;
   }
}
