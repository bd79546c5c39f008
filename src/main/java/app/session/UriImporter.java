package app.session;

/**
 * Holds the view model for picked-file imports; FetchResultHandler launches ImportUriTask with it.
 */
public final class UriImporter {
    public final LearningViewModel viewModel;

    public UriImporter(LearningViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
