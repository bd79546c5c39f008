/*
 * Fills a lazy list with one item per attachment. invoke registers attachments.size() items, and
 * each item's content is a DiscussionAttachmentContent built over the stored list, context, token
 * and image size.
 */
package app.bookdetail;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.broadcast.DiscussionAttachmentContent;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Row content of a discussion post's image attachments (kind 7, the one built): one item per
 * attachment URL, loaded with the viewer's access token.
 */
public final class ListContentLambda extends Lambda implements Function1 {
    public final ArrayList attachments;
    public final Context context;
    public final String accessToken;
    public final int imageSize;
    public final int kind;

    public ListContentLambda(ArrayList attachments, Context context, String accessToken, int imageSize, int kind) {
        super(1);
        this.attachments = attachments;
        this.context = context;
        this.accessToken = accessToken;
        this.imageSize = imageSize;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        LazyListScope scope = (LazyListScope) arg;
        // Returning null for every index gives all items the same content type, so the composition
        // of any item may be reused for another.
        Function1 noContentType = index -> null;
        // A null key leaves items keyed by their position. The item count is taken when this
        // lambda runs.
        scope.items(attachments.size(), null, noContentType,
                new ComposableLambdaImpl(-1283911754, true, new DiscussionAttachmentContent(attachments, context, accessToken, imageSize)));
        return Unit.INSTANCE;
    }
}
