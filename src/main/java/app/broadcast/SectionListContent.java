/*
 * Renders one element of an item list by index, in two modes picked by constructor. Kind 0 draws a
 * continue card for a CourseKey or BookKey; kind 1 draws a home banner for an ActionItem. The
 * title field is a String in kind 0 and a third DispatchFunction in kind 1, and each branch casts
 * it accordingly, so an instance must only run the branch its constructor set.
 */
package app.broadcast;

import java.io.Serializable;
import java.util.ArrayList;

import app.core.DispatchFunction;
import app.bookdetail.ActionLambda;
import app.screen.HomeScreenKt;
import app.session.ActionItem;
import app.session.NativeHomeBook;
import app.channel.bridge.HomeScreens;

public final class SectionListContent extends m5.k_2 implements l5.g_2 {
    public final int kind;
    public final ArrayList items;
    public final DispatchFunction onRecord;
    public final DispatchFunction onReplay;
    /**
     * Typed as Serializable so both constructors can share it; only the cast in e tells which type
     * it holds.
     */
    public final Serializable title;

    public SectionListContent(ArrayList items, String title, DispatchFunction onRecord, DispatchFunction onReplay) {
        super(4);
        this.kind = 0;
        this.items = items;
        this.title = title;
        this.onRecord = onRecord;
        this.onReplay = onReplay;
    }

    /**
     * Despite the parameter name, title here is the callback passed to ActionLambda as its fourth
     * argument.
     */
    public SectionListContent(ArrayList items, DispatchFunction onRecord, DispatchFunction onReplay, DispatchFunction title) {
        super(4);
        this.kind = 1;
        this.items = items;
        this.onRecord = onRecord;
        this.onReplay = onReplay;
        this.title = title;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3, Object obj4) {
        v.a_2 itemScope;
        P.p_2 composer;
        switch (this.kind) {
            case 0:
                int intValue;
                itemScope = (v.a_2) obj;
                intValue = ((Number) obj2).intValue();
                composer = (P.p_2) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // Same flag fill as in RecordingListContent: missing bits 1–2 and 4–5 are set from
                // composer.f on the scope and composer.d on the index before the 146 test.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer.f(itemScope) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer.d(intValue) ? 32 : 16;
                }
                if (((intValue2 & 147) == 146) && composer.x()) {
                    composer.L();
                } else {
                    Keyed keyed = (Keyed) this.items.get(intValue);
                    composer.Q(-208539646);
                    RecordingAction function0;
                    // CourseKey items use onRecord and BookKey items use onReplay as the click
                    // target. Any other Keyed draws nothing but still makes a matched Q and
                    // p(false) pair, so the outer pair stays balanced.
                    if (keyed instanceof CourseKey) {
                        composer.Q(-1669293167);
                        function0 = new RecordingAction(this.onRecord, 0, (CourseKey) keyed);
                        HomeScreens.continueCourseCard(((CourseKey) keyed).course, function0, composer, 0);
                        composer.p(false);
                    } else if (keyed instanceof BookKey) {
                        composer.Q(-1669289478);
                        NativeHomeBook nativeHomeBook = ((BookKey) keyed).book;
                        function0 = new RecordingAction(this.onReplay, 1, (BookKey) keyed);
                        // The title String is passed through to the book card only.
                        HomeScreens.continueBookCard(nativeHomeBook, (String) this.title, function0, composer, 8);
                        composer.p(false);
                    } else {
                        composer.Q(-208278255);
                        composer.p(false);
                    }
                    composer.p(false);
                }
                return X4.o_2.a;
            default:
                int i;
                v.a_2 itemScope2 = (v.a_2) obj;
                i = ((Number) obj2).intValue();
                composer = (P.p_2) obj3;
                int intValue3 = ((Number) obj4).intValue();
                if ((intValue3 & 6) == 0) {
                    intValue3 |= composer.f(itemScope2) ? 4 : 2;
                }
                if ((intValue3 & 48) == 0) {
                    intValue3 |= composer.d(i) ? 32 : 16;
                }
                if (((intValue3 & 147) == 146) && composer.x()) {
                    composer.L();
                } else {
                    ActionItem actionItem = (ActionItem) this.items.get(i);
                    composer.Q(-740259197);
                    composer.Q(1084500041);
                    // Uses | rather than ||, so composer.f runs for all four values on every pass.
                    boolean f = composer.f(actionItem) | composer.f(this.onRecord) | composer.f(this.onReplay) | composer.f(this.title);
                    Object G = composer.G();
                    // A new ActionLambda is built and handed to composer.a0 only when some f check
                    // returned true or G holds P.l_2.a. Otherwise the object from composer.G() is
                    // reused for the banner.
                    if (f || G == P.l_2.a) {
                        G = new ActionLambda(actionItem, this.onRecord, this.onReplay, (DispatchFunction) this.title, 7);
                        composer.a0(G);
                    }
                    composer.p(false);
                    HomeScreenKt.homeBanner(actionItem, (l5.Function0) G, composer, 0);
                    composer.p(false);
                }
                return X4.o_2.a;
        }
    }
}
