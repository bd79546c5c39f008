/*
 * Fetches one course by slug from the native courses endpoint and turns the JSON into a
 * CoursePayload of user, course detail, course options and server time. i builds a fresh copy
 * through k, carrying slug, token and client, and runs its n with the unit value. n makes the
 * request and parses everything in one pass, handing nested objects and arrays to ApiClient
 * parsers bound to the same client.
 */
package app.session;

import app.core.DispatchFunction;
import java.util.ArrayList;
import org.json.JSONObject;

public final class CourseDetailLoader extends d5.i_2 implements l5.e_2 {
    public final ApiClient $client;
    public final String $slug;
    public final String $token;

    public CourseDetailLoader(b5.d_2 continuation, String slug, String token, ApiClient apiClient) {
        super(2, continuation);
        this.$client = apiClient;
        this.$slug = slug;
        this.$token = token;
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        // The run happens on the new instance from k, so the receiving instance keeps no state
        // from it.
        return ((CourseDetailLoader) k((b5.d_2) continuation, (v5.u_2) scope)).n(X4.o_2.a);
    }

    @Override
    public final b5.d_2 k(b5.d_2 continuation, Object value) {
        // The value argument is not used; only the captured slug, token and client carry over.
        return new CourseDetailLoader(continuation, this.$slug, this.$token, this.$client);
    }

    @Override
    public final Object n(Object obj) {
        M5.l_2.L(obj);
        // The root object supplies user, course, courseOptions and serverTime; getObjectOrEmpty
        // turns a missing object into an empty one, so absent fields fall to the defaults below.
        JSONObject response = this.$client.request("GET", "/api/native/courses/" + this.$slug, this.$token, null);
        NativeUser user = this.$client.parseUser(LibraryHelpersKt.getObjectOrEmpty(response, "user"));
        JSONObject course = LibraryHelpersKt.getObjectOrEmpty(response, "course");
        // optString gives an empty string rather than null for a missing key, so every string
        // field of CourseDetail is non-null.
        String id = course.optString("id");
        m5.j_2.d(id, "optString(...)");
        String slug = course.optString("slug");
        m5.j_2.d(slug, "optString(...)");
        String title = course.optString("title");
        m5.j_2.d(title, "optString(...)");
        String subtitle = course.optString("subtitle");
        m5.j_2.d(subtitle, "optString(...)");
        String academy = course.optString("academy");
        m5.j_2.d(academy, "optString(...)");
        String instructor = course.optString("instructor");
        m5.j_2.d(instructor, "optString(...)");
        String term = course.optString("term");
        m5.j_2.d(term, "optString(...)");
        // Progress is 0 when the key is absent or not numeric.
        int progress = course.optInt("progress", 0);
        JSONObject features = LibraryHelpersKt.getObjectOrEmpty(course, "portalFeatures");
        // Each portal feature defaults to true, so a course with no portalFeatures object shows
        // all four sections; only an explicit false hides one.
        boolean assignmentsEnabled = features.optBoolean("assignments", true);
        boolean discussionEnabled = features.optBoolean("discussion", true);
        boolean membersEnabled = features.optBoolean("members", true);
        boolean liveSessionsEnabled = features.optBoolean("liveSessions", true);
        PortalFeatures portalFeatures = new PortalFeatures(assignmentsEnabled, discussionEnabled, membersEnabled, liveSessionsEnabled);
        // optJSONObject yields null for a missing or non-object value, and parseDiscussionSettings
        // receives that null as is.
        DiscussionKnowledgeCapabilities discussionKnowledge = this.$client.parseDiscussionSettings(course.optJSONObject("discussionKnowledge"));
        String accessStartsAt = LibraryHelpersKt.optNonBlankString(course, "accessStartsAt");
        String accessExpiresAt = LibraryHelpersKt.optNonBlankString(course, "accessExpiresAt");
        // lifetime falls back to course.isNull("accessExpiresAt"), which is true when the key is
        // absent or JSON null: with no lifetime key and {"accessExpiresAt":null} the course is
        // lifetime, with a date it is not, and an explicit lifetime value wins either way. Units,
        // assignments, discussions and members are mapped with ApiClient parsers; live sessions
        // use LiveSessionParser.PARSER.
        CourseDetail courseDetail = new CourseDetail(id, slug, title, subtitle, academy, instructor, term, progress, portalFeatures, discussionKnowledge, accessStartsAt, accessExpiresAt, course.optBoolean("lifetime", course.isNull("accessExpiresAt")), LibraryHelpersKt.mapJsonArray(LibraryHelpersKt.getArrayOrEmpty(course, "units"), new DispatchFunction(1, this.$client, ApiClient.class, "parseUnit",
                "parseUnit(Lorg/json/JSONObject;)Lcom/example/lms/nativeapp/UnitItem;", 0, 8)), LibraryHelpersKt.mapJsonArray(LibraryHelpersKt.getArrayOrEmpty(course, "assignments"), new DispatchFunction(1, this.$client, ApiClient.class, "parseAssignment",
                "parseAssignment(Lorg/json/JSONObject;)Lcom/example/lms/nativeapp/AssignmentItem;", 0, 9)), LibraryHelpersKt.mapJsonArray(LibraryHelpersKt.getArrayOrEmpty(course, "discussions"), new DispatchFunction(1, this.$client, ApiClient.class, "parseDiscussionPost",
                "parseDiscussionPost(Lorg/json/JSONObject;)Lcom/example/lms/nativeapp/DiscussionPost;", 0, 10)), LibraryHelpersKt.mapJsonArray(LibraryHelpersKt.getArrayOrEmpty(course, "members"), new DispatchFunction(1, this.$client, ApiClient.class, "parseMember",
                "parseMember(Lorg/json/JSONObject;)Lcom/example/lms/nativeapp/MemberItem;", 0, 11)), LibraryHelpersKt.mapJsonArray(LibraryHelpersKt.getArrayOrEmpty(course, "liveSessions"), LiveSessionParser.PARSER));
        // Course options are read from the response root, not from the course object.
        ArrayList courseOptions = LibraryHelpersKt.mapJsonArray(LibraryHelpersKt.getArrayOrEmpty(response, "courseOptions"), new DispatchFunction(1, this.$client, ApiClient.class, "parseCourseSummary",
                "parseCourseSummary(Lorg/json/JSONObject;)Lcom/example/lms/nativeapp/CourseSummary;", 0, 12));
        String serverTime = response.optString("serverTime");
        m5.j_2.d(serverTime, "optString(...)");
        return new CoursePayload(user, courseDetail, courseOptions, serverTime);
    }
}
