/*
 * Holds an integer percentage and, when invoked, returns it as a float fraction.
 */
package app.broadcast;

import functions.ComposableFunction0;
import jvm.Lambda;

public final class PercentFraction extends Lambda implements ComposableFunction0 {

    public final int percent;

    public PercentFraction(int i) {
        super(0);
        this.percent = i;
    }

    @Override // functions.ComposableFunction0
    public final Object invoke() {
        // Dividing by 100.0f gives float division, so 45 yields 0.45, whereas integer division by
        // 100 would give 0.
        return percent / 100.0f;
    }
}
