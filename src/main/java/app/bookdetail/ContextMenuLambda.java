/*
 * Implements a two-argument composable callback whose body is chosen by kind. Kind 0 returns a
 * platform text-editing label resolved from the current Context's resources. Any other kind
 * restarts placeholderScreen, reusing labelIndex as its changed flags.
 */
package app.bookdetail;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.compose.Composer;
import app.compose.ComposerKt;
import app.functions.ComposableFunction2;
import app.kotlin.Unit;
import app.channel.bridge.ScreensKt;
import app.support.LambdaBase;

public final class ContextMenuLambda extends LambdaBase implements ComposableFunction2 {
    public final int kind;
    public final int labelIndex;

    public ContextMenuLambda(int i, int i2) {
        super(2);
        this.kind = i2;
        this.labelIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String string;
        int i;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The group opened here is ended before the string is returned, so the composer's
                // group stack stays balanced.
                composer.startGroup(-1451087197);
                int label = this.labelIndex;
                // A label of 0 throws NullPointerException before any composition local is read.
                if (label == 0) {
                    throw null;
                }
                composer.consume(AndroidCompositionLocals_androidKt.a);
                Resources resources = ((Context) composer.consume(AndroidCompositionLocals_androidKt.b)).getResources();
                // Label 1 maps to cut, 2 to copy, 3 to paste and 4 to select all; any other value
                // throws NullPointerException. For example, label 3 returns the platform's
                // localized paste string.
                if (label == 1) {
                    i = android.R.string.cut;
                } else if (label == 2) {
                    i = android.R.string.copy;
                } else if (label == 3) {
                    i = android.R.string.paste;
                } else if (label != 4) {
                    throw null;
                } else {
                    i = android.R.string.selectAll;
                }
                string = resources.getString(i);
                composer.endGroup(false);
                return string;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // The low bit is set before updateChangedFlags, as in the restart bodies of
                // ComposeLambda.
                ScreensKt.placeholderScreen((androidx.compose.runtime.Composer) composer2, ComposerKt.updateChangedFlags(this.labelIndex | 1));
                return Unit.INSTANCE;
        }
    }
}
