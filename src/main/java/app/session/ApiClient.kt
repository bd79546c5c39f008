package app.session

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ApiClient {
    private val jsonMediaType = "application/json; charset=utf-8".toMediaType()
    /**
     * One client for all calls so connections are pooled; 15 s to connect, 30 s per read.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()
    /**
     * Both values go to buildRequestHeaders on every request.
     */
    private val userAgent = "CampusLMS-Android/3.6.22"
    private val platform = "android-direct"

    /**
     * Blocking network call; the suspend wrappers move it onto Dispatchers.IO. Non-2xx responses
     * throw ApiException.
     */
    fun executeRequest(request: Request): JSONObject {
        // use closes the response even when an exception is thrown.
        client.newCall(request).execute().use { response ->
            val payload = response.body?.string().orEmpty()
            // Parsed before the status check so error bodies can supply code and message; a
            // non-JSON error body surfaces as the 500 invalid_json error instead of its own
            // status.
            val json = parseJson(payload)
            if (!response.isSuccessful) {
                val code = response.code
                val errCode = json.optString("code", "request_failed")
                // A blank message falls back to the error field, then to fixed text.
                val message = json.optString("message").ifBlank {
                    json.optString("error", "Request failed.")
                }
                throw ApiException(code, errCode, message)
            }
            return json
        }
    }

    suspend fun changePassword(token: String, currentPassword: String, newPassword: String): String =
        withContext(Dispatchers.IO) {
            val body = JSONObject()
                .put("currentPassword", currentPassword)
                .put("newPassword", newPassword)
            // Returns an empty string when the response has no message.
            request("POST", "/api/auth/change-password", token, body).optString("message")
        }

    suspend fun updateDisplayName(token: String, displayName: String): String =
        withContext(Dispatchers.IO) {
            val body = JSONObject().put("displayName", displayName)
            // Returns the name the server stored, or an empty string if absent.
            request("PATCH", "/api/profile", token, body).optString("displayName")
        }

    suspend fun fetchCourse(token: String, courseId: String): CourseSummary =
        withContext(Dispatchers.IO) {
            parseCourse(request("GET", "/api/courses/$courseId", token, null))
        }

    suspend fun fetchInstructor(token: String, courseId: String): InstructorProfile =
        withContext(Dispatchers.IO) {
            parseInstructorProfile(request("GET", "/api/courses/$courseId/instructor", token, null))
        }

    /**
     * The response body is discarded; a failed status still throws.
     */
    suspend fun signOut(token: String) {
        withContext(Dispatchers.IO) {
            request("POST", "/api/auth/logout", token, null)
        }
    }

    suspend fun fetchTermsStatus(token: String): TermsStatus =
        withContext(Dispatchers.IO) {
            parseTermsStatus(request("GET", "/api/terms", token, null))
        }

    suspend fun fetchUnreadCounts(token: String): InboxUnreadCounts =
        withContext(Dispatchers.IO) {
            parseUnreadCounts(request("GET", "/api/inbox/unread", token, null))
        }

    suspend fun submitReport(
        token: String,
        targetType: String,
        targetId: String,
        position: Int,
        reason: String,
        details: String,
    ) {
        withContext(Dispatchers.IO) {
            val body = JSONObject()
                .put("targetType", targetType)
                .put("targetId", targetId)
                .put("position", position)
                .put("reason", reason)
                .put("details", details)
            request("POST", "/api/reports", token, body)
        }
    }

    /**
     * Blocking; call from a background dispatcher. Only GET, POST, PATCH and DELETE are accepted.
     */
    fun request(
        method: String,
        path: String,
        token: String?,
        body: JSONObject?,
    ): JSONObject {
        // Every path goes to the same host, so path must begin with "/".
        val url = "https://lms.campus.example" + path
        val builder = Request.Builder()
            .url(url)
            .header("Accept", "application/json")
        builder.buildRequestHeaders(
            userAgent = userAgent,
            platform = platform,
        )
        // A null or blank token sends the request without Authorization.
        if (!token.isNullOrBlank()) builder.header("Authorization", "Bearer $token")

        when (method) {
            "GET" -> builder.get()
            "POST", "PATCH", "DELETE" -> {
                // Non-GET methods always carry a JSON body, "{}" when body is null; GET ignores
                // body.
                val requestBody = (body ?: JSONObject()).toString().toRequestBody(jsonMediaType)
                builder.method(method, requestBody)
            }
            else -> throw IllegalArgumentException("Unsupported method $method")
        }

        return executeRequest(builder.build())
    }

    private fun parseJson(payload: String): JSONObject =
        try {
            // An empty body, as from a 204, parses as an empty object.
            JSONObject(payload.ifBlank { "{}" })
        } catch (e: Exception) {
            // Any parse failure, including a top-level array, becomes a 500 invalid_json.
            throw ApiException(500, "invalid_json", "Server returned invalid data.")
        }

    private fun parseUser(value: JSONObject): NativeUser = NativeUser(
        uid = value.optString("id"),
        email = value.optString("email"),
        displayName = value.optString("displayName", "Student"),
        isAdmin = value.optBoolean("isAdmin", false),
        mustChangePassword = value.optBoolean("mustChangePassword", false),
    )

    private fun parseAuthSession(value: JSONObject): NativeSession {
        val session = value.getObjectOrEmpty("session")
        val user = value.getObjectOrEmpty("user")
        return NativeSession(
            userId = user.optString("id"),
            accessToken = session.optString("accessToken"),
            refreshToken = session.optString("refreshToken"),
            expiresAt = session.optLong("expiresAt", 0L),
            email = user.optString("email"),
            mustChangePassword = user.optBoolean("mustChangePassword", false),
        )
    }

    /**
     * Negative counts are clamped, so -3 becomes 0.
     */
    private fun parseUnreadCounts(value: JSONObject): InboxUnreadCounts = InboxUnreadCounts(
        messages = value.optInt("messages", 0).coerceAtLeast(0),
        notifications = value.optInt("notifications", 0).coerceAtLeast(0),
    )

    private fun parseCampaignPage(value: JSONObject): InboxPage = InboxPage(
        accountId = value.optString("accountId"),
        items = value.getArrayOrEmpty("items").mapJsonArray(::parseInboxItem),
        nextCursor = value.optNonBlankString("nextCursor"),
        // Parsed strictly: a quota with a missing field, a window other than
        // 30 minutes or fields that disagree is dropped.
        quota = value.optJSONObject("quota")?.let { q ->
            val window = q.optInt("windowSeconds", -1)
            val retryAfter = q.optInt("retryAfterSeconds", -1)
            // as? Boolean rejects strings and numbers that optBoolean would coerce.
            val allowed = q.opt("regularCampaignAllowed") as? Boolean
            if (
                allowed != null &&
                window == 1800 &&
                retryAfter in 0..window &&
                // Allowed exactly when there is nothing left to wait.
                (allowed == (retryAfter == 0))
            ) {
                // Kept: window 1800, retryAfter 0, allowed true. Dropped: retryAfter 120 with
                // allowed true, or retryAfter 1900.
                CampaignPopupQuota(window, retryAfter, allowed)
            } else {
                null
            }
        },
    )

    private fun parseCourse(value: JSONObject): CourseSummary {
        // A flag absent from portalFeatures counts as enabled.
        val features = value.getObjectOrEmpty("portalFeatures")
        // Without a lifetime field, lifetimeAccess is true when accessExpiresAt is missing or JSON
        // null.
        return CourseSummary(
            id = value.optString("id"),
            slug = value.optString("slug"),
            title = value.optString("title"),
            academy = value.optString("academy"),
            subtitle = value.optString("subtitle"),
            progressPercent = value.optInt("progress", 0),
            portalFeatures = PortalFeatures(
                assignments = features.optBoolean("assignments", true),
                discussion = features.optBoolean("discussion", true),
                members = features.optBoolean("members", true),
                liveSessions = features.optBoolean("liveSessions", true),
            ),
            discussionKnowledge = parseDiscussionSettings(value.optJSONObject("discussionKnowledge")),
            accessStartsAt = value.optNonBlankString("accessStartsAt"),
            accessExpiresAt = value.optNonBlankString("accessExpiresAt"),
            lifetimeAccess = value.optBoolean("lifetime", value.isNull("accessExpiresAt")),
        )
    }

    /**
     * A null object yields every flag false and the role "Student".
     */
    private fun parseDiscussionSettings(value: JSONObject?): DiscussionKnowledgeCapabilities =
        DiscussionKnowledgeCapabilities(
            enabled = value?.optBoolean("enabled") == true,
            imagesEnabled = value?.optBoolean("imagesEnabled") == true,
            viewerRole = value?.optString("viewerRole", "Student") ?: "Student",
            canOfficialAnswer = value?.optBoolean("canOfficialAnswer") == true,
        )

    /**
     * A null object yields every permission false.
     */
    private fun parseModerationPermissions(value: JSONObject?): DiscussionModeration =
        DiscussionModeration(
            canReportContent = value?.optBoolean("canReportContent") == true,
            canReportMember = value?.optBoolean("canReportMember") == true,
            canBlockMember = value?.optBoolean("canBlockMember") == true,
        )

    /**
     * Recurses into nested replies at any depth.
     */
    private fun parseDiscussionReply(value: JSONObject): DiscussionReply = DiscussionReply(
        id = value.optString("id"),
        parentReplyId = value.optString("parentReplyId"),
        author = value.optString("author"),
        role = value.optString("role"),
        body = value.optString("body"),
        createdAt = value.optString("createdAt"),
        replies = value.getArrayOrEmpty("replies").mapJsonArray(::parseDiscussionReply),
        moderation = parseModerationPermissions(value.optJSONObject("moderation")),
        authorAvatarUrl = value.optString("authorAvatarUrl"),
    )

    private fun parseTermsStatus(value: JSONObject): TermsStatus = TermsStatus(
        available = value.optBoolean("available"),
        policyVersion = value.optString("policyVersion"),
        policyUrl = value.optString("policyUrl", "https://lms.campus.example/terms"),
        // Both flags default to false when the field is missing.
        accepted = value.optBoolean("accepted"),
        required = value.optBoolean("required"),
    )

    private fun parseBlockedMember(value: JSONObject): BlockedMember = BlockedMember(
        id = value.optString("id"),
        // Falls back to a placeholder name when the field is missing.
        displayName = value.optString("displayName", "Blocked member"),
        blockedAt = value.optString("blockedAt"),
    )

    private fun parseInstructorProfile(value: JSONObject): InstructorProfile = InstructorProfile(
        name = value.optString("name"),
        email = value.optString("email"),
        address = value.optString("address"),
        about = value.optString("about"),
        shortBio = value.optString("shortBio"),
        avatarUrl = value.optString("avatarUrl"),
    )
}
