/*
 * Calls the LMS native JSON API over OkHttp and turns each reply into the app's data classes. Each
 * public suspend method moves to Dispatchers.IO, builds a path and an optional JSON body, and
 * hands them to request. request adds the headers and bearer token, blocks on the call and throws
 * NativeApiException for any non-2xx reply. Successful bodies go through parseJson and then a tree
 * of parse functions built on obj, array and mapObjects, so missing keys become empty objects,
 * empty lists or defaults instead of errors. Only login and refresh send no access token.
 */
package com.mitarel.lms.nativeapp

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class NativeApiClient {
    private val baseUrl = "https://lms.example"
    private val jsonType = "application/json; charset=utf-8".toMediaType()
    /**
     * A single client serves every call; connecting gives up after 15 seconds and each read after
     * 30, and either timeout makes execute throw an IOException.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * A non-2xx reply, such as rejected credentials, throws from request; a 2xx reply without a
     * session object still returns a NativeSession, with empty tokens and expiresAt 0.
     */
    suspend fun login(email: String, password: String): NativeSession {
        return withContext(Dispatchers.IO) {
            parseSession(
                request(
                    method = "POST",
                    path = "/api/native/auth/login",
                    accessToken = null,
                    body = JSONObject()
                        .put("email", email)
                        .put("password", password),
                ),
            )
        }
    }

    /**
     * Same reply shape as login; no bearer header is sent, so the refresh token in the body is the
     * only credential.
     */
    suspend fun refresh(refreshToken: String): NativeSession {
        return withContext(Dispatchers.IO) {
            parseSession(
                request(
                    method = "POST",
                    path = "/api/native/auth/refresh",
                    accessToken = null,
                    body = JSONObject().put("refreshToken", refreshToken),
                ),
            )
        }
    }

    /**
     * Loads the user, their course summaries and the default course slug in one GET.
     */
    suspend fun bootstrap(accessToken: String): BootstrapPayload {
        return withContext(Dispatchers.IO) {
            parseBootstrap(
                request(
                    method = "GET",
                    path = "/api/native/bootstrap",
                    accessToken = accessToken,
                    body = null,
                ),
            )
        }
    }

    /**
     * courseSlug is placed into the path without URL encoding, so it must already be a valid
     * single path segment.
     */
    suspend fun course(accessToken: String, courseSlug: String): CoursePayload {
        return withContext(Dispatchers.IO) {
            parseCoursePayload(
                request(
                    method = "GET",
                    path = "/api/native/courses/$courseSlug",
                    accessToken = accessToken,
                    body = null,
                ),
            )
        }
    }

    /**
     * Returns the new course progress, or null when the reply has no progress key or its value is
     * JSON null.
     */
    suspend fun completeLesson(accessToken: String, courseSlug: String, lessonId: String): Int? {
        return withContext(Dispatchers.IO) {
            val response = request(
                method = "POST",
                path = "/api/native/lessons/complete",
                accessToken = accessToken,
                body = JSONObject()
                    .put("courseSlug", courseSlug)
                    .put("lessonId", lessonId),
            )
            response.optIntOrNull("progress")
        }
    }

    suspend fun submitQuiz(accessToken: String, courseSlug: String, answers: List<SubmittedAnswer>): QuizSubmitResult {
        return withContext(Dispatchers.IO) {
            // Answers keep list order, each becoming an object with quizId and selectedOption; an
            // empty list sends an empty answers array.
            val answersJson = JSONArray()
            answers.forEach { answer ->
                answersJson.put(
                    JSONObject()
                        .put("quizId", answer.quizId)
                        .put("selectedOption", answer.selectedOption),
                )
            }
            parseQuizSubmitResult(
                request(
                    method = "POST",
                    path = "/api/native/quizzes/submit",
                    accessToken = accessToken,
                    body = JSONObject()
                        .put("courseSlug", courseSlug)
                        .put("answers", answersJson),
                ),
            )
        }
    }

    /**
     * Sends the wanted completed value, not a flip request; the reply body is discarded, so only
     * an exception signals failure.
     */
    suspend fun toggleAssignment(
        accessToken: String,
        courseSlug: String,
        assignmentId: String,
        completed: Boolean,
    ) {
        withContext(Dispatchers.IO) {
            request(
                method = "POST",
                path = "/api/native/assignments/toggle",
                accessToken = accessToken,
                body = JSONObject()
                    .put("courseSlug", courseSlug)
                    .put("assignmentId", assignmentId)
                    .put("completed", completed),
            )
        }
    }

    /**
     * The reply is discarded, so no id for the new post comes back; failures arrive only as
     * exceptions from request.
     */
    suspend fun addDiscussion(
        accessToken: String,
        courseSlug: String,
        title: String,
        body: String,
    ) {
        withContext(Dispatchers.IO) {
            request(
                method = "POST",
                path = "/api/native/discussions",
                accessToken = accessToken,
                body = JSONObject()
                    .put("courseSlug", courseSlug)
                    .put("title", title)
                    .put("body", body),
            )
        }
    }

    /**
     * Like addDiscussion, this returns nothing and reports failure only by throwing.
     */
    suspend fun addReply(
        accessToken: String,
        postId: String,
        body: String,
    ) {
        withContext(Dispatchers.IO) {
            request(
                method = "POST",
                path = "/api/native/discussions/replies",
                accessToken = accessToken,
                body = JSONObject()
                    .put("postId", postId)
                    .put("body", body),
            )
        }
    }

    /**
     * The package name is sent as a fixed string, not read from the running app.
     */
    suspend fun registerNotificationToken(
        accessToken: String,
        token: String,
        appVersionName: String,
        appVersionCode: Int,
        deviceLabel: String,
        installationId: String,
    ) {
        withContext(Dispatchers.IO) {
            request(
                method = "POST",
                path = "/api/native/notifications/token",
                accessToken = accessToken,
                body = JSONObject()
                    .put("token", token)
                    .put("appPackage", "com.mitarel.lms")
                    .put("appVersionName", appVersionName)
                    .put("appVersionCode", appVersionCode)
                    .put("deviceLabel", deviceLabel)
                    .put("installationId", installationId),
            )
        }
    }

    private fun request(
        method: String,
        path: String,
        accessToken: String?,
        body: JSONObject?,
    ): JSONObject {
        val request = Request.Builder()
            .url("$baseUrl$path")
            .header("Accept", "application/json")
            .header("User-Agent", "AcademyLMS-Android/2.0")

        // isNullOrBlank also skips empty strings, so a session with an empty token sends no
        // Authorization header at all.
        if (!accessToken.isNullOrBlank()) {
            request.header("Authorization", "Bearer $accessToken")
        }

        // A POST always carries a body, and a null body is sent as {}; a GET ignores body. Any
        // other method throws before a network call is made.
        when (method) {
            "GET" -> request.get()
            "POST" -> request.post(
                (body ?: JSONObject()).toString().toRequestBody(jsonType),
            )
            else -> throw IllegalArgumentException("Unsupported method $method")
        }

        // execute blocks the current thread, which is why every caller wraps this in
        // withContext(Dispatchers.IO); use closes the response even when parsing or the status
        // check throws.
        client.newCall(request.build()).execute().use { response ->
            val payload = parseJson(response.body?.string().orEmpty())
            // Example: a 404 with an empty body becomes NativeApiException(404, "request_failed",
            // "Request failed."), while a 403 whose body has code and error fields passes those
            // fields through.
            if (!response.isSuccessful) {
                throw NativeApiException(
                    status = response.code,
                    code = payload.optString("code", "request_failed"),
                    message = payload.optString("error", "Request failed."),
                )
            }
            return payload
        }
    }

    private fun parseJson(raw: String): JSONObject {
        return try {
            // A blank body is read as an empty object. Non-blank text that is not a JSON object,
            // including a top-level array, raises invalid_json with status 500, even when the real
            // HTTP status was different.
            JSONObject(if (raw.isBlank()) "{}" else raw)
        } catch (_: Exception) {
            throw NativeApiException(
                status = 500,
                code = "invalid_json",
                message = "Server returned invalid data.",
            )
        }
    }

    /**
     * The tokens come from the session object and the email from the sibling user object; missing
     * fields become empty strings, and expiresAt becomes 0.
     */
    private fun parseSession(json: JSONObject): NativeSession {
        val session = json.obj("session")
        val user = json.obj("user")
        return NativeSession(
            accessToken = session.optString("accessToken"),
            refreshToken = session.optString("refreshToken"),
            expiresAt = session.optLong("expiresAt", 0L),
            userEmail = user.optString("email"),
        )
    }

    /**
     * If user is missing, the result is a NativeUser with empty id and email, the display name
     * Student and isAdmin false; a missing courses key yields an empty list.
     */
    private fun parseBootstrap(json: JSONObject): BootstrapPayload {
        return BootstrapPayload(
            user = parseUser(json.obj("user")),
            courses = json.array("courses").mapObjects(::parseCourseSummary),
            defaultCourseSlug = json.optString("defaultCourseSlug"),
        )
    }

    /**
     * Each part falls back on its own, so a reply with no course object still returns a
     * CourseDetail with empty strings, progress 0 and every portal feature on.
     */
    private fun parseCoursePayload(json: JSONObject): CoursePayload {
        return CoursePayload(
            user = parseUser(json.obj("user")),
            course = parseCourseDetail(json.obj("course")),
            courseOptions = json.array("courseOptions").mapObjects(::parseCourseSummary),
        )
    }

    private fun parseUser(json: JSONObject): NativeUser {
        return NativeUser(
            id = json.optString("id"),
            email = json.optString("email"),
            displayName = json.optString("displayName", "Student"),
            isAdmin = json.optBoolean("isAdmin", false),
        )
    }

    private fun parseCourseSummary(json: JSONObject): CourseSummary {
        return CourseSummary(
            id = json.optString("id"),
            slug = json.optString("slug"),
            title = json.optString("title"),
            academy = json.optString("academy"),
            subtitle = json.optString("subtitle"),
            progress = json.optInt("progress", 0),
            portalFeatures = parsePortalFeatures(json.obj("portalFeatures")),
        )
    }

    private fun parseCourseDetail(json: JSONObject): CourseDetail {
        return CourseDetail(
            id = json.optString("id"),
            slug = json.optString("slug"),
            title = json.optString("title"),
            subtitle = json.optString("subtitle"),
            academy = json.optString("academy"),
            instructor = json.optString("instructor"),
            term = json.optString("term"),
            progress = json.optInt("progress", 0),
            portalFeatures = parsePortalFeatures(json.obj("portalFeatures")),
            units = json.array("units").mapObjects(::parseUnit),
            assignments = json.array("assignments").mapObjects(::parseAssignment),
            discussions = json.array("discussions").mapObjects(::parseDiscussionPost),
            members = json.array("members").mapObjects(::parseMember),
            liveSessions = json.array("liveSessions").mapObjects(::parseLiveSession),
        )
    }

    /**
     * Every feature defaults to true, so an omitted portalFeatures object enables all four, and
     * only an explicit false turns one off.
     */
    private fun parsePortalFeatures(json: JSONObject): PortalFeatures {
        return PortalFeatures(
            assignments = json.optBoolean("assignments", true),
            discussion = json.optBoolean("discussion", true),
            members = json.optBoolean("members", true),
            liveSessions = json.optBoolean("liveSessions", true),
        )
    }

    private fun parseUnit(json: JSONObject): UnitItem {
        return UnitItem(
            id = json.optString("id"),
            slug = json.optString("slug"),
            number = json.optInt("number"),
            title = json.optString("title"),
            summary = json.optString("summary"),
            lessons = json.array("lessons").mapObjects(::parseLesson),
        )
    }

    /**
     * Status, release and lock fields stay raw strings for callers to interpret; isComplete
     * defaults to false and quizzes to an empty list.
     */
    private fun parseLesson(json: JSONObject): LessonItem {
        return LessonItem(
            id = json.optString("id"),
            title = json.optString("title"),
            duration = json.optString("duration"),
            resourceType = json.optString("resourceType"),
            status = json.optString("status"),
            videoUrl = json.optString("videoUrl"),
            isComplete = json.optBoolean("isComplete"),
            releaseDate = json.optString("releaseDate"),
            releaseLabel = json.optString("releaseLabel"),
            lockedReason = json.optString("lockedReason"),
            quizzes = json.array("quizzes").mapObjects(::parseQuiz),
        )
    }

    private fun parseQuiz(json: JSONObject): QuizItem {
        return QuizItem(
            id = json.optString("id"),
            question = json.optString("question"),
            options = json.array("options").mapObjects {
                // Options keep the server's order; since mapObjects drops non-object entries, an
                // options array of plain strings gives an empty list.
                QuizOption(
                    key = it.optString("key"),
                    text = it.optString("text"),
                )
            },
            selectedOption = json.optString("selectedOption"),
            isCorrect = json.optBoolean("isCorrect"),
        )
    }

    /**
     * weight uses optIntOrNull, so an absent or null weight stays null and can be told apart from
     * a real 0.
     */
    private fun parseAssignment(json: JSONObject): AssignmentItem {
        return AssignmentItem(
            id = json.optString("id"),
            databaseId = json.optString("databaseId"),
            unitId = json.optString("unitId"),
            type = json.optString("type"),
            label = json.optString("label"),
            title = json.optString("title"),
            dueDate = json.optString("dueDate"),
            dueTime = json.optString("dueTime"),
            suggestedDate = json.optString("suggestedDate"),
            weight = json.optIntOrNull("weight"),
            isComplete = json.optBoolean("isComplete"),
        )
    }

    /**
     * replies is a count read on its own and is not checked against replyItems, so the two can
     * differ.
     */
    private fun parseDiscussionPost(json: JSONObject): DiscussionPost {
        return DiscussionPost(
            id = json.optString("id"),
            author = json.optString("author"),
            role = json.optString("role"),
            title = json.optString("title"),
            body = json.optString("body"),
            replies = json.optInt("replies"),
            isPinned = json.optBoolean("isPinned"),
            pinnedAt = json.optString("pinnedAt"),
            createdAt = json.optString("createdAt"),
            replyItems = json.array("replyItems").mapObjects(::parseDiscussionReply),
        )
    }

    /**
     * The function calls itself for each nested replies array, so the reply tree is rebuilt to
     * whatever depth the server sends.
     */
    private fun parseDiscussionReply(json: JSONObject): DiscussionReply {
        return DiscussionReply(
            id = json.optString("id"),
            parentReplyId = json.optString("parentReplyId"),
            author = json.optString("author"),
            role = json.optString("role"),
            body = json.optString("body"),
            createdAt = json.optString("createdAt"),
            replies = json.array("replies").mapObjects(::parseDiscussionReply),
        )
    }

    private fun parseMember(json: JSONObject): MemberItem {
        return MemberItem(
            id = json.optString("id"),
            name = json.optString("name"),
            role = json.optString("role"),
            location = json.optString("location"),
            progress = json.optInt("progress"),
        )
    }

    private fun parseLiveSession(json: JSONObject): LiveSessionItem {
        return LiveSessionItem(
            id = json.optString("id"),
            title = json.optString("title"),
            host = json.optString("host"),
            date = json.optString("date"),
            time = json.optString("time"),
            status = json.optString("status"),
            room = json.optString("room"),
            zoomUrl = json.optString("zoomUrl"),
            recordingUrl = json.optString("recordingUrl"),
        )
    }

    /**
     * progress is null when absent, while allCorrect and completedLesson default to false; each
     * feedback entry holds the chosen option alongside the correct one and an explanation.
     */
    private fun parseQuizSubmitResult(json: JSONObject): QuizSubmitResult {
        return QuizSubmitResult(
            allCorrect = json.optBoolean("allCorrect"),
            completedLesson = json.optBoolean("completedLesson"),
            progress = json.optIntOrNull("progress"),
            feedback = json.array("feedback").mapObjects {
                QuizFeedback(
                    quizId = it.optString("quizId"),
                    selectedOption = it.optString("selectedOption"),
                    isCorrect = it.optBoolean("isCorrect"),
                    correctOption = it.optString("correctOption"),
                    correctAnswer = it.optString("correctAnswer"),
                    explanation = it.optString("explanation"),
                )
            },
        )
    }
}

/**
 * A missing key, JSON null or a non-object value each yield a new empty object, so the parsers can
 * chain reads without null checks.
 */
internal fun JSONObject.obj(name: String): JSONObject = optJSONObject(name) ?: JSONObject()

/**
 * A missing key or a non-array value yields an empty array, so mapObjects then returns an empty
 * list.
 */
internal fun JSONObject.array(name: String): JSONArray = optJSONArray(name) ?: JSONArray()

/**
 * Returns null for a missing key or JSON null; otherwise optInt coerces the value, so 3.9 gives 3
 * and a non-numeric string gives 0.
 */
internal fun JSONObject.optIntOrNull(name: String): Int? = if (isNull(name)) null else optInt(name)

// Maps only the entries that are JSON objects; other entries are skipped.
internal fun <T> JSONArray.mapObjects(mapper: (JSONObject) -> T): List<T> =
    buildList {
        // Example: an array holding an object, a string, null and a second object yields two
        // results, in their original order.
        for (index in 0 until length()) {
            optJSONObject(index)?.let { add(mapper(it)) }
        }
    }
