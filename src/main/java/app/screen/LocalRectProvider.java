/*
 * Function0 that calls computeLocalRect for the stored node, container coordinates and rect lambda
 * each time it is invoked. The result therefore reflects layout at call time and is null in the
 * same cases. The super call passes arity 0 and a name and signature string describing the wrapped
 * function.
 */
package app.screen;

import z0.LayoutCoordinates;

public final class LocalRectProvider extends m5.h_2 implements l5.Function0 {
    public final LayoutCoordinates containerCoordinates;
    public final m5.k_2 localRect;
    public final BringIntoViewResponderNode node;

    public LocalRectProvider(BringIntoViewResponderNode node, LayoutCoordinates layoutCoordinates, l5.Function0 localRect) {
        super(0, m5.i_2.class, "localRect", "bringChildIntoView$localRect(Landroidx/compose/foundation/relocation/BringIntoViewResponderNode;Landroidx/compose/ui/layout/LayoutCoordinates;Lkotlin/jvm/functions/Function0;)Landroidx/compose/ui/geometry/Rect;", 0);
        this.node = node;
        this.containerCoordinates = layoutCoordinates;
        // The lambda passed in must be an m5.k_2, or this cast throws ClassCastException.
        this.localRect = (m5.k_2) localRect;
    }

    @Override
    public final Object a() {
        m5.k_2 localRect = this.localRect;
        LayoutCoordinates containerCoordinates = this.containerCoordinates;
        return BringIntoViewResponderNode.computeLocalRect(node, containerCoordinates, (l5.Function0) localRect);
    }
}
