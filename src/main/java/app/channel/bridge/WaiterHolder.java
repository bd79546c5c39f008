/*
 * Holds one w0 waiter; toString prints it as "WaiterEB(waiter)".
 */
package app.channel.bridge;

import v5.w0;

public final class WaiterHolder {
    public final w0 waiter;

    public WaiterHolder(w0 cancelHandler) {
        this.waiter = cancelHandler;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + waiter + ")";
    }
}
