/*
 * Composes the update dialog's title from one release. It falls back to a versioned text when the
 * release has no usable title, and it draws nothing new when Compose can skip.
 */
package app.core;

import androidx.compose.runtime.Composer;

import app.broadcast.ChapterColors;
import app.broadcast.LambdaTexts;
import app.session.NativeAndroidRelease;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Title of the app update dialog (kind 28, the one built): the release's title, or its version.
 */
public final class ValueLambda extends Lambda implements Function2 {
    public final int kind;
    public final NativeAndroidRelease release;

    public ValueLambda(int kind, NativeAndroidRelease release) {
        super(2);
        this.kind = kind;
        this.release = release;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        if ((((Number) arg2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A null, empty or whitespace-only title takes the fallback. For example, a title of "
            // " with versionName "2.1" shows "Update available: version 2.1". A title of "Beta" is
            // shown as is.
            String title = release.title == null || release.title.trim().isEmpty()
                    ? "Update available: version " + release.versionName
                    : release.title;
            LambdaTexts.LambdaText(title, ChapterColors.textPrimary, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
