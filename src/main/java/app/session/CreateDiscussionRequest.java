/*
 * A suspendable request body that posts a new discussion as a multipart form. n assembles the text
 * fields, an optional lessonId and two WebP file parts per image, then sends a POST with bearer
 * auth through ApiClient.executeRequest. k makes a fresh instance with the same arguments for a
 * new completion, and i runs that copy's n straight through within the caller.
 */
package app.session;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import strings.StringUtils;

public final class CreateDiscussionRequest extends d5.i_2 implements l5.e_2 {
    public final ApiClient $client;
    public final String $courseSlug;
    public final String $lessonId;
    public final String $title;
    public final String $token;
    public final String $unitId;
    public final List<PreparedDiscussionImage> $images;

    public final String $body;

    public CreateDiscussionRequest(String courseSlug, String title, String body, String unitId,
                                   String lessonId, List<PreparedDiscussionImage> images,
                                   ApiClient apiClient, String token, b5.d_2 continuation) {
        super(2, continuation);
        this.$courseSlug = courseSlug;
        this.$title = title;
        this.$body = body;
        this.$unitId = unitId;
        this.$lessonId = lessonId;
        this.$images = images;
        this.$client = apiClient;
        this.$token = token;
    }

    @Override
    public final Object n(Object result) {
        M5.l_2.L(result);
        H2.i_2 builder = new H2.i_2(7);
        E5.r_2 formType = E5.t_2.f;
        m5.j_2.e(formType, "type");
        if (!formType.b.equals("multipart")) {
            String message = "multipart != " + formType;
            throw new IllegalArgumentException(message.toString());
        }
        builder.n = (okhttp3.MediaType) formType;
        builder.b("courseSlug", this.$courseSlug);
        builder.b("title", this.$title);
        builder.b("body", this.$body);
        builder.b("unitId", this.$unitId);
        // A new UUID is drawn on every run of n, so two runs of the same request carry different
        // client request ids.
        String clientRequestId = UUID.randomUUID().toString();
        m5.j_2.d(clientRequestId, "toString(...)");
        builder.b("clientRequestId", clientRequestId);
        String lessonId = this.$lessonId;
        // lessonId is sent only when I0 is false for it; courseSlug, title, body and unitId are
        // always sent.
        if (!u5.g_2.I0(lessonId)) {
            builder.b("lessonId", lessonId);
        }
        Iterator it = this.$images.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            // Part names and file names are numbered from 1.
            int number = index + 1;
            if (index < 0) {
                Y4.n_2.t0();
                throw null;
            }

            // Each image adds its display part first and its thumbnail part second, before the
            // next image is handled; the second image's thumbnail part is named thumbnail-2.
            final PreparedDiscussionImage image = (PreparedDiscussionImage) next;

            String displayName = StringUtils.prefixWithIndex("display-", number);
            String displayFileName = StringUtils.buildIndexedName(number, "discussion-", "-display.webp");
            byte[] display = image.display;
            Pattern mediaTypePattern = E5.r_2.d;
            E5.r_2 displayType = E5.z_2.j("image/webp");
            int displayLength = display.length;
            long displayByteCount = display.length;
            long offset = 0;
            F5.b_2.c(displayByteCount, offset, displayLength);
            // Both parts are declared as image/webp whatever bytes are supplied, and the whole
            // array is sent.
            builder.c(displayName, displayFileName, new E5.y_2(displayType, displayLength, display));

            String thumbnailName = "thumbnail-" + number;
            String thumbnailFileName = StringUtils.buildIndexedName(number, "discussion-", "-thumbnail.webp");
            E5.r_2 thumbnailType = E5.z_2.j("image/webp");
            byte[] thumbnail = image.thumbnail;
            int thumbnailLength = thumbnail.length;
            F5.b_2.c(thumbnail.length, offset, thumbnailLength);
            builder.c(thumbnailName, thumbnailFileName, new E5.y_2(thumbnailType, thumbnailLength, thumbnail));

            index = number;
        }

        E5.x_2 requestBuilder = new E5.x_2();
        final ApiClient client = this.$client;
        client.getClass();
        // The endpoint path is appended to the base URL read from ApiClient at the moment of
        // sending.
        requestBuilder.f(ApiClient.getBaseUrl() + "/api/native/discussions");
        requestBuilder.d("Accept", "application/json");
        requestBuilder.d("Authorization", "Bearer ".concat(this.$token));
        // Default headers are added after Accept and Authorization, using the client's user agent
        // and platform.
        PopupUiKt.addDefaultHeaders(requestBuilder, client.userAgent, client.platform);
        ArrayList parts = (ArrayList) builder.o;
        // The form must contain at least one part before the body can be built.
        if (parts.isEmpty()) {
            throw new IllegalStateException("Multipart body must have at least one part.");
        }
        requestBuilder.e("POST", new E5.t_2((R5.k_2) builder.m, (E5.r_2) builder.n, F5.b_2.x(parts)));
        // Exceptions from executeRequest are not caught here and reach the caller.
        client.executeRequest(requestBuilder.a());

        return X4.o_2.a;
    }

    @Override
    public final b5.d_2 k(b5.d_2 completion, Object receiver) {
        return new CreateDiscussionRequest(
                $courseSlug,
                $title,
                $body,
                $unitId,
                $lessonId,
                $images,
                $client,
                $token,
                completion
        );
    }

    @Override
    public final Object i(Object receiver, Object continuation) {
        // The receiver is not stored; only the captured constructor arguments drive the request.
        CreateDiscussionRequest request = (CreateDiscussionRequest) k((b5.d_2) continuation, (v5.u_2) receiver);
        X4.o_2 unit = X4.o_2.a;
        request.n(unit);
        return unit;
    }
}
