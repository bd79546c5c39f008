package b;

import com.mitarel.lms.nativeapp.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lambda group over an activity. Kinds 5, 6 and 7 are the factory, store and extras producers of
 * the activity's viewModels() delegate; kind 4 is MainActivity's callback for a ready session,
 * which registers the messaging token for it.
 */
public final class l_2 extends Lambda implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public l_2(MainActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4:
                this.activity.getViewModel().refreshFcmToken();
                return Unit.INSTANCE;
            case 5:
                return this.activity.getDefaultViewModelProviderFactory();
            case 6:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
