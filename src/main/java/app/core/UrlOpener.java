/*
 * Opens a URL string by starting an ACTION_VIEW intent on the held Context.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class UrlOpener {
    public final Context context;

    public UrlOpener(Context context) {
        this.context = context;
    }

    public final void openUrl(String url) {
        try {
            Context context = this.context;
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            throw new IllegalArgumentException("Can't open " + url + ".", ex);
        }
    }
}
