/*
 * Turns YouTube player callbacks into Compose state for the embedded video. A ready player is
 * saved and given the parsed video. Playback states clear the error and the setup flag, and errors
 * end setup with a readable message. All three callbacks write the same shared states, so the
 * latest event decides what the UI shows.
 */
package app.player.compose;

import P.Z_2;
import P.f0_2;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

import java.util.Collection;

public final class PlayerStateListener extends S4.a_2 {
    public final Z_2 errorMessage;
    public final ParsedLink link;
    public final Z_2 playerState;
    public final Z_2 playingState;
    public final Z_2 videoSetup;

    public PlayerStateListener(ParsedLink parsedLink, Z_2 mutableState, Z_2 mutableState2, Z_2 mutableState3, Z_2 mutableState4) {
        this.link = parsedLink;
        this.playerState = mutableState;
        this.playingState = mutableState2;
        this.videoSetup = mutableState3;
        this.errorMessage = mutableState4;
    }

    @Override // S4.a_2
    public final void b(R4.b_2 youTubePlayer, PlayerConstants.PlayerError playerError) {
        m5.j_2.e(youTubePlayer, "youTubePlayer");
        // R8 passed the error as ordinal + 1 (0 for null); the lines below still read it that way.
        int i = playerError == null ? 0 : playerError.ordinal() + 1;
        f0_2.O("error", i);
        float f = YoutubePlayerUi.defaultHeight;
        this.videoSetup.setValue(Boolean.FALSE);
        // Kinds 2, 3 and 4 each get their own message, and any other kind falls back to the
        // generic text.
        int errorKind = o.i_2.d(i);
        String message = errorKind != 2
                ? errorKind != 3
                ? errorKind != 4 ? "YouTube could not start this video." : "This video cannot play inside an embedded player."
                : "This YouTube video is unavailable." : "This device WebView could not start the YouTube video.";
        this.errorMessage.setValue(message);
    }

    @Override // S4.a_2
    public final void c(R4.b_2 youTubePlayer) {
        m5.j_2.e(youTubePlayer, "youTubePlayer");
        float f = YoutubePlayerUi.defaultHeight;
        // The player is kept in playerState, and the next call hands it the video id from link
        // with a start of 0.
        this.playerState.setValue(youTubePlayer);
        this.playingState.setValue(Boolean.TRUE);
        this.videoSetup.setValue(Boolean.FALSE);
        // Ready clears any message left by an earlier failed attempt.
        this.errorMessage.setValue("");
        ((V4.h_2) youTubePlayer).a(this.link.videoId, 0.0f);
    }

    @Override // S4.a_2
    public final void d(R4.b_2 youTubePlayer, R4.a_2 state) {
        m5.j_2.e(youTubePlayer, "youTubePlayer");
        Collection T = Y4.A_2.T(new R4.a_2[]{R4.a_2.PLAYING, R4.a_2.PAUSED, R4.a_2.BUFFERING, R4.a_2.VIDEO_CUED});
        // Only playing, paused, buffering and cued count as healthy. Any other state leaves all
        // three states as they were.
        if (T.contains(state)) {
            float f = YoutubePlayerUi.defaultHeight;
            this.playingState.setValue(Boolean.TRUE);
            this.videoSetup.setValue(Boolean.FALSE);
            this.errorMessage.setValue("");
        }
    }
}
