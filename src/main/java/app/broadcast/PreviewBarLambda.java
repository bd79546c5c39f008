/*
 * Composable button lambda invoked with a composer and a changed mask. The kind chosen at
 * construction selects L.Z0_2.b with content built from the item, or L.Z0_2.g with shared content.
 * Both calls receive onClick and the enabled flag.
 */
package app.broadcast;

import app.session.NativeUpdateUiState;
import app.ui.UpdateButtonContent;

/**
 * Draws a button whose onClick is disabled while item.isDownloading is true. Kind 0 builds its
 * content from item. Any other kind uses the shared PreviewBarSingletons.buttonContent.
 */
public final class PreviewBarLambda extends m5.Lambda implements l5.Function2 {
    public final int kind;
    public final l5.Function0 onClick;
    public final NativeUpdateUiState item;


    public PreviewBarLambda(l5.Function0 onClick, NativeUpdateUiState item, int kind) {
        super(2);
        this.kind = kind;
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0: {
                P.ComposerImpl composer = (P.ComposerImpl) composerObject;
                // The body runs unless the changed mask ANDed with 11 equals 2 and composer.x() is
                // true, in which case composer.L() runs instead. Example: changed 2 with x() true
                // takes the else branch, while changed 0 always draws.
                if ((((Number) changedObject).intValue() & 11) != 2 || !composer.x()) {
                    NativeUpdateUiState updateState = this.item;
                    boolean enabled = !updateState.isDownloading;
                    // Content is X.b_2.b under key -602966689 around an UpdateButtonContent of
                    // kind 20 over the same item.
                    X.a_2 content = (X.a_2) X.b_2.b(-602966689, new UpdateButtonContent(20, updateState), composer);
                    L.Z0_2.b(this.onClick, null, enabled, null, null, null, null, null, content, composer, 805306368, 506);
                } else {
                    composer.L();
                }
                return X4.Unit.INSTANCE;
            }
            default: {
                P.ComposerImpl composer2 = (P.ComposerImpl) composerObject;
                if ((((Number) changedObject).intValue() & 11) != 2 || !composer2.x()) {
                    // enabled is read from item on each run, in the same way as the kind 0 branch.
                    boolean enabled = !this.item.isDownloading;
                    X.a_2 content = PreviewBarSingletons.buttonContent;
                    L.Z0_2.g(this.onClick, null, enabled, null, null, null, null, content, composer2, 805306368, 506);
                } else {
                    composer2.L();
                }
                return X4.Unit.INSTANCE;
            }
        }
    }
}
