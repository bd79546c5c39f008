/*
 * Builds one three-parameter composable whose body is picked by switchId, reading p2 as the
 * Composer and p3 as a flags Number. Branch 0 returns a Modifier. The other branches emit content
 * and return Unit: the card bodies are a sign-in form, a quiz, a discussion post summary, a
 * notifications prompt and, in the default branch, a profile photo picker, while branches 4 and 5
 * emit lazy list items. The four captured values have no fixed type and are cast differently in
 * each branch, so the creator must pass what the chosen branch expects. Each branch must close
 * every group and node it opens before returning, because the composer tracks them as a nested
 * structure.
 */
package app.bookdetail;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import app.activity.PermissionLauncher;
import app.broadcast.ChapterColors;
import app.broadcast.DiscussionScreens;
import app.broadcast.ImagePickerLambda;
import app.broadcast.ReaderActionHandler;
import app.broadcast.ToggleLabel;
import app.channel.bridge.HomeScreens;
import app.collections.CollectionUtils;
import app.collections.ListSizes;
import app.core.AccessibilityFlags;
import app.core.AccountCountContinuation;
import app.bookdetail.ActionLambda;
import app.core.DispatchFunction;
import app.core.SwitchAction;
import app.functions.ComposableFunction1;
import app.functions.ComposableFunction2;
import app.functions.ComposableFunction3;
import app.player.compose.FullscreenCallbackLambda;
import app.icons.PersonIcon;
import app.image.SourceMapper;
import app.lambdas.ComposableLambdas;
import app.lang.Unit;
import app.lazy.LazyItemScope;
import app.paths.PathBuilder;
import app.runtime.Composer;
import app.runtime.ComposerCompanion;
import app.runtime.ComposerKt;
import app.runtime.ContentProvider;
import app.runtime.MutableState;
import app.runtime.StringUtils;
import app.session.AppColors;
import app.session.ButtonContentLambda;
import app.session.LmsAppState;
import app.session.DiscussionImage;
import app.session.DiscussionModeration;
import app.session.DiscussionPost;
import app.session.DiscussionReply;
import app.session.DiscussionSearchResult;
import app.session.FieldStyles;
import app.session.LearningViewModel;
import app.session.LessonItem;
import app.session.LibraryHelpersKt;
import app.session.NativeHomePayload;
import app.session.NativeSession;
import app.session.NativeUiPrefs;
import app.session.PopupUiKt;
import app.session.QuizItem;
import app.session.QuizOption;
import app.session.SignInLambda;
import app.shapes.Shapes;
import app.snapshots.SnapshotStateMap;
import app.text.TextChecks;
import app.ui.animation.ScopeHolder;
import app.ui.font.FontWeight;
import app.ui.foundation.ArrangementSpacing;
import app.ui.foundation.BoxKt;
import app.ui.foundation.CardScope;
import app.ui.foundation.ColumnKt;
import app.ui.foundation.Insets;
import app.ui.foundation.LayoutDefault;
import app.ui.foundation.LayoutDefaults;
import app.ui.foundation.MeasurePolicy;
import app.ui.foundation.RowKt;
import app.ui.foundation.RowMeasure;
import app.ui.foundation.RowScopeInstance;
import app.ui.graphics.ColorKt;
import app.ui.graphics.ColorValue;
import app.ui.graphics.Colors;
import app.ui.graphics.ImageHolder;
import app.ui.input.BorderSpec;
import app.ui.input.ClipSpec;
import app.ui.input.InteractionState;
import app.ui.layout.Alignments;
import app.ui.layout.ComposedModifiers;
import app.ui.layout.HorizontalAlignment;
import app.ui.layout.Modifier;
import app.ui.layout.ModifierCompanion;
import app.ui.layout.VerticalAlignment;
import app.ui.material.CardKt;
import app.ui.material.IconKt;
import app.ui.material.RadioButton;
import app.ui.material.TextFieldDefaults;
import app.ui.material.TextFieldKt;
import app.ui.material.TextKt;
import app.ui.material.ThemeLocal;
import app.ui.material.ThemeState;
import app.ui.measure.LayoutMeasurePolicy;
import app.ui.node.ComposeNodeFactory;
import app.ui.node.ComposeNodeKt;
import app.ui.node.SetterBlock;
import app.ui.row.RowWeights;
import app.ui.text.ColorHelper;
import app.ui.text.TextStyle;
import app.ui.vector.ImageVector;
import app.ui.vector.ImageVectorBuilder;
import app.ui.vector.VectorDefaults;
import app.ui.widgets.AppCard;
import app.util.ContentStatus;
import app.util.LambdaBase;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Composable content lambdas of several screens; {@code switchId} selects which one runs.
 */
public final class ComposableBranch extends LambdaBase implements ComposableFunction3 {
    /**
     * Selects the branch in invoke. Any value other than 0 to 6, negatives included, falls through
     * to the profile photo card in the default branch.
     */
    public final int switchId;
    /**
     * First capture: a ColorValue in branch 0, the email MutableState in 1, the LessonItem in 2,
     * the DiscussionPost in 3, the NativeHomePayload in 4 and 5, the Context in 6, and in the
     * default branch an ImageHolder that may be null.
     */
    public final Object first;
    /**
     * Second capture: a BannerState in 0, the password MutableState in 1, an LmsAppState in 2, 3
     * and the default branch, a DispatchFunction in 4, a String in 5, and NativeUiPrefs in 6.
     */
    public final Object second;
    /**
     * Third capture: a BorderSpec in 0, an LmsAppState in 1, the answers SnapshotStateMap in 2, a
     * DiscussionSearchResult in 3, a DispatchFunction in 4 and 5, a PermissionLauncher in 6, and a
     * LearningViewModel in the default branch.
     */
    public final Object third;
    /**
     * Fourth capture: a ClipSpec in 0, a LearningViewModel in 1, 2 and 3, a DispatchFunction in 4
     * and 5, a MutableState in 6, and a PermissionLauncher in the default branch.
     */
    public final Object fourth;

    /**
     * Stores the captures without any checks, so a value of the wrong type only fails with a
     * ClassCastException when the selected branch casts it.
     */
    public ComposableBranch(Object first, Object second, Object third, Object fourth, int switchId) {
        // Passes 3 to the base constructor, matching the three parameters that invoke takes.
        super(3);
        this.switchId = switchId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        switch (this.switchId) {
            case 0: {
                // Branch 0 decorates the incoming modifier. It returns a draw modifier only when
                // the flags read through accessibilityKey are enabled, the banner is visible, the
                // border color is specified and the first capture is not 16L. In every other case
                // it returns the empty ModifierCompanion.
                final Modifier modifier = (Modifier) p1;
                final Composer composer = (Composer) p2;
                ((Number) p3).intValue();
                // This outer group is closed on every path: by the second of the two endGroups on
                // the draw path, or by the last endGroup on the fallback path. Leaving it open
                // would misalign every group that follows in the parent composition.
                composer.startReplaceableGroup(-84507373);
                Object rememberedValue;
                // Keeps one ScopeHolder per call site. The Empty sentinel means nothing is stored
                // yet, so the holder is created on the first composition and reused on later ones.
                if ((rememberedValue = composer.rememberedValue()) == ComposerCompanion.Empty) {
                    rememberedValue = new ScopeHolder();
                    composer.updateRememberedValue(rememberedValue);
                }
                final ScopeHolder scopeHolder = (ScopeHolder) rememberedValue;
                // n2 is 0 when the first capture's value equals 16L and 1 for any other value.
                // Only the nonzero case lets the draw path run.
                final int n2 = ((ColorValue) this.first).value == 16L ? 0 : 1;
                // Both tests must pass to reach the color check. If either fails, the else branch
                // emits the same empty group that the failing color check emits.
                if (((AccessibilityFlags) composer.consume(AccountCountContinuation.accessibilityKey)).isEnabled() && ((BannerState) this.second).isVisible()) {
                    final BorderSpec borderSpec = (BorderSpec) this.third;
                    final long color = borderSpec.color;
                    // Needs both a specified border color and a nonzero n2. If either is missing,
                    // control continues to the empty group below while still inside the
                    // accessibility branch.
                    if (ColorHelper.isSpecified(color) && n2 != 0) {
                        composer.startReplaceableGroup(808320157);
                        final ColorHelper alphaMultipliedState = new ColorHelper(color);
                        // The effect lambda is rebuilt when the remembered ScopeHolder instance
                        // changes, so the effect closes over the holder that is current now.
                        final boolean changed = composer.changedInstance(scopeHolder);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed || rememberedValue2 == ComposerCompanion.Empty) {
                            rememberedValue2 = new EffectLambda(scopeHolder, null);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        // Passes the border shape and a ColorHelper wrapping the border color as
                        // the effect keys, together with the remembered lambda.
                        ComposerKt.LaunchedEffect(borderSpec.shape, alphaMultipliedState, (ComposableFunction2) rememberedValue2, composer);
                        final boolean changed2 = composer.changedInstance(scopeHolder);
                        final ClipSpec shape = (ClipSpec) this.fourth;
                        // Uses bitwise | rather than || so that every changed and changedInstance
                        // call runs on each pass. Short-circuiting would skip some calls and shift
                        // the values the composer compares on the next recomposition.
                        final boolean b = changed2 | composer.changedInstance(shape);
                        final BorderSpec borderSpec2 = (BorderSpec) this.third;
                        final boolean b2 = b | composer.changed(borderSpec2);
                        final BannerState bannerState = (BannerState) this.second;
                        final boolean b3 = b2 | composer.changedInstance(bannerState);
                        final ColorValue colorValue = (ColorValue) this.first;
                        final boolean b4 = b3 | composer.changed(colorValue);
                        Object rememberedValue3 = composer.rememberedValue();
                        // The draw lambda is recreated when any of the five inputs (holder, clip,
                        // border, banner, color) changed, or when nothing is remembered yet.
                        // Otherwise the cached lambda is reused.
                        if (b4 || rememberedValue3 == ComposerCompanion.Empty) {
                            rememberedValue3 = new ContentLambda2(scopeHolder, shape, borderSpec2, bannerState, colorValue, 0);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        // Wraps the incoming modifier with the remembered lambda. The inner group
                        // and then the outer group are closed before the result is returned.
                        final Modifier drawModifier = androidx.compose.ui.draw.a_2.c(modifier, (ComposableFunction1) rememberedValue3);
                        composer.endGroup(false);
                        composer.endGroup(false);
                        return drawModifier;
                    }
                    // Emits an empty group with the same key on both fallback paths, so the group
                    // layout is identical whether the color check or the accessibility check
                    // failed.
                    composer.startReplaceableGroup(809534830);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(809534830);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
                // Returns the empty modifier, not the one passed in, after closing the outer
                // group.
                return ModifierCompanion.INSTANCE;
            }

            case 1: {
                // Branch 1 is the sign-in card: a column holding a heading, a hint, email and
                // password fields, a full-width sign-in button and status messages.
                final CardScope cardScope = (CardScope) p1;
                final Composer composer2 = (Composer) p2;
                final int n3 = ((Number) p3).intValue();
                // Checks the card scope receiver against null before anything is emitted.
                ContentStatus.checkNotNullParameter(cardScope, "$this$Card");
                // If p3's bits under 0x51 equal 0x10 and the composer allows skipping, the body is
                // not run and the earlier output is kept. Any other flags recompose the whole
                // column.
                if ((n3 & 0x51) == 0x10 && composer2.skipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The column uses modifier padded, 14 spacing between children and start
                    // alignment.
                    final Modifier padded = androidx.compose.foundation.layout.a_2.i(ModifierCompanion.INSTANCE, 20);
                    final LayoutDefault arrangement = LayoutDefaults.Default;
                    final MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(new ArrangementSpacing(14), Alignments.Start, composer2, 6);
                    final int compoundKeyHash = composer2.compoundKeyHash;
                    final ContentProvider currentCompositionLocalScope = composer2.currentCompositionLocalScope();
                    final Modifier materializeModifier = ComposedModifiers.materialize(composer2, padded);
                    final ComposeNodeFactory constructor = ComposeNodeKt.Constructor;
                    // While inserting, a new layout node is created. On recomposition the existing
                    // node is reused, and the setters below refresh its measure policy, locals and
                    // modifier.
                    composer2.endNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    }
                    else {
                        composer2.useNode();
                    }
                    ComposerKt.Set(composer2, measurePolicy, ComposeNodeKt.SetMeasurePolicy);
                    ComposerKt.Set(composer2, currentCompositionLocalScope, ComposeNodeKt.SetDensity);
                    final SetterBlock setLayoutDirection = ComposeNodeKt.SetLayoutDirection;
                    // The compound key hash is pushed only when inserting or when it differs from
                    // the remembered value. This skips the update on recompositions where it has
                    // not changed.
                    if (composer2.inserting || !ContentStatus.areEqual(composer2.rememberedValue(), compoundKeyHash)) {
                        StringUtils.updateIfNeeded(compoundKeyHash, composer2, compoundKeyHash, setLayoutDirection);
                    }
                    ComposerKt.Set(composer2, materializeModifier, ComposeNodeKt.SetModifier);
                    // The heading style comes from the theme read through ThemeLocal.Key, so the
                    // text follows whatever theme is provided above this card.
                    final TextStyle headingStyle = ((ThemeState) composer2.consume(ThemeLocal.Key)).headingStyle;
                    final FontWeight bold = FontWeight.Bold;
                    TextKt.Text("Sign in", null, AppColors.errorColor, 0L, null, bold, 0L, null, 0L, 0, false, 0, 0, headingStyle, composer2, 196998, 0, 65498);
                    TextKt.Text("Use the email and password provided by the LMS admin.", null, AppColors.dividerColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 390, 0, 131066);
                    // The field text is read from the captured state. Reading it here ties this
                    // composition to that state, so a write from the setter lambda brings in the
                    // new text.
                    final MutableState mutableState = (MutableState) this.first;
                    final String s = (String) mutableState.getValue();
                    final FillElement fillMaxWidth$default = androidx.compose.foundation.layout.d_2.a;
                    composer2.startReplaceableGroup(-782356764);
                    // The email setter is rebuilt only when the state object itself changes, so
                    // the field receives the same callback instance across recompositions.
                    final boolean changed3 = composer2.changed(mutableState);
                    Object rememberedValue4 = composer2.rememberedValue();
                    if (changed3 || rememberedValue4 == ComposerCompanion.Empty) {
                        rememberedValue4 = new app.core.ValueSetterLambda(3, mutableState);
                        composer2.updateRememberedValue(rememberedValue4);
                    }
                    final ComposableFunction1 onEmailChange = (ComposableFunction1) rememberedValue4;
                    composer2.endGroup(false);
                    TextFieldKt.TextField(s, onEmailChange, fillMaxWidth$default, false, false, null, FieldStyles.ValueStyle, null, null, null, null, null, true, 0, 0, null, null, composer2, 1573248, 12582912, 8257464);
                    final MutableState mutableState2 = (MutableState) this.second;
                    final String s2 = (String) mutableState2.getValue();
                    final InteractionState interactionState = new InteractionState();
                    composer2.startReplaceableGroup(-782347673);
                    final boolean changed4 = composer2.changed(mutableState2);
                    Object rememberedValue5 = composer2.rememberedValue();
                    if (changed4 || rememberedValue5 == ComposerCompanion.Empty) {
                        // The password setter follows the same rule as the email one, bound to the
                        // second state.
                        rememberedValue5 = new app.core.ValueSetterLambda(4, mutableState2);
                        composer2.updateRememberedValue(rememberedValue5);
                    }
                    final ComposableFunction1 onPasswordChange = (ComposableFunction1) rememberedValue5;
                    composer2.endGroup(false);
                    TextFieldKt.TextField(s2, onPasswordChange, fillMaxWidth$default, false, false, null, FieldStyles.LabelStyle, null, null, interactionState, null, null, true, 0, 0, null, null, composer2, 1573248, 12582912, 8241080);
                    final LmsAppState campaignSnapshot = (LmsAppState) this.third;
                    // The button is disabled while the app state reports isBusy.
                    final boolean enabled = !campaignSnapshot.isBusy;
                    final Modifier buttonModifier = androidx.compose.foundation.layout.d_2.e(fillMaxWidth$default, 48);
                    final Insets contentPadding = TextFieldDefaults.ContentPadding;
                    // SignInLambda gets the view model and both state holders themselves rather
                    // than their current strings. ButtonContentLambda variant 0 draws the label
                    // from the same app state.
                    CardKt.Button(new SignInLambda((LearningViewModel) this.fourth, mutableState, mutableState2, 0), buttonModifier, enabled, null, TextFieldDefaults.colors(AppColors.primaryColor, composer2), null, null, null, ComposableLambdas.composableLambda(1788946235, new ButtonContentLambda(campaignSnapshot, 0), composer2), composer2, 805306416, 488);
                    // Status messages are placed after the button and read the same app state.
                    PopupUiKt.StatusMessages(campaignSnapshot, null, composer2, 8, 2);
                    // Closes the column node opened for this card.
                    composer2.endGroup(true);
                }
                return Unit.INSTANCE;
            }

            case 2: {
                // Branch 2 is the quiz card. Each question gets a column with a numbered title, a
                // radio row per option, an optional previous-answer note and a divider, and a
                // submit button follows the last question.
                final CardScope cardScope2 = (CardScope) p1;
                final Composer composer3 = (Composer) p2;
                final int n4 = ((Number) p3).intValue();
                ContentStatus.checkNotNullParameter(cardScope2, "$this$Card");
                if ((n4 & 0x51) == 0x10 && composer3.skipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The card column uses modifier padded2, 14 spacing and start alignment. The
                    // same start alignment is reused by every question column.
                    final Modifier padded2 = androidx.compose.foundation.layout.a_2.i(ModifierCompanion.INSTANCE, 16);
                    final LayoutDefault arrangement2 = LayoutDefaults.Default;
                    final ArrangementSpacing spacing = new ArrangementSpacing((float) 14);
                    final HorizontalAlignment start = Alignments.Start;
                    final MeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(spacing, start, composer3, 6);
                    final int compoundKeyHash2 = composer3.compoundKeyHash;
                    final ContentProvider currentCompositionLocalScope2 = composer3.currentCompositionLocalScope();
                    final Modifier materializeModifier2 = ComposedModifiers.materialize(composer3, padded2);
                    final ComposeNodeFactory obj6 = ComposeNodeKt.Constructor;
                    composer3.endNode();
                    if (composer3.inserting) {
                        composer3.createNode(obj6);
                    }
                    else {
                        composer3.useNode();
                    }
                    ComposerKt.Set(composer3, measurePolicy2, ComposeNodeKt.SetMeasurePolicy);
                    ComposerKt.Set(composer3, currentCompositionLocalScope2, ComposeNodeKt.SetDensity);
                    final SetterBlock setLayoutDirection2 = ComposeNodeKt.SetLayoutDirection;
                    if (composer3.inserting || !ContentStatus.areEqual(composer3.rememberedValue(), compoundKeyHash2)) {
                        StringUtils.updateIfNeeded(compoundKeyHash2, composer3, compoundKeyHash2, setLayoutDirection2);
                    }
                    ComposerKt.Set(composer3, materializeModifier2, ComposeNodeKt.SetModifier);
                    final long errorColor = AppColors.errorColor;
                    final TextStyle titleStyle = ((ThemeState) composer3.consume(ThemeLocal.Key)).titleStyle;
                    TextKt.Text("Quiz", null, errorColor, 0L, null, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer3, 196998, 0, 65498);
                    // Wraps the whole question loop in one replaceable group, so a changing number
                    // of questions stays inside it and does not shift the submit button's slots.
                    composer3.startReplaceableGroup(-526456527);
                    final LessonItem lessonItem = (LessonItem) this.first;
                    final SnapshotStateMap answers = (SnapshotStateMap) this.third;
                    // n5 is the zero-based index and n6 the one-based number shown. For the first
                    // question n6 is 1, so the title reads "1. " followed by the question text.
                    int n5 = 0;
                    for (final Object quizItem : lessonItem.quizzes) {
                        final int n6 = n5 + 1;
                        // n5 becomes negative only after the index has wrapped past
                        // Integer.MAX_VALUE. CollectionUtils reports that case, and the throw ends
                        // the loop.
                        if (n5 < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        final QuizItem quizItem2 = (QuizItem) quizItem;
                        final LayoutDefault arrangement3 = LayoutDefaults.Default;
                        // Each question gets its own column with 8 spacing. It is closed by the
                        // endGroup that follows the divider.
                        final MeasurePolicy quizColumnPolicy = ColumnKt.columnMeasurePolicy(new ArrangementSpacing((float) 8), start, composer3, 6);
                        final int compoundKeyHash3 = composer3.compoundKeyHash;
                        final ContentProvider currentCompositionLocalScope3 = composer3.currentCompositionLocalScope();
                        final Modifier materializeModifier3 = ComposedModifiers.materialize(composer3, ModifierCompanion.INSTANCE);
                        final ComposeNodeFactory constructor2 = ComposeNodeKt.Constructor;
                        composer3.endNode();
                        if (composer3.inserting) {
                            composer3.createNode(constructor2);
                        } else {
                            composer3.useNode();
                        }
                        ComposerKt.Set(composer3, quizColumnPolicy, ComposeNodeKt.SetMeasurePolicy);
                        ComposerKt.Set(composer3, currentCompositionLocalScope3, ComposeNodeKt.SetDensity);
                        final SetterBlock setLayoutDirection3 = ComposeNodeKt.SetLayoutDirection;
                        if (composer3.inserting || !ContentStatus.areEqual(composer3.rememberedValue(), compoundKeyHash3)) {
                            StringUtils.updateIfNeeded(compoundKeyHash3, composer3, compoundKeyHash3, setLayoutDirection3);
                        }
                        ComposerKt.Set(composer3, materializeModifier3, ComposeNodeKt.SetModifier);
                        TextKt.Text(n6 + ". " + quizItem2.question, null, AppColors.errorColor, 0L, null, FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0, null, composer3, 196992, 0, 131034);
                        composer3.startReplaceableGroup(286973947);
                        // Each option becomes a row of a radio button and its text, centered
                        // vertically. The loop is wrapped in its own group, closed after the last
                        // option.
                        for (final QuizOption quizOption : (ArrayList<QuizOption>) quizItem2.options) {
                            final VerticalAlignment centerVertically = Alignments.CenterVertically;
                            final RowMeasure rowMeasurePolicy2 = RowKt.rowMeasurePolicy(LayoutDefaults.Default, centerVertically, composer3, 48);
                            final int compoundKeyHash4 = composer3.compoundKeyHash;
                            final ContentProvider currentCompositionLocalScope4 = composer3.currentCompositionLocalScope();
                            final Modifier materializeModifier4 = ComposedModifiers.materialize(composer3, ModifierCompanion.INSTANCE);
                            final ComposeNodeFactory constructor3 = ComposeNodeKt.Constructor;
                            composer3.endNode();
                            if (composer3.inserting) {
                                composer3.createNode(constructor3);
                            }
                            else {
                                composer3.useNode();
                            }
                            ComposerKt.Set(composer3, rowMeasurePolicy2, ComposeNodeKt.SetMeasurePolicy);
                            ComposerKt.Set(composer3, currentCompositionLocalScope4, ComposeNodeKt.SetDensity);
                            final SetterBlock setLayoutDirection4 = ComposeNodeKt.SetLayoutDirection;
                            if (composer3.inserting || !ContentStatus.areEqual(composer3.rememberedValue(), compoundKeyHash4)) {
                                StringUtils.updateIfNeeded(compoundKeyHash4, composer3, compoundKeyHash4, setLayoutDirection4);
                            }
                            ComposerKt.Set(composer3, materializeModifier4, ComposeNodeKt.SetModifier);
                            // An option is checked when the answers map holds its key under this
                            // question's itemId. For example, if the stored value for item "q1"
                            // equals the option key "b", only option b is checked. A click runs
                            // SwitchAction tag 9 over the map, the question and the option.
                            RadioButton.RadioButton(ContentStatus.areEqual(answers.get(quizItem2.itemId), quizOption.key), new SwitchAction(answers, quizItem2, quizOption, 9), null, false, null, composer3, 0);
                            final long color3 = AppColors.errorColor;
                            TextKt.Text(quizOption.text, null, color3, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 384, 0, 131066);
                            composer3.endGroup(true);
                        }
                        composer3.endGroup(false);
                        // This group wraps the optional previous-answer line, so whether or not it
                        // appears does not move the divider's position in the composition.
                        composer3.startReplaceableGroup(286988124);
                        // Shown only when selectedOption is not blank. isCorrect chooses both the
                        // message and its color: a fixed color for correct and warningColor for
                        // needs review.
                        if (!TextChecks.isBlank(quizItem2.selectedOption)) {
                            final boolean correct = quizItem2.isCorrect;
                            final String s3 = correct ? "Previous answer: correct" : "Previous answer: needs review";
                            long answerColor;
                            if (correct) {
                                answerColor = ColorKt.Color(4279657780L);
                            }
                            else {
                                answerColor = AppColors.warningColor;
                            }
                            TextKt.Text(s3, null, answerColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131066);
                        }
                        composer3.endGroup(false);
                        // The divider separates this question from the next one. The endGroup
                        // after it closes the question column, and n5 then advances to n6.
                        CardKt.Divider(null, 0.0f, 0L, composer3, 0);
                        composer3.endGroup(true);
                        n5 = n6;
                    }
                    composer3.endGroup(false);
                    // The enabled test compares counts only. With 3 quizzes and 2 answers it is
                    // false, and with 3 and 3 it is true. With no quizzes and an empty map both
                    // counts are 0, so the button is enabled whenever the app is not busy.
                    final LmsAppState campaignSnapshot2 = (LmsAppState) this.second;
                    // Submitting needs every question answered
                    final boolean canSubmit = !campaignSnapshot2.isBusy && answers.size() == lessonItem.quizzes.size();
                    final Insets contentPadding2 = TextFieldDefaults.ContentPadding;
                    // SwitchAction tag 10 receives the lesson, the view model and the answers map.
                    // ButtonContentLambda variant 3 builds the button label from the app state.
                    CardKt.Button(new SwitchAction(lessonItem, (LearningViewModel) this.fourth, answers, 10), androidx.compose.foundation.layout.d_2.a, canSubmit, null, TextFieldDefaults.colors(AppColors.primaryColor, composer3), null, null, null, ComposableLambdas.composableLambda(1786214602, new ButtonContentLambda(campaignSnapshot2, 3), composer3), composer3, 805306416, 488);
                    composer3.endGroup(true);
                }
                return Unit.INSTANCE;
            }

            case 3: {
                // Branch 3 is a discussion post card: a title row with an optional pinned marker
                // and post actions, the author header, the body, the post header, optional
                // attachments, an optional search snippet and a comment count.
                final CardScope cardScope3 = (CardScope) p1;
                final Composer composer4 = (Composer) p2;
                final int n7 = ((Number) p3).intValue();
                ContentStatus.checkNotNullParameter(cardScope3, "$this$Card");
                if ((n7 & 0x51) == 0x10 && composer4.skipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    final Modifier padded3 = androidx.compose.foundation.layout.a_2.i(ModifierCompanion.INSTANCE, 16);
                    final LayoutDefault arrangement4 = LayoutDefaults.Default;
                    // The outer column uses 7 spacing. The title row inside it is a second node
                    // built with the same constructor and setter blocks.
                    final MeasurePolicy measurePolicy3 = ColumnKt.columnMeasurePolicy(new ArrangementSpacing((float) 7), Alignments.Start, composer4, 6);
                    final int compoundKeyHash5 = composer4.compoundKeyHash;
                    final ContentProvider currentCompositionLocalScope5 = composer4.currentCompositionLocalScope();
                    final Modifier materializeModifier6 = ComposedModifiers.materialize(composer4, padded3);
                    final ComposeNodeFactory constructor4 = ComposeNodeKt.Constructor;
                    composer4.endNode();
                    if (composer4.inserting) {
                        composer4.createNode(constructor4);
                    }
                    else {
                        composer4.useNode();
                    }
                    final SetterBlock setMeasurePolicy = ComposeNodeKt.SetMeasurePolicy;
                    ComposerKt.Set(composer4, measurePolicy3, setMeasurePolicy);
                    final SetterBlock setDensity = ComposeNodeKt.SetDensity;
                    ComposerKt.Set(composer4, currentCompositionLocalScope5, setDensity);
                    final SetterBlock setLayoutDirection5 = ComposeNodeKt.SetLayoutDirection;
                    if (composer4.inserting || !ContentStatus.areEqual(composer4.rememberedValue(), compoundKeyHash5)) {
                        StringUtils.updateIfNeeded(compoundKeyHash5, composer4, compoundKeyHash5, setLayoutDirection5);
                    }
                    final SetterBlock setModifier = ComposeNodeKt.SetModifier;
                    ComposerKt.Set(composer4, materializeModifier6, setModifier);
                    final FillElement fillMaxWidth$default2 = androidx.compose.foundation.layout.d_2.a;
                    // The title row fills the width and aligns its children to the top. It is
                    // closed right after PostActions.
                    final RowMeasure rowMeasurePolicy3 = RowKt.rowMeasurePolicy(LayoutDefaults.Default, Alignments.Top, composer4, 0);
                    final int compoundKeyHash6 = composer4.compoundKeyHash;
                    final ContentProvider currentCompositionLocalScope6 = composer4.currentCompositionLocalScope();
                    final Modifier materializeModifier7 = ComposedModifiers.materialize(composer4, fillMaxWidth$default2);
                    composer4.endNode();
                    if (composer4.inserting) {
                        composer4.createNode(constructor4);
                    }
                    else {
                        composer4.useNode();
                    }
                    ComposerKt.Set(composer4, rowMeasurePolicy3, setMeasurePolicy);
                    ComposerKt.Set(composer4, currentCompositionLocalScope6, setDensity);
                    if (composer4.inserting || !ContentStatus.areEqual(composer4.rememberedValue(), compoundKeyHash6)) {
                        StringUtils.updateIfNeeded(compoundKeyHash6, composer4, compoundKeyHash6, setLayoutDirection5);
                    }
                    ComposerKt.Set(composer4, materializeModifier7, setModifier);
                    final RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    final DiscussionPost discussionPost = (DiscussionPost) this.first;
                    final String title = discussionPost.title;
                    final long titleColor = ChapterColors.titleColor;
                    final FontWeight bold = FontWeight.Bold;
                    // The title gets a weighted modifier from the row scope, its color comes from
                    // ChapterColors.titleColor, and it is set bold.
                    TextKt.Text(title, RowWeights.weighted(rowScope, ModifierCompanion.INSTANCE), titleColor, 0L, null, bold, 0L, null, 0L, 2, false, 2, 0, null, composer4, 196992, 3120, 120792);
                    composer4.startReplaceableGroup(1503077846);
                    // PINNED appears only for pinned posts. The surrounding group keeps the later
                    // row children in place whether the label is shown or not.
                    if (discussionPost.isPinned) {
                        TextKt.Text("PINNED", null, ChapterColors.accentColor, 0L, null, bold, 0L, null, 0L, 0, false, 0, 0, null, composer4, 196998, 0, 131034);
                    }
                    composer4.endGroup(false);
                    final DiscussionModeration moderation = discussionPost.moderation;
                    final String id = discussionPost.id;
                    final String author = discussionPost.author;
                    // PostActions receives the kind "post", the post id, the author, the
                    // moderation data and the view model.
                    DiscussionScreens.PostActions("post", id, author, moderation, (LearningViewModel) this.fourth, (P.p_2) (Object) composer4, 32774);
                    composer4.endGroup(true);
                    final LmsAppState campaignSnapshot3 = (LmsAppState) this.second;
                    // The access token falls back to an empty string when there is no session or
                    // the session has a null token, so AuthorHeader gets a non-null token string.
                    final NativeSession session = campaignSnapshot3.session;
                    String accessToken;
                    if (session != null) {
                        accessToken = session.accessToken;
                    }
                    else {
                        accessToken = null;
                    }
                    final String empty = "";
                    final String s5 = accessToken == null ? "" : accessToken;
                    DiscussionScreens.AuthorHeader(author, discussionPost.authorAvatarUrl, discussionPost.role, discussionPost.createdAt, s5, (P.p_2) (Object) composer4, 0);
                    TextKt.Text(discussionPost.body, null, titleColor, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null, composer4, 384, 3120, 120826);
                    // The body text is followed by PostHeader, which receives the whole post.
                    DiscussionScreens.PostHeader(discussionPost, (P.p_2) (Object) composer4, 8);
                    composer4.startReplaceableGroup(2084576988);
                    // Attachments render only for a non-empty image list. The images are mapped to
                    // their URLs in a list sized to the image count, and the token is read again
                    // with the same empty-string fallback.
                    final ArrayList images = discussionPost.images;
                    if (!images.isEmpty()) {
                        final ArrayList strings = new ArrayList<>(ListSizes.collectionSize(images));
                        for (final DiscussionImage image : (ArrayList<DiscussionImage>) images) {
                            strings.add(image.url);
                        }
                        final NativeSession session2 = campaignSnapshot3.session;
                        String accessToken2;
                        if (session2 != null) {
                            accessToken2 = session2.accessToken;
                        }
                        else {
                            accessToken2 = null;
                        }
                        DiscussionScreens.ShowAttachments(strings, accessToken2 != null ? accessToken2 : empty, 76, (P.p_2) (Object) composer4, 392);
                    }
                    composer4.endGroup(false);
                    composer4.startReplaceableGroup(2084583840);
                    // The snippet line appears only when matchingReplySnippet is not blank,
                    // prefixed with "Comment match: " and drawn in lockedColor.
                    final String matchingReplySnippet = ((DiscussionSearchResult) this.third).matchingReplySnippet;
                    if (!TextChecks.isBlank(matchingReplySnippet)) {
                        TextKt.Text(StringUtils.concat("Comment match: ", matchingReplySnippet), null, ChapterColors.lockedColor, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, null, composer4, 384, 3120, 120826);
                    }
                    composer4.endGroup(false);
                    // Counts every reply including nested ones
                    final Iterator iterator3 = discussionPost.replyItems.iterator();
                    // For each top-level reply, n8 is 1 for the reply itself plus, for each nested
                    // reply, 1 + countLessons of that nested reply's replies. With reply A holding
                    // one nested reply whose countLessons is 0, and reply B holding none, n8 is 2
                    // and then 1, so i is 3.
                    int i = 0;
                    while (iterator3.hasNext()) {
                        int n8 = 0;
                        for (final DiscussionReply nestedReply : (ArrayList<DiscussionReply>) ((DiscussionReply) iterator3.next()).replies) {
                            n8 += LibraryHelpersKt.countLessons(nestedReply.replies) + 1;
                        }
                        n8++;
                        i += n8;
                    }
                    // Shows the larger of the stored reply count and the counted total. With
                    // replies 2 and i 3 the text is "3 comments" followed by the arrow character.
                    TextKt.Text(Math.max(discussionPost.replies, i) + " comments  \u203a", null, ChapterColors.accentColor, 0L, null, FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0, null, composer4, 196992, 0, 131034);
                    // Closes the outer column of the post card.
                    composer4.endGroup(true);
                }
                return Unit.INSTANCE;
            }

            case 4: {
                // Branch 4 is a lazy list item. It places an AppCard whose content is
                // FullscreenCallbackLambda variant 14, built over the home payload and the three
                // dispatch functions.
                final LazyItemScope lazyItemScope = (LazyItemScope) p1;
                final Composer composer5 = (Composer) p2;
                final int n9 = ((Number) p3).intValue();
                ContentStatus.checkNotNullParameter(lazyItemScope, "$this$item");
                // This is the same skip test as in the card branches. When it passes, the card is
                // left as it was and no new lambda is created.
                if ((n9 & 0x51) == 0x10 && composer5.skipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // paddingValues and 12 spacing go to the card together with the content
                    // lambda.
                    final Insets paddingValues = androidx.compose.foundation.layout.a_2.a(16, 0.0F, 2);
                    final LayoutDefault arrangement5 = LayoutDefaults.Default;
                    final ArrangementSpacing horizontalSpacing = new ArrangementSpacing((float) 12);
                    AppCard.Card(null, null, paddingValues, horizontalSpacing, null, null, false, new FullscreenCallbackLambda((NativeHomePayload) this.first, (DispatchFunction) this.second, (DispatchFunction) this.third, (DispatchFunction) this.fourth, 14), composer5, 24960, 235);
                }
                return Unit.INSTANCE;
            }

            case 5: {
                // Branch 5 is a lazy list item that passes the home payload, the string capture
                // and two dispatch functions straight to continueLearningSection.
                final LazyItemScope lazyItemScope2 = (LazyItemScope) p1;
                final Composer composer6 = (Composer) p2;
                final int n10 = ((Number) p3).intValue();
                ContentStatus.checkNotNullParameter(lazyItemScope2, "$this$item");
                if ((n10 & 0x51) == 0x10 && composer6.skipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    HomeScreens.continueLearningSection((NativeHomePayload) this.first, (String) this.second, (DispatchFunction) this.third, (DispatchFunction) this.fourth, (P.p_2) (Object) composer6, 8);
                }
                return Unit.INSTANCE;
            }

            case 6: {
                // Branch 6 is the notifications card: a bold title, an explanation text and a
                // full-width surface.
                final CardScope cardScope4 = (CardScope) p1;
                final Composer composer7 = (Composer) p2;
                final int n11 = ((Number) p3).intValue();
                ContentStatus.checkNotNullParameter(cardScope4, "$this$Card");
                if ((n11 & 0x51) == 0x10 && composer7.skipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    // The fill-width modifier is used both as the base of the column's modifier
                    // and as the surface's modifier.
                    final FillElement fillMaxWidth$default3 = androidx.compose.foundation.layout.d_2.a;
                    final Modifier padded4 = androidx.compose.foundation.layout.a_2.i(fillMaxWidth$default3, 16);
                    final LayoutDefault arrangement6 = LayoutDefaults.Default;
                    final MeasurePolicy measurePolicy4 = ColumnKt.columnMeasurePolicy(new ArrangementSpacing((float) 8), Alignments.Start, composer7, 6);
                    final int compoundKeyHash7 = composer7.compoundKeyHash;
                    final ContentProvider currentCompositionLocalScope7 = composer7.currentCompositionLocalScope();
                    final Modifier materializeModifier9 = ComposedModifiers.materialize(composer7, padded4);
                    final ComposeNodeFactory constructor5 = ComposeNodeKt.Constructor;
                    composer7.endNode();
                    if (composer7.inserting) {
                        composer7.createNode(constructor5);
                    }
                    else {
                        composer7.useNode();
                    }
                    ComposerKt.Set(composer7, measurePolicy4, ComposeNodeKt.SetMeasurePolicy);
                    ComposerKt.Set(composer7, currentCompositionLocalScope7, ComposeNodeKt.SetDensity);
                    final SetterBlock setLayoutDirection6 = ComposeNodeKt.SetLayoutDirection;
                    if (composer7.inserting || !ContentStatus.areEqual(composer7.rememberedValue(), compoundKeyHash7)) {
                        StringUtils.updateIfNeeded(compoundKeyHash7, composer7, compoundKeyHash7, setLayoutDirection6);
                    }
                    ComposerKt.Set(composer7, materializeModifier9, ComposeNodeKt.SetModifier);
                    TextKt.Text("Notifications", null, ChapterColors.titleColor, 0L, null, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, null, composer7, 196998, 0, 131034);
                    // The explanation uses lockedColor, and the title above it uses titleColor.
                    TextKt.Text("Enable lesson-release and live-session alerts. Android will show the permission dialog only after you tap the button.", null, ChapterColors.lockedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 390, 0, 131066);
                    final Context context = (Context) this.first;
                    final NativeUiPrefs nativeUiPrefs = (NativeUiPrefs) this.second;
                    final PermissionLauncher permissionLauncher = (PermissionLauncher) this.third;
                    final MutableState mutableState3 = (MutableState) this.fourth;
                    // ActionLambda variant 9 receives the context, prefs, launcher and state for
                    // the click. The surface's content is ToggleLabel variant 2, built over the
                    // same state object.
                    CardKt.Surface(new ActionLambda(context, nativeUiPrefs, permissionLauncher, (P.Z_2) (Object) mutableState3, 9), fillMaxWidth$default3, false, null, null, null, null, ComposableLambdas.composableLambda(-935664735, new ToggleLabel(2, (P.Z_2) (Object) mutableState3), composer7), composer7, 805306416, 508);
                    composer7.endGroup(true);
                }
                return Unit.INSTANCE;
            }

            default: {
                // The default branch is the profile photo card: a centered column holding a box
                // with the photo or a person icon, then a row with a pick button and, when a photo
                // exists, a delete button.
                final CardScope cardScope5 = (CardScope) p1;
                final Composer composer8 = (Composer) p2;
                final int n12 = ((Number) p3).intValue();
                ContentStatus.checkNotNullParameter(cardScope5, "$this$Card");
                if ((n12 & 0x51) == 0x10 && composer8.skipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    final Modifier padded5 = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.d_2.a, 18);
                    final HorizontalAlignment centerHorizontally = Alignments.CenterHorizontally;
                    final LayoutDefault arrangement7 = LayoutDefaults.Default;
                    // The column centers its children horizontally with 12 spacing. Its modifier
                    // is padded5, built from the fill-width modifier.
                    final MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(new ArrangementSpacing((float) 12), centerHorizontally, composer8, 54);
                    final int compoundKeyHash8 = composer8.compoundKeyHash;
                    final ContentProvider currentCompositionLocalScope8 = composer8.currentCompositionLocalScope();
                    final Modifier materializeModifier11 = ComposedModifiers.materialize(composer8, padded5);
                    final ComposeNodeFactory constructor6 = ComposeNodeKt.Constructor;
                    composer8.endNode();
                    if (composer8.inserting) {
                        composer8.createNode(constructor6);
                    }
                    else {
                        composer8.useNode();
                    }
                    final SetterBlock setMeasurePolicy2 = ComposeNodeKt.SetMeasurePolicy;
                    ComposerKt.Set(composer8, columnMeasurePolicy, setMeasurePolicy2);
                    final SetterBlock setDensity2 = ComposeNodeKt.SetDensity;
                    ComposerKt.Set(composer8, currentCompositionLocalScope8, setDensity2);
                    final SetterBlock setLayoutDirection7 = ComposeNodeKt.SetLayoutDirection;
                    if (composer8.inserting || !ContentStatus.areEqual(composer8.rememberedValue(), compoundKeyHash8)) {
                        StringUtils.updateIfNeeded(compoundKeyHash8, composer8, compoundKeyHash8, setLayoutDirection7);
                    }
                    final SetterBlock setModifier2 = ComposeNodeKt.SetModifier;
                    ComposerKt.Set(composer8, materializeModifier11, setModifier2);
                    // The photo box modifier is built from 96, clipped to Shapes.Rounded and given
                    // a fixed background color. Its measure policy places content at the top
                    // start.
                    final Modifier background = androidx.compose.foundation.a_2.b(AppCard.clip(androidx.compose.foundation.layout.d_2.j(ModifierCompanion.INSTANCE, 96), Shapes.Rounded), ColorKt.Color(4294047225L), ColorKt.shape);
                    final LayoutMeasurePolicy boxMeasurePolicy = BoxKt.boxMeasurePolicy(Alignments.TopStart, false);
                    final int compoundKeyHash9 = composer8.compoundKeyHash;
                    final ContentProvider currentCompositionLocalScope9 = composer8.currentCompositionLocalScope();
                    final Modifier materializeModifier12 = ComposedModifiers.materialize(composer8, background);
                    composer8.endNode();
                    if (composer8.inserting) {
                        composer8.createNode(constructor6);
                    }
                    else {
                        composer8.useNode();
                    }
                    ComposerKt.Set(composer8, boxMeasurePolicy, setMeasurePolicy2);
                    ComposerKt.Set(composer8, currentCompositionLocalScope9, setDensity2);
                    if (composer8.inserting || !ContentStatus.areEqual(composer8.rememberedValue(), compoundKeyHash9)) {
                        StringUtils.updateIfNeeded(compoundKeyHash9, composer8, compoundKeyHash9, setLayoutDirection7);
                    }
                    ComposerKt.Set(composer8, materializeModifier12, setModifier2);
                    final ImageHolder imageHolder = (ImageHolder) this.first;
                    // A non-null imageHolder is shown through AsyncImage with the description
                    // "Profile photo". A null one shows the person icon instead. Each case sits in
                    // its own keyed group.
                    if (imageHolder != null) {
                        composer8.startReplaceableGroup(1692638407);
                        SourceMapper.AsyncImage(imageHolder, "Profile photo", androidx.compose.foundation.layout.d_2.d(1.0f), composer8, 25016, 232);
                        composer8.endGroup(false);
                    }
                    else {
                        composer8.startReplaceableGroup(1692951724);
                        // The person icon is built once and cached
                        ImageVector personIcon = PersonIcon.cached;
                        if (personIcon == null) {
                            // Two closed subpaths filled with the default color make up the icon.
                            // Because PersonIcon.cached is a static field, the built vector is
                            // shared by every instance.
                            final ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Person", false);
                            final int fillType = VectorDefaults.defaultFillType;
                            final long fillColor = Colors.defaultColor;
                            final ColorValue fill = new ColorValue(fillColor);
                            final PathBuilder path = new PathBuilder(5);
                            path.moveTo(12.0F, 12.0F);
                            path.curveToRelative(2.21F, 0.0F, 4.0F, -1.79F, 4.0F, -4.0F);
                            path.reflectiveCurveToRelative(-1.79F, -4.0F, -4.0F, -4.0F);
                            path.reflectiveCurveToRelative(-4.0F, 1.79F, -4.0F, 4.0F);
                            path.reflectiveCurveToRelative(1.79F, 4.0F, 4.0F, 4.0F);
                            path.close();
                            path.moveTo(12.0F, 14.0F);
                            path.curveToRelative(-2.67F, 0.0F, -8.0F, 1.34F, -8.0F, 4.0F);
                            path.verticalLineToRelative(2.0F);
                            path.horizontalLineToRelative(16.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.curveToRelative(0.0F, -2.66F, -5.33F, -4.0F, -8.0F, -4.0F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.nodes, fill);
                            personIcon = builder.build();
                            PersonIcon.cached = personIcon;
                        }
                        final long iconTint = ChapterColors.lockedColor;
                        // The icon is tinted with lockedColor and has no content description.
                        IconKt.Icon(personIcon, null, androidx.compose.foundation.layout.d_2.j(ModifierCompanion.INSTANCE, 42), iconTint, composer8, 3504, 0);
                        composer8.endGroup(false);
                    }
                    // Closes the photo box before the button row starts.
                    composer8.endGroup(true);
                    // The button row uses 8 spacing and top alignment, and the same setter blocks
                    // as the column.
                    final RowMeasure rowMeasurePolicy4 = RowKt.rowMeasurePolicy(new ArrangementSpacing((float) 8), Alignments.Top, composer8, 6);
                    final int compoundKeyHash10 = composer8.compoundKeyHash;
                    final ContentProvider currentCompositionLocalScope10 = composer8.currentCompositionLocalScope();
                    final Modifier materializeModifier13 = ComposedModifiers.materialize(composer8, ModifierCompanion.INSTANCE);
                    composer8.endNode();
                    if (composer8.inserting) {
                        composer8.createNode(constructor6);
                    }
                    else {
                        composer8.useNode();
                    }
                    ComposerKt.Set(composer8, rowMeasurePolicy4, setMeasurePolicy2);
                    ComposerKt.Set(composer8, currentCompositionLocalScope10, setDensity2);
                    if (composer8.inserting || !ContentStatus.areEqual(composer8.rememberedValue(), compoundKeyHash10)) {
                        StringUtils.updateIfNeeded(compoundKeyHash10, composer8, compoundKeyHash10, setLayoutDirection7);
                    }
                    ComposerKt.Set(composer8, materializeModifier13, setModifier2);
                    final PermissionLauncher photoLauncher = (PermissionLauncher) this.fourth;
                    // The pick button runs ImagePickerLambda over the fourth capture. Both buttons
                    // are disabled while the app state reports isBusy.
                    final ImagePickerLambda pickPhoto = new ImagePickerLambda((c.i_2) photoLauncher, 1);
                    final LmsAppState campaignSnapshot4 = (LmsAppState) this.second;
                    CardKt.Surface(pickPhoto, null, !campaignSnapshot4.isBusy, null, null, null, null, ComposableLambdas.composableLambda(1998895952, new ContentLambda(22, imageHolder), composer8), composer8, 805306368, 506);
                    composer8.startReplaceableGroup(193174605);
                    // The delete button exists only when a photo is shown. It calls
                    // deleteProfilePhoto on the view model through a ReaderActionHandler
                    // reference, and its content is BlockedListLambdas.removeLambda.
                    if (imageHolder != null) {
                        final LearningViewModel learningViewModel = (LearningViewModel) this.third;
                        CardKt.Surface(new ReaderActionHandler(0, learningViewModel, LearningViewModel.class, "deleteProfilePhoto", "deleteProfilePhoto()V", 0, 0), null, !campaignSnapshot4.isBusy, null, null, null, null, app.broadcast.BlockedListLambdas.removeLambda, composer8, 805306368, 506);
                    }
                    composer8.endGroup(false);
                    // Closes the button row first, then the outer column.
                    composer8.endGroup(true);
                    composer8.endGroup(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
