package lambdas;

import androidx.lifecycle.LifecycleOwner;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument view callbacks tied to a lifecycle owner. Kind 5 is AndroidView's onRelease for the
 * YouTube player view: the view stops observing the owner (it was added in the factory) and is
 * released.
 */
public final class LifecycleAction extends Lambda implements Function1 {
    public final int kind;
    public final Object owner;

    public LifecycleAction(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object view) {
        switch (this.kind) {
            default: {
                YouTubePlayerView playerView = (YouTubePlayerView) view;
                ((LifecycleOwner) this.owner).getLifecycle().removeObserver(playerView);
                playerView.release();
                return Unit.INSTANCE;
            }
        }
    }
}
