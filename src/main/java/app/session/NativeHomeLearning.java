/*
 * Holds the home screen's learning section, an optional activity plus a list of continue items,
 * with equality and hashing over both fields.
 */
package app.session;

import java.util.ArrayList;

public final class NativeHomeLearning {
    public final NativeLearningActivity activity;
    public final ArrayList continueItems;

    public NativeHomeLearning(NativeLearningActivity activity, ArrayList continueItems) {
        this.activity = activity;
        this.continueItems = continueItems;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeHomeLearning)) {
            return false;
        }
        NativeHomeLearning nativeHomeLearning = (NativeHomeLearning) obj;
        // activity is compared null-safely, but continueItems is called directly and so must not
        // be null.
        return m5.j_2.a(this.activity, nativeHomeLearning.activity) && this.continueItems.equals(nativeHomeLearning.continueItems);
    }

    public final int hashCode() {
        NativeLearningActivity learningActivity = this.activity;
        // A null activity counts as 0, so a null activity with an empty list gives 0 * 31 + 1 = 1.
        return this.continueItems.hashCode() + ((learningActivity == null ? 0 : learningActivity.hashCode()) * 31);
    }

    public final String toString() {
        // The printed name carries a V2 suffix that the class name lacks.
        return "NativeHomeLearningV2(activity=" + this.activity + ", continueItems=" + this.continueItems + ")";
    }
}
