package app.learning;

import androidx.compose.runtime.State;

import app.session.LearningViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Click actions over the view model and two text states. Kind 1 (HomeScreenKt.accountEditor's Save
 * button) saves the edited name and short bio; the states are read when the button is clicked.
 */
public final class SaveAccountLambda extends Lambda implements Function0 {
    public final Object viewModel;
    public final Object first;
    public final Object second;
    public final int kind;

    public SaveAccountLambda(Object viewModel, Object first, Object second, int kind) {
        super(0);
        this.viewModel = viewModel;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        String name = (String) ((State) first).getValue();
        String shortBio = (String) ((State) second).getValue();
        ((LearningViewModel) viewModel).saveProfile(name, shortBio);
        return Unit.INSTANCE;
    }
}
