/*
 * A coroutine body that repairs the selected recording id held in a MutableState. It searches the
 * recordings list for the selected id. The selection is kept only when a match exists and either
 * that match or some recording in the list is server-available. Otherwise, the state is set to the
 * id from LiveSessions.pickPrimaryEntry for the stored session, or to an empty string when no
 * entry or id comes back. invoke runs the body once on a fresh copy made by k.
 */
package app.broadcast;

import androidx.compose.runtime.MutableState;
import j$.time.ZoneId;
import app.session.LiveRecordingItem;
import app.session.LiveSessionItem;
import java.util.Iterator;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ZoneSelectCoroutine extends SuspendLambda implements Function2 {
    public final LiveSessionItem repository;
    public final MutableState selectedValue;
    public final List recordings;

    public ZoneSelectCoroutine(List list, LiveSessionItem liveSessionItem, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.recordings = list;
        this.repository = liveSessionItem;
        this.selectedValue = mutableState;
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj) {
        return new ZoneSelectCoroutine(this.recordings, this.repository, this.selectedValue, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ZoneSelectCoroutine) k((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object it;
        ResultKt.throwOnFailure(obj);
        List list = this.recordings;
        Iterator it2 = list.iterator();
        while (true) {
            if (!it2.hasNext()) {
                it = null;
                break;
            }
            it = it2.next();
            // The stored value is cast to String. A null value never equals an id, so it is
            // treated as no match and leads to replacement.
            if (((LiveRecordingItem) it).id.equals((String) this.selectedValue.getValue())) {
                break;
            }
        }
        LiveRecordingItem liveRecordingItem = (LiveRecordingItem) it;
        if (liveRecordingItem != null) {
            if (liveRecordingItem.serverAvailable || list.isEmpty()) {
                return Unit.INSTANCE;
            }
            // Example: with recordings A (unavailable) and B (available) and A selected, the scan
            // finds B and returns, so A stays selected. With C selected, there is no match, and
            // the primary entry's id replaces it.
            Iterator it3 = list.iterator();
            while (it3.hasNext()) {
                if (((LiveRecordingItem) it3.next()).serverAvailable) {
                    return Unit.INSTANCE;
                }
            }
        }
        ZoneId zone = LiveSessions.bangkokZone;
        LiveRecordingItem liveRecordingItem2 = LiveSessions.pickPrimaryEntry(this.repository);
        MutableState state = this.selectedValue;
        String str = null;
        if (liveRecordingItem2 != null) {
            str = liveRecordingItem2.id;
        }
        // A null primary entry or null id is stored as an empty string, so this path never writes
        // null into the state.
        state.setValue(str == null ? "" : str);
        return Unit.INSTANCE;
    }
}
