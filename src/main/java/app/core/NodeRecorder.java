package app.core;

import android.graphics.RenderNode;

import app.lambdas.GraphicsEffect;

/**
 * Holds no state, so the single shared INSTANCE serves every caller.
 */
public final class NodeRecorder {
    public static final NodeRecorder INSTANCE = new NodeRecorder();

    // Hands the render node to the platform helper; the effect argument is not used.
    public final void record(RenderNode renderNode, GraphicsEffect effect) {
        RenderNodeHelper.apply(renderNode);
    }
}
