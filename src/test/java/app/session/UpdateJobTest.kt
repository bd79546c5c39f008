package app.session

import androidx.work.WorkManager
import com.mitarel.lms.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's self-update from its start against the stand-in's release (J22). */
@RunWith(RobolectricTestRunner::class)
class UpdateJobTest {
    @Test
    fun theStartOffersTheReleaseDownloadsItRefusesAnApkNotSignedAsPinnedAndLaterKeepsIt() = AppHost().start().use { host ->
        host.shows("Faster downloads", "Version 1.1 • 346 B", "• Bug fixes", "Update now")
        host.step("tap Update now")
        host.step("work")
        host.shows("The downloaded update could not be verified. Please download it again.")
        // size and SHA-256 passed; the archive check refused the unsigned stand-in
        val work = WorkManager.getInstance(host.activity).getWorkInfosForUniqueWork("sample-lms-app-update-2").get().single()
        assertEquals("invalid_apk", work.outputData.getString("error"))
        // the next start checks again only a day later; the update link forces the check
        host.restart()
        assertTrue(host.text().toString(), "Update now" !in host.text())
        host.step("open https://lms.campus.example/update")
        host.shows("Faster downloads", "Update now")
        // Later keeps this version away, the forced check included
        host.step("tap Later")
        host.step("open https://lms.campus.example/update")
        assertTrue(host.text().toString(), "Update now" !in host.text())
    }
}
