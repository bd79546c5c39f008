/*
 * Provides one two-argument function object that runs one of several bodies, chosen by the integer
 * `variant` fixed at construction, over three untyped values stored at construction. `invoke`
 * casts `valueA`, `valueB` and `valueC` to whatever the chosen case expects, so the constructor
 * caller must supply values of matching types for that variant. Most cases take a `Composer` plus
 * an int flags argument and either delegate to another composable function or emit a column or box
 * layout node before running child content. Case 7 instead takes two floats and forwards a scroll
 * delta, accumulating the consumed amount in a shared `FloatHolder`.
 */
package app.core;

import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.Locale;

import app.player.compose.PlayerHolder;
import app.bookdetail.ComposeContentLambda;
import B.ContentHost;
import androidx.media3.exoplayer.ExoPlayer;
import F.HostState;
import L.AlertDialogKt;
import L.Dimens;
import L.ListDimens;
// import L.SlotLayoutKt; (library kind 4, kept as text)
import L.TabKt;
import L.TextKt;
import media.FullscreenMedia3PlayerKt;
import M5.ScrollKt;
import P.ComposeNode;
import P.Composer;
import P.ComposerKt;
import P.ComposerMarkers;
import P.MutableState;
import P.SnapshotValue;
import P.StringUtils;
import X.ComposableLambdas;
import X.RouteSpec;
import X4.Unit;
import X4.ValueTriple;
import b0.Alignments;
import b0.ComposedModifiers;
import b0.Modifier;
import b0.ModifierCompanion;
import app.lambdas.GraphicsKt;
import k3.AsyncImageKt;
import l5.ComposableFunction0;
import l5.ComposableFunction1;
import l5.ComposableFunction2;
import m5.ContentStatus;
import m5.FloatHolder;
import m5.LambdaBase;
import app.ui.ScrollState;
import r.ScrollLogic;
import r.ScrollScopeHolder;
import t3.CachePolicy;
import t3.ImageLoadRequest;
import t3.ImageLoadRequestBuilder;
import u.Arrangements;
import u.BoxKt;
import u.ColumnKt;
import u.ColumnMeasurePolicy;
import u.ColumnScopeInstance;
import u.HorizontalArrangement;
import u.Insets;
import u.SpacedArrangement;
import u5.TextChecks;
import x0.ContentScale;
import x0.ContentScales;
import x0.MeasurePolicy;
import app.session.DiscussionPost;
import app.session.InboxItem;
import app.session.LearningViewModel;
import app.session.LessonItem;
import app.session.LibraryHelpersKt;
import app.session.LmsAppState;
import app.session.NativeHomeBook;
import app.session.NativeUiPrefs;
import app.session.PopupUiKt;
import z0.KeyHashSetter;
import z0.NodeFactory;
import z0.NodeOwner;
import z0.UiNode;
import z0.UiNodeOps;
import z1.LifecycleEffects;
import app.broadcast.ChapterColors;
import app.broadcast.DiscussionScreens;
import app.broadcast.DismissPromptAction;
import app.broadcast.PlaybackScreens;
import app.broadcast.PromptLambdas;
import app.broadcast.RecordingAction;
import app.broadcast.SectionMode;

/**
 * Always built with arity 2; every case returns the shared `Unit` instance, and the second
 * argument is unboxed as a Number in every case.
 */
public final class ContentLambda extends LambdaBase implements ComposableFunction2 {

    /**
     * Selects the switch case in `invoke`; set once per instance by the constructors.
     */
    public final int variant;
    /**
     * Meaning depends on `variant`: content lambda, view model, context, scroll holder or
     * callback, cast at use in `invoke`.
     */
    public final Object valueA;
    /**
     * Meaning depends on `variant`, e.g. modifier, owner, app state, inbox item or tab list.
     */
    public final Object valueB;
    /**
     * Meaning depends on `variant`, e.g. scroll state, selected section, image key or
     * dismissed-flag state.
     */
    public final Object valueC;

    /**
     * Pins `variant` to 4 and stores the arguments in field order A, B, C.
     */
    public ContentLambda(RouteSpec content, Modifier modifier, RouteSpec slot, int index) {
        super(2);

        this.variant = 4;
        this.valueA = content;
        this.valueB = modifier;
        this.valueC = slot;
    }

    /**
     * Pins `variant` to 10, matching case 10, which passes `valueB`, `valueC` and `valueA` to
     * `lifecycleEventEffect` in that order.
     */
    public ContentLambda(androidx.lifecycle.n_2 owner, androidx.lifecycle.v_2 event, ComposableFunction0 action, int index) {
        super(2);

        this.variant = 10;
        this.valueB = owner;
        this.valueC = event;
        this.valueA = (LambdaBase) action;
    }

    /**
     * Argument order is B, C, A rather than field order; the last argument becomes the variant.
     */
    public ContentLambda(Object valueB, Object valueC, Object valueA, int index) {
        super(2);

        this.variant = index;
        this.valueB = valueB;
        this.valueC = valueC;
        this.valueA = valueA;
    }

    /**
     * Same storage order as the four-argument form, but the variant comes from `i2`.
     */
    public ContentLambda(Object valueB, Object valueC, Object valueA, int index, int i2) {
        super(2);

        this.variant = i2;
        this.valueB = valueB;
        this.valueC = valueC;
        this.valueA = valueA;
    }

    /**
     * Dispatches on `variant`; the values are copied to locals first so each case casts them once.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object valueA = this.valueA;
        Object valueB = this.valueB;
        Object valueC = this.valueC;

        // Each variant renders a different composable body.
        switch (this.variant) {
            // Runs the skip check before delegating: with flags 2, `2 & 3` is 2, so it skips when
            // the composer allows; with flags 3, `3 & 3` is 3 and the body runs.
            case 0: {
                Composer composer0 = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer0.getSkipping()) {
                    composer0.skipToGroupEnd();
                } else {
                    ComposeHost host = (ComposeHost) valueB;
                    RouteSpec content = (RouteSpec) valueA;
                    AccountsScreenKt.provideLocals(host, (PlatformHandler) valueC, content, composer0, 0);
                }

                return unit;
            }
            // Unlike case 0, never skips and casts `valueB` as `NodeOwner`; the incoming flags are
            // ignored in favour of a fixed mask from `updateChangedFlags`.
            case 1: {
                Composer composer1 = (Composer) first;
                ((Number) second).intValue();
                int changed1 = ComposerKt.updateChangedFlags(1);
                AccountsScreenKt.provideLocals((NodeOwner) valueB, (PlatformHandler) valueC, (RouteSpec) valueA, composer1, changed1);
                return unit;
            }
            // Re-invokes the player surface with a fixed changed mask, casting `valueA` to the
            // modifier and `valueB` to the player.
            case 2: {
                Composer composer2 = (Composer) first;
                ((Number) second).intValue();
                int changed2 = ComposerKt.updateChangedFlags(393);
                Modifier modifier2 = (Modifier) valueA;
                FullscreenMedia3PlayerKt.PlayerSurface((ExoPlayer) valueB, (PlayerHolder) valueC, (androidx.compose.ui.Modifier) modifier2, (androidx.compose.runtime.Composer) composer2, changed2);
                return unit;
            }
            // Delegates to `ContentHost.content` with the modifier in `valueB` and host state in
            // `valueC`.
            case 3: {
                Composer composer3 = (Composer) first;
                ((Number) second).intValue();
                int changed3 = ComposerKt.updateChangedFlags(385);
                HostState state3 = (HostState) valueC;
                RouteSpec content3 = (RouteSpec) valueA;
                ContentHost.content((Modifier) valueB, state3, content3, composer3, changed3);
                return unit;
            }
            // Kind 4 is a library restart lambda R8 merged into this group (a material slot layout); nothing in the app
            // builds it and L.SlotLayoutKt is not served under that name: kept as text.
            // case 4: {
            //     Composer composer4 = (Composer) first;
            //     ((Number) second).intValue();
            //     int changed4 = ComposerKt.updateChangedFlags(391);
            //     RouteSpec slot4 = (RouteSpec) valueC;
            //     SlotLayoutKt.slotLayout((RouteSpec) valueA, (Modifier) valueB, slot4, composer4, changed4);
            //     return unit;
            // }
            case 5: {
                // Emits a scrolling column. The companion modifier gets vertical padding, then
                // `a_2.m`, then vertical scroll bound to the `ScrollState` in `valueC`.
                Composer composer5 = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    float innerPadding = ListDimens.verticalPadding;
                    Modifier scrollModifier = ScrollKt.verticalScroll(
                            androidx.compose.foundation.layout.a_2.m(
                                    androidx.compose.foundation.layout.a_2.k(
                                            (ModifierCompanion) valueB, 0.0F, innerPadding, 1)),
                            (ScrollState) valueC);
                    // Children stack from the top and align to the start edge.
                    ColumnMeasurePolicy measurePolicy =
                            ColumnKt.columnMeasurePolicy(Arrangements.top, Alignments.start, composer5, 0);
                    int keyHash = composer5.compoundKeyHash;
                    ComposeNode composeNode = composer5.currentCompositionLocalMap();
                    Modifier materialized = ComposedModifiers.materialize(composer5, scrollModifier);
                    UiNode.companion.getClass();
                    NodeFactory factory = UiNodeOps.constructor;
                    // The node must be started before any `setNodeValue` call. When inserting, a
                    // fresh node is created; otherwise the existing node at this position is
                    // reused.
                    composer5.startReusableNode();
                    if (composer5.inserting) {
                        composer5.createNode(factory);
                    } else {
                        composer5.useNode();
                    }

                    ComposerKt.setNodeValue(composer5, measurePolicy, UiNodeOps.setMeasurePolicy);
                    ComposerKt.setNodeValue(composer5, composeNode, UiNodeOps.setLocalMap);
                    KeyHashSetter keyHashSetter = UiNodeOps.setKeyHash;
                    // The key hash is written only for new nodes or when the remembered hash
                    // differs, which avoids redundant updates on recomposition.
                    if (composer5.inserting || !ContentStatus.areEqual(composer5.rememberedValue(), keyHash)) {
                        StringUtils.applyCompositeKeyHash(keyHash, composer5, keyHash, keyHashSetter);
                    }

                    ComposerKt.setNodeValue(composer5, materialized, UiNodeOps.setModifier);
                    ColumnScopeInstance scope = ColumnScopeInstance.INSTANCE;
                    // Runs the column content in `valueA` with the column scope and the fixed
                    // flags 6, then `end(true)` closes the node group opened by
                    // `startReusableNode`.
                    Integer compositionLocalMap = 6;
                    ((RouteSpec) valueA).invoke(scope, composer5, compositionLocalMap);
                    composer5.end(true);
                }

                return unit;
            }
            case 6: {
                Composer composer6 = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // Emits a box whose modifier is tagged with the string "Container" and then
                    // given a draw block.
                    Modifier container = androidx.compose.ui.layout.a_2.c(companion, "Container");
                    Class<MutableState> clazz = MutableState.class;
                    MutableState state6 = (MutableState) valueB;
                    // Wraps the `MutableState` in `valueB` as a getter of its value, so the draw
                    // block reads the current value when it draws rather than a copy taken now.
                    StateSupplier supplier = new StateSupplier(0, 1, clazz, state6, "value", "getValue()Ljava/lang/Object;");
                    float containerSize = Dimens.containerSize;
                    Insets insets = (Insets) valueC;
                    Modifier drawModifier = androidx.compose.ui.draw.a_2.c(container, new DrawBlock(supplier, 13, insets));
                    // Places children at the top start; the `true` argument is passed through to
                    // the box policy unchanged.
                    MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(Alignments.topStart, true);
                    int keyHash = composer6.compoundKeyHash;
                    ComposeNode composeNode = composer6.currentCompositionLocalMap();
                    Modifier materialized = ComposedModifiers.materialize(composer6, drawModifier);
                    UiNode.companion.getClass();
                    NodeFactory factory = UiNodeOps.constructor;
                    composer6.startReusableNode();
                    if (composer6.inserting) {
                        composer6.createNode(factory);
                    } else {
                        composer6.useNode();
                    }

                    ComposerKt.setNodeValue(composer6, measurePolicy, UiNodeOps.setMeasurePolicy);
                    ComposerKt.setNodeValue(composer6, composeNode, UiNodeOps.setLocalMap);
                    KeyHashSetter keyHashSetter = UiNodeOps.setKeyHash;
                    // Same key-hash rule as case 5. After the modifier is set, content from
                    // `valueA` runs with flags 0.
                    if (composer6.inserting || !ContentStatus.areEqual(composer6.rememberedValue(), keyHash)) {
                        StringUtils.applyCompositeKeyHash(keyHash, composer6, keyHash, keyHashSetter);
                    }

                    ComposerKt.setNodeValue(composer6, materialized, UiNodeOps.setModifier);
                    Integer compositionLocalMap = 0;
                    ((RouteSpec) valueA).invoke(composer6, compositionLocalMap);
                    composer6.end(true);
                }

                return unit;
            }
            case 7: {
                // The only non-composable case: the first argument is the offered delta, and the
                // second is unboxed but unused.
                float delta = ((Number) first).floatValue();
                ((Number) second).floatValue();
                FloatHolder consumed = (FloatHolder) valueB;
                // Subtracts what was already consumed. For example, delta 10 with `consumed.value`
                // 4 leaves 6 to scroll.
                float allowedDelta = delta - consumed.value;

                ScrollLogic logic = (ScrollLogic) valueC;

                // The remaining delta becomes an offset along the logic's axis, flipped when that
                // logic requires reversal.
                long offset = logic.reverseIfNeeded(logic.toOffset(allowedDelta));

                ScrollLogic scrollLogic = ((ScrollScopeHolder) valueA).logic;

                // Scrolls through the holder's own logic and source, then converts the result back
                // through `valueC`'s reversal and axis, so the sign matches the incoming delta.
                float scrolled = logic.toFloat(logic.reverseOffsetIfNeeded(
                        ScrollLogic.performScroll(scrollLogic, scrollLogic.source, offset, 1)));

                // Accumulates across calls. If 6 is offered and all 6 are scrolled,
                // `consumed.value` goes from 4 to 10, so a later call with delta 10 offers 0.
                consumed.value += scrolled;
                return unit;
            }
            case 8: {
                Composer composer8 = (Composer) first;
                ((Number) second).intValue();
                int changed8 = ComposerKt.updateChangedFlags(585);
                // Re-invokes lesson detail with a fixed changed mask; `valueC` is the lesson,
                // `valueB` the app state.
                LearningViewModel viewModel = (LearningViewModel) valueA;
                LmsAppState state = (LmsAppState) valueB;

                LibraryHelpersKt.renderLessonDetail(
                        (LessonItem) valueC,
                        state,
                        viewModel,
                        (androidx.compose.runtime.Composer) composer8,
                        changed8);
                return unit;
            }
            case 9: {
                // `valueB` is the book and `valueC` the file passed to `renderBookScreen`;
                // `valueA` is the view model.
                Composer composer9 = (Composer) first;
                ((Number) second).intValue();
                int changed9 = ComposerKt.updateChangedFlags(585);
                LearningViewModel viewModel = (LearningViewModel) valueA;

                LibraryHelpersKt.renderBookScreen(
                        (NativeHomeBook) valueB, (File) valueC, viewModel, (androidx.compose.runtime.Composer) composer9, changed9);
                return unit;
            }
            case 10: {
                Composer composer10 = (Composer) first;
                ((Number) second).intValue();
                // Built by the second constructor; `valueA` holds the action as a `LambdaBase` and
                // is cast back to `ComposableFunction0` here.
                int changed10 = ComposerKt.updateChangedFlags(7);
                LambdaBase action = (LambdaBase) valueA;

                LifecycleEffects.lifecycleEventEffect(
                        (androidx.lifecycle.n_2) valueB,
                        (androidx.lifecycle.v_2) valueC,
                        (ComposableFunction0) action,
                        composer10,
                        changed10);
                return unit;
            }
            case 11: {
                Composer composer = (Composer) first;

                // Masks with 0xb rather than 3. Flags 2 give 2, so it may skip; flags 10 give 10,
                // so the body runs.
                if ((((Number) second).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Emits a column with a size constraint of 480 that scrolls vertically with a
                    // state remembered in this composition, so the scroll position survives
                    // recomposition.
                    Modifier scrollModifier = ScrollKt.verticalScroll(
                            androidx.compose.foundation.layout.d_2.g(companion, 0.0F, 480, 1),
                            ScrollKt.rememberScrollState(composer));

                    HorizontalArrangement startArrangement = Arrangements.start;
                    // Children are spaced by 14 with start alignment.
                    ColumnMeasurePolicy measurePolicy =
                            ColumnKt.columnMeasurePolicy(new SpacedArrangement(14), Alignments.start, composer, 6);
                    int keyHash = composer.compoundKeyHash;
                    ComposeNode composeNode = composer.currentCompositionLocalMap();
                    Modifier materialized = ComposedModifiers.materialize(composer, scrollModifier);
                    UiNode.companion.getClass();
                    NodeFactory factory = UiNodeOps.constructor;
                    composer.startReusableNode();

                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }

                    ComposerKt.setNodeValue(composer, measurePolicy, UiNodeOps.setMeasurePolicy);
                    ComposerKt.setNodeValue(composer, composeNode, UiNodeOps.setLocalMap);

                    KeyHashSetter keyHashSetter = UiNodeOps.setKeyHash;
                    if (composer.inserting || !ContentStatus.areEqual(composer.rememberedValue(), keyHash)) {
                        StringUtils.applyCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }

                    ComposerKt.setNodeValue(composer, materialized, UiNodeOps.setModifier);
                    // Opens a replace group so the conditional image can appear or disappear
                    // without disturbing the composition's group structure; it is closed by
                    // `end(false)` after the branch.
                    composer.startReplaceGroup(-1259260165);
                    InboxItem item = (InboxItem) valueB;

                    // The image is shown only when both the item's image URL and valueC
                    // are non-blank.
                    if (!TextChecks.isBlank(item.imageUrl)) {
                        // `valueC` must be non-blank as well; otherwise only the title below is
                        // shown.
                        String imageUrl = (String) valueC;
                        if (!TextChecks.isBlank(imageUrl)) {
                            Context context = (Context) valueA;
                            ImageLoadRequestBuilder requestBuilder = new ImageLoadRequestBuilder(context);

                            // The request URL is the API base URL, a fixed inbox campaign-images
                            // path and the item id, not `item.imageUrl`, which is only tested for
                            // blankness.
                            requestBuilder.data = app.session.ApiClient.getBaseUrl().concat("/api/native/inbox/campaign-images/").concat(item.id);

                            // Hands `valueC` and a fixed label to `applyAuthHeaders` on the
                            // request builder before it is built.
                            PopupUiKt.applyAuthHeaders((net.HttpRequestSpec) requestBuilder, imageUrl, "campaign-popup-image");

                            // Both memory and disk caching are disabled for this image, so each
                            // load goes back to the server.
                            requestBuilder.memoryCachePolicy = requestBuilder.diskCachePolicy = CachePolicy.DISABLED;
                            ImageLoadRequest request = requestBuilder.build();

                            String contentDescription;
                            // Decorative images get a null content description. Otherwise the
                            // item's alt text is used, falling back to "Campaign image" when it is
                            // blank.
                            if (item.imageDecorative) {
                                contentDescription = null;
                            } else {
                                contentDescription = item.imageAlt;
                                if (TextChecks.isBlank(contentDescription)) {
                                    contentDescription = "Campaign image";
                                }
                            }

                            ContentScale contentScale = ContentScales.imageScale;

                            AsyncImageKt.asyncImage(
                                    request,
                                    contentDescription,
                                    androidx.compose.foundation.a_2.b(
                                            androidx.compose.foundation.layout.d_2.g(
                                                    androidx.compose.foundation.layout.d_2.a, 0.0F, 320, 1),
                                            GraphicsKt.color(4294047225L),
                                            GraphicsKt.rectangleShape),
                                    contentScale,
                                    composer,
                                    1573256);
                        }
                    }

                    // Closes the replace group in every path, including when no image was emitted.
                    composer.end(false);
                    // The title is drawn below the image area, with a padding value of 2 passed to
                    // `a_2.l`.
                    Modifier modifierPaddingSecond = androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.layout.d_2.a, 0.0F, 0.0F, 0.0F, 2, 7);
                    long titleColor = ChapterColors.text;
                    TextKt.text(
                            item.title,
                            modifierPaddingSecond,
                            titleColor,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            432,
                            0,
                            131064);
                    // Closes the column node opened by `startReusableNode`.
                    composer.end(true);
                }

                return unit;
            }
            case 12: {
                Composer composer12 = (Composer) first;
                ((Number) second).intValue();
                int changed = ComposerKt.updateChangedFlags(585);

                DiscussionPost discussion = (DiscussionPost) valueC;
                LearningViewModel viewModel = (LearningViewModel) valueA;

                DiscussionScreens.PostDetailContent(
                        (LmsAppState) valueB,
                        discussion,
                        viewModel,
                        (P.p_2) composer12,
                        changed);
                return unit;
            }
            case 13: {
                Composer composer13 = (Composer) first;

                if ((((Number) second).intValue() & 0xb) == 2 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                } else {
                    // Emits one tab per triple of section, label and count, in list order. An
                    // empty list emits no tabs.
                    for (ValueTriple info : (List<ValueTriple>) valueB) {
                        SectionMode section = (SectionMode) info.first;
                        String label = (String) info.second;
                        int count = ((Number) info.third).intValue();

                        boolean selected;
                        // Selection is a reference comparison against the current section in
                        // `valueC`, so exactly the matching entry is marked selected.
                        if (section == (SectionMode) valueC) {
                            selected = true;
                        } else {
                            selected = false;
                        }

                        Modifier size = androidx.compose.foundation.layout.d_2.g(companion, 48, 0.0F, 2);

                        // `Locale.ROOT` keeps the tag independent of the device language. A
                        // constant named ABC yields the tag "live-tab:abc".
                        String lowercaseName = section.name().toLowerCase(Locale.ROOT);
                        ContentStatus.checkNotNullExpressionValue(lowercaseName, "toLowerCase(...)");

                        Modifier modifier = androidx.compose.ui.platform.a_2.a(size, "live-tab:".concat(lowercaseName));

                        long contentColor = ChapterColors.accent;

                        long color = ChapterColors.text;

                        composer13.startReplaceGroup(-1030073124);
                        ComposableFunction1 onSelect = (ComposableFunction1) valueA;

                        // The click handler is rebuilt only when the callback or section changed,
                        // or nothing has been remembered yet. Otherwise the same `RecordingAction`
                        // instance is reused, so the tab sees a stable handler.
                        boolean invalid = composer13.changed(onSelect) | composer13.changed(section);
                        Object rememberedValue = composer13.rememberedValue();
                        if (invalid || rememberedValue == ComposerMarkers.EMPTY) {
                            rememberedValue = new RecordingAction(onSelect, 6, section);
                            composer13.updateRememberedValue(rememberedValue);
                        }

                        ComposableFunction0 onClick = (ComposableFunction0) rememberedValue;
                        composer13.end(false);

                        // The tab body is a remembered composable lambda that shows the label,
                        // selected flag and count; accent and text colors come from
                        // `ChapterColors`.
                        TabKt.tab(
                                14180352,
                                contentColor,
                                color,
                                composer13,
                                ComposableLambdas.remember(
                                        1954141919,
                                        new ComposeContentLambda(label, selected, count, 1),
                                        composer13),
                                modifier,
                                onClick,
                                selected,
                                false);
                    }
                }

                return unit;
            }
            case 14: {
                Composer composer14 = (Composer) first;
                ((Number) second).intValue();

                // Passes the list in `valueB`, the user id in `valueC` and the callback in
                // `valueA` to `RecordingPartSelector` with a fixed changed mask.
                int changed14 = ComposerKt.updateChangedFlags(9);
                String currentUserId = (String) valueC;

                PlaybackScreens.RecordingPartSelector(
                        (List) valueB,
                        currentUserId,
                        (l5.c_2) valueA,
                        (P.p_2) composer14,
                        changed14);
                return unit;
            }
            default: {
                Composer composer = (Composer) first;

                // Handles every variant not listed above, with the same 0xb skip check as case 11.
                if ((((Number) second).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MutableState sessionDismissed = (MutableState) valueC;
                    NativeUiPrefs preferences = (NativeUiPrefs) valueB;
                    SnapshotValue onContinue = (SnapshotValue) valueA;

                    // Shows an alert dialog whose action is built from the preferences, the
                    // dismissed-flag state and the continue value. Its content is the shared
                    // `PromptLambdas.content`, and the remaining optional slots are left null or
                    // false.
                    AlertDialogKt.alertDialog(
                            new DismissPromptAction(preferences, (P.Z_2) sessionDismissed, (P.d0_2) onContinue, 1),
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            PromptLambdas.content,
                            composer,
                            805306368,
                            510);
                }

                return unit;
            }
        }
    }
}
