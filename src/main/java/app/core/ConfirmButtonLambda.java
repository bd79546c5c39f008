/*
 * Emits the confirm button of a dialog. Unless Compose can skip, it draws a TextButton whose click
 * sets the shared visibility state to false and then calls the retry callback with TRUE. Both
 * captured values are held as Object and are cast only on click.
 */
package app.core;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.broadcast.ComposableSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Confirm button of the "Use current connection?" dialog (kind 28, the one built): closes the
 * dialog and retries the recording download on the current connection.
 */
public final class ConfirmButtonLambda extends Lambda implements Function2 {
    public final Object onRetry;
    public final int kind;
    public final Object dialogVisible;

    public ConfirmButtonLambda(Object onRetry, int kind, Object dialogVisible) {
        super(2);
        this.onRetry = onRetry;
        this.kind = kind;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        // A masked value of 2 means the inputs are unchanged. If the composer is also skipping,
        // the button drawn before is kept.
        if ((((Number) arg2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Function0 confirm = () -> {
            ((MutableState) dialogVisible).setValue(Boolean.FALSE);
            ((Function1) onRetry).invoke(Boolean.TRUE);
            return Unit.INSTANCE;
        };
        // The mask 510 marks every parameter between the click handler and the content as
        // defaulted, so TextButton uses its own defaults in place of these nulls and false.
        // 805306368 flags the shared content block as static.
        ButtonKt.TextButton(confirm, null, false, null, null, null, null, null, null, ComposableSingletons.retryNowButtonContent,
                composer, 805306368, 510);
        return Unit.INSTANCE;
    }
}
