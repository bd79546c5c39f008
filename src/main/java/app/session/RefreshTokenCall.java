/*
 * Exchanges a refresh token for a new auth session. n POSTs a JSON body holding the token to the
 * refresh endpoint and hands the reply to ApiClient.parseAuthSession. i creates a fresh instance
 * through k, carrying the same token and client, and runs n on it.
 */
package app.session;

import org.json.JSONObject;

public final class RefreshTokenCall extends d5.i_2 implements l5.e_2 {
   public final String refreshToken;
   public final ApiClient apiClient;

   public RefreshTokenCall(b5.d_2 completion, String refreshToken, ApiClient apiClient) {
      super(2, completion);
      this.refreshToken = refreshToken;
      this.apiClient = apiClient;
   }

   @Override
   public final Object i(Object p0, Object p1) {
      v5.u_2 scope = (v5.u_2) p0;
      return ((RefreshTokenCall) this.k((b5.d_2) p1, scope)).n(X4.o_2.a);
   }

   @Override
   public final b5.d_2 k(b5.d_2 completion, Object p0) {
      return new RefreshTokenCall(completion, this.refreshToken, this.apiClient);
   }

   @Override
   public final Object n(Object result) {
      try {
         M5.l_2.L(result);
         JSONObject payload = new JSONObject();
         payload = payload.put("refreshToken", this.refreshToken);
         JSONObject json = this.apiClient.request("POST", "/api/native/auth/refresh", null, payload);
         return this.apiClient.parseAuthSession(json);
      } catch (Throwable thrown) {
         // Anything thrown by the request or the parsing, checked exceptions included, propagates
         // unchanged. rethrow never returns; its return type only lets this line be written as a
         // throw.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them, as the Kotlin code does implicitly.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
