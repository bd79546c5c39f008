package app.lists;

import java.util.List;

import app.session.DiscussionSearchResult;
import app.session.NativeBookPreviewSamplePage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Key and content-type callbacks of lazy lists, over the list the rows are drawn from: kind 4 keys a
 * book preview's sample pages by page id (kind 5 is their content type, none), kind 11 keys discussion
 * search results by post id (kind 12 their content type, none). The row is read in every kind, so an
 * index past the list fails here too.
 */
public final class ItemLambda extends Lambda implements Function1 {
    public final int kind;
    public final List items;

    public ItemLambda(int kind, List items) {
        super(1);
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        Object row = items.get(((Number) index).intValue());
        switch (kind) {
            case 4:
                return ((NativeBookPreviewSamplePage) row).pageId;
            case 11:
                return ((DiscussionSearchResult) row).post.id;
            default:
                return null;
        }
    }
}
