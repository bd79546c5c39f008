/*
 * Click handler for one filter option. It sets the given boolean state to false, then passes the
 * option's l field to onSelect. Kind 0, kind 1 and every other kind do exactly the same.
 */
package app.broadcast;

public final class FilterOptionClickAction extends m5.k_2 implements l5.a_2 {
    public final int kind;
    public final P.Z_2 $expanded$delegate;
    public final X4.h_2 $option;
    public final l5.c_2 $onSelect;

    public FilterOptionClickAction(l5.c_2 onSelect, X4.h_2 option, P.Z_2 expanded, int kind) {
        super(0);
        this.kind = kind;
        this.$onSelect = onSelect;
        this.$option = option;
        this.$expanded$delegate = expanded;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // The state is cleared before onSelect runs, so by the time the callback runs, the
                // state already reads false.
                this.$expanded$delegate.setValue(Boolean.FALSE);
                Object value = this.$option.l;
                this.$onSelect.b(value);
                return X4.o_2.a;
            case 1:
                this.$expanded$delegate.setValue(Boolean.FALSE);
                Object value2 = this.$option.l;
                this.$onSelect.b(value2);
                return X4.o_2.a;
            default:
                this.$expanded$delegate.setValue(Boolean.FALSE);
                Object value3 = this.$option.l;
                this.$onSelect.b(value3);
                return X4.o_2.a;
        }
    }
}
