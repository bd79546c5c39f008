/*
 * Loads the startup data for one session as a single coroutine step: a GET to the bootstrap
 * endpoint, then parsing of the user, the course list and a few top-level fields into one
 * BootstrapPayload. invoke makes a fresh copy through create and runs invokeSuspend at once, so
 * each call starts from the captured slug and client. Nothing in invokeSuspend suspends, so the
 * request runs on whatever thread calls invoke.
 */
package app.session;

import org.json.JSONArray;
import org.json.JSONObject;
import coroutines.Continuation;
import coroutines.internal.SuspendLambda;
import functions.ComposableFunction2;
import concurrency.Scope;
import results.FailureChecks;
import app.core.DispatchFunction;
import json.JsonStrings;
import lang.Unit;

public final class CourseBootstrapFetch extends SuspendLambda implements ComposableFunction2 {
    public final ApiClient client;
    public final String slug;

    public CourseBootstrapFetch(Continuation continuation, String slug, ApiClient client) {
        super(2, continuation);
        this.client = client;
        this.slug = slug;
    }

    @Override // functions.ComposableFunction2
    public final Object invoke(Object scope, Object continuation) {
        return ((CourseBootstrapFetch) create((Continuation) continuation, (Scope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutines.internal.SuspendLambda
    public final Continuation create(Continuation continuation, Object value) {
        // The value argument, the scope, is not kept; the copy carries only slug and client.
        return new CourseBootstrapFetch(continuation, this.slug, this.client);
    }

    @Override // coroutines.internal.SuspendLambda
    public final Object invokeSuspend(Object result) {
        FailureChecks.throwOnFailure(result);
        String slug = this.slug;
        ApiClient client = this.client;
        JSONObject response = client.request("GET", "/api/native/bootstrap", slug, null);
        NativeUser user = client.parseUser(LibraryHelpersKt.getObjectOrEmpty(response, "user"));
        JSONArray courses = LibraryHelpersKt.getArrayOrEmpty(response, "courses");
        // Reference to client.parseCourseSummary, which mapObjects applies to each object in the
        // courses array to build the payload's course list.
        DispatchFunction dispatchFunction = new DispatchFunction(1, client, ApiClient.class, "parseCourseSummary", "parseCourseSummary(Lorg/json/JSONObject;)Lcom/mitarel/lms/nativeapp/CourseSummary;", 0, 7);
        String defaultCourseSlug;
        // defaultCourseSlug is read with optString and then passed, together with the response and
        // the serverTime key, to JsonStrings.requireString, whose result fills the next payload
        // slot; a missing onboarding flag reads as false.
        return new BootstrapPayload(user, LibraryHelpersKt.mapObjects(courses, dispatchFunction), defaultCourseSlug = response.optString("defaultCourseSlug"), JsonStrings.requireString(defaultCourseSlug, "optString(...)", response, "serverTime", "optString(...)"), response.optBoolean("notificationPermissionOnboardingEnabled", false));
    }
}
