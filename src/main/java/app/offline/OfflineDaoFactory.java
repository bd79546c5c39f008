/*
 * Builds one DAO over the shared OfflineDatabase_Impl each time invoke runs, with the type chosen
 * by daoKind, so every call returns a new instance.
 */
package app.offline;

import com.mitarel.lms.offline.OfflineDatabase_Impl;

public final class OfflineDaoFactory extends m5.k_2 implements kotlin.jvm.functions.Function0 {

    // Selects which DAO this factory builds
    public final int daoKind;
    public final OfflineDatabase_Impl database;

    public OfflineDaoFactory(OfflineDatabase_Impl offlineDatabase_Impl, int daoKind) {
        super(0);
        this.daoKind = daoKind;
        this.database = offlineDatabase_Impl;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 4 map to the course access, lesson, live recording, course and resource DAOs.
        switch (daoKind) {
            case 0:
                return new OfflineCourseAccessDao(this.database);
            case 1:
                return new OfflineLessonDaoImpl(this.database);
            case 2:
                return new OfflineLiveRecordingDao(this.database);
            case 3:
                return new CourseDao(this.database);
            case 4:
                return new OfflineResourceDao(this.database);
            default:
                // Any other value, including negatives or 6, gives PendingSubmissionDao.
                return new PendingSubmissionDao(this.database);
        }
    }
}
