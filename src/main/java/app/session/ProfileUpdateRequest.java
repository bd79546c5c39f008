/*
 * Updates the account profile as a coroutine body. n sends a PATCH to the profile endpoint with
 * the token and a JSON body of name and shortBio. It takes the "profile" object from the response
 * through LibraryHelpersKt.getObjectOrEmpty and returns what api.parseInstructorProfile builds
 * from it. i runs n on a fresh copy that k makes for the given continuation.
 */
package app.session;

import M5.ResultKt;
import X4.Unit;
import b5.Continuation;
import d5.SuspendLambda;
import l5.Function2;
import org.json.JSONObject;
import v5.CoroutineScope;

public final class ProfileUpdateRequest extends SuspendLambda implements Function2 {
    public final ApiClient api;
    public final String name;
    public final String shortBio;
    public final String token;

    public ProfileUpdateRequest(Continuation continuation, String name, String shortBio, String token, ApiClient api) {
        super(2, continuation);
        this.name = name;
        this.shortBio = shortBio;
        this.api = api;
        this.token = token;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((ProfileUpdateRequest) k((Continuation) obj2, (CoroutineScope) obj)).n(Unit.a);
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj) {
        return new ProfileUpdateRequest(continuation, this.name, this.shortBio, this.token, this.api);
    }

    @Override
    public final Object n(Object obj) {
        try {
            ResultKt.L(obj);
            return this.api.parseInstructorProfile(LibraryHelpersKt.getObjectOrEmpty(this.api.request("PATCH", "/api/native/account/profile", this.token, new JSONObject().put("name", this.name).put("shortBio", this.shortBio)), "profile"));
        } catch (Throwable thrown) {
            // Failures from either the request or the parsing leave n exactly as they were thrown.
            // rethrow never returns.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
