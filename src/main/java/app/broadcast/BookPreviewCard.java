/*
 * Draws a book preview card in two layers selected by index. The default branch builds the outer
 * card from a colors value and an outline-colored shape, and supplies a second BookPreviewCard
 * with index 0 as its content. Index 0 lays out the card body as a padded column holding the
 * authenticated cover, the title, the author, the format list and PriceRow. Both layers read the
 * same book and coverUrl, because the default branch passes its own values into the inner
 * instance.
 */
package app.broadcast;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import L.D1_2;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;
import java.util.Locale;

import app.channel.bridge.ScreensKt;
import app.session.NativeBookPreview;

public final class BookPreviewCard extends m5.Lambda implements l5.Function3 {
    public final int index;
    public final NativeBookPreview book;
    /**
     * Passed as the second argument of AuthenticatedImage, next to the book's own coverImageUrl.
     * It is not used to build any request in this class.
     */
    public final String coverUrl;

    public BookPreviewCard(NativeBookPreview book, String coverUrl, int index) {
        super(3);
        this.index = index;
        this.book = book;
        this.coverUrl = coverUrl;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        // The outer card (default) composes the body (case 0) through X.b_2.b. Constructing this
        // class with index 0 directly yields only the body, without the card around it.
        switch (index) {
            case 0: {
                u.v_2 scope = (u.v_2) o1;
                P.p_2 composer = (P.p_2) o2;
                int changed = ((Number) o3).intValue();
                m5.Intrinsics.e(scope, "$this$Card");
                if ((changed & 0x51) == 16 && composer.x()) {
                    composer.L();
                } else {
                    NativeBookPreview book = this.book;
                    b0.n_2 companion = b0.n_2.a;
                    FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
                    b0.q_2 padded = androidx.compose.foundation.layout.a_2.i(fillElement, 16);
                    b0.g_2 alignment = b0.b_2.y;
                    u.u_2 column = u.s.a(u.i_2.c, alignment, composer, 48);
                    int compositeKey = composer.P_3;
                    P.k0_2 node = composer.m();
                    b0.q_2 composedPadded = b0.a_2.c(composer, padded);
                    z0.j_2.k.getClass();
                    z0.n_2 constructor = z0.i_2.b;
                    composer.U();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.d0();
                    }
                    P.d_2.R(composer, column, z0.i_2.e);
                    P.d_2.R(composer, node, z0.i_2.d);
                    z0.h_2 setReconcile = z0.i_2.f;
                    if (composer.O || !m5.Intrinsics.a(composer.G(), compositeKey)) {
                        P.f0_2.K(compositeKey, composer, compositeKey, setReconcile);
                    }
                    P.d_2.R(composer, composedPadded, z0.i_2.c);
                    String coverImageUrl = book.coverImageUrl;
                    // The cover modifier is built from the values 190 and 0.75. The content
                    // description is the title followed by " cover", so a book titled "Algebra"
                    // gets "Algebra cover".
                    b0.q_2 imageModifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.d_2.n(companion, 190), 0.75F);
                    ScreensKt.AuthenticatedImage(coverImageUrl, coverUrl, book.title.concat(" cover"), "book-preview-cover", (Modifier) imageModifier, (Composer) composer, 224256);
                    String title = book.title;
                    long titleColor = ChapterColors.textPrimary;
                    N0.k_2 textStyle = N0.k_2.q;
                    // The title uses the shared fillElement with a padding helper given 14, the
                    // primary text color and the k_2.q style, and takes 2 in both of the numeric
                    // slots that are set.
                    D1_2.b(title, androidx.compose.foundation.layout.a_2.l(fillElement, 0.0F, 14, 0.0F, 0.0F, 13),
                            titleColor, 0L, null, textStyle, 0L, null, 0L, 2, false, 2, 0, null, composer, 197040, 3120, 120792);
                    // Each optional block is wrapped by composer.Q with its own key and a matching
                    // composer.p(false). The wrapper runs whether or not the inner text is drawn,
                    // so the call sequence stays the same for every book.
                    composer.Q(235174704);
                    String author = book.author;
                    // The author line is drawn only when u5.g_2.I0 returns false for the author
                    // string.
                    if (!u5.g_2.I0(author)) {
                        long subtitleColor = ChapterColors.textSecondary;
                        D1_2.b(author, androidx.compose.foundation.layout.a_2.l(fillElement, 0.0F, 4, 0.0F, 0.0F, 13),
                                subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 432, 0, 131064);
                    }
                    composer.p(false);
                    composer.Q(235179650);
                    ArrayList formats = book.availableFormats;
                    // With an empty availableFormats list, nothing is drawn between the Q and
                    // p(false) pair.
                    if (!formats.isEmpty()) {
                        // G0 receives the format list and a middle-dot separator. The result is
                        // upper-cased with Locale.ROOT, so the text does not change with the
                        // device language.
                        String formatsText = Y4.m_2.G0(formats, " \u00b7 ", null, null, null, 62)
                                .toUpperCase(Locale.ROOT);
                        m5.Intrinsics.d(formatsText, "toUpperCase(...)");
                        long subtitleColor2 = ChapterColors.textSecondary;
                        N0.k_2 labelStyle = N0.k_2.p;
                        D1_2.b(formatsText, androidx.compose.foundation.layout.a_2.l(fillElement, 0.0F, 8, 0.0F, 0.0F, 13),
                                subtitleColor2, 0L, null, labelStyle, 0L, null, 0L, 0, false, 0, 0, null, composer, 197040, 0, 131032);
                    }
                    composer.p(false);
                    // PriceRow is called with the whole book. It comes after the formats block and
                    // before the final composer.p(true), which pairs with the composer.U() call
                    // above.
                    LiveScreenKt.PriceRow(book, composer, 8);
                    composer.p(true);
                }
                return X4.Unit.a;
            }
            // Outer card: the colors come from L.Z0_2.i on i0.u_2.c, and the shape is r0.d_2.a
            // with 1 and ChapterColors.outline. The content is a new BookPreviewCard with index 0
            // that shares this instance's book and coverUrl.
            default: {
                v.a_2 scope = (v.a_2) o1;
                P.p_2 composer = (P.p_2) o2;
                int changed = ((Number) o3).intValue();
                m5.Intrinsics.e(scope, "$this$item");
                if ((changed & 0x51) == 16 && composer.x()) {
                    composer.L();
                } else {
                    L.C_2 cardColors = L.Z0_2.i(i0.u_2.c, composer, 6);
                    p.v_2 shape = r0.d_2.a(1, ChapterColors.outline);
                    String coverUrl = this.coverUrl;
                    L.Z0_2.c(null, null, cardColors, null, shape,
                            X.b_2.b(279154388, new BookPreviewCard(book, coverUrl, 0), composer),
                            composer, 221184, 11);
                }
                return X4.Unit.a;
            }
        }
    }
}
