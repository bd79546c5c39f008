/*
 * Draws the popup and session screens in Compose and provides the plain helpers they rely on:
 * token and message-ID checks, slug cleaning for log lines, notification JSON parsing, inbox
 * merging, meeting-provider parsing and HTTP header setup. Every composable opens a restart group,
 * then either skips or emits its layout nodes through the composer. It then closes the group and
 * registers a restart block built from its own arguments so the runtime can rerun it. Node
 * emission always runs in the same order: capture the key hash and locals, create or reuse the
 * node, apply the setters, emit the children, and close the node. The text helpers share
 * sanitizeSlug, which describeError and logFailure use to keep log output to a narrow character
 * set.
 */
package app.session;

import android.os.Build;
import android.util.Log;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONObject;

import checks.ContentStatus;
import collections.ArrayHelpers;
import collections.CollectionUtils;
import collections.IterableHelpers;
import collections.IterableSequence;
import app.core.FocusUpdateAction;
import app.broadcast.ChapterColors;
import app.broadcast.CompositionDefaults;
import app.broadcast.K_2;
import app.bookdetail.ComposableBranch;
import app.lambdas.LambdaDispatcher;
import app.player.compose.VideoAndPasswordContent;
import comparison.Comparators;
import continuation.SuspendContinuation;
import coroutines.EmptyContext;
import dispatch.IoDispatcher;
import dispatch.TaskDispatcher;
import app.offline.LiveRecordingDownloadSpec;
import flow.StateFlowCell;
import font.FontStyleValue;
import font.WeightValue;
import functions.BinaryFunction;
import functions.ComposableFunction0;
import graphics.ColorUtils;
import graphics.GraphicsKt;
import http.HeaderList;
import http.HeaderSink;
import json.JsonStrings;
import lambdas.ComposableLambdas;
import layouts.Arrangements;
import layouts.BoxPolicies;
import layouts.ColumnPolicies;
import layouts.ColumnPolicy;
import layouts.RowPolicies;
import layouts.RowPolicy;
import layouts.SpacedArrangement;
import layouts.Spacers;
import layouts.StartArrangement;
import material.MaterialComponents;
import material.ProgressComponents;
import material.TextComponents;
import material.TextStyles;
import material.TypographyLocal;
import measure.LayoutPolicy;
import net.HttpRequestSpec;
import node.NodeFactory;
import node.NodeSetter;
import node.UiNode;
import node.UiNodeSetters;
import ordering.PropertyComparator;
import runtime.ComposeEffects;
import runtime.ComposerDefaults;
import runtime.ComposerHandle;
import runtime.CompoundKeyUpdater;
import runtime.LocalKey;
import runtime.LocalMap;
import runtime.ProduceStateLambda;
import runtime.ScopeUpdate;
import runtime.StateHolder;
import saveable.SaveableHelpers;
import sequences.SequenceUtils;
import sequences.Sequences;
import sorting.SortedSequence;
import support.SupportKt;
import suspension.SuspendMarker;
import tasks.CoroutineBuilders;
import tasks.DispatcherRegistry;
import text.StringUtils;
import shared.TextContent;
import typography.StyleSpec;
import ui.Alignments;
import ui.EmptyModifier;
import ui.HorizontalAlign;
import ui.ModifierMaterializer;
import ui.UiModifier;
import unit.UnitValue;

/**
 * Holds only static members, so it is never instantiated; the composables get all their state from
 * their arguments and the composer.
 */
public abstract class PopupUiKt {
    /**
     * Four waits in milliseconds: none, 1 s, 5 s and 15 s.
     */
    public static final long[] RETRY_DELAYS_MS = {0L, 1000L, 5000L, 15000L};
    /**
     * The same schedule as RETRY_DELAYS_MS without the final 15 s step.
     */
    public static final long[] SHORT_RETRY_DELAYS_MS = {0L, 1000L, 5000L};

    /**
     * Collects viewModel.uiState into Compose state, starts an effect that reacts to session and
     * boot changes, and renders the themed status panel from that state.
     */
    public static final void PopupScreen(LearningViewModel viewModel, NativeUpdateUiState updateState, boolean compactMode, ComposableFunction0 onPrimaryAction, ComposableFunction0 onSecondaryAction, b.l_2 callback, ComposerHandle composer, int changed) {
        ContentStatus.checkNotNullParameter(viewModel, "viewModel");
        composer.startRestartGroup(-1623558682);
        EmptyContext context = EmptyContext.INSTANCE;
        StateFlowCell stateFlowCell = viewModel.uiState;
        // The flow's current value is read synchronously so the first frame already shows real
        // state, before the producer has emitted anything.
        Object initialValue = stateFlowCell.getValue();
        // The producer lambda is rebuilt whenever either the coroutine context or the flow
        // instance differs from the last composition; both are ORed so neither check is skipped.
        boolean invalid = composer.changedInstance(context) | composer.changedInstance(stateFlowCell);
        Object producer = composer.rememberedValue();
        // EMPTY means nothing is remembered yet, which happens on the first composition, so a
        // producer is created and stored then.
        if (invalid || producer == ComposerDefaults.EMPTY) {
            producer = new ProduceStateLambda(context, stateFlowCell, null);
            composer.updateRememberedValue(producer);
        }
        // produceState keeps the returned state in step with the flow; later reads of
        // uiState.getValue() always see the latest emitted LmsAppState.
        androidx.compose.runtime.MutableState uiState = (androidx.compose.runtime.MutableState) ComposeEffects.produceState(initialValue, stateFlowCell, context, (BinaryFunction) producer, composer, 64);
        // The session may be absent, in which case the effect key below becomes null rather than a
        // token.
        NativeSession nativeSession = ((LmsAppState) uiState.getValue()).session;
        // The effect is keyed on the access token and isBooting, so it is cancelled and relaunched
        // whenever either changes, for example when the user logs in or booting finishes.
        ComposeEffects.launchedEffect(nativeSession != null ? nativeSession.accessToken : null, ((LmsAppState) uiState.getValue()).isBooting, new ReloadWhenEmpty(callback, viewModel, uiState, null), composer);
        // The panel receives the state object itself, not a snapshot, so it reads the current
        // value each time it recomposes.
        ChapterColors.theme((X.a_2) ComposableLambdas.composableLambda(22318171, new StatusPanelContent(viewModel, compactMode, updateState, (l5.a_2) onPrimaryAction, (l5.a_2) onSecondaryAction, (P.Z_2) uiState, 1), composer), (P.p_2) (Object) composer, 6);
        // endRestartGroup returns null when nothing in this group can invalidate it; only when it
        // is non-null is a restart block needed.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block holds the original arguments and the caller's flags so a rerun
            // reproduces this exact call.
            scopeUpdate.block = new SheetContent(viewModel, updateState, compactMode, onPrimaryAction, onSecondaryAction, callback, changed, 0);
        }
    }

    /**
     * Shows the title inside a light-coloured card; the title is the only input that affects
     * output.
     */
    public static final void TitleBar(String title, ComposerHandle composer, int changed) {
        composer.startRestartGroup(-690433611);
        // Skips only when the caller's flags mark the title as unchanged and not forced, and the
        // composer allows skipping; any other flag combination recomposes the card.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MaterialComponents.card(null, null, MaterialComponents.cardColors(ColorUtils.LIGHT, composer, 6), null, null, ComposableLambdas.composableLambda(-123125721, new TextContent(title, 1), composer), composer,
                    196608, 27);
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block keeps the caller's flags and title so a rerun starts from the same
            // inputs.
            scopeUpdate.block = new LabelContent(changed, 0, title);
        }
    }

    /**
     * Builds a scrollable column with a header, a subtitle and a card whose content gets two saved
     * text fields plus the screen state and view model.
     */
    public static final void MainScreen(LmsAppState state, LearningViewModel viewModel, ComposerHandle composer, int changed) {
        ContentStatus.checkNotNullParameter(state, "state");
        ContentStatus.checkNotNullParameter(viewModel, "viewModel");
        composer.startRestartGroup(-906736823);
        // Empty inputs mean neither holder is reset by input changes; the two calls are told apart
        // by their position, so swapping them would swap their saved values.
        StateHolder firstField = (StateHolder) SaveableHelpers.rememberSaveable(new Object[0], null, CompositionDefaults.defaultString4, composer, 3080, 6);
        StateHolder secondField = (StateHolder) SaveableHelpers.rememberSaveable(new Object[0], null, CompositionDefaults.defaultString4, composer, 3080, 6);
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        // The scroll state is remembered so the scroll position survives recomposition.
        UiModifier columnModifier = SupportKt.verticalScroll(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.d_2.d(1.0F),
                24), SupportKt.rememberScrollState(composer));
        // Children stack from the top and align to the start edge.
        ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.verticalTop, Alignments.columnStart, composer, 6);
        // The key hash and local map are read before the node starts, because they describe this
        // position and are written into the node below.
        int keyHash = composer.compoundKeyHash;
        LocalMap localMap = composer.currentLocalMap();
        UiModifier materializedModifier = ModifierMaterializer.materialize(composer, columnModifier);
        UiNode.COMPANION.getClass();
        NodeFactory nodeFactory = UiNodeSetters.CONSTRUCTOR;
        // On first insertion a new node is created; on later passes the existing node is reused
        // and only its properties are updated.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        ComposeEffects.updateNode(composer, columnPolicy, UiNodeSetters.SET_MEASURE_POLICY);
        ComposeEffects.updateNode(composer, localMap, UiNodeSetters.SET_LOCAL_MAP);
        NodeSetter setKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
        // The key hash is written only when inserting or when it differs from the remembered
        // value, which avoids redundant node updates.
        if (composer.inserting || !ContentStatus.areEqual(composer.rememberedValue(), keyHash)) {
            CompoundKeyUpdater.apply(keyHash, composer, keyHash, setKeyHash);
        }
        ComposeEffects.updateNode(composer, materializedModifier, UiNodeSetters.SET_MODIFIER);
        long primaryColor = AppColors.primaryColor;
        LocalKey typographyKey = TypographyLocal.LOCAL;
        // Typography is read from the composition local each time, so a theme change recomposes
        // this text with the new style.
        StyleSpec headlineStyle = ((TextStyles) composer.consume(typographyKey)).headline;
        WeightValue bold = WeightValue.BOLD;
        TextComponents.text("Sample Academy", null, primaryColor, 0L, new FontStyleValue(1), bold, 0L, null, 0L, 0, false, 0, 0, headlineStyle, composer, 196998, 0, 65482);
        long dividerColor = AppColors.dividerColor;
        StyleSpec bodyStyle = ((TextStyles) composer.consume(typographyKey)).body;
        TextComponents.text("Student native app", null, dividerColor, 0L, null, WeightValue.MEDIUM, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 196998, 0,
                65498);
        // Leaves a 28-unit gap between the subtitle and the card.
        Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.e(emptyModifier, 28));
        // The card content lambda receives both saved fields, so edits made inside the card
        // persist in the holders created above.
        MaterialComponents.card(null, null, MaterialComponents.cardColors(ColorUtils.LIGHT, composer, 6), null, null,
                ComposableLambdas.composableLambda(504337505, new ComposableBranch(firstField, secondField, state, viewModel, 1), composer), composer, 196608, 27);
        // Closes the node opened by startReusableNode; every startReusableNode needs exactly one
        // matching end(true).
        composer.end(true);
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ScreenLambda(state, viewModel, changed, 0);
        }
    }

    /**
     * Lays out a full-width row with the label on one side and the bold value on the other, pushed
     * apart by space-between.
     */
    public static final void LabeledValue(String label, String value, ComposerHandle composer, int changed) {
        ContentStatus.checkNotNullParameter(value, "value");
        composer.startRestartGroup(-1697942002);
        // Only the value's change is computed here: bit 32 marks it changed and bit 16 marks it
        // the same, ORed into the caller's flags to give dirty.
        int dirty = changed | (composer.changed(value) ? 32 : 16);
        // Mask 0x5b covers the force bit and the change bits of both parameters; 18 is 2 plus 16,
        // meaning both label and value are the same, so the row is skipped only then. The label's
        // own change comes solely from the caller's flags.
        if ((dirty & 0x5b) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FillElement fillModifier = androidx.compose.foundation.layout.d_2.a;
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.horizontalSpaceBetween, Alignments.rowCenter, composer, 6);
            int keyHash = composer.compoundKeyHash;
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materializedModifier = ModifierMaterializer.materialize(composer, fillModifier);
            UiNode.COMPANION.getClass();
            NodeFactory nodeFactory = UiNodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeEffects.updateNode(composer, rowPolicy, UiNodeSetters.SET_MEASURE_POLICY);
            ComposeEffects.updateNode(composer, localMap, UiNodeSetters.SET_LOCAL_MAP);
            NodeSetter setKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !ContentStatus.areEqual(composer.rememberedValue(), keyHash)) {
                CompoundKeyUpdater.apply(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeEffects.updateNode(composer, materializedModifier, UiNodeSetters.SET_MODIFIER);
            TextComponents.text(label, null, AppColors.dividerColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
            // dirty >> 3 & 0xe shifts the value's change bits into the first-parameter slot of
            // text, for example 32 becomes 4, so text can skip when value is unchanged.
            TextComponents.text(value, null, AppColors.errorColor, 0L, null, WeightValue.BOLD, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirty >> 3 & 0xe | 0x30180, 0, 131034);
            composer.end(true);
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block gets the caller's original flags, not dirty, so the value is
            // compared afresh when it reruns.
            scopeUpdate.block = new K_2(changed, 24, label, value);
        }
    }

    /**
     * Shows an alert dialog about offline downloads; the action bound to
     * keepRetainedOfflineDownloads on the view model is passed first, and the title and text come
     * from OfflineDialogLambdas.
     */
    public static final void OfflineScaffold(LmsAppState state, LearningViewModel viewModel, ComposerHandle composer, int changed) {
        ContentStatus.checkNotNullParameter(state, "state");
        ContentStatus.checkNotNullParameter(viewModel, "viewModel");
        composer.startRestartGroup(-1480865202);
        // Two ScreenLambda instances with variants 1 and 2 fill the dialog's two composable slots,
        // each holding the view model and state so the slot content can act on them.
        MaterialComponents.alertDialog(new FocusUpdateAction(0, viewModel, LearningViewModel.class, "keepRetainedOfflineDownloads", "keepRetainedOfflineDownloads()V",
                0, 7), ComposableLambdas.composableLambda(-199944442, new ScreenLambda(viewModel, state, 1), composer), null,
                ComposableLambdas.composableLambda(88874948, new ScreenLambda(viewModel, state, 2), composer), null, OfflineDialogLambdas.TITLE, OfflineDialogLambdas.TEXT, null, 0L, 0L, 0L, 0L, 0.0F,
                null, composer, 1772592, 0, 16276);
        // The dialog is emitted on every pass with no skip check, so any recomposition of the
        // caller redraws it.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ScreenLambda(state, viewModel, changed, 3);
        }
    }

    /**
     * Draws a full-size box in the primary colour with a centred column holding the title, the
     * subtitle and a progress spinner.
     */
    public static final void PortalScreen(int changed, ComposerHandle composer) {
        composer.startRestartGroup(2127366690);
        // The only input is the flag word itself, so the screen is skipped whenever the caller
        // passes no flags and skipping is allowed.
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            UiModifier boxModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.d(1.0F), AppColors.primaryColor,
                    GraphicsKt.DEFAULT_SHAPE);
            LayoutPolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.boxCenter, false);
            int boxKeyHash = composer.compoundKeyHash;
            LocalMap boxLocalMap = composer.currentLocalMap();
            UiModifier boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier);
            UiNode.COMPANION.getClass();
            NodeFactory nodeFactory = UiNodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The setters are held in locals because both the box and the inner column use the
            // same four.
            NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
            ComposeEffects.updateNode(composer, boxPolicy, setMeasurePolicy);
            NodeSetter setLocalMap = UiNodeSetters.SET_LOCAL_MAP;
            ComposeEffects.updateNode(composer, boxLocalMap, setLocalMap);
            NodeSetter setKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !ContentStatus.areEqual(composer.rememberedValue(), boxKeyHash)) {
                CompoundKeyUpdater.apply(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
            ComposeEffects.updateNode(composer, boxMaterialized, setModifier);
            HorizontalAlign centerAlignment = Alignments.columnCenter;
            // The inner column centres its children both vertically and horizontally inside the
            // centred box.
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.verticalCenter, centerAlignment, composer, 48);
            int columnKeyHash = composer.compoundKeyHash;
            LocalMap columnLocalMap = composer.currentLocalMap();
            UiModifier columnMaterialized = ModifierMaterializer.materialize(composer, emptyModifier);
            // The column node is opened while the box node is still open, which nests it as the
            // box's child.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeEffects.updateNode(composer, columnPolicy, setMeasurePolicy);
            ComposeEffects.updateNode(composer, columnLocalMap, setLocalMap);
            if (composer.inserting || !ContentStatus.areEqual(composer.rememberedValue(), columnKeyHash)) {
                CompoundKeyUpdater.apply(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            ComposeEffects.updateNode(composer, columnMaterialized, setModifier);
            long lightColor = ColorUtils.LIGHT;
            LocalKey typographyKey = TypographyLocal.LOCAL;
            StyleSpec headlineStyle = ((TextStyles) composer.consume(typographyKey)).headline;
            WeightValue bold = WeightValue.BOLD;
            TextComponents.text("Sample Academy", null, lightColor, 0L, new FontStyleValue(1), bold, 0L, null, 0L, 0, false, 0, 0, headlineStyle, composer, 196998, 0,
                    65482);
            // The subtitle uses the same light colour at 78% opacity, so it reads as secondary to
            // the title.
            long subtitleColor = ColorUtils.withAlpha(0.78F, lightColor);
            StyleSpec bodyStyle = ((TextStyles) composer.consume(typographyKey)).body;
            TextComponents.text("Learning Portal", null, subtitleColor, 0L, null, WeightValue.MEDIUM, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 196998, 0,
                    65498);
            Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.e(emptyModifier, 24));
            // The spinner uses the light colour so it shows against the primary background.
            ProgressComponents.circularProgress(null, lightColor, 0.0F, 0L, 0, composer, 48, 29);
            // The first end closes the column and the second closes the box; removing either would
            // leave the composer's node stack unbalanced.
            composer.end(true);
            composer.end(true);
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new PortalRestart(changed);
        }
    }

    /**
     * Stacks the error and the message of the state in a column spaced 6 units apart, showing each
     * only when it is not blank.
     */
    public static final void StatusMessages(LmsAppState state, UiModifier modifier, ComposerHandle composer, int changed, int defaults) {
        ContentStatus.checkNotNullParameter(state, "state");
        composer.startRestartGroup(-613225077);
        UiModifier actualModifier;
        // Bit 2 of defaults means the caller left modifier at its default, so an empty modifier is
        // used instead of the passed value.
        if ((defaults & 2) != 0) {
            actualModifier = EmptyModifier.INSTANCE;
        } else {
            actualModifier = modifier;
        }
        StartArrangement startArrangement = Arrangements.horizontalStart;
        ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(6), Alignments.columnStart, composer, 6);
        int keyHash = composer.compoundKeyHash;
        LocalMap localMap = composer.currentLocalMap();
        UiModifier materializedModifier = ModifierMaterializer.materialize(composer, actualModifier);
        UiNode.COMPANION.getClass();
        NodeFactory nodeFactory = UiNodeSetters.CONSTRUCTOR;
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        ComposeEffects.updateNode(composer, columnPolicy, UiNodeSetters.SET_MEASURE_POLICY);
        ComposeEffects.updateNode(composer, localMap, UiNodeSetters.SET_LOCAL_MAP);
        NodeSetter setKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
        if (composer.inserting || !ContentStatus.areEqual(composer.rememberedValue(), keyHash)) {
            CompoundKeyUpdater.apply(keyHash, composer, keyHash, setKeyHash);
        }
        ComposeEffects.updateNode(composer, materializedModifier, UiNodeSetters.SET_MODIFIER);
        // Each conditional text sits in its own replace group, so the slot table keeps the same
        // shape whether or not the text is shown on a given pass.
        composer.startReplaceGroup(-1028425487);
        // An error that is blank or whitespace only emits nothing; otherwise it is shown in the
        // secondary colour with medium weight.
        if (!StringUtils.isBlank(state.error)) {
            long errorColor = AppColors.secondaryColor;
            WeightValue medium = WeightValue.MEDIUM;
            TextComponents.text(state.error, null, errorColor, 0L, null, medium, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034);
        }
        // end(false) closes the replace group, not a node; the node opened above is closed by
        // end(true) after both groups.
        composer.end(false);
        composer.startReplaceGroup(-1028421347);
        if (!StringUtils.isBlank(state.message)) {
            // The message uses a fixed colour value, unlike the error, which uses an app colour.
            long messageColor = GraphicsKt.color(4279657780L);
            WeightValue medium = WeightValue.MEDIUM;
            TextComponents.text(state.message, null, messageColor, 0L, null, medium, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034);
        }
        composer.end(false);
        composer.end(true);
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block stores the resolved modifier together with the original defaults
            // bits, so a rerun makes the same choice.
            scopeUpdate.block = new ScreenContentWrapper(state, actualModifier, changed, defaults, 0);
        }
    }

    /**
     * Builds a scrollable column with the header title and a card whose content gets three saved
     * fields plus the screen state and view model.
     */
    public static final void HeaderScreen(LmsAppState state, LearningViewModel viewModel, ComposerHandle composer, int changed) {
        ContentStatus.checkNotNullParameter(state, "state");
        ContentStatus.checkNotNullParameter(viewModel, "viewModel");
        composer.startRestartGroup(-1502669434);
        // Three separate saved holders are told apart by call order; reordering them would swap
        // their stored values.
        P.Z_2 firstField = (P.Z_2) SaveableHelpers.rememberSaveable(new Object[0], null, CompositionDefaults.defaultString4, composer, 3080, 6);
        P.Z_2 secondField = (P.Z_2) SaveableHelpers.rememberSaveable(new Object[0], null, CompositionDefaults.defaultString4, composer, 3080, 6);
        P.Z_2 thirdField = (P.Z_2) SaveableHelpers.rememberSaveable(new Object[0], null, CompositionDefaults.defaultString4, composer, 3080, 6);
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        UiModifier fillWidth = androidx.compose.foundation.layout.d_2.d(1.0F);
        // The same 24-unit value is used for the column padding and for the gap below the title.
        float spacing = 24;
        UiModifier columnModifier = SupportKt.verticalScroll(androidx.compose.foundation.layout.a_2.i(fillWidth, spacing), SupportKt.rememberScrollState(composer));
        ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.verticalTop, Alignments.columnStart, composer, 6);
        int keyHash = composer.compoundKeyHash;
        LocalMap localMap = composer.currentLocalMap();
        UiModifier materializedModifier = ModifierMaterializer.materialize(composer, columnModifier);
        UiNode.COMPANION.getClass();
        NodeFactory nodeFactory = UiNodeSetters.CONSTRUCTOR;
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        ComposeEffects.updateNode(composer, columnPolicy, UiNodeSetters.SET_MEASURE_POLICY);
        ComposeEffects.updateNode(composer, localMap, UiNodeSetters.SET_LOCAL_MAP);
        NodeSetter setKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
        if (composer.inserting || !ContentStatus.areEqual(composer.rememberedValue(), keyHash)) {
            CompoundKeyUpdater.apply(keyHash, composer, keyHash, setKeyHash);
        }
        ComposeEffects.updateNode(composer, materializedModifier, UiNodeSetters.SET_MODIFIER);
        long primaryColor = AppColors.primaryColor;
        StyleSpec headlineStyle = ((TextStyles) composer.consume(TypographyLocal.LOCAL)).headline;
        WeightValue bold = WeightValue.BOLD;
        TextComponents.text("Sample Academy", null, primaryColor, 0L, new FontStyleValue(1), bold, 0L, null, 0L, 0, false, 0, 0, headlineStyle, composer, 196998, 0, 65482);
        Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.e(emptyModifier, spacing));
        MaterialComponents.card(null, null, MaterialComponents.cardColors(ColorUtils.LIGHT, composer, 6), null, null,
                ComposableLambdas.composableLambda(1663924894, new VideoAndPasswordContent(firstField, secondField, thirdField, state, viewModel), composer), composer, 196608, 27);
        composer.end(true);
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ScreenLambda(state, viewModel, changed, 4);
        }
    }

    // Accepts 1..160 characters from [A-Za-z0-9._:-].
    public static final boolean isSafeToken(String value) {
        // A null value throws on length(); an empty string fails the range check and 161
        // characters or more also return false.
        int length = value.length();
        if (1 <= length && length < 161) {
            for (int i = 0; i < value.length(); i++) {
                char c = value.charAt(i);
                // '[' follows 'Z', '{' follows 'z' and ':' follows '9', so each test rejects a
                // character outside one range; a character is refused only when it falls outside
                // all three and is not one of the four punctuation marks. For example "ab-1"
                // passes and "a b" fails at the space.
                if ('A' > c || c >= '[') {
                    if ('a' > c || c >= '{') {
                        if ('0' > c || c >= ':') {
                            if (c != '.' && c != '_' && c != ':' && c != '-') {
                                return false;
                            }
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the recording and session fields into a download spec with the caller's account and
     * course; a blank title becomes "Part " plus the part number, so part 2 gets "Part 2".
     */
    public static final LiveRecordingDownloadSpec buildRecord(LiveRecordingItem recording, String accountId, String courseSlug, LiveSessionItem liveSession) {
        String recordingId = recording.id;
        String title = recording.title;
        String displayTitle = StringUtils.isBlank(title) ? "Part " + recording.partNumber : title;
        String actualStartAt = recording.actualStartAt;
        String actualEndAt = recording.actualEndAt;
        String sessionId = liveSession.id;
        String sessionTitle = liveSession.title;
        int partNumber = recording.partNumber;
        Long durationSeconds = recording.durationSeconds;
        return new LiveRecordingDownloadSpec(accountId, courseSlug, sessionId, recordingId, sessionTitle, displayTitle, partNumber, actualStartAt, actualEndAt, durationSeconds);
    }

    /**
     * Lowercases with the root locale so the result does not depend on the device language, then
     * turns every character outside a-z, 0-9, dot, underscore and hyphen into a hyphen.
     */
    public static String sanitizeSlug(String value, String fallback) {
        String lowerCase = value.toLowerCase(Locale.ROOT);
        ContentStatus.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        Pattern pattern = Pattern.compile("[^a-z0-9._-]");
        ContentStatus.checkNotNullExpressionValue(pattern, "compile(...)");
        String replaced = pattern.matcher(lowerCase).replaceAll("-");
        ContentStatus.checkNotNullExpressionValue(replaced, "replaceAll(...)");
        // Trim '-' from both ends.
        char[] trimChars = {'-'};
        // A two-phase scan: start advances past leading hyphens until a non-hyphen is seen, then
        // end moves back past trailing hyphens; the loop stops when they cross or a non-hyphen is
        // found at the end.
        int end = replaced.length() - 1;
        int start = 0;
        boolean startFound = false;
        while (start <= end) {
            char current = replaced.charAt(!startFound ? start : end);
            int matchIndex = 0;
            // Searches the one-element trimChars array; matchIndex becomes -1 when the character
            // is not a hyphen and stays 0 when it is.
            while (true) {
                if (matchIndex >= 1) {
                    matchIndex = -1;
                    break;
                }
                if (current == trimChars[matchIndex]) {
                    break;
                }
                matchIndex++;
            }
            boolean isTrimChar = matchIndex >= 0;
            if (!startFound) {
                if (!isTrimChar) {
                    startFound = true;
                    continue;
                }
                start++;
                continue;
            }
            if (!isTrimChar) {
                break;
            }
            end--;
        }
        // Truncation to 64 happens after trimming, so a cut slug can still end with a hyphen. For
        // example "My Popup!" becomes "my-popup-" and then "my-popup".
        String slug = StringUtils.take(replaced.subSequence(start, end + 1).toString(), 64);
        // Input made only of replaced characters, such as "!!!", trims to empty, and the fallback
        // is returned as given without being cleaned.
        if (StringUtils.isBlank(slug)) {
            return fallback;
        }
        return slug;
    }

    /**
     * Builds a short, log-friendly error description from sanitized pieces only, never from the
     * raw exception message.
     */
    public static String describeError(Exception error) {
        ContentStatus.checkNotNullParameter(error, "error");
        if (error instanceof ApiException) {
            ApiException apiException = (ApiException) error;
            // For example status 404 with reason "Not Found" yields "http=404 code=not-found"; a
            // reason that cleans to nothing yields code=api_error.
            String code = sanitizeSlug(apiException.reason, "api_error");
            return "http=" + apiException.statusCode + " code=" + code;
        }
        // An IOException gives "type=ioexception"; a class with an empty simple name, such as an
        // anonymous class, falls back to "type=Exception".
        return "type=".concat(sanitizeSlug(error.getClass().getSimpleName(), "Exception"));
    }

    public static final String buildKey(String courseSlug, String postId, String suffix) {
        ContentStatus.checkNotNullParameter(courseSlug, "courseSlug");
        ContentStatus.checkNotNullParameter(postId, "postId");
        // Joins the three parts with "::"; a null suffix becomes empty, so ("math", "p1", null)
        // gives "math::p1::".
        return CollectionUtils.joinToString(ArrayHelpers.listOf(new String[]{courseSlug, postId, suffix == null ? "" : suffix}), "::", null, null, null, 62);
    }

    /**
     * Puts current before incoming and lazily filters the combined items with a predicate built
     * from handledMessageIds. It then passes them through one more sequence wrapper and sorts them
     * by creation time, then item id. Nothing runs until toList builds the returned list.
     */
    public static List<InboxItem> mergeUnhandled(List current, ArrayList incoming, Set handledMessageIds) {
        ContentStatus.checkNotNullParameter(current, "current");
        ContentStatus.checkNotNullParameter(handledMessageIds, "handledMessageIds");
        List merged = CollectionUtils.plus(current, incoming);
        IterableSequence mergedSequence = new IterableSequence(0, merged);
        LambdaDispatcher handledFilter = new LambdaDispatcher(19, handledMessageIds);
        Sequences filtered = new Sequences(mergedSequence, true, (l5.ComposableFunction1) (Object) handledFilter);
        IdProperty2 idProperty = IdProperty2.ID_PROPERTY;
        IterableSequence distinctSequence = new IterableSequence(filtered);
        PropertyComparator comparator = (PropertyComparator) Comparators.compareByProperties(CreatedAtProperty2.CREATED_AT_PROPERTY, ItemIdProperty.ITEM_ID_PROPERTY);
        return SequenceUtils.toList(new SortedSequence(distinctSequence, 2, comparator));
    }

    /**
     * Maps one notification object onto an InboxItem. Keys read with optString become empty
     * strings when missing, and imageDecorative defaults to false.
     */
    public static final InboxItem parseNotification(JSONObject item) {
        ContentStatus.checkNotNullParameter(item, "item");
        String id = item.optString("id");
        String recipientId = JsonStrings.nextOptString(id, "optString(...)", item, "recipientId", "optString(...)");
        String kindValue = item.optString("kind");
        ContentStatus.checkNotNullExpressionValue(kindValue, "optString(...)");
        // The raw kind string is mapped to an InboxKind by CampaignHelper, so unknown kinds depend
        // on that helper.
        InboxKind kind = CampaignHelper.notificationTypeOf(kindValue);
        String eventType = item.optString("eventType");
        String title = JsonStrings.nextOptString(eventType, "optString(...)", item, "title", "optString(...)");
        String body = item.optString("body");
        String targetUrl = JsonStrings.nextOptString(body, "optString(...)", item, "targetUrl", "optString(...)");
        String courseId = LibraryHelpersKt.optNonBlankString(item, "courseId");
        String createdAt = item.optString("createdAt");
        ContentStatus.checkNotNullExpressionValue(createdAt, "optString(...)");
        String readAt = LibraryHelpersKt.optNonBlankString(item, "readAt");
        String category = item.optString("category");
        String ctaLabel = JsonStrings.nextOptString(category, "optString(...)", item, "ctaLabel", "optString(...)");
        String ctaUrl = item.optString("ctaUrl");
        String imageUrl = JsonStrings.nextOptString(ctaUrl, "optString(...)", item, "imageUrl", "optString(...)");
        String imageAlt = item.optString("imageAlt");
        ContentStatus.checkNotNullExpressionValue(imageAlt, "optString(...)");
        boolean imageDecorative = item.optBoolean("imageDecorative", false);
        String expiresAtValue = LibraryHelpersKt.optNonBlankString(item, "expiresAt");
        // Of the fields read through optNonBlankString, only expiresAt is turned into an empty
        // string when the helper returns null; the others are passed on as the helper returns
        // them.
        String expiresAt = expiresAtValue == null ? "" : expiresAtValue;
        String shownAt = LibraryHelpersKt.optNonBlankString(item, "shownAt");
        String dismissedAt = LibraryHelpersKt.optNonBlankString(item, "dismissedAt");
        String ctaClickedAt = LibraryHelpersKt.optNonBlankString(item, "ctaClickedAt");
        return new InboxItem(id, recipientId, kind, eventType, title, body, targetUrl, courseId, createdAt, readAt, category, ctaLabel, ctaUrl, imageUrl, imageAlt, imageDecorative, expiresAt, shownAt, dismissedAt,
                ctaClickedAt);
    }

    /**
     * Returns null for a null or blank id and otherwise returns the trimmed, lowercased id, which
     * must be a canonical 8-4-4-4-12 hex UUID.
     */
    public static final String normalizeMessageId(String value) {
        String trimmed;
        String normalized;
        if (value != null && (trimmed = StringUtils.trim(value).toString()) != null) {
            normalized = trimmed.toLowerCase(Locale.ROOT);
            ContentStatus.checkNotNullExpressionValue(normalized, "toLowerCase(...)");
        } else {
            normalized = null;
        }
        if (normalized == null) {
            normalized = "";
        }
        if (StringUtils.isBlank(normalized)) {
            return null;
        }
        // Matching after lowercasing means uppercase input such as
        // "AABBCCDD-0000-1111-2222-333344445555" is accepted and returned in lowercase.
        Pattern pattern = Pattern.compile("^[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}$");
        ContentStatus.checkNotNullExpressionValue(pattern, "compile(...)");
        if (!pattern.matcher(normalized).matches()) {
            // Any non-blank id that fails the pattern throws instead of returning null, so callers
            // must handle the exception.
            throw new IllegalArgumentException("Popup message ID is invalid.");
        }
        return normalized;
    }

    public static final MeetingProvider parseMeetingProvider(String value) {
        ContentStatus.checkNotNullParameter(value, "value");
        // Trims and lowercases first, so " Zoom " and "ZOOM" both map to ZOOM.
        String lowerCase = StringUtils.trim(value).toString().toLowerCase(Locale.ROOT);
        ContentStatus.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        switch (lowerCase) {
            case "manual":
                return MeetingProvider.MANUAL;
            case "google_meet":
                // "google_meet" maps to GOOGLE_API_DRIVE and "google_meet_link" maps to
                // PERSISTENT_MEET; these two strings lead to different values.
                return MeetingProvider.GOOGLE_API_DRIVE;
            case "zoom":
                return MeetingProvider.ZOOM;
            case "google_meet_link":
                return MeetingProvider.PERSISTENT_MEET;
            default:
                break;
        }
        // Any other string, including an empty one, gives UNKNOWN instead of throwing.
        return MeetingProvider.UNKNOWN;
    }

    /**
     * Writes one warning line built from sanitized parts, for example "welcome-popup claim failed
     * (http=409 code=already_claimed)".
     */
    public static void logFailure(String popupName, String operation, Exception error) {
        ContentStatus.checkNotNullParameter(error, "error");
        String popupSlug = sanitizeSlug(popupName, "popup");
        String operationSlug = sanitizeSlug(operation, "operation");
        try {
            Log.w("SampleAcademyPopup", popupSlug + " " + operationSlug + " failed (" + describeError(error) + ")");
        } catch (Throwable th) {
            // Anything thrown while logging is handed to wrapFailure and its result is dropped, so
            // logging never propagates an error to the caller.
            SupportKt.wrapFailure(th);
        }
    }

    /**
     * Returns the first of primary, secondary and tertiary that appears among the cleaned tags; if
     * none appears, it returns the first cleaned tag, and an empty string when there are no tags.
     */
    public static String pickFirstMatch(ArrayList tags, String primary, String secondary, String tertiary) {
        ArrayList trimmedTags = new ArrayList<>(IterableHelpers.collectionSizeOrDefault(tags));
        for (String tag : (ArrayList<String>) tags) {
            trimmedTags.add(StringUtils.trim(tag).toString());
        }
        ArrayList nonBlankTags = new ArrayList<>();
        for (Object tag : trimmedTags) {
            if (!StringUtils.isBlank((String) tag)) {
                nonBlankTags.add(tag);
            }
        }
        // Tags are trimmed, then blanks are dropped, then duplicates are removed; the list keeps
        // this order for the fallback, while the set is used for lookups.
        List distinctTags = CollectionUtils.distinct(nonBlankTags);
        Set tagSet = CollectionUtils.toSet(distinctTags);
        Iterable candidates = ArrayHelpers.listOf(new String[]{primary, secondary, tertiary});
        ArrayList cleanedCandidates = new ArrayList<>();
        Iterator iterator = candidates.iterator();
        Object match;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // match is reset on every pass, so it is null once the loop ends and only the search
            // below can set it.
            match = null;
            if (!hasNext) {
                break;
            }
            String candidate = (String) iterator.next();
            if (candidate != null) {
                String trimmed = StringUtils.trim(candidate).toString();
                // Null or blank candidates are skipped, so order of priority is kept among the
                // remaining ones.
                if (trimmed != null && !StringUtils.isBlank(trimmed)) {
                    match = trimmed;
                }
            }
            if (match != null) {
                cleanedCandidates.add(match);
            }
        }
        for (Object candidate : cleanedCandidates) {
            // Lookup is exact and case-sensitive: with tags [" b ", "a"] and candidates (null, "a
            // ", "b") the cleaned candidates are "a" and "b", and "a" wins.
            if (tagSet.contains((String) candidate)) {
                match = candidate;
                break;
            }
        }
        String found = (String) match;
        if (found == null) {
            String first = (String) CollectionUtils.firstOrNull(distinctTags);
            return first == null ? "" : first;
        }
        return found;
    }

    /**
     * Runs UpdatePopupClaimCall on the IO dispatcher using the continuation-passing form of a
     * suspend function; the call's result value is discarded.
     */
    public static final Object sendInBackground(ApiClient apiClient, String messageId, PopupClaimIdentity popupClaimIdentity, String action, String detail, SuspendContinuation continuation) {
        TaskDispatcher dispatcher = DispatcherRegistry.io;
        Object result = CoroutineBuilders.withContext(IoDispatcher.INSTANCE, new UpdatePopupClaimCall(action, detail, apiClient, messageId, popupClaimIdentity, null), continuation);
        // COROUTINE_SUSPENDED must be passed straight back so the caller suspends and is resumed
        // later; otherwise the call finished at once and Unit is returned.
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Adds every header built from the user agent and surface to the given sink.
     */
    public static final void addDefaultHeaders(HeaderSink builder, String userAgent, String clientSurface) {
        ContentStatus.checkNotNullParameter(userAgent, "userAgent");
        ContentStatus.checkNotNullParameter(clientSurface, "clientSurface");
        // Both device fields are asserted non-null before the header map is built.
        ContentStatus.checkNotNullExpressionValue(Build.MANUFACTURER, "MANUFACTURER");
        ContentStatus.checkNotNullExpressionValue(Build.MODEL, "MODEL");
        for (Map.Entry entry : LibraryHelpersKt.buildRequestHeaders(userAgent, clientSurface).entrySet()) {
            builder.addHeader((String) entry.getKey(), (String) entry.getValue());
        }
    }

    /**
     * Sets a Bearer Authorization header and then the default headers with a fixed user agent
     * literal on the request's header builder.
     */
    public static final void applyAuthHeaders(HttpRequestSpec request, String accessToken, String clientSurface) {
        ContentStatus.checkNotNullParameter(accessToken, "accessToken");
        String authorization = "Bearer ".concat(accessToken);
        okhttp3.Headers.Builder headers = request.headers;
        // The header builder is created on demand, so a request with no builder yet still receives
        // headers.
        if (headers == null) {
            headers = new okhttp3.Headers.Builder();
            request.headers = headers;
        }
        // set replaces any earlier Authorization value, so repeated calls leave a single header
        // for the latest token.
        headers.set("Authorization", authorization);
        ContentStatus.checkNotNullExpressionValue(Build.MANUFACTURER, "MANUFACTURER");
        ContentStatus.checkNotNullExpressionValue(Build.MODEL, "MODEL");
        for (Map.Entry entry : LibraryHelpersKt.buildRequestHeaders("SampleAcademy-Android/3.6.22", clientSurface).entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // The builder is read from the request again on each pass, so each default header
            // lands in the same builder the request holds; set replaces existing values with the
            // same name.
            okhttp3.Headers.Builder currentHeaders = request.headers;
            if (currentHeaders == null) {
                currentHeaders = new okhttp3.Headers.Builder();
                request.headers = currentHeaders;
            }
            currentHeaders.set(key, value);
        }
    }
}
