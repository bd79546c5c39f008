/*
 * Draws one of thirty small composable bodies: button labels, icons or lazy-list items, chosen by
 * the slot number an instance is built with. Each static field is a shared instance with arity 3
 * and its own slot from 0 to 29, and HeaderSlotComposables and RowSlotComposables wrap some of
 * them in ComposableLambdaImpl. On invoke, the receiver is cast to a RowScope or LazyItemScope,
 * the second argument to a Composer and the third to an int of change flags. The branch then
 * either skips its group or emits text, icons, a spacer or a column through that composer. The
 * only shared mutable state touched is the cached chevron icon.
 */
package app.broadcast;

import androidx.compose.foundation.layout.SizeKt;
import composable.ComposableLambdaImpl;
import font.FontWeights;
import graphics.ColorConstants;
import graphics.SolidColor;
import icons.ChevronLeftKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import layout.Arrangements;
import layout.ColumnKt;
import layout.LayoutDefaults;
import layout.MeasurePolicy;
import layout.RowScope;
import layout.SpacedArrangement;
import layout.SpacerKt;
import lazylist.LazyItemScope;
import material.IconKt;
import material.TextKt;
import node.ComposeUiNode;
import node.ComposeUiNodeOps;
import node.KeyHashSetter;
import node.NodeFactory;
import runtime.Composer;
import runtime.ComposerHelpers;
import runtime.CompositionLocalMap;
import runtime.StringUtils;
import symbols.MessageIcons;
import symbols.SourceMapper;
import ui.Alignments;
import ui.ComposedModifierKt;
import ui.Modifier;
import ui.ModifierCompanion;
import vector.ClosePath;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.LineTo;
import vector.MoveTo;
import vector.RelativeLineTo;
import vector.VectorDefaults;

import java.util.ArrayList;

// Button labels and list items for the lesson screens; the slot number picks what is drawn.
public final class LessonScreenSlots extends Lambda implements Function3 {
    /**
     * Slot 0 is a TextButton label in the accent color and label weight, and HeaderSlotComposables
     * wraps it as bodySlot. Slot 5 draws the identical label under a separate instance.
     */
    public static final LessonScreenSlots refreshAccessButton = new LessonScreenSlots(3, 0);
    /**
     * Slots 1 and 2 pair their text with an icon on opposite sides; HeaderSlotComposables wraps
     * them as toolbarSlot and dialogSlot.
     */
    public static final LessonScreenSlots previousButton = new LessonScreenSlots(3, 1);
    public static final LessonScreenSlots nextButton = new LessonScreenSlots(3, 2);
    /**
     * RowSlotComposables wraps slots 3 and 4 as titleSlot and subtitleSlot.
     */
    public static final LessonScreenSlots primaryActionButton = new LessonScreenSlots(3, 3);
    public static final LessonScreenSlots secondaryActionButton = new LessonScreenSlots(3, 4);
    public static final LessonScreenSlots refreshAccessAction = new LessonScreenSlots(3, 5);
    /**
     * Slots 6, 7, 11, 14, 18 and 19 take a LazyItemScope receiver and are list items; every other
     * slot takes a RowScope and fills a button.
     */
    public static final LessonScreenSlots curriculumItem = new LessonScreenSlots(3, 6);
    public static final LessonScreenSlots spacerItem = new LessonScreenSlots(3, 7);
    public static final LessonScreenSlots clearButton = new LessonScreenSlots(3, 8);
    public static final LessonScreenSlots closeButton = new LessonScreenSlots(3, 9);
    public static final LessonScreenSlots backToDiscussionsButton = new LessonScreenSlots(3, 10);
    public static final LessonScreenSlots noCommentsItem = new LessonScreenSlots(3, 11);
    public static final LessonScreenSlots moreOptionsButton = new LessonScreenSlots(3, 12);
    public static final LessonScreenSlots markAllReadButton = new LessonScreenSlots(3, 13);
    public static final LessonScreenSlots homeUnavailableItem = new LessonScreenSlots(3, 14);
    public static final LessonScreenSlots messageButton = new LessonScreenSlots(3, 15);
    public static final LessonScreenSlots confirmButton = new LessonScreenSlots(3, 16);
    public static final LessonScreenSlots dismissOutlinedButton = new LessonScreenSlots(3, 17);
    public static final LessonScreenSlots noLiveClassItem = new LessonScreenSlots(3, 18);
    public static final LessonScreenSlots noRecordingsItem = new LessonScreenSlots(3, 19);
    public static final LessonScreenSlots joinClassButton = new LessonScreenSlots(3, 20);
    public static final LessonScreenSlots backButton = new LessonScreenSlots(3, 21);
    public static final LessonScreenSlots openRecordingButton = new LessonScreenSlots(3, 22);
    public static final LessonScreenSlots fullScreenButton = new LessonScreenSlots(3, 23);
    public static final LessonScreenSlots removeSavedCopyButton = new LessonScreenSlots(3, 24);
    public static final LessonScreenSlots retryConnectionButton = new LessonScreenSlots(3, 25);
    public static final LessonScreenSlots retryNowButton = new LessonScreenSlots(3, 26);
    public static final LessonScreenSlots cancelButton = new LessonScreenSlots(3, 27);
    public static final LessonScreenSlots laterButton = new LessonScreenSlots(3, 28);
    /**
     * Slot 29 has no case of its own and is drawn by the default branch.
     */
    public static final LessonScreenSlots notNowButton = new LessonScreenSlots(3, 29);

    /**
     * Chooses the switch branch in invoke; because the field is final, an instance always draws
     * the same body.
     */
    public final int slot;

    /**
     * arity goes to Lambda, and every instance here passes 3, matching the three arguments invoke
     * casts. slot is not range-checked.
     */
    public LessonScreenSlots(int arity, int slot) {
        super(arity);
        this.slot = slot;
    }

    /**
     * Each branch casts its arguments with plain JVM casts, so a receiver of the wrong scope type
     * for the slot throws ClassCastException, and a null flags argument throws on intValue. A null
     * receiver passes the cast but is then rejected by checkNotNullParameter. Every branch returns
     * Unit.
     */
    @Override
    public final Object invoke(Object receiver, Object obj, Object obj2) {
        // A bare modifier, used only by slot 6 as the column modifier and by slot 7 as the base of
        // the spacer height.
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        // Returned by each branch, since Function3 must produce an Object result.
        Unit unit = Unit.INSTANCE;
        // Each branch skips drawing when its inputs are unchanged and the composer allows skipping.
        switch (this.slot) {
            case 0:
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) obj;
                int i = ((Number) obj2).intValue();
                // The string is the receiver name reported when the scope is null; it has no
                // effect on drawing.
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                // Worked example of this test: flags 16 give 16 & 81 = 16, and flags 18 also give
                // 16 because bit 2 lies outside the mask, so both skip when getSkipping is true.
                // Flags 17 give 17, so the label is drawn. The same test guards every branch.
                if ((i & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The trailing integers follow the shape of the call. Calls that set both
                    // color and weight pass 196998, 0, 131034; calls that set only color pass 390,
                    // 0, 131066; plain calls pass 6, 0, 131070. Keep them matched when changing
                    // which arguments are set.
                    TextKt.Text("Refresh access", null, ChapterColors.accent, 0L, null,
                            FontWeights.labelWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034);
                }
                return unit;
            case 1:
                RowScope scope2 = (RowScope) receiver;
                Composer composer2 = (Composer) obj;
                int i2 = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(scope2, "$this$TextButton");
                if ((i2 & 81) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The left chevron is built only while ChevronLeftKt.cachedChevronLeft is
                    // still null and is then stored there, so later draws of slot 1 reuse the same
                    // vector instead of rebuilding the path.
                    ImageVector icon = ChevronLeftKt.cachedChevronLeft;
                    if (icon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.ChevronLeft", false);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidColor blackBrush = new SolidColor(ColorConstants.black);
                        // 32 is only the initial capacity; seven path nodes are added.
                        ArrayList pathNodes = new ArrayList(32);
                        // The outline starts at (15.41, 7.41), lines to (14, 6), steps by (-6, 6)
                        // to the tip at (8, 12), by (6, 6) to (14, 18) and by (1.41, -1.41) to
                        // (15.41, 16.59). It then lines to the inner corner (10.83, 12) and closes
                        // back to the start, giving a chevron with its tip on the left.
                        MoveTo moveNode = new MoveTo(15.41f, 7.41f);
                        pathNodes.add(moveNode);
                        LineTo lineNode = new LineTo(14.0f, 6.0f);
                        pathNodes.add(lineNode);
                        RelativeLineTo relLineNode = new RelativeLineTo(-6.0f, 6.0f);
                        pathNodes.add(relLineNode);
                        RelativeLineTo relLineNode2 = new RelativeLineTo(6.0f, 6.0f);
                        pathNodes.add(relLineNode2);
                        RelativeLineTo relLineNode3 = new RelativeLineTo(1.41f, -1.41f);
                        pathNodes.add(relLineNode3);
                        LineTo lineNode2 = new LineTo(10.83f, 12.0f);
                        pathNodes.add(lineNode2);
                        ClosePath closeNode = ClosePath.INSTANCE;
                        pathNodes.add(closeNode);
                        // The finished node list is added as one path filled with the solid black
                        // brush before build is called.
                        ImageVectorBuilder.addPath(builder, pathNodes, blackBrush);
                        ImageVector built = builder.build();
                        // Stored before use, so the next composition takes the cached branch.
                        ChevronLeftKt.cachedChevronLeft = (androidx.compose.ui.graphics.vector.ImageVector) built;
                        icon = built;
                    }
                    // Drawing the icon before the text places the chevron left of the label; slot
                    // 2 uses the opposite order.
                    IconKt.Icon(icon, null, null, 0L, composer2, 48, 12);
                    TextKt.Text("Previous", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2,
                            6, 0, 131070);
                }
                return unit;
            case 2:
                RowScope scope3 = (RowScope) receiver;
                Composer composer3 = (Composer) obj;
                int i3 = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(scope3, "$this$TextButton");
                if ((i3 & 81) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    TextKt.Text("Next", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0,
                            131070);
                    // Text comes first so the icon follows the label; this icon comes from
                    // SourceMapper.nextIcon, not from a local cache.
                    IconKt.Icon(SourceMapper.nextIcon(), null, null, 0L, composer3, 48, 12);
                }
                return unit;
            case 3:
                RowScope scope4 = (RowScope) receiver;
                Composer composer4 = (Composer) obj;
                int i4 = ((Number) obj2).intValue();
                // Slots 3, 4, 16 and 17 draw the same text with default styling and differ only in
                // the scope name checked: Button for 3 and 16, OutlinedButton for 4 and 17.
                Intrinsics.checkNotNullParameter(scope4, "$this$Button");
                if ((i4 & 81) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    TextKt.Text("\u1015\u102d\u1010\u103a\u1019\u101a\u103a", null, 0L, 0L, null, null, 0L, null, 0L,
                            0, false, 0, 0, null, composer4, 6, 0, 131070);
                }
                return unit;
            case 4:
                RowScope scope5 = (RowScope) receiver;
                Composer composer5 = (Composer) obj;
                int i5 = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(scope5, "$this$OutlinedButton");
                if ((i5 & 81) == 16 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    TextKt.Text("\u1015\u102d\u1010\u103a\u1019\u101a\u103a", null, 0L, 0L, null, null, 0L, null, 0L,
                            0, false, 0, 0, null, composer5, 6, 0, 131070);
                }
                return unit;
            case 5:
                RowScope scope6 = (RowScope) receiver;
                Composer composer6 = (Composer) obj;
                int i6 = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(scope6, "$this$TextButton");
                if ((i6 & 81) == 16 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // Same call and arguments as slot 0.
                    TextKt.Text("Refresh access", null, ChapterColors.accent, 0L, null,
                            FontWeights.labelWeight, 0L, null, 0L, 0, false, 0, 0, null, composer6, 196998, 0, 131034);
                }
                return unit;
            case 6:
                LazyItemScope listScope = (LazyItemScope) receiver;
                Composer composer7 = (Composer) obj;
                int i7 = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(listScope, "$this$item");
                if ((i7 & 81) == 16 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    // Column with 4 spacing holding the curriculum title and hint.
                    Arrangements arrangement = LayoutDefaults.arrangements;
                    // Children are aligned to Alignments.start. The measure policy is computed
                    // before the node is opened, because it is written to the node only once the
                    // node exists.
                    SpacedArrangement spacing = new SpacedArrangement(4);
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spacing, Alignments.start, composer7, 6);
                    // Read before the node is started, then compared against the remembered value
                    // further down.
                    int hash = composer7.compoundKeyHash;
                    CompositionLocalMap currentComposite = composer7.getCurrentCompositionLocalMap();
                    // The locals and the materialized modifier are gathered first and written to
                    // the node only after it exists.
                    Modifier composed = ComposedModifierKt.materializeModifier(composer7, modifier);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory ctor = ComposeUiNodeOps.constructor;
                    // startReusableNode and end(true) at the bottom bracket the node, and both
                    // texts emitted between them become its children.
                    composer7.startReusableNode();
                    // On first insertion a node is created from the factory; on recomposition the
                    // existing node is reused and the setters below update it.
                    if (composer7.inserting) {
                        composer7.createNode(ctor);
                    } else {
                        composer7.useNode();
                    }
                    // The measure policy and locals are written through their ComposeUiNodeOps
                    // setters before the key hash and the modifier.
                    ComposerHelpers.set(composer7, measurePolicy, ComposeUiNodeOps.setMeasurePolicy);
                    ComposerHelpers.set(composer7, currentComposite, ComposeUiNodeOps.setCompositionLocalMap);
                    KeyHashSetter apply = ComposeUiNodeOps.setCompositeKeyHash;
                    // The hash is written on insertion or when the remembered value differs. A
                    // remembered Integer 42 with hash 42 skips the update, while a remembered 41,
                    // or a value of another type, triggers it.
                    if (composer7.inserting || !Intrinsics.areEqual(composer7.rememberedValue(), Integer.valueOf(hash))) {
                        StringUtils.updateKeyHash(hash, composer7, hash, apply);
                    }
                    ComposerHelpers.set(composer7, composed, ComposeUiNodeOps.setModifier);
                    // The title uses heading weight and the primary text color; the hint that
                    // follows uses the secondary color at default weight.
                    TextKt.Text("Curriculum", null, ChapterColors.textPrimary, 0L, null,
                            FontWeights.headingWeight, 0L, null, 0L, 0, false, 0, 0, null, composer7, 196998, 0, 131034);
                    TextKt.Text("Open a free lesson to preview it. Other lesson media stays locked.", null,
                            ChapterColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer7, 390, 0, 131066);
                    // Must run on every non-skipped pass of slot 6 to close the node opened above;
                    // returning between the start and this call would leave the node group open.
                    composer7.end(true);
                }
                return unit;
            case 7:
                LazyItemScope listScope2 = (LazyItemScope) receiver;
                Composer composer8 = (Composer) obj;
                int i8 = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(listScope2, "$this$item");
                if ((i8 & 81) == 16 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    // Emits only a Spacer of height 4 on the bare modifier; nothing else is drawn
                    // for this item.
                    SpacerKt.Spacer(composer8, SizeKt.height(modifier, 4));
                }
                return unit;
            case 8:
                RowScope scope7 = (RowScope) receiver;
                Composer composer9 = (Composer) obj;
                int i9 = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(scope7, "$this$TextButton");
                if ((i9 & 81) == 16 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    // Sets only the accent color; the weight argument is null, so default weight
                    // applies.
                    TextKt.Text("Clear", null, ChapterColors.accent, 0L, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer9, 390, 0, 131066);
                }
                return unit;
            case 9:
                RowScope scope8 = (RowScope) receiver;
                Composer composer10 = (Composer) obj;
                int i10 = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(scope8, "$this$TextButton");
                if ((i10 & 81) == 16 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    // This glyph uses ColorConstants.closeColor with heading weight, instead of
                    // the accent color used by the other text buttons.
                    TextKt.Text("\u00D7", null, ColorConstants.closeColor, 0L, null, FontWeights.headingWeight, 0L,
                            null, 0L, 0, false, 0, 0, null, composer10, 196998, 0, 131034);
                }
                return unit;
            case 10:
                RowScope scope9 = (RowScope) receiver;
                Composer composer11 = (Composer) obj;
                int i11 = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(scope9, "$this$TextButton");
                if ((i11 & 81) == 16 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    // Accent color with label weight, the same styling as slots 0 and 5.
                    TextKt.Text("\u2039 Back to discussions", null, ChapterColors.accent, 0L, null,
                            FontWeights.labelWeight, 0L, null, 0L, 0, false, 0, 0, null, composer11, 196998, 0, 131034);
                }
                return unit;
            case 11:
                LazyItemScope listScope3 = (LazyItemScope) receiver;
                Composer composer12 = (Composer) obj;
                int i12 = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(listScope3, "$this$item");
                if ((i12 & 81) == 16 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    // Delegates to DiscussionScreens.SectionTitle, with the composer cast to the
                    // parameter type that function declares and the constant 6 as its last
                    // argument.
                    DiscussionScreens.SectionTitle("No comments yet.", (P.p_2) composer12, 6);
                }
                return unit;
            case 12:
                RowScope scope10 = (RowScope) receiver;
                Composer composer13 = (Composer) obj;
                int i13 = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(scope10, "$this$TextButton");
                if ((i13 & 81) == 16 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                } else {
                    // A glyph label in the secondary text color with heading weight.
                    TextKt.Text("\u22EE", null, ChapterColors.textSecondary, 0L, null,
                            FontWeights.headingWeight, 0L, null, 0L, 0, false, 0, 0, null, composer13, 196998, 0, 131034);
                }
                return unit;
            case 13:
                RowScope scope11 = (RowScope) receiver;
                Composer composer14 = (Composer) obj;
                int i14 = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(scope11, "$this$OutlinedButton");
                if ((i14 & 81) == 16 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                } else {
                    // An outlined button label in the accent color at default weight.
                    TextKt.Text("Mark all read", null, ChapterColors.accent, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer14, 390, 0, 131066);
                }
                return unit;
            case 14:
                LazyItemScope listScope4 = (LazyItemScope) receiver;
                Composer composer15 = (Composer) obj;
                int i15 = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(listScope4, "$this$item");
                if ((i15 & 81) == 16 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                } else {
                    // Goes through HomeScreenKt.sectionHeader in app.screen by its fully qualified
                    // name, unlike the SectionTitle helpers used by the other empty-state items.
                    app.screen.HomeScreenKt.sectionHeader(
                            "Home is temporarily unavailable. Your enrolled lessons remain available in Learn.",
                            (P.p_2) composer15, 6);
                }
                return unit;
            case 15:
                RowScope scope12 = (RowScope) receiver;
                Composer composer16 = (Composer) obj;
                int i16 = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(scope12, "$this$Button");
                if ((i16 & 81) == 16 && composer16.getSkipping()) {
                    composer16.skipToGroupEnd();
                } else {
                    // The MessageIcons icon is drawn first, and the text starts with a space so a
                    // gap separates it from the icon.
                    IconKt.Icon(MessageIcons.messageIcon(), null, null, 0L, composer16, 48, 12);
                    TextKt.Text(" Message \u1000\u102d\u102f\u1016\u103d\u1004\u1037\u103a\u1019\u101a\u103a", null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 131070);
                }
                return unit;
            case 16:
                RowScope scope13 = (RowScope) receiver;
                Composer composer17 = (Composer) obj;
                int i17 = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(scope13, "$this$Button");
                if ((i17 & 81) == 16 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                } else {
                    TextKt.Text("\u1015\u102d\u1010\u103a\u1019\u101a\u103a", null, 0L, 0L, null, null, 0L, null, 0L,
                            0, false, 0, 0, null, composer17, 6, 0, 131070);
                }
                return unit;
            case 17:
                RowScope scope14 = (RowScope) receiver;
                Composer composer18 = (Composer) obj;
                int i18 = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(scope14, "$this$OutlinedButton");
                if ((i18 & 81) == 16 && composer18.getSkipping()) {
                    composer18.skipToGroupEnd();
                } else {
                    TextKt.Text("\u1015\u102d\u1010\u103a\u1019\u101a\u103a", null, 0L, 0L, null, null, 0L, null, 0L,
                            0, false, 0, 0, null, composer18, 6, 0, 131070);
                }
                return unit;
            case 18:
                LazyItemScope listScope5 = (LazyItemScope) receiver;
                Composer composer19 = (Composer) obj;
                int i19 = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(listScope5, "$this$item");
                if ((i19 & 81) == 16 && composer19.getSkipping()) {
                    composer19.skipToGroupEnd();
                } else {
                    // Slots 18 and 19 share LiveScreenKt.SectionTitle and differ only in their
                    // message.
                    LiveScreenKt.SectionTitle("No upcoming live class is scheduled.", (P.p_2) composer19, 6);
                }
                return unit;
            case 19:
                LazyItemScope listScope6 = (LazyItemScope) receiver;
                Composer composer20 = (Composer) obj;
                int i20 = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(listScope6, "$this$item");
                if ((i20 & 81) == 16 && composer20.getSkipping()) {
                    composer20.skipToGroupEnd();
                } else {
                    LiveScreenKt.SectionTitle("Completed class recordings will appear here.", (P.p_2) composer20, 6);
                }
                return unit;
            case 20:
                RowScope scope15 = (RowScope) receiver;
                Composer composer21 = (Composer) obj;
                int i21 = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(scope15, "$this$Button");
                if ((i21 & 81) == 16 && composer21.getSkipping()) {
                    composer21.skipToGroupEnd();
                } else {
                    // A plain Button label with default color and weight.
                    TextKt.Text("Join interactive class", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer21, 6, 0, 131070);
                }
                return unit;
            case 21:
                RowScope scope16 = (RowScope) receiver;
                Composer composer22 = (Composer) obj;
                int i22 = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(scope16, "$this$TextButton");
                if ((i22 & 81) == 16 && composer22.getSkipping()) {
                    composer22.skipToGroupEnd();
                } else {
                    // Sets the accent color only, unlike slot 10, which also sets label weight and
                    // has a leading glyph.
                    TextKt.Text("Back", null, ChapterColors.accent, 0L, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer22, 390, 0, 131066);
                }
                return unit;
            case 22:
                RowScope scope17 = (RowScope) receiver;
                Composer composer23 = (Composer) obj;
                int i23 = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(scope17, "$this$OutlinedButton");
                if ((i23 & 81) == 16 && composer23.getSkipping()) {
                    composer23.skipToGroupEnd();
                } else {
                    // Slots 22 to 25 are outlined or text buttons whose labels set only the accent
                    // color.
                    TextKt.Text("Open recording", null, ChapterColors.accent, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer23, 390, 0, 131066);
                }
                return unit;
            case 23:
                RowScope scope18 = (RowScope) receiver;
                Composer composer24 = (Composer) obj;
                int i24 = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(scope18, "$this$TextButton");
                if ((i24 & 81) == 16 && composer24.getSkipping()) {
                    composer24.skipToGroupEnd();
                } else {
                    TextKt.Text("\u26F6 Full screen", null, ChapterColors.accent, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer24, 390, 0, 131066);
                }
                return unit;
            case 24:
                RowScope scope19 = (RowScope) receiver;
                Composer composer25 = (Composer) obj;
                int i25 = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(scope19, "$this$OutlinedButton");
                if ((i25 & 81) == 16 && composer25.getSkipping()) {
                    composer25.skipToGroupEnd();
                } else {
                    TextKt.Text("Remove saved copy", null, ChapterColors.accent, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer25, 390, 0, 131066);
                }
                return unit;
            case 25:
                RowScope scope20 = (RowScope) receiver;
                Composer composer26 = (Composer) obj;
                int i26 = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(scope20, "$this$OutlinedButton");
                if ((i26 & 81) == 16 && composer26.getSkipping()) {
                    composer26.skipToGroupEnd();
                } else {
                    TextKt.Text("Retry using current connection", null, ChapterColors.accent, 0L, null,
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 390, 0, 131066);
                }
                return unit;
            case 26:
                RowScope scope21 = (RowScope) receiver;
                Composer composer27 = (Composer) obj;
                int i27 = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(scope21, "$this$Button");
                if ((i27 & 81) == 16 && composer27.getSkipping()) {
                    composer27.skipToGroupEnd();
                } else {
                    // This filled Button uses default styling, while the retry label in slot 25 is
                    // outlined and accent-colored.
                    TextKt.Text("Retry now", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer27,
                            6, 0, 131070);
                }
                return unit;
            case 27:
                RowScope scope22 = (RowScope) receiver;
                Composer composer28 = (Composer) obj;
                int i28 = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(scope22, "$this$TextButton");
                if ((i28 & 81) == 16 && composer28.getSkipping()) {
                    composer28.skipToGroupEnd();
                } else {
                    TextKt.Text("Cancel", null, ChapterColors.accent, 0L, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer28, 390, 0, 131066);
                }
                return unit;
            case 28:
                RowScope scope23 = (RowScope) receiver;
                Composer composer29 = (Composer) obj;
                int i29 = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(scope23, "$this$OutlinedButton");
                if ((i29 & 81) == 16 && composer29.getSkipping()) {
                    composer29.skipToGroupEnd();
                } else {
                    // Later and Not now are both outlined buttons with default styling.
                    TextKt.Text("Later", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 6,
                            0, 131070);
                }
                return unit;
            // Reached for slot 29 and for any slot value not matched above, so an out-of-range
            // slot draws this label instead of failing.
            default:
                RowScope scope24 = (RowScope) receiver;
                Composer composer30 = (Composer) obj;
                int i30 = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(scope24, "$this$OutlinedButton");
                if ((i30 & 81) == 16 && composer30.getSkipping()) {
                    composer30.skipToGroupEnd();
                } else {
                    TextKt.Text("Not now", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer30,
                            6, 0, 131070);
                }
                return unit;
        }
    }
}
