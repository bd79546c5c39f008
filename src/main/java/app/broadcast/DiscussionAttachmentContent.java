/*
 * Renders one discussion attachment image for a list position. The index argument selects a URL
 * from items, and a relative URL is prefixed with ApiClient.getBaseUrl(). A t3 request is then
 * built with the context and the full URL. Only a URL for which ApiClient.isOwnServer returns true
 * gets headers from applyAuthHeaders, tagged with sourceId and "discussion-image". The request is
 * drawn with the "Discussion attachment" description and a modifier sized by padding.
 */
package app.broadcast;

import android.content.Context;

import java.util.ArrayList;

import app.session.PopupUiKt;

public final class DiscussionAttachmentContent extends m5.Lambda implements l5.Function4 {
    public final ArrayList items;
    public final Context context;
    public final String sourceId;
    /**
     * Passed as the size argument of the layout helper for every image, so all attachments in a
     * list share one dimension.
     */
    public final int padding;

    public DiscussionAttachmentContent(ArrayList items, Context context, String sourceId, int padding) {
        super(4);
        this.items = items;
        this.context = context;
        this.sourceId = sourceId;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3, Object o4) {
        v.a_2 scope = (v.a_2) o1;
        int index = ((Number) o2).intValue();
        P.p_2 composer = (P.p_2) o3;
        int changed = ((Number) o4).intValue();
        // Change bits for scope and index are filled in only when the caller left them unset (bits
        // 6 and 0x30 are zero), using composer.f and composer.d. Drawing is skipped via
        // composer.L() when the combined bits masked with 0x93 equal 146 and composer.x() is true.
        int bits;
        if ((changed & 6) == 0) {
            bits = (composer.f(scope) ? 4 : 2) | changed;
        } else {
            bits = changed;
        }
        if ((((changed & 0x30) == 0 ? bits | (composer.d(index) ? 32 : 16) : bits) & 0x93) == 146 && composer.x()) {
            composer.L();
        } else {
            // index must lie within items. An out-of-range index makes ArrayList.get throw before
            // any request is built.
            String url = (String) items.get(index);
            composer.Q(1322661473);
            // Relative attachment paths are resolved against the site host.
            String fullUrl = !u5.n_2.v0(url, "https://", false) && !u5.n_2.v0(url, "http://", false) ? app.session.ApiClient.getBaseUrl().concat(url) : url;
            t3.h_2 builder = new t3.h_2(context);
            builder.c = fullUrl;
            // Only an image on the app's own server gets the access token.
            if (app.session.ApiClient.isOwnServer(fullUrl)) {
                PopupUiKt.applyAuthHeaders((net.HttpRequestSpec) builder, sourceId, "discussion-image");
            }
            builder.k = builder.l = t3.b_2.DISABLED;
            t3.i_2 request = builder.a();
            x0.K_2 colors = x0.i_2.a;
            // The image call sits between composer.Q(1322661473) and composer.p(false), which
            // bracket the whole request setup.
            k3.A_2.b(request, "Discussion attachment",
                    D1.j_2.t(androidx.compose.foundation.layout.d_2.j(b0.n_2.a, padding), A.e_2.a(4)), colors, composer, 1572920);
            composer.p(false);
        }
        return X4.Unit.a;
    }
}
