package app.channel.bridge;

import android.content.Context;

import app.session.PopupUiKt;

import coil.request.ImageRequest;

/**
 * The Coil request of AuthenticatedImage: the image URL with the bearer token and the app's
 * default headers (PopupUiKt.applyAuthHeaders).
 */
final class AuthenticatedImageRequest {
    private AuthenticatedImageRequest() {
    }

    static ImageRequest build(Context context, String url, String accessToken) {
        ImageRequest.Builder builder = new ImageRequest.Builder(context).data(url);
        PopupUiKt.applyAuthHeaders(builder, accessToken, "authenticated-image");
        return builder.build();
    }
}
