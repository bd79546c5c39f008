/*
 * Renders one item of a lazy list or grid for Compose. invoke receives the item scope, the index,
 * the composer and the caller's changed bitmask, and variant picks one of eight item layouts to
 * draw from items.get(index). Every branch first works out whether the scope and index changed,
 * and skips the whole item when the composer allows it. Otherwise it opens a replace group, emits
 * the item, and closes every group it opened in reverse order. selectedId and viewModel are
 * untyped, and each branch casts them to the types it expects, so the caller must pass the pairing
 * that matches variant or the cast throws ClassCastException. Taps become remembered lambdas or
 * action objects that call into the view model, state or callback held in those two fields.
 */
package app.session;

import android.net.Uri;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import app.bookdetail.BookCardComposable;
import app.bookdetail.ComposableBranch;
import app.broadcast.ChapterColors;
import app.broadcast.CoursePreviewComposables;
import app.core.DispatchFunction;
import app.broadcast.RecordingAction;
import app.broadcast.ScreenLambdas;
import app.core.SwitchAction;
import app.core.SwitchLambda;
import app.offline.OfflineLessonEntity;
import app.offline.OfflineResourceEntity;
import app.screen.HomeScreenKt;

/**
 * Implements Function4 with arity 4, so one instance can be called per item of the list it was
 * built for, always with the same variant and values.
 */
public final class ListItemRenderer extends jvm.Lambda implements functions.Function4 {
    // Selects which list's item content this lambda renders.
    public final int variant;
    /**
     * Rows to render. Each branch reads only the element at the index it is given and casts it to
     * its own row type. Variants 2, 3, 5 and 6 also cast the list itself to ArrayList.
     */
    public final List items;
    /**
     * Per variant this holds a selected id String (0, 6, default), a LinkedHashMap of offline
     * lessons (1), an image token (2), a MutableState (3), a DiscussionDraft (4) or a
     * LmsAppState (5).
     */
    public final Object selectedId;
    /**
     * Per variant this holds a LearningViewModel (0, 1, 4, 5), a MutableState (2, 3), a core.Callback
     * (6) or a Function1 (default).
     */
    public final Object viewModel;

    /**
     * Stores the arguments as given. super(4) declares the four-argument arity that invoke
     * implements.
     */
    public ListItemRenderer(List list, Object selectedId, Object viewModel, int variant) {
        super(4);
        this.variant = variant;
        this.items = list;
        this.selectedId = selectedId;
        this.viewModel = viewModel;
    }

    /**
     * Called once per item with the item scope, its index as a Number, the composer and the
     * caller's changed bitmask. It returns Unit whether the item was drawn or skipped.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The composer returns this sentinel from rememberedValue when nothing has been stored
        // yet, so the remember blocks below can tell a first composition from a cached lambda.
        runtime.EmptyMarker empty = runtime.ComposerKt.EMPTY;
        // Base modifier that the node and image calls below build on.
        ui.EmptyModifier modifier = ui.EmptyModifier.INSTANCE;
        lang.Unit unit = lang.Unit.INSTANCE;
        Object objViewModel = viewModel;
        Object objSelectedId = this.selectedId;
        List itemsList = items;
        // Compose "unchanged" flag for a parameter.
        int sameFlag = 2;
        // Every branch repeats the same skip check before drawing. Any variant other than 0 to 6
        // falls to the recording-part layout at the end.
        switch (variant) {
            case 0:
                {
                    lazylist.LazyItemScope itemScope = (lazylist.LazyItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    runtime.Composer composer = (runtime.Composer) obj3;
                    int changed = ((Number) obj4).intValue();
                    int dirty;
                    // Bits 1 and 2 (mask 6) carry what the caller knows about itemScope. When both
                    // are clear the caller knows nothing, so the composer is asked, and 4
                    // (changed) or 2 (unchanged) is added.
                    if ((changed & 6) == 0) {
                        dirty = changed | (composer.changed(itemScope) ? 4 : sameFlag);
                    } else {
                        dirty = changed;
                    }
                    // The index bits (mask 0x30) are filled the same way with 32 or 16. The item
                    // is skipped only when the masked value is 146 (128 + 16 + 2) and the composer
                    // is skipping: both unchanged bits set, bit 128 set and bit 0 clear. For
                    // example, changed = 0 with an unchanged scope and index gives 18, so the item
                    // is drawn.
                    if ((((changed & 0x30) == 0 ? dirty | (composer.changed(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.getSkipping()) {
                        // skipToGroupEnd keeps what this item emitted last time instead of running
                        // its body again.
                        composer.skipToGroupEnd();
                    } else {
                        // Case 0 draws enrollments as cards.
                        Enrollment enrollment = (Enrollment) itemsList.get(index);
                        // Opens the item's replace group; the composer.end(false) below closes it
                        // before the branch returns.
                        composer.startReplaceGroup(1738413804);
                        String enrollmentId = enrollment.id;
                        // areEqual is null-safe, so a null selectedId marks no enrollment selected
                        // unless that enrollment's id is also null.
                        boolean isSelected = jvm.Intrinsics.areEqual((String) objSelectedId, enrollmentId);
                        material.CardColors cardColors = material.CardKt.cardColors(graphics.Colors.surface, composer, 6);
                        LearningViewModel appViewModel = (LearningViewModel) objViewModel;
                        // The card body is a composable lambda built from BookCardComposable with
                        // the selection flag, the view model and the enrollment.
                        material.CardKt.card(null, null, cardColors, null, null, lambdas.ComposableLambdas.composableLambda(-568133636, new BookCardComposable(isSelected, appViewModel, enrollment), composer), composer,
                                196608, 27);
                        composer.end(false);
                    }
                    return unit;
                }
            case 1:
                {
                    lazylist.LazyItemScope itemScope = (lazylist.LazyItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    runtime.Composer composer = (runtime.Composer) obj3;
                    int changed = ((Number) obj4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (composer.changed(itemScope) ? 4 : sameFlag);
                    } else {
                        dirty = changed;
                    }
                    if ((((changed & 0x30) == 0 ? dirty | (composer.changed(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Case 1 lists saved offline resources; here selectedId is a LinkedHashMap
                        // of offline lessons.
                        OfflineResourceEntity offlineResourceEntity = (OfflineResourceEntity) itemsList.get(index);
                        composer.startReplaceGroup(260880148);
                        // For example, courseSlug "bio" and lessonId "7" give the key "bio:7". If
                        // the map has no entry for that key, offlineLessonEntity is null.
                        String lessonKey = offlineResourceEntity.courseSlug + ":" + offlineResourceEntity.lessonId;
                        OfflineLessonEntity offlineLessonEntity = (OfflineLessonEntity) ((LinkedHashMap) objSelectedId).get(lessonKey);
                        layout.ArrangementVertical topArrangement = layout.Arrangement.top;
                        layout.ColumnMeasurePolicy columnPolicy = layout.Columns.measurePolicy(new layout.SpacedArrangement(5), ui.Alignment.start, composer, 6);
                        // The key hash and composition locals are read before the node starts so
                        // they can be written onto it below.
                        int keyHash = composer.compoundKeyHash;
                        runtime.CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                        ui.Modifier materialized = ui.ComposedModifiers.materialize(composer, modifier);
                        node.ComposeUiNode.companion.getClass();
                        node.NodeFactory nodeFactory = node.UiNodeOps.constructor;
                        // On first composition (inserting) a new layout node is created from the
                        // factory; on recomposition the existing node is reused. In both cases the
                        // setters below then write the policy, locals, key hash and modifier.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        runtime.Updater.set(composer, columnPolicy, node.UiNodeOps.setMeasurePolicy);
                        runtime.Updater.set(composer, localMap, node.UiNodeOps.setLocals);
                        node.KeyHashSetter keyHashSetter = node.UiNodeOps.setKeyHash;
                        // The key hash is written only when the node is new or the remembered hash
                        // differs from the current one.
                        if (composer.inserting || !jvm.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            runtime.ComposerHelpers.updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
                        }
                        runtime.Updater.set(composer, materialized, node.UiNodeOps.setModifier);
                        // Shows the lesson title from the map, or "Saved lesson" when the resource
                        // has no matching lesson entry.
                        material.TextKt.Text(offlineLessonEntity != null ? offlineLessonEntity.title : "Saved lesson", null, AppColors.dividerColor, 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, ((material.Typography) composer.consume(material.TypographyKt.LocalTypography)).labelMedium, composer, 384, 0, 65530);
                        LearningViewModel appViewModel = (LearningViewModel) objViewModel;
                        // courseMissing is true when the view model finds no course for the
                        // resource's slug; it is passed on to renderDownloadItem.
                        boolean courseMissing = appViewModel.findCourse(offlineResourceEntity.courseSlug) == null;
                        // A saved copy has no download action of its own (the card offers it only without a copy).
                        kotlin.jvm.functions.Function0<kotlin.Unit> courseAccessDaoImpl = () -> kotlin.Unit.INSTANCE;
                        // The four actions share the view model and the resource and differ only
                        // by their codes, 8 to 11. renderDownloadItem receives them in that order.
                        CourseActionLambda action1 = new CourseActionLambda(appViewModel, offlineResourceEntity, 8);
                        CourseActionLambda action2 = new CourseActionLambda(appViewModel, offlineResourceEntity, 9);
                        CourseActionLambda action3 = new CourseActionLambda(appViewModel, offlineResourceEntity, 10);
                        CourseActionLambda action4 = new CourseActionLambda(appViewModel, offlineResourceEntity, 11);
                        LibraryHelpersKt.renderDownloadItem(offlineResourceEntity.label, offlineResourceEntity, courseMissing, courseAccessDaoImpl, (kotlin.jvm.functions.Function0) (Object) action1, (kotlin.jvm.functions.Function0) (Object) action2, (kotlin.jvm.functions.Function0) (Object) action3, (kotlin.jvm.functions.Function0) (Object) action4, (androidx.compose.runtime.Composer) (Object) composer, 3072);
                        // The column node was opened last, so end(true) closes it first;
                        // end(false) then closes the replace group.
                        composer.end(true);
                        composer.end(false);
                    }
                    return unit;
                }
            case 2:
                {
                    // Case 2 is a lazy grid of sample book pages. Here selectedId is the image
                    // token String and viewModel is the MutableState that holds the selected page
                    // index.
                    lazygrid.LazyGridItemScope itemScope = (lazygrid.LazyGridItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    runtime.Composer composer = (runtime.Composer) obj3;
                    int changed = ((Number) obj4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (composer.changed(itemScope) ? 4 : sameFlag);
                    } else {
                        dirty = changed;
                    }
                    // Unlike the list branches, this one stores the index bits in dirty, because
                    // the remember check below reads them again.
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    if ((dirty & 0x93) == 146 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        NativeBookPreviewSamplePage nativeBookPreviewSamplePage = (NativeBookPreviewSamplePage) ((ArrayList) itemsList).get(index);
                        composer.startReplaceGroup(396837566);
                        ui.Modifier taggedModifier = androidx.compose.ui.platform.a_2.a(modifier, "book-preview-page:".concat(nativeBookPreviewSamplePage.pageId));
                        // An inner replace group wraps only the remember call, so its slot stays
                        // in the same place across recompositions.
                        composer.startReplaceGroup(1398276876);
                        runtime.MutableState pageState = (runtime.MutableState) objViewModel;
                        boolean stateChanged = composer.changed(pageState);
                        // The click lambda is rebuilt when pageState changed or the index counts
                        // as changed. Index bits of 32 mean changed. Bits of 16 give 16 ^ 48 = 32,
                        // which is not above 32, so there is no recheck. Bits of 0 give 48, so
                        // composer.changed(index) is asked again.
                        boolean invalid = ((dirty & 0x70 ^ 0x30) > 32 && composer.changed(index) || (dirty & 0x30) == 32) | stateChanged;
                        Object remembered = composer.rememberedValue();
                        // The stored lambda is reused unless an input changed or nothing was
                        // remembered yet. A new lambda is saved with updateRememberedValue so the
                        // next pass finds it.
                        if (invalid || remembered == empty) {
                            // A tap opens this page in the sample page viewer (the state holds the selected page index).
                            remembered = (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
                                pageState.setValue(Integer.valueOf(index));
                                return kotlin.Unit.INSTANCE;
                            };
                            composer.updateRememberedValue(remembered);
                        }
                        functions.Function0 onClick = (functions.Function0) remembered;
                        composer.end(false);
                        ui.Modifier clickableModifier = androidx.compose.foundation.a_2.d(taggedModifier, false, null, onClick, 7);
                        long pageBackground = graphics.Graphics.color(4294178810L);
                        shapes.Shape rectangleShape = graphics.Graphics.rectangleShape;
                        ui.Modifier backgroundModifier = androidx.compose.foundation.a_2.b(clickableModifier, pageBackground, rectangleShape);
                        layout.ColumnMeasurePolicy columnPolicy = layout.Columns.measurePolicy(layout.Arrangement.center, ui.Alignment.start, composer, 0);
                        int keyHash = composer.compoundKeyHash;
                        runtime.CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                        ui.Modifier materialized = ui.ComposedModifiers.materialize(composer, backgroundModifier);
                        node.ComposeUiNode.companion.getClass();
                        node.NodeFactory nodeFactory = node.UiNodeOps.constructor;
                        // This node is set up the same way as in case 1, here with the background
                        // modifier built above and a centred column policy.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        runtime.Updater.set(composer, columnPolicy, node.UiNodeOps.setMeasurePolicy);
                        runtime.Updater.set(composer, localMap, node.UiNodeOps.setLocals);
                        node.KeyHashSetter keyHashSetter = node.UiNodeOps.setKeyHash;
                        if (composer.inserting || !jvm.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            runtime.ComposerHelpers.updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
                        }
                        runtime.Updater.set(composer, materialized, node.UiNodeOps.setModifier);
                        // For example, page number 3 gives the content description "Sample page
                        // 3".
                        int pageNumber = nativeBookPreviewSamplePage.number;
                        String description = "Sample page " + pageNumber;
                        FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
                        ui.Modifier aspectModifier = androidx.compose.foundation.layout.a_2.d(fillElement, 0.6666667F);
                        // The image token held in selectedId goes to AuthenticatedImage together
                        // with the page's imageUrl.
                        String token = (String) objSelectedId;
                        app.channel.bridge.ScreensKt.AuthenticatedImage(nativeBookPreviewSamplePage.imageUrl, token, description, "book-preview-page", (androidx.compose.ui.Modifier) (Object) aspectModifier, (androidx.compose.runtime.Composer) (Object) composer, 224256);
                        // The caption below the image uses the title colour, medium weight and a
                        // surface-coloured background.
                        String sampleLabel = runtime.ComposerHelpers.concat("Sample ", pageNumber);
                        long titleColor = ChapterColors.titleColor;
                        fonts.FontWeight fontWeight = fonts.FontWeight.medium;
                        material.TextKt.Text(sampleLabel,
                                androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.b(fillElement, graphics.Colors.surface,
                                rectangleShape), 8), titleColor, 0L, null, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 197040, 0, 131032);
                        // Closes the column node first, then the item's replace group.
                        composer.end(true);
                        composer.end(false);
                    }
                    return unit;
                }
            case 3:
                {
                    lazylist.LazyItemScope itemScope = (lazylist.LazyItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    runtime.Composer composer = (runtime.Composer) obj3;
                    int changed = ((Number) obj4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (composer.changed(itemScope) ? 4 : sameFlag);
                    } else {
                        dirty = changed;
                    }
                    if ((((changed & 0x30) == 0 ? dirty | (composer.changed(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Case 3 lists course preview chapters. viewModel holds the MutableState
                        // with the Set of expanded chapter ids, and selectedId holds the
                        // MutableState used for selection.
                        NativeCoursePreviewChapter nativeCoursePreviewChapter = (NativeCoursePreviewChapter) ((ArrayList) itemsList).get(index);
                        composer.startReplaceGroup(1268130500);
                        runtime.State expandedState = (runtime.MutableState) objViewModel;
                        // A chapter is shown expanded when its id is in that set. Reading the
                        // state here means a change to the set recomposes this item.
                        boolean contains = ((Set) expandedState.getValue()).contains(nativeCoursePreviewChapter.id);
                        // toggle is created anew on each composition from the chapter, the code 24
                        // and the expanded-set state.
                        SwitchLambda toggle = new SwitchLambda(nativeCoursePreviewChapter, 24, expandedState);
                        composer.startReplaceGroup(-374720040);
                        runtime.MutableState selectionState = (runtime.MutableState) objSelectedId;
                        boolean selectionChanged = composer.changed(selectionState);
                        Object remembered = composer.rememberedValue();
                        // onSelect is remembered and rebuilt only when the selection state object
                        // itself changes, or on first composition.
                        if (selectionChanged || remembered == empty) {
                            remembered = new app.core.StateSetterLambda(9, selectionState);
                            composer.updateRememberedValue(remembered);
                        }
                        l5.Function1 onSelect = (l5.Function1) remembered;
                        composer.end(false);
                        CoursePreviewComposables.showToggleItem(nativeCoursePreviewChapter, contains, toggle, onSelect, (P.ComposerImpl) composer, 8);
                        composer.end(false);
                    }
                    return unit;
                }
            case 4:
                {
                    lazylist.LazyItemScope itemScope = (lazylist.LazyItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    runtime.Composer composer = (runtime.Composer) obj3;
                    int changed = ((Number) obj4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (composer.changed(itemScope) ? 4 : sameFlag);
                    } else {
                        dirty = changed;
                    }
                    if ((((changed & 0x30) == 0 ? dirty | (composer.changed(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Case 4 lists image URI strings for a discussion draft. Here selectedId
                        // is the DiscussionDraft and viewModel is the view model.
                        String imageUri = (String) itemsList.get(index);
                        composer.startReplaceGroup(810018975);
                        // A box with centred alignment holds the image and its icon button.
                        measure.MeasurePolicy boxPolicy = layout.Boxes.measurePolicy(ui.Alignment.center, false);
                        int keyHash = composer.compoundKeyHash;
                        runtime.CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                        ui.Modifier materialized = ui.ComposedModifiers.materialize(composer, modifier);
                        node.ComposeUiNode.companion.getClass();
                        node.NodeFactory nodeFactory = node.UiNodeOps.constructor;
                        // The node is set up as in case 1, but with the box measure policy.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        runtime.Updater.set(composer, boxPolicy, node.UiNodeOps.setMeasurePolicy);
                        runtime.Updater.set(composer, localMap, node.UiNodeOps.setLocals);
                        node.KeyHashSetter keyHashSetter = node.UiNodeOps.setKeyHash;
                        if (composer.inserting || !jvm.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            runtime.ComposerHelpers.updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
                        }
                        runtime.Updater.set(composer, materialized, node.UiNodeOps.setModifier);
                        // Uri.parse does not validate its input, so a malformed entry still
                        // reaches UriImage, which draws it with crop scaling.
                        Uri uri = Uri.parse(imageUri);
                        measure.ContentScale contentScale = measure.ContentScales.crop;
                        media.UriImageKt.UriImage(uri, "Selected discussion image", androidx.compose.foundation.layout.d_2.j(modifier, 76), contentScale,
                                composer, 1573304);
                        DiscussionDraft discussionDraft = (DiscussionDraft) objSelectedId;
                        LearningViewModel appViewModel = (LearningViewModel) objViewModel;
                        // The icon button's action carries the view model, the draft and this
                        // image's URI string, with the code 13.
                        material.CardKt.iconButton(new SwitchAction(appViewModel, discussionDraft, imageUri, 13), null, false, null, null, null, ScreenLambdas.cardKey, composer, 805306368,
                                510);
                        composer.end(true);
                        composer.end(false);
                    }
                    return unit;
                }
            case 5:
                {
                    lazylist.LazyItemScope itemScope = (lazylist.LazyItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    runtime.Composer composer = (runtime.Composer) obj3;
                    int changed = ((Number) obj4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (composer.changed(itemScope) ? 4 : sameFlag);
                    } else {
                        dirty = changed;
                    }
                    if ((((changed & 0x30) == 0 ? dirty | (composer.changed(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Case 5 lists discussion search results. Each card shows the result's
                        // post inside a border of width 1 in the chapter border colour.
                        DiscussionSearchResult discussionSearchResult = (DiscussionSearchResult) ((ArrayList) itemsList).get(index);
                        composer.startReplaceGroup(248760869);
                        DiscussionPost discussionPost = discussionSearchResult.post;
                        FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
                        LearningViewModel appViewModel = (LearningViewModel) objViewModel;
                        // The card's modifier receives a SwitchLambda built from the view model,
                        // the code 28 and the post.
                        ui.Modifier clickableModifier = androidx.compose.foundation.a_2.d(fillElement, false, null, new SwitchLambda(appViewModel, 28, discussionPost), 7);
                        material.CardColors cardColors = material.CardKt.cardColors(graphics.Colors.surface, composer, 6);
                        strokes.BorderStroke borderStroke = borders.ColumnCodec.stroke(1, ChapterColors.borderColor);
                        // Here selectedId is an LmsAppState; it goes into the card body along with
                        // the post, the result and the view model.
                        LmsAppState campaignSnapshot = (LmsAppState) objSelectedId;
                        material.CardKt.card(clickableModifier, null, cardColors, null, borderStroke, lambdas.ComposableLambdas.composableLambda(1100538161, new ComposableBranch(discussionPost, campaignSnapshot, discussionSearchResult, appViewModel, 3), composer), composer,
                                221184, 10);
                        composer.end(false);
                    }
                    return unit;
                }
            case 6:
                {
                    lazylist.LazyItemScope itemScope = (lazylist.LazyItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    runtime.Composer composer = (runtime.Composer) obj3;
                    int changed = ((Number) obj4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (composer.changed(itemScope) ? 4 : sameFlag);
                    } else {
                        dirty = changed;
                    }
                    if ((((changed & 0x30) == 0 ? dirty | (composer.changed(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Case 6 lists home books. viewModel is a DispatchFunction, wrapped with
                        // the book in a RecordingAction, and selectedId is passed to homeBook as a
                        // String.
                        NativeHomeBook bookFile = (NativeHomeBook) ((ArrayList) itemsList).get(index);
                        composer.startReplaceGroup(-738454315);
                        DispatchFunction callback = (DispatchFunction) objViewModel;
                        RecordingAction dispatchFunction = new RecordingAction(bookFile, 3, callback);
                        HomeScreenKt.homeBook(bookFile, (String) objSelectedId, dispatchFunction, (P.p_2) composer, 8);
                        composer.end(false);
                    }
                    return unit;
                }
            default:
                {
                    lazylist.LazyItemScope itemScope = (lazylist.LazyItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    runtime.Composer composer = (runtime.Composer) obj3;
                    int changed = ((Number) obj4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (composer.changed(itemScope) ? 4 : sameFlag);
                    } else {
                        dirty = changed;
                    }
                    if ((((changed & 0x30) == 0 ? dirty | (composer.changed(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The default case lists recording parts. selectedId is the id of the
                        // chosen part, and viewModel is the Function1 that receives a tapped
                        // part's id.
                        LiveRecordingItem liveRecordingItem = (LiveRecordingItem) itemsList.get(index);
                        composer.startReplaceGroup(-1793592799);
                        // String.equals returns false for a null selectedId, so then no part is
                        // selected. Each item's own id must be non-null.
                        boolean zEquals = liveRecordingItem.id.equals((String) objSelectedId);
                        String recordingTitle = liveRecordingItem.title;
                        // For example, a blank title with partNumber 2 and serverAvailable false
                        // gives the label "Part 2 • Unavailable".
                        String partName = text.StringUtils.isBlank(recordingTitle) ? "Part " + liveRecordingItem.partNumber : recordingTitle;
                        String availability = liveRecordingItem.serverAvailable ? "" : " \u2022 Unavailable";
                        String buttonLabel = partName + availability;
                        String recordingId = liveRecordingItem.id;
                        functions.Function1 onSelect = (functions.Function1) objViewModel;
                        // The selected part gets a filled button and every other part an outlined
                        // one. Each branch has its own group key, so a change of selection
                        // replaces the group rather than reusing the other button's slots.
                        if (zEquals) {
                            composer.startReplaceGroup(-1793386960);
                            ui.Modifier taggedModifier = androidx.compose.ui.platform.a_2.a(modifier, "recording-part:".concat(recordingId));
                            composer.startReplaceGroup(-1858964998);
                            // The click lambda is rebuilt when onSelect or the item changes.
                            boolean invalid = composer.changed(onSelect) | composer.changed(liveRecordingItem);
                            Object remembered = composer.rememberedValue();
                            if (invalid || remembered == empty) {
                                // A tap hands this part's id to onSelect, the selection state's value (both branches alike).
                                remembered = (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
                                    ((kotlin.jvm.functions.Function1) (Object) onSelect).invoke(liveRecordingItem.id);
                                    return kotlin.Unit.INSTANCE;
                                };
                                composer.updateRememberedValue(remembered);
                            }
                            functions.Function0 onClick = (functions.Function0) remembered;
                            composer.end(false);
                            lambdas.ComposableLambda content = lambdas.ComposableLambdas.composableLambda(-1277895076, new labels.LabelContent(buttonLabel, 10), composer);
                            // The button is enabled only while serverAvailable is true for the
                            // part.
                            material.CardKt.button(onClick, taggedModifier, liveRecordingItem.serverAvailable, null, null, null, null, null, content, composer, 805306368, 504);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-1793079626);
                            ui.Modifier taggedModifier = androidx.compose.ui.platform.a_2.a(modifier, "recording-part:".concat(recordingId));
                            composer.startReplaceGroup(-1858954854);
                            boolean invalid = composer.changed(onSelect) | composer.changed(liveRecordingItem);
                            Object remembered = composer.rememberedValue();
                            if (invalid || remembered == empty) {
                                remembered = (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
                                    ((kotlin.jvm.functions.Function1) (Object) onSelect).invoke(liveRecordingItem.id);
                                    return kotlin.Unit.INSTANCE;
                                };
                                composer.updateRememberedValue(remembered);
                            }
                            functions.Function0 onClick = (functions.Function0) remembered;
                            composer.end(false);
                            lambdas.ComposableLambda content = lambdas.ComposableLambdas.composableLambda(-1535293967, new labels.LabelContent(buttonLabel, 11), composer);
                            material.CardKt.outlinedButton(onClick, taggedModifier, liveRecordingItem.serverAvailable, null, null, null, null, content, composer, 805306368, 504);
                            composer.end(false);
                        }
                        // Closes the outer replace group opened for the item.
                        composer.end(false);
                    }
                    return unit;
                }
        }
    }

    // Same as the other constructor, with the two values given in the opposite order.
    public ListItemRenderer(List list, Object viewModel, Object selectedId, int variant, boolean reversed) {
        super(4);
        this.variant = variant;
        this.items = list;
        this.viewModel = viewModel;
        this.selectedId = selectedId;
    }
}
