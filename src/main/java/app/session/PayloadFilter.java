/*
 * One-argument predicate over popup payloads that can only return true when the stored
 * NotificationPopupHint is non-null. Variants 0 and 1 accept a PendingPopupPayload whose items
 * list is empty. Any other variant accepts a PopupClaimPayload that is active and has a null item.
 */
package app.session;

public final class PayloadFilter extends m5.k_2 implements l5.c_2 {
    public final int variant;
    public final NotificationPopupHint filter;

    public PayloadFilter(NotificationPopupHint notificationPopupHint, int variant) {
        super(1);
        this.variant = variant;
        this.filter = notificationPopupHint;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.variant) {
            case 0: {
                PendingPopupPayload pendingPopupPayload = (PendingPopupPayload) obj;
                m5.j_2.e(pendingPopupPayload, "payload");
                // Example: a non-null hint with an empty items list yields true; a null hint
                // yields false whatever the payload holds.
                return Boolean.valueOf(this.filter != null && pendingPopupPayload.items.isEmpty());
            }
            case 1: {
                PendingPopupPayload pendingPopupPayload = (PendingPopupPayload) obj;
                m5.j_2.e(pendingPopupPayload, "payload");
                return Boolean.valueOf(this.filter != null && pendingPopupPayload.items.isEmpty());
            }
            default: {
                PopupClaimPayload popupClaimPayload = (PopupClaimPayload) obj;
                m5.j_2.e(popupClaimPayload, "payload");
                return Boolean.valueOf(this.filter != null && popupClaimPayload.active && popupClaimPayload.item == null);
            }
        }
    }
}
