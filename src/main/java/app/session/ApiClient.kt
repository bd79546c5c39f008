package app.session

import android.content.Context
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import http.HeaderSink
import java.io.File
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class ApiClient {
    companion object {
        /** The one backend: every call and page of the app goes to this base URL (setting: system property lms.base_url). */
        @JvmStatic
        val baseUrl: String get() = System.getProperty("lms.base_url", "https://lms.campus.example")

        /** True when [url] is on the backend itself (same scheme, host and port), the only host that gets the access token. */
        @JvmStatic
        fun isOwnServer(url: String): Boolean {
            val target = android.net.Uri.parse(url)
            val base = android.net.Uri.parse(baseUrl)
            return target.scheme == base.scheme && target.host == base.host && target.port == base.port
        }
    }

    private val jsonMediaType = "application/json; charset=utf-8".toMediaType()
    /**
     * One client for all calls so connections are pooled; 15 s to connect, 30 s per read.
     */
    @JvmField
    val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()
    /**
     * Both values go to buildRequestHeaders on every request.
     */
    @JvmField
    val userAgent = "CampusLMS-Android/3.6.22"
    @JvmField
    val platform = "android-direct"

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

    suspend fun fetchInstructor(token: String, courseId: String): NativeProfile =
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

    suspend fun fetchTermsStatus(token: String): UgcStatus =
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
        val url = baseUrl + path
        val builder = Request.Builder()
            .url(url)
            .header("Accept", "application/json")
        PopupUiKt.addDefaultHeaders(builder as HeaderSink, userAgent, platform)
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

    /**
     * Runs one of the call bodies (LoginCoroutine, CourseDetailLoader, ...; each a suspend lambda
     * over CoroutineScope) on Dispatchers.IO and returns its result.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> onIo(body: Any): T =
        withContext(Dispatchers.IO, body as suspend CoroutineScope.() -> T)

    suspend fun login(email: String, password: String): NativeSession =
        onIo(LoginCoroutine(null, email, password, this))

    /** Exchanges the refresh token for a new session. */
    suspend fun refreshTokens(refreshToken: String): NativeSession =
        onIo(RefreshTokenCall(null, refreshToken, this))

    /** Checks that the session behind the access token is still active; a revoked one throws. */
    suspend fun refreshSession(token: String) {
        onIo<Any?>(RefreshSessionJob(null, token, this))
    }

    suspend fun logout(token: String) {
        onIo<Any?>(LogoutCoroutine(null, token, this))
    }

    suspend fun changeTemporaryPassword(token: String, currentPassword: String, newPassword: String) {
        onIo<Any?>(TemporaryPasswordChange(null, currentPassword, newPassword, token, this))
    }

    suspend fun bootstrap(token: String): BootstrapPayload =
        onIo(CourseBootstrapFetch(null, token, this))

    /** Loads one course with its units, assignments, discussions, members and live sessions. */
    suspend fun fetchForSession(token: String, campaignId: String): CoursePayload =
        onIo(CourseDetailLoader(null, campaignId, token, this))

    suspend fun fetchCoursePreview(token: String, slug: String): NativeCoursePreview =
        onIo(CoursePreviewLoader(null, slug, token, this))

    /** Returns the course progress the server reports after the lesson, or null. */
    suspend fun completeLesson(token: String, courseSlug: String, lessonId: String): Int? =
        onIo(LessonCompletion2(null, courseSlug, lessonId, token, this))

    suspend fun submitQuizAnswers(answers: List<SubmittedAnswer>, courseSlug: String, token: String): QuizSubmitResult =
        onIo(SubmitQuizAnswers(answers, courseSlug, this, token, null))

    suspend fun updateAssignmentCompletion(accessToken: String, courseId: String, assignmentId: String, completed: Boolean) {
        onIo<Any?>(ToggleAssignmentJob(courseId, assignmentId, completed, this, accessToken, null))
    }

    suspend fun fetchHome(token: String, timeZone: String): NativeHomePayload =
        onIo(HomeFetchCoroutine(null, timeZone, token, this))

    /**
     * GET /api/native/books/{slug}/preview: the book's store page with its sample pages, read like
     * the course preview.
     */
    suspend fun fetchBookPreview(token: String, slug: String): NativeBookPreview =
        withContext(Dispatchers.IO) {
            require(SlugValidator.PATTERN.matches(slug)) { "Book slug is invalid." }
            val preview = request("GET", "/api/native/books/$slug/preview", token, null).getObjectOrEmpty("preview")
            NativeBookPreview(
                preview.optString("id"),
                preview.optString("slug"),
                preview.optString("title"),
                preview.optString("author"),
                preview.optString("summary"),
                preview.optString("description"),
                preview.optString("coverImageUrl"),
                preview.getArrayOrEmpty("availableFormats").stringsFromJsonArray(),
                preview.optString("accessReason"),
                preview.optString("ctaLabel"),
                preview.optString("chatbotUrl"),
                preview.optLong("regularPriceMmk", 0L),
                preview.optLongOrNull("salePriceMmk"),
                preview.optIntOrNull("discountPercent"),
                preview.getArrayOrEmpty("samplePages").mapJsonArray(ResponseMapper.PARSE_PAGE),
            )
        }

    /** Downloads the book PDF into target (checked, replaced only when valid) and returns it. */
    suspend fun downloadBook(slug: String, token: String, target: File): File =
        onIo(BookDownloadCoroutine(slug, this, token, target, null))

    suspend fun createDiscussion(
        token: String,
        courseSlug: String,
        title: String,
        body: String,
        unitId: String,
        lessonId: String,
        images: List<PreparedDiscussionImage>,
    ) {
        onIo<Any?>(CreateDiscussionRequest(courseSlug, title, body, unitId, lessonId, images, this, token, null))
    }

    /**
     * Reads and compresses the picked images (up to 5 URI strings) into full-size and preview JPEGs,
     * in input order, for createDiscussion.
     */
    suspend fun prepareDiscussionImages(uris: List<*>, context: Context): List<PreparedDiscussionImage> =
        onIo(EncodeDiscussionImages(uris, context, null))

    suspend fun createReply(token: String, postId: String, body: String, parentReplyId: String?) {
        onIo<Any?>(CreateReplyRequest(null, postId, parentReplyId, body, token, this))
    }

    /** A null replyId clears the official answer. */
    suspend fun markOfficialAnswer(token: String, postId: String, replyId: String?) {
        onIo<Any?>(MarkOfficialAnswer(null, token, postId, replyId, this))
    }

    /** A null or blank lessonId scopes the post to the unit only. */
    suspend fun updateDiscussionScope(token: String, postId: String, unitId: String, lessonId: String?) {
        onIo<Any?>(UpdateDiscussionScope(null, token, postId, unitId, lessonId, this))
    }

    suspend fun fetchUgcStatus(token: String): UgcStatus =
        onIo(FetchUgcStatus(null, token, this))

    /** Accepts the community guidelines; returns the status after acceptance. */
    suspend fun acceptUgcTerms(token: String): UgcStatus =
        onIo(AcceptUgcCall(null, token, this))

    suspend fun fetchUgcBlocks(token: String): List<UgcBlockedMember> =
        onIo(FetchUgcBlocks(null, token, this))

    /** Blocks the author of the given post, reply or member entry for the signed-in account. */
    suspend fun submitDiscussionBlock(discussion: UgcTarget, accessToken: String) {
        withContext(Dispatchers.IO) {
            val body = JSONObject()
                .put("targetType", discussion.sourceKind)
                .put("targetId", discussion.sourceId)
            request("POST", "/api/native/ugc/blocks", accessToken, body)
        }
    }

    suspend fun unblockMember(token: String, blockId: String) {
        onIo<Any?>(BlockUserRequest(null, token, blockId, this))
    }

    /** One inbox page; kind null loads both kinds, cursor null the first page. */
    suspend fun fetchInbox(token: String, kind: InboxKind?, cursor: String?): NativeInboxPayload =
        onIo(InboxFetchCoroutine(this, token, kind, cursor, null))

    /** Marks every item of the kind read; returns the server's unread counts. */
    suspend fun markInboxItemRead(accessToken: String, kind: InboxKind): InboxUnreadCounts =
        onIo(MarkInboxItemReadCall(this, accessToken, kind, null))

    /** Marks the given messages read (at most 100 distinct ids); returns the unread counts. */
    suspend fun markMessagesRead(accessToken: String, ids: List<String>): InboxUnreadCounts =
        onIo(MarkMessagesReadCall(ids, this, accessToken, null))

    /** Important-message popups waiting for the account; messageId narrows it to one message. */
    suspend fun fetchPendingPopups(token: String, messageId: String?): PendingPopupPayload =
        onIo(FetchPendingPopupsCall(null, token, messageId, this))

    /** Campaign popups waiting for the account, with the server's campaign quota. */
    suspend fun fetchPendingCampaignPopups(token: String, messageId: String?): PendingPopupPayload =
        onIo(FetchPendingCampaignPopup(null, token, messageId, this))

    /** Claims the next popup for this surface (popup protocol v2). */
    suspend fun claimPopup(token: String, identity: PopupClaimIdentity): PopupClaimPayload =
        onIo(ClaimInboxPopupCall(this, token, identity, null))

    /**
     * PATCH /api/native/inbox/popup-claim: reports "shown", "release", "dismissed", "opened" or
     * "cta_clicked" for the popup claimed under claimToken (popup protocol v2).
     */
    suspend fun updatePopupClaim(token: String, identity: PopupClaimIdentity, claimToken: String, action: String) {
        onIo<Any?>(UpdatePopupClaimCall(claimToken, action, this, token, identity, null))
    }

    /** Reports "shown", "dismissed" or "cta_clicked" for a campaign message. */
    suspend fun campaignEngagement(id: String, event: String, accessToken: String) {
        onIo<Any?>(SendCampaignEngagement(null, id, event, accessToken, this))
    }

    /** Registers this installation's push token for the signed-in account. */
    suspend fun registerNotificationToken(
        accessToken: String,
        token: String,
        appVersionName: String,
        appVersionCode: Int,
        deviceLabel: String,
        installationId: String,
    ) {
        withContext(Dispatchers.IO) {
            val body = JSONObject()
                .put("token", token)
                .put("appPackage", "com.mitarel.lms")
                .put("appVersionName", appVersionName)
                .put("appVersionCode", appVersionCode)
                .put("deviceLabel", deviceLabel)
                .put("installationId", installationId)
            request("POST", "/api/native/notifications/token", accessToken, body)
        }
    }

    suspend fun deleteNotificationToken(token: String, installationId: String) {
        onIo<Any?>(NotificationTokenDeleter(null, installationId, token, this))
    }

    suspend fun fetchProfile(token: String): NativeProfile =
        onIo(FetchProfileCall(null, token, this))

    suspend fun updateProfile(token: String, name: String, shortBio: String): NativeProfile =
        onIo(ProfileUpdateRequest(null, name, shortBio, token, this))

    /** Uploads a WebP avatar of 1 to 204800 bytes; returns the updated profile. */
    suspend fun uploadProfilePhoto(token: String, photo: ByteArray): NativeProfile =
        onIo(UploadProfilePhoto(photo, this, token, null))

    suspend fun deleteProfilePhoto(token: String): NativeProfile =
        onIo(ProfilePhotoDeleter(null, token, this))

    /** The meeting link of a live session, handed out by the server when the session is open. */
    suspend fun liveSessionJoinUrl(token: String, courseSlug: String, liveSessionId: String): String =
        onIo(LiveSessionJoinUrlLambda(null, courseSlug, liveSessionId, token, this))

    /** The media URL of a live recording (sessionId is the recording id). */
    suspend fun requestWithSessionAndId(token: String, sessionId: String): String =
        onIo(LiveRecordingMediaUrlFetch(null, sessionId, token, this))

    suspend fun fetchUpdateManifest(): NativeAppReleasePayload =
        onIo(FetchReleaseCall(this, null))

    fun parseJson(payload: String): JSONObject =
        try {
            // An empty body, as from a 204, parses as an empty object.
            JSONObject(payload.ifBlank { "{}" })
        } catch (e: Exception) {
            // Any parse failure, including a top-level array, becomes a 500 invalid_json.
            throw ApiException(500, "invalid_json", "Server returned invalid data.")
        }

    fun parseUser(value: JSONObject): NativeUser = NativeUser(
        value.optString("id"),
        value.optString("email"),
        value.optString("displayName", "Student"),
        value.optBoolean("isAdmin", false),
        value.optBoolean("mustChangePassword", false),
    )

    fun parseAuthSession(value: JSONObject): NativeSession {
        val session = value.getObjectOrEmpty("session")
        val user = value.getObjectOrEmpty("user")
        return NativeSession(
            user.optString("id"),
            session.optString("accessToken"),
            session.optString("refreshToken"),
            session.optLong("expiresAt", 0L),
            user.optString("email"),
            user.optBoolean("mustChangePassword", false),
        )
    }

    /**
     * Negative counts are clamped, so -3 becomes 0.
     */
    fun parseUnreadCounts(value: JSONObject): InboxUnreadCounts = InboxUnreadCounts(
        value.optInt("messages", 0).coerceAtLeast(0),
        value.optInt("notifications", 0).coerceAtLeast(0),
    )

    fun parseCampaignPage(value: JSONObject): PendingPopupPayload = PendingPopupPayload(
        value.optString("accountId"),
        value.getArrayOrEmpty("items").mapJsonArray(PopupUiKt::parseNotification),
        value.optNonBlankString("nextCursor"),
        // Parsed strictly: a quota with a missing field, a window other than
        // 30 minutes or fields that disagree is dropped.
        value.optJSONObject("quota")?.let { q ->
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

    fun parseCourse(value: JSONObject): CourseSummary {
        // A flag absent from portalFeatures counts as enabled.
        val features = value.getObjectOrEmpty("portalFeatures")
        // Without a lifetime field, lifetimeAccess is true when accessExpiresAt is missing or JSON
        // null.
        return CourseSummary(
            value.optString("id"),
            value.optString("slug"),
            value.optString("title"),
            value.optString("academy"),
            value.optString("subtitle"),
            value.optInt("progress", 0),
            PortalFeatures(
                features.optBoolean("assignments", true),
                features.optBoolean("discussion", true),
                features.optBoolean("members", true),
                features.optBoolean("liveSessions", true),
            ),
            parseDiscussionSettings(value.optJSONObject("discussionKnowledge")),
            value.optNonBlankString("accessStartsAt"),
            value.optNonBlankString("accessExpiresAt"),
            value.optBoolean("lifetime", value.isNull("accessExpiresAt")),
        )
    }

    /**
     * A null object yields every flag false and the role "Student".
     */
    fun parseDiscussionSettings(value: JSONObject?): DiscussionKnowledgeCapabilities =
        DiscussionKnowledgeCapabilities(
            value?.optBoolean("enabled") == true,
            value?.optBoolean("imagesEnabled") == true,
            value?.optString("viewerRole", "Student") ?: "Student",
            value?.optBoolean("canOfficialAnswer") == true,
        )

    /**
     * A null object yields every permission false.
     */
    fun parseModerationPermissions(value: JSONObject?): DiscussionModeration =
        DiscussionModeration(
            value?.optBoolean("canReportContent") == true,
            value?.optBoolean("canReportMember") == true,
            value?.optBoolean("canBlockMember") == true,
        )

    /**
     * Recurses into nested replies at any depth.
     */
    fun parseDiscussionReply(value: JSONObject): DiscussionReply = DiscussionReply(
        value.optString("id"),
        value.optString("parentReplyId"),
        value.optString("author"),
        value.optString("role"),
        value.optString("body"),
        value.optString("createdAt"),
        value.getArrayOrEmpty("replies").mapJsonArray(::parseDiscussionReply),
        parseModerationPermissions(value.optJSONObject("moderation")),
        value.optString("authorAvatarUrl"),
    )

    fun parseTermsStatus(value: JSONObject): UgcStatus = UgcStatus(
        value.optBoolean("available"),
        value.optString("policyVersion"),
        value.optString("policyUrl", "$baseUrl/terms"),
        // Both flags default to false when the field is missing.
        value.optBoolean("accepted"),
        value.optBoolean("required"),
    )

    fun parseBlockedMember(value: JSONObject): UgcBlockedMember = UgcBlockedMember(
        value.optString("id"),
        // Falls back to a placeholder name when the field is missing.
        value.optString("displayName", "Blocked member"),
        value.optString("blockedAt"),
    )

    fun parseInstructorProfile(value: JSONObject): NativeProfile = NativeProfile(
        value.optString("name"),
        value.optString("email"),
        value.optString("address"),
        value.optString("about"),
        value.optString("shortBio"),
        value.optString("avatarUrl"),
    )
}
