/*
 * Wraps the Play content (variant 0) and the text-button fullscreen content (variant 1) in X.a_2
 * objects, each with its own fixed int key and false as the third argument.
 */
package app.player.compose;

public abstract class PlayerButtonLambdas {
   public static final X.a_2 playButtonLambda = new X.a_2(560167708, PlayerButtonContent.playButtonContent, false);
   public static final X.a_2 fullscreenTextButtonLambda = new X.a_2(873038417, PlayerButtonContent.fullscreenTextButtonContent, false);
}
