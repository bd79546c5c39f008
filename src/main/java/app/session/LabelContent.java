/*
 * Draws a piece of UI around one string, and kind chooses which: 0 a title bar, 1 an icon given
 * the text and a tint, 2 a report prompt, 3 a status label, and any other kind a recording video
 * player fed the text. Kinds 1 to 3 can skip drawing based on the incoming flags. Kind 0 and the
 * default always call through.
 */
package app.session;

import L.TextKt;
import P.ComposerImpl;
import X4.Unit;
import l5.Function2;
import m5.Lambda;
import app.broadcast.ChapterColors;
import app.broadcast.PlaybackScreens;

public final class LabelContent extends Lambda implements Function2 {
    public final int kind;
    public final String text;

    /**
     * The first int is discarded, so both constructors leave the same state.
     */
    public LabelContent(int ignored, int kind, String text) {
        super(2);
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                ComposerImpl composer = (ComposerImpl) obj;
                ((Number) obj2).intValue();
                int flags = P.d_2.U(7);
                PopupUiKt.TitleBar(this.text, composer, flags);
                return Unit.a;
            }
            case 1: {
                ComposerImpl composer = (ComposerImpl) obj;
                // 11 masks bits 1, 2 and 8. A result of exactly 2, together with composer.x()
                // returning true, means only composer.L() runs.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.x()) {
                    composer.L();
                } else {
                    o0.e_2 icon = r0.d_2.H();
                    long tint = ChapterColors.iconTint;
                    L.c0_2.a(icon, this.text, null, tint, composer, 3072, 4);
                }
                return Unit.a;
            }
            case 2: {
                ComposerImpl composer = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // The text is appended to a fixed prefix, so a text of post yields "Report
                    // this post".
                    TextKt.b("Report this ".concat(this.text), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.a;
            }
            case 3: {
                ComposerImpl composer = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.x()) {
                    composer.L();
                } else {
                    String label = this.text;
                    // The match ignores case, so "LIVE NOW" also takes the live accent. Any other
                    // label gets the fixed color.
                    long color = label.equalsIgnoreCase("Live now") ? ChapterColors.liveAccent : app.lambdas.M_2.d(4278483031L);
                    N0.k_2 fontWeight = N0.k_2.p;
                    TextKt.b(label, androidx.compose.foundation.layout.a_2.j(b0.n_2.a, 8, 5), color, 0L, null, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 196656, 0, 131032);
                }
                return Unit.a;
            }
            default: {
                ComposerImpl composer = (ComposerImpl) obj;
                ((Number) obj2).intValue();
                int flags = P.d_2.U(1);
                PlaybackScreens.RecordingVideoPlayer(this.text, (P.p_2) (Object) composer, flags);
                return Unit.a;
            }
        }
    }

    public LabelContent(String text, int kind) {
        super(2);
        this.kind = kind;
        this.text = text;
    }
}
