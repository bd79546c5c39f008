/*
 * Checks under Robolectric that the app runs with this build's package name and resource table.
 * Two library view-tree id fields must equal pinned numbers, and pinned numeric ids must resolve
 * to the entry name ic_notification_icon and to an openable raw resource.
 */
package com.mitarel.lms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The host runs this build's manifest and resources: the ids the code writes as numbers resolve. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BuildResourcesTest {
    @Test
    public void pinnedIdsResolveThroughTheResourceApk() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.mitarel.lms", context.getPackageName());
        // Literal ids match the generated R fields only while the resource table assigns the same
        // numbers; a build that renumbers them fails here.
        assertEquals(2131230883, androidx.lifecycle.viewmodel.R.id.view_tree_view_model_store_owner);
        assertEquals(2131230882, androidx.savedstate.R.id.view_tree_saved_state_registry_owner);
        assertEquals("ic_notification_icon", context.getResources().getResourceEntryName(2131099758));
        // The try-with-resources block closes the raw stream even when the assertion fails.
        try (InputStream page = context.getResources().openRawResource(2131558400)) {
            assertNotNull(page);
        }
    }
}
