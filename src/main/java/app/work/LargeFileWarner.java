/*
 * Composable two-argument callback whose mode is fixed by the constructor used. Kind 0 passes
 * isLarge and the stored action on to o5.a_2.a. Kind 1 draws a warning that the named file may be
 * large, offering mobile data when isLarge is set and the current connection otherwise.
 */
package app.work;

import L.D1_2;

import P.f0_2;
import P.p_2;

import X4.o_2;

import m5.k_2;

import app.broadcast.ChapterColors;

public final class LargeFileWarner extends k_2 implements l5.e_2 {
    public final boolean isLarge;
    public final Object payload;
    public final int kind;

    /**
     * flags is ignored. This constructor always sets kind 0 and stores the action as payload.
     */
    public LargeFileWarner(boolean payload, l5.a_2 instance, int flags) {
        super(2);
        this.kind = 0;
        this.isLarge = payload;
        this.payload = instance;
    }

    public LargeFileWarner(boolean payload, String instance) {
        super(2);
        this.kind = 1;
        this.isLarge = payload;
        this.payload = instance;
    }

    @Override
    public final Object i(Object obj, Object num) {
        switch (this.kind) {
            case 0: {
                p_2 composer = (p_2) obj;
                ((Number) num).intValue();
                Object action = this.payload;
                o5.a_2.a(this.isLarge, (l5.a_2) action, composer, 1);
                return o_2.a;
            }
            default: {
                p_2 composer = (p_2) obj;
                // The text is skipped through L() only when the bits under mask 0xB equal 2 and
                // x() holds. For example, num 2 can skip, while num 3 always draws.
                if ((((Number) num).intValue() & 0xB) == 2 && composer.x()) {
                    composer.L();
                } else {
                    String fileName = (String) this.payload;
                    // isLarge picks which sentence is passed to f0_2.E together with fileName.
                    // ChapterColors.lockedColor is the third argument.
                    D1_2.b(this.isLarge ? f0_2.E(fileName, " may be a large file. Use mobile data now, or leave it queued until Wi-Fi is available.") : f0_2.E(fileName, " may be a large file. Use this connection now, or leave it queued until Wi-Fi is available."), null, ChapterColors.lockedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
                }
                return o_2.a;
            }
        }
    }
}
