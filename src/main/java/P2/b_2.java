/*
 * Draws one page of a PDF as a lazy list item. invoke unpacks the index and flags, then calls
 * LibraryHelpersKt.BookPage with the stored file and that page unless the group can be skipped.
 */
package P2;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import app.session.LibraryHelpersKt;
import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Item content of the book reader's page list (MultiLambda kind 16: items(pageCount) of the
 * downloaded PDF). Kind 3 renders page [index] of [file].
 */
public final class b_2 extends Lambda implements Function4 {
    public final int kind;
    public final File file;

    public b_2(int kind, File file) {
        super(4);
        this.kind = kind;
        this.file = file;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        LazyItemScope items = (LazyItemScope) scope;
        int page = ((Number) index).intValue();
        Composer c = (Composer) composer;
        int flags = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(items, "$this$items");
        // When the caller gives no state for the index, the Composer compares it itself: 32 if it
        // changed, 16 if not.
        if ((flags & 48) == 0) {
            flags |= c.changed(page) ? 32 : 16;
        }
        // Flags 128 with an unchanged page become 144, so the group skips while the Composer is
        // skipping. A changed page gives 160 & 145 = 128, so the page is drawn.
        if ((flags & 145) != 144 || !c.getSkipping()) {
            LibraryHelpersKt.BookPage(this.file, page, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
