package app.session;

/**
 * A link to the app update: MainActivity forces the update check for it.
 */
public final class UpdateIntentAction implements IntentAction {
    public static final UpdateIntentAction INSTANCE = new UpdateIntentAction();

    private UpdateIntentAction() {
    }

    @Override
    public final String toString() {
        return "Update";
    }
}
