package app.bookdetail;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.WindowManager;

import app.broadcast.CommentSectionLambda;
import app.broadcast.CourseMenuItems;
import app.broadcast.DiscussionPostCard2;
import app.broadcast.EmptyStateLambdas;
import app.broadcast.InboxComposables;
import app.broadcast.PageListItemContent;
import app.broadcast.ScreenLambdas;
import app.compat.BundleCompat;
import app.compose.ComposeNode;
import app.compose.ComposeState;
import app.compose.IntState;
import app.compose.MutableState;
import app.compose.StringUtils;
import app.core.AccountCountContinuation;
// import app.core.CampaignResult; (library kinds, kept as text)
// import app.core.RouteSpec; (= app.core.DispatchFunction)
// import app.core.TaggedValue; (library kinds, kept as text)
import app.drawing.DrawContext;
// import app.foundation.FilterItemsLambda; (= app.player.compose.ItemKeyLambda)
import app.functions.ComposableFunction0;
import app.functions.ComposableFunction1;
import app.geometry.Rect;
import app.geometry.SizeUtils;
import app.graphics.CanvasHolder;
import app.graphics.CanvasOps;
import app.graphics.PaintFactory;
import app.graphics.PaintShader;
import app.holder.ValueHolder;
// import app.input.TextFieldValue; (library kinds, kept as text)
import app.input.TextLayout;
import app.input.TextSelection;
import app.json.JsonStrings;
import app.kotlin.Unit;
import app.lambdas.ComposableLambdaFactory;
import app.lazy.LazyListScope;
// import app.node.BundleUtils; (library kinds, kept as text)
import app.node.DrawScope;
import app.paint.PaintState;
import app.player.compose.PlayerActionLambda;
import app.ranges.FilterSequence;
// import app.ranges.IntRange; (library kinds, kept as text)
import app.results.SaveableHolder;
import app.room.CoroutineRoom;
import app.saveable.KeyPredicate;
import app.saveable.SaveableEntry;
import app.saveable.SaveableRestorer;
import app.saveable.SavedValue;
import app.sequences.FilterPredicate;
import app.session.ChapterListRenderer;
import app.session.CourseContentLambda;
import app.core.DispatchFunction;
import app.session.DiscussionPost;
import app.session.LmsAppState;
// import app.session.CourseScreenState; (= DiscussionPost)
import app.session.Destinations;
// import app.session.LearningSection; (= NativeHomeLearning)
import app.session.LearningViewModel;
import app.session.LessonListLambda;
import app.session.ListItemRenderer;
import app.session.NativeHomeLearning;
import app.session.NativeHomePayload;
import app.session.NativeUiPrefs;
// import app.state.StateSetter; (library kinds, kept as text)
import app.support.ContentStatus;
import app.support.LambdaBase;
import app.text.BlendMode;
import app.textfield.HandleState;
// import app.textfield.ProfileData; (library kinds, kept as text)
// import app.textfield.ProfileSink; (library kinds, kept as text)
// import app.textfield.ProfileState; (library kinds, kept as text)
import app.unit.LayoutDirection;
import app.window.WindowHost;
import app.window.WindowProperties;
import app.work.WorkHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * One-argument function object whose body is chosen by kind. The five slots hold captured values,
 * and each slot's type depends on kind, so each case casts them differently.
 */
public final class ContentLambda2 extends LambdaBase implements ComposableFunction1 {

    // Selects which of the bodies in invoke runs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    // Kind 1 is a library lambda (see invoke); nothing in the app calls this constructor: kept as text.
    // /**
    //  * This constructor always builds kind 1 and stores the arguments in slot order, unlike the
    //  * general constructor below.
    //  */
    // public ContentLambda2(TextSelection textSelection, ProfileState profileState,
    //                       TextFieldValue textFieldValue, PlayerActionLambda playerActionLambda,
    //                       ClipboardState clipboardState) {
    //     super(1);
    //     this.kind = 1;
    //     this.first = textSelection;
    //     this.second = profileState;
    //     this.third = textFieldValue;
    //     this.fourth = playerActionLambda;
    //     this.fifth = clipboardState;
    // }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Draws a vertical line over the content at the selection start. When the fading alpha
            // is exactly zero, nothing beyond the content is drawn.
            case 0:
                DrawScope drawScope = (DrawScope) obj;
                drawScope.drawContent();
                float alpha = ((HandleState) this.second).animation.value();
                if (alpha != 0.0f) {
                    int blendMode = BlendMode.DEFAULT;
                    // The selection start is the upper 32 bits of the packed range.
                    int selectionStart = (int) (((TextSelection) this.first).range >> 32);
                    TextLayout textLayout = (TextLayout) this.third;
                    int lineForOffset = textLayout.getLineForOffset(selectionStart);
                    SelectionOffsetMapper selectionMapper = ((TextLayoutHolder) this.fourth).getSelectionMapper();
                    // With no selection mapper the line bounds are all zero. The line then has
                    // zero length at x = halfWidth.
                    Rect lineRect = selectionMapper != null ? selectionMapper.layout.lineBounds(lineForOffset) : new Rect(0.0f, 0.0f, 0.0f, 0.0f);
                    // The stroke width comes from FadeAnimationSpec.fadeDuration (2.0) through
                    // toPx. At density 3 that is 6 px, so halfWidth is 3.
                    float strokeWidth = drawScope.toPx(FadeAnimationSpec.fadeDuration);
                    float halfWidth = strokeWidth / 2;
                    float x = lineRect.left + halfWidth;
                    DrawContext drawContext = drawScope.context;
                    // x is kept within [halfWidth, width - halfWidth] so the whole stroke stays
                    // inside the canvas. With width 100 and stroke 6, x ranges over 3..97.
                    float maxX = SizeUtils.widthOf(drawContext.size.getSize()) - halfWidth;
                    if (x > maxX) {
                        x = maxX;
                    }
                    // The lower bound is applied last. If the canvas is narrower than the stroke,
                    // x ends up at halfWidth.
                    if (x < halfWidth) {
                        x = halfWidth;
                    }
                    // Both points share x, so the line runs straight down from the line's top to
                    // its bottom.
                    long lineStart = WorkHelper.offsetOf(x, lineRect.top);
                    long lineEnd = WorkHelper.offsetOf(x, lineRect.bottom);
                    CanvasHolder canvasHolder = (CanvasHolder) this.fifth;
                    CanvasOps canvasOps = drawContext.canvas.target;
                    PaintState paintState = drawContext.paint;
                    // The paint is created once per draw context with stroke cap 1 and cached
                    // there. Later draws reuse it.
                    if (paintState == null) {
                        paintState = PaintFactory.create();
                        paintState.setStrokeCap(1);
                        drawContext.paint = paintState;
                    }
                    // This runs before the property resets below, so those resets decide shader,
                    // style, width, miter, blend, path effect and filtering.
                    canvasHolder.draw(alpha, drawContext.size.getSize(), paintState);
                    // The paint is shared across draws and may keep state from earlier ones. Each
                    // property is therefore forced to a fixed value, and the setter runs only when
                    // the value differs.
                    if (!ContentStatus.areEqual((PaintShader) paintState.shader, null)) {
                        paintState.setShader((PaintShader) null);
                    }
                    if (paintState.style != 3) {
                        paintState.setStyle(3);
                    }
                    Paint paint = (Paint) paintState.nativePaint;
                    if (paint.getStrokeWidth() != strokeWidth) {
                        paintState.setStrokeWidth(strokeWidth);
                    }
                    if (paint.getStrokeMiter() != 4.0f) {
                        ((Paint) paintState.nativePaint).setStrokeMiter(4.0f);
                    }
                    if (paintState.getBlendMode() != 0) {
                        paintState.setBlendMode(0);
                    }
                    if (paintState.getPathEffect() != 0) {
                        paintState.setPathEffect(0);
                    }
                    if (!paint.isFilterBitmap()) {
                        paintState.setFilterQuality(1);
                    }
                    canvasOps.drawLine(lineStart, lineEnd, paintState);
                }
                return unit;
            /*
             * Kinds 1 to 3 are library lambdas R8 merged into this group (1 fills a sink from captured text-field
             * values, 2 = AndroidPopup's DisposableEffect { show(); updateParameters(..) }, 3 = rememberLauncherForActivityResult's
             * DisposableEffect with ActivityResultRegistry.register inlined; 2 and 3 return the merged onDispose result
             * TaggedValue, which exists in no file). No app code builds them; the served library runs its own. Kept as
             * text.
            case 1:
                // Copies the captured values into the sink. When the profile has no data, title,
                // subtitle and avatar are set to null.
                ProfileSink profileSink = (ProfileSink) obj;
                ProfileData profileData = ((ProfileState) this.second).data;
                profileSink.selection = (TextSelection) this.first;
                profileSink.layout = (TextFieldValue) this.third;
                profileSink.action = (PlayerActionLambda) this.fourth;
                profileSink.clipboard = (ClipboardState) this.fifth;
                profileSink.title = profileData != null ? profileData.title : null;
                profileSink.subtitle = profileData != null ? profileData.subtitle : null;
                profileSink.avatar = profileData != null ? (CampaignResult) BundleUtils.get(profileData, AccountCountContinuation.KEY) : null;
                return unit;
            case 2:
                // The host is added to the window with its own layout params, then given its
                // content. The result tags the host with 3.
                ComposeNode composeNode = (ComposeNode) obj;
                WindowHost windowHost = (WindowHost) this.second;
                WindowManager.LayoutParams layoutParams = windowHost.params;
                windowHost.window.addView(windowHost, layoutParams);
                windowHost.setContent((ComposableFunction0) this.third, (WindowProperties) this.first, (String) this.fourth, (LayoutDirection) this.fifth);
                return new TaggedValue(3, windowHost);
            case 3:
                ComposeNode composeNode2 = (ComposeNode) obj;
                MutableState mutableState = (MutableState) this.fifth;
                StateSetter stateSetter = new StateSetter(21, mutableState);
                SaveableHolder saveableHolder = (SaveableHolder) this.third;
                // A null holder throws NullPointerException here.
                saveableHolder.getClass();
                String key = (String) this.first;
                ContentStatus.checkParameterNotNull(key, "key");
                CoroutineRoom coroutineRoom = (CoroutineRoom) this.fourth;
                LinkedHashMap codesByKey = saveableHolder.codesByKey;
                // A key that has no code gets one, and it is recorded in both keysByCode and
                // codesByKey so the two maps stay inverse. A key that already has a code keeps it.
                if (codesByKey.get(key) == null) {
                    FilterPredicate predicate = new FilterPredicate(KeyPredicate.INSTANCE, new IntRange(1, 1));
                    Iterator iterator = new FilterSequence(predicate).iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            // The candidate sequence ran out without a free code, so registration
                            // fails.
                            throw new NoSuchElementException("Sequence contains no element matching the predicate.");
                        }
                        Number number = (Number) iterator.next();
                        int intValue = number.intValue();
                        Map keysByCode = saveableHolder.keysByCode;
                        if (!keysByCode.containsKey(intValue)) {
                            int code = number.intValue();
                            keysByCode.put(code, key);
                            codesByKey.put(key, code);
                            break;
                        }
                    }
                }
                // Any earlier callback registered under the same key is replaced.
                saveableHolder.callbacks.put(key, new SaveableEntry(stateSetter, coroutineRoom));
                LinkedHashMap pendingResults = saveableHolder.pendingResults;
                boolean containsKey = pendingResults.containsKey(key);
                // The callback is read from the state each time a value is delivered, so the
                // current value is used.
                ComposeState composeState = (MutableState) stateSetter.state;
                // A pending result is removed before it is delivered, so it reaches the callback
                // only once. It is delivered before any saved value below, and both can be
                // delivered.
                if (containsKey) {
                    Object pending = pendingResults.get(key);
                    pendingResults.remove(key);
                    ((ComposableFunction1) composeState.getValue()).invoke(pending);
                }
                Bundle bundle = saveableHolder.pendingBundle;
                int sdkInt = Build.VERSION.SDK_INT;
                Object restored;
                // On API 34 and above the typed lookup is used. On older releases any parcelable
                // that is not a SavedValue is treated as absent.
                if (sdkInt >= 34) {
                    restored = BundleCompat.getSavedValue(key, bundle);
                } else {
                    Parcelable parcelable = bundle.getParcelable(key);
                    restored = SavedValue.class.isInstance(parcelable) ? parcelable : null;
                }
                SavedValue savedValue = (SavedValue) restored;
                // The saved value is removed from the bundle before delivery, so a later
                // registration with the same key does not see it again.
                if (savedValue != null) {
                    bundle.remove(key);
                    ((ComposableFunction1) composeState.getValue()).invoke(coroutineRoom.restoreValue(savedValue.value, savedValue.index));
                }
                // The holder gets a restorer bound to this key, and the result tags the holder
                // with 4.
                SaveableRestorer saveableRestorer = new SaveableRestorer(saveableHolder, key, coroutineRoom);
                ValueHolder valueHolder = (ValueHolder) this.second;
                valueHolder.restorer = saveableRestorer;
                return new TaggedValue(4, valueHolder);
            */
            // The Offline Library: the saved files under their courses, then the quizzes waiting to be sent.
            case 4:
                LazyListScope lazyListScope = (LazyListScope) obj;
                ContentStatus.checkParameterNotNull(lazyListScope, "$this$LazyColumn");
                LmsAppState offlineState = (LmsAppState) this.second;
                // The empty placeholder depends on offlineResources, not on the map iterated below.
                // Both can therefore appear.
                if (offlineState.offlineResources.isEmpty()) {
                    JsonStrings.addItem(lazyListScope, null, Destinations.readerRoute, 3);
                }
                // The map is a LinkedHashMap, so course blocks appear in insertion order. Each
                // block is a header item followed by its lesson items.
                Iterator entries = ((LinkedHashMap) this.third).entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry entry = (Map.Entry) entries.next();
                    String courseKey = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    // Lazy list keys must be unique. Course key "42" gives "course-42", and map
                    // keys are already distinct.
                    String itemKey = StringUtils.concat("course-", courseKey);
                    LinkedHashMap courseMap = (LinkedHashMap) this.first;
                    LearningViewModel learningViewModel = (LearningViewModel) this.fourth;
                    CourseContentLambda courseContentLambda = new CourseContentLambda(courseMap, courseKey, learningViewModel, 2);
                    JsonStrings.addItem(lazyListScope, itemKey, new ComposableLambdaFactory(-1045069242, courseContentLambda, true), 2);
                    int size = list.size();
                    LessonListLambda lessonListLambda = new LessonListLambda(7, list);
                    LessonListLambda lessonListLambda2 = new LessonListLambda(8, list);
                    ListItemRenderer listItemRenderer = new ListItemRenderer(list, (LinkedHashMap) this.fifth, learningViewModel, 1);
                    lazyListScope.items(size, lessonListLambda, lessonListLambda2, new ComposableLambdaFactory(-632812321, listItemRenderer, true));
                }
                List list2 = offlineState.pendingQuizzes;
                // The other-items section, with its header, appears only when the list is
                // non-empty.
                if (!list2.isEmpty()) {
                    JsonStrings.addItem(lazyListScope, null, Destinations.shelfRoute, 3);
                    int size2 = list2.size();
                    LessonListLambda lessonListLambda3 = new LessonListLambda(5, list2);
                    LessonListLambda lessonListLambda4 = new LessonListLambda(6, list2);
                    ChapterListRenderer chapterListRenderer = new ChapterListRenderer(list2, (LinkedHashMap) this.fifth, 1);
                    lazyListScope.items(size2, lessonListLambda3, lessonListLambda4, new ComposableLambdaFactory(-632812321, chapterListRenderer, true));
                }
                return unit;
            case 5:
                LazyListScope lazyListScope2 = (LazyListScope) obj;
                // Fixed order of the list: menu, discussion card, content block, then the items or
                // an empty chip, and last the comment section, which is always added.
                ContentStatus.checkParameterNotNull(lazyListScope2, "$this$LazyColumn");
                LearningViewModel learningViewModel2 = (LearningViewModel) this.third;
                CourseMenuItems courseMenuItems = new CourseMenuItems(learningViewModel2, 0);
                JsonStrings.addItem(lazyListScope2, null, new ComposableLambdaFactory(435015717, courseMenuItems, true), 3);
                DiscussionPost courseScreenState = (DiscussionPost) this.second;
                LmsAppState nativeHomeLearning2 = (LmsAppState) this.first;
                DiscussionPostCard2 discussionPostCard2 = new DiscussionPostCard2(courseScreenState, nativeHomeLearning2, learningViewModel2, 1);
                JsonStrings.addItem(lazyListScope2, null, new ComposableLambdaFactory(-1177611506, discussionPostCard2, true), 3);
                ContentLambda contentLambda = new ContentLambda(13, courseScreenState);
                JsonStrings.addItem(lazyListScope2, null, new ComposableLambdaFactory(-415730195, contentLambda, true), 3);
                ArrayList arrayList = courseScreenState.replyItems;
                if (arrayList.isEmpty()) {
                    JsonStrings.addItem(lazyListScope2, null, ScreenLambdas.chipKey, 3);
                } else {
                    int size3 = arrayList.size();
                    app.player.compose.ItemKeyLambda filterItemsLambda = new app.player.compose.ItemKeyLambda(9, arrayList);
                    app.player.compose.ItemKeyLambda filterItemsLambda2 = new app.player.compose.ItemKeyLambda(10, arrayList);
                    PageListItemContent pageListItemContent = new PageListItemContent(arrayList, nativeHomeLearning2, courseScreenState, learningViewModel2, (P.Z_2) this.fourth);
                    lazyListScope2.items(size3, filterItemsLambda, filterItemsLambda2, new ComposableLambdaFactory(-632812321, pageListItemContent, true));
                }
                CommentSectionLambda commentSectionLambda = new CommentSectionLambda((String) this.fifth, nativeHomeLearning2, learningViewModel2, courseScreenState, 1);
                JsonStrings.addItem(lazyListScope2, null, new ComposableLambdaFactory(346151116, commentSectionLambda, true), 3);
                return unit;
            case 6:
                LazyListScope lazyListScope3 = (LazyListScope) obj;
                ContentStatus.checkParameterNotNull(lazyListScope3, "$this$LazyColumn");
                NativeHomePayload nativeHomePayload = (NativeHomePayload) this.second;
                // With no payload only the placeholder is shown.
                if (nativeHomePayload == null) {
                    JsonStrings.addItem(lazyListScope3, null, EmptyStateLambdas.emptyKey, 3);
                } else {
                    ArrayList arrayList2 = nativeHomePayload.banners;
                    boolean isEmpty = arrayList2.isEmpty();
                    DispatchFunction routeSpec = (DispatchFunction) this.first;
                    DispatchFunction routeSpec2 = (DispatchFunction) this.third;
                    if (!isEmpty) {
                        ComposableBranch homeSectionLambda = new ComposableBranch(nativeHomePayload, routeSpec2, routeSpec, (DispatchFunction) this.fourth, 4);
                        JsonStrings.addItem(lazyListScope3, null, new ComposableLambdaFactory(-570806378, homeSectionLambda, true), 3);
                    }
                    NativeHomeLearning learningSection = nativeHomePayload.learningV2;
                    // This fallback appears only when there is a section and no entries, so it
                    // never appears together with the entries block.
                    if (learningSection != null && arrayList2.isEmpty()) {
                        ContentLambda contentLambda2 = new ContentLambda(17, nativeHomePayload);
                        JsonStrings.addItem(lazyListScope3, null, new ComposableLambdaFactory(2028137559, contentLambda2, true), 3);
                    }
                    String text = (String) this.fifth;
                    if (learningSection != null && !learningSection.continueItems.isEmpty()) {
                        ComposableBranch homeSectionLambda2 = new ComposableBranch(nativeHomePayload, text, routeSpec2, routeSpec, 5);
                        JsonStrings.addItem(lazyListScope3, null, new ComposableLambdaFactory(332114200, homeSectionLambda2, true), 3);
                    }
                    // When a payload exists, this block is always added, between the section items
                    // and the highlights.
                    CourseScreenContent courseScreenContent = new CourseScreenContent(nativeHomePayload, 12, routeSpec2);
                    JsonStrings.addItem(lazyListScope3, null, new ComposableLambdaFactory(-986897340, courseScreenContent, true), 3);
                    if (!nativeHomePayload.books.isEmpty()) {
                        CourseContentLambda courseContentLambda2 = new CourseContentLambda(nativeHomePayload, text, routeSpec, 10);
                        JsonStrings.addItem(lazyListScope3, null, new ComposableLambdaFactory(-1363909159, courseContentLambda2, true), 3);
                    }
                }
                return unit;
            default:
                // A null argument throws NullPointerException here, before any state changes.
                Boolean bool = (Boolean) obj;
                bool.getClass();
                ((MutableState) this.first).setValue(bool);
                NativeUiPrefs nativeUiPrefs = (NativeUiPrefs) this.second;
                nativeUiPrefs.markNotificationPermissionRequested();
                runtime.MutableIntState intState = (runtime.MutableIntState) this.fourth;
                // The counter is increased on both paths. Only true resets the prefs and reloads.
                // Only false records the current time and sets the fifth state to true.
                if (bool.booleanValue()) {
                    nativeUiPrefs.clearNotificationState();
                    InboxComposables.setSnapshotInt(intState, intState.getIntValue() + 1);
                    ((LearningViewModel) this.third).refreshFcmToken();
                } else {
                    nativeUiPrefs.setNotificationDismissedAt(System.currentTimeMillis());
                    InboxComposables.setSnapshotInt(intState, intState.getIntValue() + 1);
                    InboxComposables.setSnapshotBoolean((runtime.MutableState) this.fifth, true);
                }
                return unit;
        }
    }

    /**
     * Argument order differs from slot order: obj goes to second, obj2 to third, obj3 to first.
     * Callers must follow this mapping.
     */
    public ContentLambda2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        super(1);
        this.kind = i;
        this.second = obj;
        this.third = obj2;
        this.first = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }
}
