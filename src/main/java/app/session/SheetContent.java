package app.session;

import android.content.Context;

import app.broadcast.NotificationPermissionAction;

import java.io.Serializable;

/**
 * Restart block of PopupUiKt.PopupScreen (variant 0) and the notification permission button
 * (variant 3); the restart blocks of a choice list and a popup entry card (variants 1 and 2),
 * composables this version does not contain, are left out. The six generic slots hold different
 * types per variant. The casts in each branch must match
 * whichever constructor filled the slots, or a ClassCastException follows.
 */
public final class SheetContent extends m5.k_2 implements l5.e_2 {
    public final int variant;
    public final boolean $canSendNotifications;
    public final Object $launchCounter$delegate;
    public final Object $modifier$inlined;
    public final Object $onSelect;
    public final Object $prefs;
    public final Object context;

    /**
     * changed is not kept. Branch 0 passes P.d_2.U of its own fixed number instead.
     */
    public SheetContent(Object first, Object second, boolean flag, Object third, Object fourth, Serializable fifth, int changed, int variant) {
        super(2);
        this.variant = variant;
        this.$onSelect = first;
        this.context = second;
        this.$canSendNotifications = flag;
        this.$prefs = third;
        this.$launchCounter$delegate = fourth;
        this.$modifier$inlined = fifth;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // case 0 recomposes PopupScreen with the stored arguments
        switch (this.variant) {
            case 0: {
                P.p_2 composer = (P.p_2) obj;
                ((Number) obj2).intValue();
                int changed = P.d_2.U(73);
                // Despite its name, this slot holds a b.l_2 here and a P.Z_2 in variant 3.
                b.l_2 modifier = (b.l_2) this.$modifier$inlined;
                boolean flag = this.$canSendNotifications;
                l5.a_2 onFirst = (l5.a_2) this.$prefs;
                // For variant 0, $onSelect holds the view model, context the update state, and
                // $prefs and $launchCounter$delegate the two callbacks.
                PopupUiKt.PopupScreen((LearningViewModel) this.$onSelect, (NativeUpdateUiState) this.context, flag, onFirst, (l5.a_2) this.$launchCounter$delegate, modifier, composer, changed);
                return X4.o_2.a;
            }
            default: {
                P.p_2 composer = (P.p_2) obj;
                // Only variant 3 checks the skip flags. Variant 0 always composes.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.x()) {
                    composer.L();
                } else {
                    P.Z_2 state = (P.Z_2) this.$modifier$inlined;
                    boolean flag = this.$canSendNotifications;
                    NativeUiPrefs prefs = (NativeUiPrefs) this.$onSelect;
                    Context context = (Context) this.context;
                    c.i_2 launcher = (c.i_2) this.$prefs;
                    P.d0_2 counter = (P.d0_2) this.$launchCounter$delegate;
                    L.Z0_2.b(new NotificationPermissionAction(flag, prefs, context, launcher, counter, state), null, false, null, null, null, null, null,
                            X.b_2.b(409349981, new ButtonLabelContent(6, flag), composer), composer, 805306368, 510);
                }
                return X4.o_2.a;
            }
        }
    }

    /**
     * Fixes variant 3. The same flag feeds both the permission action and the button label.
     */
    public SheetContent(boolean canSendNotifications, NativeUiPrefs prefs, Context context, c.i_2 launcher, P.d0_2 counter, P.Z_2 state) {
        super(2);
        this.variant = 3;
        this.$canSendNotifications = canSendNotifications;
        this.$onSelect = prefs;
        this.context = context;
        this.$prefs = launcher;
        this.$launchCounter$delegate = counter;
        this.$modifier$inlined = state;
    }
}
