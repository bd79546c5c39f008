/*
 * Wraps the other six PlayerButtonContent instances, variants 2 to 7, in X.a_2 objects with
 * distinct fixed int keys and false as the third argument. Together with PlayerButtonLambdas, each
 * variant gets exactly one wrapper.
 */
package app.player.compose;

public abstract class PlayerMenuLambdas {
   public static final X.a_2 fullscreenButtonLambda = new X.a_2(-1231099678, PlayerButtonContent.fullscreenButtonContent, false);
   public static final X.a_2 directStreamButtonLambda = new X.a_2(1899149607, PlayerButtonContent.directStreamButtonContent, false);
   /**
    * Shows the same label as fullscreenButtonLambda but uses a different key and content instance.
    */
   public static final X.a_2 fullscreenAltButtonLambda = new X.a_2(1181358269, PlayerButtonContent.fullscreenButtonAltContent, false);
   public static final X.a_2 useYoutubeButtonLambda = new X.a_2(1934797798, PlayerButtonContent.useYoutubeButtonContent, false);
   public static final X.a_2 retryButtonLambda = new X.a_2(344105224, PlayerButtonContent.retryButtonContent, false);
   public static final X.a_2 playDirectStreamButtonLambda = new X.a_2(2064176895, PlayerButtonContent.playDirectStreamButtonContent, false);
}
