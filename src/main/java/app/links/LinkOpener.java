package app.links;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens an https link (a Zoom or other join page of a live session) in the app that handles it. */
public final class LinkOpener {
    private LinkOpener() {
    }

    public static void open(Context context, String url) {
        try {
            // FLAG_ACTIVITY_NEW_TASK: the context may be the application's, as in the Meet branch beside the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException ignored) {
            // No app handles the link: nothing opens.
        }
    }
}
