/*
 * Packs many one-argument functions into one class. Each static instance holds a variant number,
 * and invoke switches on it to do one of four things: format a number as a two-digit hex byte, log
 * an exception under fixed labels, map a JSONObject into a model object, or return a constant or
 * an int. An instance keeps no state besides its variant, so the shared constants can be passed
 * wherever a Function1 is expected. PARSE_CHAPTER calls PARSE_LESSON to build its nested lessons.
 */
package app.session;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;
import util.JsonOutline;

// Shared one-argument lambdas; the variant picks what each instance does.
public final class ResponseMapper extends Lambda implements Function1 {

    /**
     * The number given second is the variant that invoke switches on. HEX_BYTE, HEX_BYTE_2,
     * HEX_BYTE_3 and HEX_BYTE_4 (variants 0, 4, 5 and 19) run the same formatting code, and so
     * does HEX_BYTE_5 (27), through the default branch.
     */
    public static final ResponseMapper HEX_BYTE = new ResponseMapper(1, 0);
    /**
     * Variants 1 to 3, 6 and 20 to 23 take an Exception and return Unit. Each passes the exception
     * to PopupUiKt.logFailure with its own fixed pair of labels.
     */
    public static final ResponseMapper LOG_CAMPAIGN_READ = new ResponseMapper(1, 1);
    public static final ResponseMapper LOG_CAMPAIGN_ENGAGEMENT = new ResponseMapper(1, 2);
    public static final ResponseMapper LOG_CAMPAIGN_SHOWN = new ResponseMapper(1, 3);
    public static final ResponseMapper HEX_BYTE_2 = new ResponseMapper(1, 4);
    public static final ResponseMapper HEX_BYTE_3 = new ResponseMapper(1, 5);
    public static final ResponseMapper LOG_IMPORTANT_READ = new ResponseMapper(1, 6);
    /**
     * Variants 7 to 18 take a JSONObject and build one model object from it. They read fields with
     * org.json opt* getters, so a missing string key gives an empty string, not a failure.
     */
    public static final ResponseMapper PARSE_LINK = new ResponseMapper(1, 7);
    public static final ResponseMapper PARSE_KEYED_TEXT = new ResponseMapper(1, 8);
    public static final ResponseMapper PARSE_QUIZ_ANSWER = new ResponseMapper(1, 9);
    public static final ResponseMapper PARSE_PAGE = new ResponseMapper(1, 10);
    public static final ResponseMapper PARSE_LESSON = new ResponseMapper(1, 11);
    public static final ResponseMapper PARSE_CHAPTER = new ResponseMapper(1, 12);
    public static final ResponseMapper PARSE_ACTION_ITEM = new ResponseMapper(1, 13);
    public static final ResponseMapper PARSE_COURSE_ITEM = new ResponseMapper(1, 14);
    public static final ResponseMapper PARSE_BOOK_ITEM = new ResponseMapper(1, 15);
    public static final ResponseMapper PARSE_ACTIVITY_DAY = new ResponseMapper(1, 16);
    public static final ResponseMapper PARSE_ITEM_REF = new ResponseMapper(1, 17);
    public static final ResponseMapper PARSE_RECORDING = new ResponseMapper(1, 18);
    public static final ResponseMapper HEX_BYTE_4 = new ResponseMapper(1, 19);
    public static final ResponseMapper LOG_CLAIM_COMPLETE = new ResponseMapper(1, 20);
    public static final ResponseMapper LOG_CLAIM_SHOWN = new ResponseMapper(1, 21);
    public static final ResponseMapper LOG_CLAIM_RELEASE = new ResponseMapper(1, 22);
    public static final ResponseMapper LOG_CLAIM_RELEASE_AFTER_SHOWN_FAILURE = new ResponseMapper(1, 23);
    /**
     * ALWAYS_FALSE returns Boolean.FALSE for any non-null argument.
     */
    public static final ResponseMapper ALWAYS_FALSE = new ResponseMapper(1, 24);
    public static final ResponseMapper IGNORE_INT = new ResponseMapper(1, 25);
    public static final ResponseMapper INT_VALUE = new ResponseMapper(1, 26);
    public static final ResponseMapper HEX_BYTE_5 = new ResponseMapper(1, 27);

    /**
     * Chosen when the object is built and never changed. Any value outside 0 to 26 takes the
     * default hex branch.
     */
    public final int variant;

    /**
     * Every shared instance passes arity 1, which matches the single-argument invoke.
     */
    public ResponseMapper(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    /**
     * The caller must pass the type that the variant expects. A wrong type fails with a
     * ClassCastException at the cast inside the matching case.
     */
    @Override
    public final Object invoke(Object p02) {
        String str;
        int selector = this.variant;
        // Logging variants return Unit.INSTANCE, which Kotlin callers see as a void result.
        Unit unit = Unit.INSTANCE;
        switch (selector) {
            // Narrows the Number to a byte and formats it as two lowercase hex digits. Formatter
            // treats a negative byte as unsigned, so 10 gives "0a", -1 gives "ff", and 300 narrows
            // to 44, which gives "2c".
            case 0: {
                str = "%02x";
                Object[] args = {Byte.valueOf(((Number) p02).byteValue())};
                // Arrays.copyOf makes a new one-element varargs array. The result replaces p02 and
                // is returned as the mapped value.
                p02 = String.format(str, Arrays.copyOf(args, 1));
                return p02;
            }
            case 1: {
                Exception it = (Exception) p02;
                Intrinsics.checkNotNullParameter(it, "it");
                // The "it" check above throws on a null exception before anything is logged.
                PopupUiKt.logFailure("campaign", "read", it);
                return unit;
            }
            case 2: {
                Exception it = (Exception) p02;
                Intrinsics.checkNotNullParameter(it, "it");
                PopupUiKt.logFailure("campaign", "engagement", it);
                return unit;
            }
            case 3: {
                Exception it = (Exception) p02;
                Intrinsics.checkNotNullParameter(it, "it");
                PopupUiKt.logFailure("campaign", "shown", it);
                return unit;
            }
            case 4: {
                str = "%02x";
                Object[] args = {Byte.valueOf(((Number) p02).byteValue())};
                p02 = String.format(str, Arrays.copyOf(args, 1));
                return p02;
            }
            case 5: {
                str = "%02x";
                Object[] args = {Byte.valueOf(((Number) p02).byteValue())};
                p02 = String.format(str, Arrays.copyOf(args, 1));
                return p02;
            }
            case 6: {
                Exception it = (Exception) p02;
                Intrinsics.checkNotNullParameter(it, "it");
                PopupUiKt.logFailure("important", "read", it);
                return unit;
            }
            case 7: {
                // Builds a LessonDownloadResource from kind, label and url. A missing key becomes
                // an empty string.
                JSONObject item = (JSONObject) p02;
                Intrinsics.checkNotNullParameter(item, "item");
                String kind = item.optString("kind");
                // optStringChecked receives the value read on the line before, together with the
                // item, and its result is used as the value of the "label" key. The other parsing
                // cases use the same pattern to read fields in pairs.
                String label = JsonOutline.optStringChecked(kind, "optString(...)", item, "label", "optString(...)");
                String url = item.optString("url");
                Intrinsics.checkNotNullExpressionValue(url, "optString(...)");
                return new LessonDownloadResource(kind, label, url);
            }
            case 8: {
                JSONObject item = (JSONObject) p02;
                Intrinsics.checkNotNullParameter(item, "item");
                String key = item.optString("key");
                // Yields a QuizOption from the option's key and display text.
                String text = JsonOutline.optStringChecked(key, "optString(...)", item, "text", "optString(...)");
                return new QuizOption(key, text);
            }
            case 9: {
                JSONObject item = (JSONObject) p02;
                Intrinsics.checkNotNullParameter(item, "item");
                String quizId = item.optString("quizId");
                String selectedOption = JsonOutline.optStringChecked(quizId, "optString(...)", item, "selectedOption", "optString(...)");
                // optBoolean without a default gives false when "isCorrect" is missing, so a
                // missing flag counts as an incorrect answer.
                boolean isCorrect = item.optBoolean("isCorrect");
                String correctOption = item.optString("correctOption");
                String correctAnswer = JsonOutline.optStringChecked(correctOption, "optString(...)", item, "correctAnswer", "optString(...)");
                String explanation = item.optString("explanation");
                Intrinsics.checkNotNullExpressionValue(explanation, "optString(...)");
                return new QuizFeedback(quizId, selectedOption, isCorrect, correctOption, correctAnswer, explanation);
            }
            // Maps one preview page. number, width and height default to 0 when missing or not
            // numeric.
            case 10: {
                JSONObject page = (JSONObject) p02;
                Intrinsics.checkNotNullParameter(page, "page");
                String id = page.optString("id");
                Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
                int number = page.optInt("number", 0);
                String imageUrl = page.optString("imageUrl");
                Intrinsics.checkNotNullExpressionValue(imageUrl, "optString(...)");
                // The constructor takes number, width and height before id and imageUrl, which is
                // not the order the fields are read in.
                return new NativeBookPreviewSamplePage(number, page.optInt("width", 0), page.optInt("height", 0), id, imageUrl);
            }
            case 11: {
                JSONObject lesson = (JSONObject) p02;
                Intrinsics.checkNotNullParameter(lesson, "lesson");
                String id = lesson.optString("id");
                Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
                String title = lesson.optString("title");
                String duration = JsonOutline.optStringChecked(title, "optString(...)", lesson, "duration", "optString(...)");
                // A lesson without "isFreePreview" is treated as not free.
                boolean isFreePreview = lesson.optBoolean("isFreePreview", false);
                JSONObject mediaJson = lesson.optJSONObject("media");
                // optJSONObject returns null when "media" is missing or is not an object, and
                // media then stays null rather than being parsed.
                CoursePreviewMedia media = mediaJson != null ? LibraryHelpersKt.parseMediaItem(mediaJson) : null;
                return new NativeCoursePreviewLesson(id, title, duration, isFreePreview, media);
            }
            // Builds a chapter and its lessons. Each object in the "lessons" array goes through
            // PARSE_LESSON, which is variant 11 of this same class.
            case 12: {
                JSONObject chapter = (JSONObject) p02;
                Intrinsics.checkNotNullParameter(chapter, "chapter");
                String id = chapter.optString("id");
                Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
                int number = chapter.optInt("number", 0);
                String title = chapter.optString("title");
                String summary = JsonOutline.optStringChecked(title, "optString(...)", chapter, "summary", "optString(...)");
                // The lessons list keeps the order of the JSON array.
                ArrayList lessons = LibraryHelpersKt.mapObjects(LibraryHelpersKt.getArrayOrEmpty(chapter, "lessons"), PARSE_LESSON);
                return new NativeCoursePreviewChapter(id, number, title, summary, lessons);
            }
            // All seven ActionItem fields are strings. A missing key becomes an empty string
            // rather than null.
            case 13: {
                JSONObject item = (JSONObject) p02;
                Intrinsics.checkNotNullParameter(item, "item");
                String id = item.optString("id");
                String title = JsonOutline.optStringChecked(id, "optString(...)", item, "title", "optString(...)");
                String subtitle = item.optString("subtitle");
                String imageUrl = JsonOutline.optStringChecked(subtitle, "optString(...)", item, "imageUrl", "optString(...)");
                String actionType = item.optString("actionType");
                String actionValue = JsonOutline.optStringChecked(actionType, "optString(...)", item, "actionValue", "optString(...)");
                String href = item.optString("href");
                Intrinsics.checkNotNullExpressionValue(href, "optString(...)");
                return new ActionItem(id, title, subtitle, imageUrl, actionType, actionValue, href);
            }
            // Maps a home-screen course card. Counts default to 0 and flags default to false.
            case 14: {
                JSONObject item = (JSONObject) p02;
                Intrinsics.checkNotNullParameter(item, "item");
                String id = item.optString("id");
                String slug = JsonOutline.optStringChecked(id, "optString(...)", item, "slug", "optString(...)");
                String title = item.optString("title");
                String subtitle = JsonOutline.optStringChecked(title, "optString(...)", item, "subtitle", "optString(...)");
                String academy = item.optString("academy");
                String instructor = JsonOutline.optStringChecked(academy, "optString(...)", item, "instructor", "optString(...)");
                String coverImageUrl = item.optString("coverImageUrl");
                Intrinsics.checkNotNullExpressionValue(coverImageUrl, "optString(...)");
                // chapterCount and lessonCount cannot be told apart from a real 0 when missing,
                // unlike the two progress values further down.
                int chapterCount = item.optInt("chapterCount", 0);
                int lessonCount = item.optInt("lessonCount", 0);
                boolean isEnrolled = item.optBoolean("isEnrolled", false);
                String accessReason = item.optString("accessReason");
                String href = JsonOutline.optStringChecked(accessReason, "optString(...)", item, "href", "optString(...)");
                boolean previewEnabled = item.optBoolean("previewEnabled", false);
                String previewSummary = item.optString("previewSummary");
                String previewCtaLabel = JsonOutline.optStringChecked(previewSummary, "optString(...)", item, "previewCtaLabel", "optString(...)");
                // The has() guards keep completedLessonCount and progressPercent null when the key
                // is absent, so a missing count is not read as 0. Here accessReason comes before
                // href, the reverse of the NativeHomeBook call.
                return new NativeHomeCourse(id, slug, title, subtitle, academy, instructor, coverImageUrl, chapterCount, lessonCount, isEnrolled, accessReason, href, previewEnabled, previewSummary, previewCtaLabel, item.has("completedLessonCount") ? LibraryHelpersKt.optIntOrNull(item, "completedLessonCount") : null, item.has("progressPercent") ? LibraryHelpersKt.optIntOrNull(item, "progressPercent") : null, LibraryHelpersKt.optNonBlankString(item, "lastCompletedAt"));
            }
            // Reads every book field first. Only strings whose absence must yield null use
            // optNonBlankString; the others fall back to empty strings.
            case 15: {
                JSONObject item = (JSONObject) p02;
                Intrinsics.checkNotNullParameter(item, "item");
                String id = item.optString("id");
                String slug = item.optString("slug");
                String title = item.optString("title");
                String author = item.optString("author");
                String summary = item.optString("summary");
                String coverImageUrl = item.optString("coverImageUrl");
                // hasAccess and previewEnabled default to false when missing.
                boolean hasAccess = item.optBoolean("hasAccess", false);
                String accessReason = item.optString("accessReason");
                String href = item.optString("href");
                boolean previewEnabled = item.optBoolean("previewEnabled", false);
                String previewCtaLabel = item.optString("previewCtaLabel");
                // availableFormats becomes a list of strings, built from the array that
                // getArrayOrEmpty returns.
                ArrayList list = LibraryHelpersKt.stringsFromJsonArray(LibraryHelpersKt.getArrayOrEmpty(item, "availableFormats"));
                String primaryFormat = LibraryHelpersKt.optNonBlankString(item, "primaryFormat");
                String lastOpenedAt = LibraryHelpersKt.optNonBlankString(item, "lastOpenedAt");
                // Stays null when the key is missing, so a book with no progress is not reported
                // as 0 percent.
                Integer progressPercent = item.has("progressPercent") ? LibraryHelpersKt.optIntOrNull(item, "progressPercent") : null;
                // These checks run only after every field is read, and they guard the non-null
                // parameters of NativeHomeBook.
                Intrinsics.checkNotNull(id);
                Intrinsics.checkNotNull(slug);
                Intrinsics.checkNotNull(title);
                Intrinsics.checkNotNull(author);
                Intrinsics.checkNotNull(summary);
                Intrinsics.checkNotNull(coverImageUrl);
                Intrinsics.checkNotNull(href);
                Intrinsics.checkNotNull(accessReason);
                Intrinsics.checkNotNull(previewCtaLabel);
                // NativeHomeBook takes href before accessReason. Keep this order matched to its
                // constructor.
                return new NativeHomeBook(id, slug, title, author, summary, coverImageUrl, hasAccess, href, accessReason, previewEnabled, previewCtaLabel, list, primaryFormat, lastOpenedAt, progressPercent);
            }
            // Maps one day of learning activity. completedLessonCount defaults to 0 and isToday to
            // false.
            case 16: {
                JSONObject day = (JSONObject) p02;
                Intrinsics.checkNotNullParameter(day, "day");
                String date = day.optString("date");
                String label = JsonOutline.optStringChecked(date, "optString(...)", day, "label", "optString(...)");
                // The constructor takes the count first, then date, label and the isToday flag.
                return new NativeLearningActivityDay(day.optInt("completedLessonCount", 0), date, label, day.optBoolean("isToday", false));
            }
            // Builds a continue-item reference from its kind and id only.
            case 17: {
                JSONObject item = (JSONObject) p02;
                Intrinsics.checkNotNullParameter(item, "item");
                String kind = item.optString("kind");
                return new NativeHomeContinueItem(kind, JsonOutline.optStringChecked(kind, "optString(...)", item, "id", "optString(...)"));
            }
            // Maps a live-session recording into a LiveRecordingItem.
            case 18: {
                JSONObject recording = (JSONObject) p02;
                Intrinsics.checkNotNullParameter(recording, "recording");
                String id = recording.optString("id");
                String title = JsonOutline.optStringChecked(id, "optString(...)", recording, "title", "optString(...)");
                // partNumber defaults to 1, not 0, when missing or not numeric, so a recording
                // without a number counts as the first part.
                int partNumber = recording.optInt("partNumber", 1);
                String actualStartAt = recording.optString("actualStartAt");
                String actualEndAt = JsonOutline.optStringChecked(actualStartAt, "optString(...)", recording, "actualEndAt", "optString(...)");
                // Uses optLongOrNull so that durationSeconds can stay null instead of falling back
                // to a number.
                Long durationSeconds = LibraryHelpersKt.optLongOrNull(recording, "durationSeconds");
                String playbackPath = recording.optString("playbackPath");
                String downloadPath = JsonOutline.optStringChecked(playbackPath, "optString(...)", recording, "downloadPath", "optString(...)");
                // The last constructor argument is always true for recordings parsed here.
                return new LiveRecordingItem(id, title, partNumber, actualStartAt, actualEndAt, durationSeconds, playbackPath, downloadPath, true);
            }
            // Same byte-to-hex formatting as variant 0, written inline. For example, 255 narrows
            // to -1 and prints as "ff".
            case 19:
                p02 = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) p02).byteValue())}, 1));
                return p02;
            // Variants 20 to 23 log claim-v2 failures, each under a fixed action label.
            case 20: {
                Exception it = (Exception) p02;
                Intrinsics.checkNotNullParameter(it, "it");
                PopupUiKt.logFailure("claim-v2", "complete", it);
                return unit;
            }
            case 21: {
                Exception it = (Exception) p02;
                Intrinsics.checkNotNullParameter(it, "it");
                PopupUiKt.logFailure("claim-v2", "shown", it);
                return unit;
            }
            case 22: {
                Exception it = (Exception) p02;
                Intrinsics.checkNotNullParameter(it, "it");
                PopupUiKt.logFailure("claim-v2", "release", it);
                return unit;
            }
            case 23: {
                Exception it = (Exception) p02;
                Intrinsics.checkNotNullParameter(it, "it");
                PopupUiKt.logFailure("claim-v2", "release-after-shown-failure", it);
                return unit;
            }
            // Ignores the value of its argument but still throws on null.
            case 24:
                Intrinsics.checkNotNullParameter(p02, "it");
                return Boolean.FALSE;
            // Calls intValue only for the cast, so a non-Number argument fails here. The int
            // itself is discarded and Unit is returned.
            case 25:
                ((Number) p02).intValue();
                return unit;
            // Narrows any Number to an int and boxes it. For example, 3.9 gives 3, and a Long of
            // 4294967301 wraps to 5.
            case 26:
                return Integer.valueOf(((Number) p02).intValue());
            // Covers variant 27 (HEX_BYTE_5) and any other unlisted variant by formatting the byte
            // as two hex digits, the same as variant 0.
            default:
                p02 = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) p02).byteValue())}, 1));
                return p02;
        }
    }
}
