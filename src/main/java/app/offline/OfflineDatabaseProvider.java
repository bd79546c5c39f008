package app.offline;

import android.content.Context;

import com.mitarel.lms.offline.OfflineDatabase;

/**
 * Hands out one shared OfflineDatabase held in OfflineDatabase.instance. It creates the database
 * on first use, with MIGRATION_1_2 registered on the builder.
 */
public final class OfflineDatabaseProvider {

    public final OfflineDatabase getDatabase(Context context) {
        m5.j_2.e(context, "context");
        OfflineDatabase appDatabase = OfflineDatabase.instance;
        if (appDatabase == null) {
            // Double-checked creation of the shared database instance
            synchronized (this) {
                // Re-read under the lock, so that two threads which both saw null build the
                // database only once.
                appDatabase = OfflineDatabase.instance;
                if (appDatabase == null) {
                    // The builder gets the application context, so the shared instance does not
                    // keep the passed context, such as an Activity, alive.
                    Context appContext = context.getApplicationContext();
                    m5.j_2.d(appContext, "getApplicationContext(...)");
                    androidx.room.s databaseBuilder = M5.l_2.v(appContext, OfflineDatabase.class, "acme_lms_offline.db");
                    OfflineDatabase.Companion.getClass();
                    databaseBuilder.a(OfflineDatabase.MIGRATION_1_2);
                    appDatabase = (OfflineDatabase) databaseBuilder.b();
                    // Assigned only after the build completes, so the unlocked fast path above
                    // never sees a half-set field from this method.
                    OfflineDatabase.instance = appDatabase;
                }
            }
        }
        return appDatabase;
    }
}
