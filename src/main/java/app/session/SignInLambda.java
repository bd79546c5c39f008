package app.session;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The sign-in card's button (ComposableBranch kind 1): kind 0 reads both field states when clicked and signs in with
 * their text.
 */
public final class SignInLambda extends Lambda implements Function0 {
    public final LearningViewModel viewModel;
    public final Object email;
    public final Object password;
    public final int kind;

    public SignInLambda(LearningViewModel viewModel, Object email, Object password, int kind) {
        super(0);
        this.viewModel = viewModel;
        this.email = email;
        this.password = password;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                this.viewModel.signIn((String) ((MutableState) this.email).getValue(), (String) ((MutableState) this.password).getValue());
                return Unit.INSTANCE;
        }
    }
}
