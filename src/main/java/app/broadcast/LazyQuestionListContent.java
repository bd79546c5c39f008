/*
 * Fills a LazyColumn with the discussion screen's items in a fixed order. It always adds a
 * DiscussionTabLambda item and a CourseContent item. It then adds a CourseContentLambda item when
 * the course's discussionKnowledge is enabled, and another when showDiscussionComposer is set.
 * Last comes either a single ButtonContentLambda item or one row per element of items. Single
 * items go through r0.a_2.o, each inside an X.a_2 with its own int constant, while the rows go
 * through scope.m0.
 */
package app.broadcast;

import java.util.ArrayList;
import java.util.List;

import app.lists.ItemLambda;
import app.session.ButtonContentLambda;
import app.session.CourseContent;
import app.session.CourseContentLambda;
import app.session.CourseDetail;
import app.session.DiscussionDraft;
import app.session.DiscussionKnowledgeCapabilities;
import app.session.LearningViewModel;
import app.session.ListItemRenderer;
import app.session.LmsAppState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LazyQuestionListContent extends Lambda implements Function1 {
    public final LmsAppState state;
    public final ArrayList items;
    public final LearningViewModel handler;
    public final List entries;
    public final P.Z_2 nameState;
    public final P.Z_2 valueState;
    public final P.Z_2 extraState;
    public final DiscussionDraft callbacks;

    public LazyQuestionListContent(LmsAppState state, ArrayList list, LearningViewModel handler, List list1, P.Z_2 nameState, P.Z_2 valueState, P.Z_2 extraState, DiscussionDraft callbacks) {
        super(1);
        this.state = state;
        this.items = list;
        this.handler = handler;
        this.entries = list1;
        this.nameState = nameState;
        this.valueState = valueState;
        this.extraState = extraState;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object obj) {
        v.e_2 scope = (v.e_2) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
        // The order of these calls sets the order of items in the column, so moving a call moves
        // its item on screen.
        r0.a_2.o(scope, null, new X.a_2(1778470088, new DiscussionTabLambda(this.handler, this.state, this.entries), true), 3);
        r0.a_2.o(scope, null, new X.a_2(-1617316609, new CourseContent(this.state, this.handler, 1), true), 3);
        CourseDetail course = this.state.course;
        // course and discussionKnowledge can both be null. Either being null, or enabled being
        // false, leaves out the knowledge item, which is the only item given the three states.
        if (course != null) {
            DiscussionKnowledgeCapabilities knowledge = course.discussionKnowledge;
            if (knowledge != null && knowledge.enabled) {
                r0.a_2.o(scope, null, new X.a_2(-1662997725, new CourseContentLambda(this.nameState, this.valueState, this.extraState, 6), true), 3);
            }
        }
        // callbacks is passed only to this item, together with state and handler.
        if (this.state.showDiscussionComposer) {
            r0.a_2.o(scope, null, new X.a_2(-1743066982, new CourseContentLambda(this.state, this.callbacks, this.handler, 7), true), 3);
        }
        ArrayList arrayList = this.items;
        // An empty list yields exactly one ButtonContentLambda item. Otherwise m0 gets
        // arrayList.size() as the count, for example 3 entries give 3 rows, with both ItemLambda
        // variants and the ListItemRenderer holding the same list instance.
        if (arrayList.isEmpty()) {
            r0.a_2.o(scope, null, new X.a_2(449446811, new ButtonContentLambda(this.state, 10), true), 3);
        } else {
            scope.m0(arrayList.size(), new ItemLambda(11, arrayList), new ItemLambda(12, arrayList), new X.a_2(-632812321, new ListItemRenderer(arrayList, this.handler, this.state, 5, false), true));
        }
        return Unit.INSTANCE;
    }
}
