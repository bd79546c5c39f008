/*
 * Holds fadeDuration, which ContentLambda2 kind 0 converts with toPx and uses as the stroke width
 * of the line it draws, so 2.0 gives a two-unit-wide line.
 */
package app.bookdetail;

import app.animation.Easings;
import app.animation.KeyframeValue;
import app.collection.KeyframesBuilder;
import app.collection.LinearEasingHolder;
import app.easing.Easing;

public abstract class FadeAnimationSpec {
    public static final float fadeDuration;

    static {
        KeyframesBuilder emptyBuilder = LinearEasingHolder.EMPTY;
        // The keyframes built here are not stored; only the constant below is kept.
        KeyframesBuilder keyframesBuilder = new KeyframesBuilder();
        Easing easing = Easings.standard;
        // The keyframes hold 1 from 0 to 499 and 0 from 500 to 999, a step from shown to hidden
        // halfway through.
        keyframesBuilder.put(0, new KeyframeValue(Float.valueOf(1.0f), easing));
        keyframesBuilder.put(499, new KeyframeValue(Float.valueOf(1.0f), easing));
        keyframesBuilder.put(500, new KeyframeValue(Float.valueOf(0.0f), easing));
        keyframesBuilder.put(999, new KeyframeValue(Float.valueOf(0.0f), easing));
        fadeDuration = 2.0f;
    }
}
