/*
 * Loads the public preview of a course. n checks the slug against SlugValidator.PATTERN, requests
 * the course's preview path with the token and maps the preview object into a NativeCoursePreview.
 * i and k follow the same copy-then-run pattern as the other loaders, carrying slug, token and
 * client into each fresh instance.
 */
package app.session;

import app.core.HashCombiner;
import org.json.JSONObject;

public final class CoursePreviewLoader extends d5.i_2 implements l5.e_2 {
    public final String $slug;
    public final ApiClient $client;
    public final String $token;

    public CoursePreviewLoader(b5.d_2 continuation, String slug, String token, ApiClient apiClient) {
        super(2, continuation);
        this.$slug = slug;
        this.$client = apiClient;
        this.$token = token;
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((CoursePreviewLoader) k((b5.d_2) continuation, (v5.u_2) scope)).n(X4.o_2.a);
    }

    @Override
    public final b5.d_2 k(b5.d_2 continuation, Object value) {
        ApiClient apiClient = this.$client;
        String token = this.$token;
        return new CoursePreviewLoader(continuation, this.$slug, token, apiClient);
    }

    @Override
    public final Object n(Object obj) {
        M5.l_2.L(obj);
        u5.e_2 pattern = SlugValidator.PATTERN;
        String slug = this.$slug;
        m5.j_2.e(slug, "slug");
        // Validation comes before any request, so a rejected slug fails with
        // IllegalArgumentException and no network call is made.
        if (!SlugValidator.PATTERN.b(slug)) {
            throw new IllegalArgumentException("Course slug is invalid.");
        }
        // Only the preview object of the response is used; a missing one is read as empty, giving
        // empty strings and zero counts.
        JSONObject preview = LibraryHelpersKt.getObjectOrEmpty(this.$client.request("GET", HashCombiner.join("/api/native/courses/", slug, "/preview"), this.$token, null), "preview");
        String id = preview.optString("id");
        m5.j_2.d(id, "optString(...)");
        // The slug in the result comes from the response, not from the slug that was requested.
        String previewSlug = preview.optString("slug");
        m5.j_2.d(previewSlug, "optString(...)");
        String title = preview.optString("title");
        m5.j_2.d(title, "optString(...)");
        String subtitle = preview.optString("subtitle");
        m5.j_2.d(subtitle, "optString(...)");
        String academy = preview.optString("academy");
        m5.j_2.d(academy, "optString(...)");
        String instructor = preview.optString("instructor");
        m5.j_2.d(instructor, "optString(...)");
        String coverImageUrl = preview.optString("coverImageUrl");
        m5.j_2.d(coverImageUrl, "optString(...)");
        int chapterCount = preview.optInt("chapterCount", 0);
        int lessonCount = preview.optInt("lessonCount", 0);
        String accessReason = preview.optString("accessReason");
        m5.j_2.d(accessReason, "optString(...)");
        String ctaLabel = preview.optString("ctaLabel");
        m5.j_2.d(ctaLabel, "optString(...)");
        String chatbotUrl = preview.optString("chatbotUrl");
        m5.j_2.d(chatbotUrl, "optString(...)");
        // The regular price defaults to 0, while sale price and discount are read with the OrNull
        // helpers and kept as boxed values.
        long regularPrice = preview.optLong("regularPriceMmk", 0L);
        Long salePrice = LibraryHelpersKt.optLongOrNull(preview, "salePriceMmk");
        Integer discountPercent = LibraryHelpersKt.optIntOrNull(preview, "discountPercent");
        String description = preview.optString("description");
        m5.j_2.d(description, "optString(...)");
        String audience = preview.optString("audience");
        m5.j_2.d(audience, "optString(...)");
        // Outcomes and highlights become string lists, intro a single media item, and chapters are
        // mapped with ResponseMapper.PARSE_CHAPTER.
        return new NativeCoursePreview(id, previewSlug, title, subtitle, academy, instructor, coverImageUrl, chapterCount, lessonCount, accessReason, ctaLabel, chatbotUrl, regularPrice, salePrice, discountPercent, description, audience, LibraryHelpersKt.stringsFromJsonArray(LibraryHelpersKt.getArrayOrEmpty(preview, "outcomes")), LibraryHelpersKt.stringsFromJsonArray(LibraryHelpersKt.getArrayOrEmpty(preview, "highlights")), LibraryHelpersKt.parseMediaItem(LibraryHelpersKt.getObjectOrEmpty(preview, "intro")), LibraryHelpersKt.mapJsonArray(LibraryHelpersKt.getArrayOrEmpty(preview, "chapters"), ResponseMapper.PARSE_CHAPTER));
    }
}
