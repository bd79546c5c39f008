/*
 * Coroutine block that sets an assignment's done state. n posts courseSlug, assignmentId and the
 * flag as "completed" to /api/native/assignments/toggle with the session string, and discards the
 * response.
 */
package app.session;

import org.json.JSONObject;

public final class ToggleAssignmentJob extends d5.i_2 implements l5.e_2 {
    public final ApiClient api;
    public final String assignmentId;
    public final String courseSlug;
    public final boolean done;
    public final String session;

    public ToggleAssignmentJob(String courseSlug, String assignmentId, boolean done, ApiClient apiClient, String session, b5.d_2 continuation) {
        super(2, continuation);
        this.courseSlug = courseSlug;
        this.assignmentId = assignmentId;
        this.done = done;
        this.api = apiClient;
        this.session = session;
    }

    @Override
    public final b5.d_2 k(b5.d_2 completion, Object value) {
        return new ToggleAssignmentJob(this.courseSlug, this.assignmentId, this.done, this.api, this.session, completion);
    }

    @Override
    public final Object i(Object p1, Object p2) {
        // Runs a fresh copy made by k and returns unit whatever the body returns; errors from the
        // request still propagate.
        v5.u_2 scope = (v5.u_2) p1;
        ToggleAssignmentJob job = (ToggleAssignmentJob) k((b5.d_2) p2, scope);
        X4.o_2 unit = X4.o_2.a;
        job.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        // Any throwable from building the JSON or sending the request is rethrown unchanged.
        try {
            M5.l_2.L(obj);
            JSONObject body = new JSONObject().put("courseSlug", this.courseSlug).put("assignmentId", this.assignmentId).put("completed", this.done);
            this.api.request("POST", "/api/native/assignments/toggle", this.session, body);
            return X4.o_2.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
