/*
 * Lambda the Compose runtime calls to redraw CoursePreviewComposables.showVideoPlayer. It holds
 * the course, media, viewer name, email, id and change flags from the first call and passes them
 * back unchanged, so a redraw shows the same preview for the same viewer.
 */
package app.video;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.broadcast.CoursePreviewComposables;
import app.session.CoursePreviewMedia;
import app.session.NativeCoursePreview;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of CoursePreviewComposables.showVideoPlayer.
 */
public final class VideoPlayerRestart extends Lambda implements Function2 {
    public final NativeCoursePreview course;
    public final CoursePreviewMedia media;
    public final String userName;
    public final String userEmail;
    public final String userId;
    public final int changed;

    public VideoPlayerRestart(NativeCoursePreview course, CoursePreviewMedia media, String userName, String userEmail, String userId, int changed) {
        super(2);
        this.course = course;
        this.media = media;
        this.userName = userName;
        this.userEmail = userEmail;
        this.userId = userId;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The flags argument is ignored; changed | 1 marks the call as forced, so showVideoPlayer
        // redraws rather than skipping.
        CoursePreviewComposables.showVideoPlayer(course, media, userName, userEmail, userId, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
