package app.session

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/** Uploads the photo picked for the profile (the account editor's photo picker). */
class ImportUriTask(
    private val viewModel: LearningViewModel,
    private val importer: UriImporter,
    private val uri: Uri,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = importer.viewModel.syncSuspend { session ->
        viewModel.updateState { it.copy(isBusy = true, error = "", message = "") }
        viewModel.courseRepository.uploadProfilePhoto(session, uri)
    }
}
