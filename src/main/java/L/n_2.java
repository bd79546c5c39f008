/*
 * Draws one of two small composable bodies over a single MutableState, chosen by kind: a text
 * button that closes a dialog by writing false, or a line that counts a String's characters.
 */
package L;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.broadcast.ChapterColors;
import app.broadcast.ComposableSingletons;
import app.broadcast.LambdaTexts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Small composable bodies over one state: kind 4, the "Cancel" button of the "Use current
 * connection?" dialog (closes it); kind 5, the account editor's short-bio length line.
 */
public final class n_2 extends Lambda implements Function2 {
    public final int kind;
    public final Object state;

    public n_2(int kind, Object state) {
        super(2);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        // Masked with 11, the flags equal 2 when nothing is forced or changed, so either body is
        // skipped when the composer allows.
        if ((((Number) arg2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        MutableState value = (MutableState) state;
        switch (kind) {
            case 4: {
                Function0 dismiss = () -> {
                    // The click only writes false, so pressing the button again has no further
                    // effect.
                    value.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                };
                ButtonKt.TextButton(dismiss, null, false, null, null, null, null, null, null, ComposableSingletons.cancelButtonContent,
                        composer, 805306368, 510);
                return Unit.INSTANCE;
            }
            default:
                // The count is String.length in UTF-16 units, read during composition so edits
                // redraw it; e.g. "hello" gives "5 characters", and a null value throws.
                LambdaTexts.LambdaText(((String) value.getValue()).length() + " characters", ChapterColors.textSecondary, composer, 0);
                return Unit.INSTANCE;
        }
    }
}
