/*
 * Stores a fixed set of page arguments and exposes them as a two-argument function. When invoked
 * with a Composer and an integer, it forwards the stored title, subtitle, message, click callback,
 * content and default flags to CoursePreviewComposables.showTitledPage.
 */
package app.broadcast;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ButtonRow extends Lambda implements Function2 {
    public final String message;
    public final Function0 onClick;
    public final int changed;
    public final String title;
    public final String subtitle;
    public final X.a_2 content;
    public final int defaults;

    /**
     * Arguments arrive as title, subtitle, message, callback, content, changed flags and default
     * flags, which is not the order the fields are declared in.
     */
    public ButtonRow(String str, String str2, String str3, Function0 function0, X.a_2 a_2, int i, int i2) {
        super(2);
        this.title = str;
        this.subtitle = str2;
        this.message = str3;
        this.onClick = function0;
        this.content = a_2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The second invoke argument is unboxed but not used. Instead, the stored changed value
        // gets its lowest bit set before passing through P.d_2.U, so a stored 6 goes in as 7.
        int updatedFlags = P.d_2.U(this.changed | 1);
        String str = this.title;
        String str2 = this.subtitle;
        String str3 = this.message;
        CoursePreviewComposables.showTitledPage(str, str2, str3, this.onClick, this.content, (Composer) obj, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
