/*
 * Re-runs the author header composable with the five strings captured from its first call, so
 * Compose can run the header again by itself. The constructor stores that call's arguments, and
 * invoke receives the composer for the new run.
 */
package n;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.broadcast.DiscussionScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of DiscussionScreens.AuthorHeader (kind 4, the one built).
 */
public final class d_2 extends Lambda implements Function2 {
    public final int kind;
    public final String authorName;
    public final String avatarPath;
    public final String authorRole;
    public final String createdAt;
    public final String avatarVersion;
    public final int changed;

    public d_2(String authorName, String avatarPath, String authorRole, String createdAt, String avatarVersion, int changed, int kind) {
        super(2);
        this.authorName = authorName;
        this.avatarPath = avatarPath;
        this.authorRole = authorRole;
        this.createdAt = createdAt;
        this.avatarVersion = avatarVersion;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Every kind takes the default branch. The flags argument is never read; only the saved
        // changed bits are passed on, with bit 0 set.
        switch (kind) {
            default:
                DiscussionScreens.AuthorHeader(authorName, avatarPath, authorRole, createdAt, avatarVersion, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
