package app.player.compose;

import java.util.List;

import app.broadcast.Keyed;
import app.session.ActionItem;
import app.session.DiscussionReply;
import app.session.NativeCoursePreviewChapter;
import app.session.NativeHomeBook;
import app.session.NativeHomeCourse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Key and content-type functions of the lazy lists in FullscreenCallbackLambda, PlayerActionLambda,
 * MultiLambda and ContentLambda2, by position in items: kinds 6, 9, 12, 15, 17 and 19 give keys (the
 * item's id), the others the content type (null, all rows alike).
 */
public final class ItemKeyLambda extends Lambda implements Function1 {
    public final int kind;
    public final List items;

    /** Keys of a home section list (Keyed items). */
    public ItemKeyLambda(List items) {
        this(12, items);
    }

    public ItemKeyLambda(int kind, List items) {
        super(1);
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        Object item = this.items.get(((Number) index).intValue());
        switch (this.kind) {
            case 6:
                return ((NativeCoursePreviewChapter) item).id;
            case 9:
                return ((DiscussionReply) item).id;
            case 12:
                return ((Keyed) item).getKey();
            case 15:
                return ((ActionItem) item).id;
            case 17:
                return ((NativeHomeCourse) item).slug;
            case 19:
                return ((NativeHomeBook) item).bookId;
            default:
                return null;
        }
    }
}
