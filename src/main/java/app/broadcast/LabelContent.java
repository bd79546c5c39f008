/*
 * Renders one of many fixed labels, icons and small layouts, chosen by an integer variant, as a
 * two-argument composable lambda that takes a Composer and a Number of change flags. Shared
 * instances for variants 0 to 23 are kept in static constants, so callers can pass them without
 * allocating. invoke switches on the variant. Most cases first check whether the composer may skip
 * the group, and otherwise emit an Icon or a Text. The zoom, download and priority vector icons
 * are built from path commands on first use and stored in static cache fields, which later calls
 * read back instead of building again.
 */
package app.broadcast;

import app.lambdas.Colors;
import app.lambdas.SolidColor;
import codec.ColumnCodec;
import core.Unit;
import database.RoomSql;
import download.DownloadIconCache;
import functions.ComposableFunction2;
import jvm.ContentStatus;
import jvm.Lambda;
import layout.Arrangement;
import layout.BoxMeasureKt;
import layout.RowKt;
import layout.RowMeasurePolicy;
import layout.SpacerKt;
import app.channel.bridge.ScreensKt;
import material.IconKt;
import material.TextKt;
import measure.MeasurePolicy;
import node.ComposeNodeFactory;
import node.ComposeNodeKt;
import node.ComposeNodeSetters;
import node.SetBlock;
import path.PathBuilder;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.LocalMap;
import runtime.StringUtils;
import text.TextDefaults;
import ui.Alignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierKt;
import vector.ClosePath;
import vector.HorizontalLineTo;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.MoveTo;
import vector.RelativeArcTo;
import vector.RelativeHorizontalLineTo;
import vector.RelativeMoveTo;
import vector.RelativeVerticalLineTo;
import vector.VectorDefaults;
import work.WorkHelper;
import zoomin.ZoomInCache;
import zoomout.ZoomOutCache;

import java.util.ArrayList;

/**
 * Instances hold no state other than the final variant, so one shared constant can serve any
 * number of call sites.
 */
public final class LabelContent extends Lambda implements ComposableFunction2 {

    /**
     * Each constant passes arity 2, which matches the two arguments invoke reads, and its second
     * argument is the case index that invoke switches on.
     */
    public static final LabelContent BACK_TO_BOOKS_ICON = new LabelContent(2, 0);
    public static final LabelContent BACK_TO_PREVIEW_ICON = new LabelContent(2, 1);
    public static final LabelContent ZOOM_OUT_ICON = new LabelContent(2, 2);
    public static final LabelContent ZOOM_IN_ICON = new LabelContent(2, 3);
    public static final LabelContent CLOSE_POPUP_ICON = new LabelContent(2, 4);
    public static final LabelContent SAVE_OFFLINE_ROW = new LabelContent(2, 5);
    public static final LabelContent SEARCH_REPLIES_HINT = new LabelContent(2, 6);
    public static final LabelContent REPORT_MEMBER_TEXT = new LabelContent(2, 7);
    public static final LabelContent BLOCK_MEMBER_TEXT = new LabelContent(2, 8);
    public static final LabelContent TITLE_LABEL = new LabelContent(2, 9);
    public static final LabelContent MESSAGE_LABEL = new LabelContent(2, 10);
    public static final LabelContent COMMENT_LABEL = new LabelContent(2, 11);
    public static final LabelContent PRIORITY_HIGH_ICON = new LabelContent(2, 12);
    public static final LabelContent POPUP_CLOSE_ICON = new LabelContent(2, 13);
    public static final LabelContent PLAY_MARKER = new LabelContent(2, 14);
    public static final LabelContent USE_CONNECTION_TITLE = new LabelContent(2, 15);
    public static final LabelContent LARGE_FILE_WARNING = new LabelContent(2, 16);
    public static final LabelContent ENABLE_NOTIFICATION_TITLE = new LabelContent(2, 17);
    public static final LabelContent NAME_LABEL = new LabelContent(2, 18);
    public static final LabelContent SHORT_BIO_LABEL = new LabelContent(2, 19);
    public static final LabelContent LOGIN_EMAIL_LABEL = new LabelContent(2, 20);
    public static final LabelContent EMAIL_FIXED_NOTE = new LabelContent(2, 21);
    public static final LabelContent ACCEPT_TERMS_TITLE = new LabelContent(2, 22);
    /**
     * No constant here uses variant 24 or above, so those cases run only for instances made
     * through one of the public constructors.
     */
    public static final LabelContent BLOCKED_MEMBER_NOTE = new LabelContent(2, 23);

    // Selects which piece of content invoke() renders.
    public final int variant;

    /**
     * Stores the variant unchecked. Any value with no case of its own falls to the default branch,
     * so both 25 and -1 render the preparing-playback placeholder.
     */
    public LabelContent(int arity, int i) {
        super(arity);
        this.variant = i;
    }

    /**
     * Passes 2 to the superclass whatever arity is given, and does not read flag. Only the variant
     * is kept, as in the other constructor.
     */
    public LabelContent(int arity, int i, boolean flag) {
        super(2);
        this.variant = i;
    }

    @Override // functions.ComposableFunction2
    public final Object invoke(Object p02, Object p12) {
        // The plain modifier is the base for the spacer in case 5 and is passed unchanged to the
        // box in case 14.
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) p02;
                // Skip when nothing changed and the composer allows skipping.
                if ((((Number) p12).intValue() & 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The arrow is tinted with the chapter title color. Case 1 draws the same icon
                    // and differs only in its label string.
                    IconKt.Icon(ColumnCodec.arrowBack(), "Back to Books", null, ChapterColors.titleColor, composer, 3120, 4);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p02;
                if ((((Number) p12).intValue() & 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    IconKt.Icon(ColumnCodec.arrowBack(), "Back to book preview", null, ChapterColors.titleColor, composer, 3120, 4);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p02;
                if ((((Number) p12).intValue() & 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The icon is built once and cached.
                    ImageVector zoomOut = ZoomOutCache.zoomOut;
                    if (zoomOut == null) {
                        // The path traces a flat bar: from (19,13) left to x=5, up 2 to (5,11),
                        // right 14 to (19,11), then down 2 back to (19,13). The result is a 14 by
                        // 2 rectangle.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Remove", false);
                        int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                        SolidColor fill = new SolidColor(Colors.BLACK);
                        ArrayList list = new ArrayList<>(32);
                        list.add(new MoveTo(19.0F, 13.0F));
                        list.add(new HorizontalLineTo(5.0F));
                        list.add(new RelativeVerticalLineTo(-2.0F));
                        list.add(new RelativeHorizontalLineTo(14.0F));
                        list.add(new RelativeVerticalLineTo(2.0F));
                        list.add(ClosePath.INSTANCE);
                        ImageVectorBuilder.addPath(builder, list, fill);
                        zoomOut = builder.build();
                        // Once the field is set, the null check above fails and the builder is
                        // never run again while the field keeps this value.
                        ZoomOutCache.zoomOut = (androidx.compose.ui.graphics.vector.ImageVector) zoomOut;
                    }
                    // Unlike cases 0 and 1, this icon passes 0L as its color argument instead of a
                    // chapter color.
                    IconKt.Icon(zoomOut, "Zoom out", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p02;
                if ((((Number) p12).intValue() & 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This case uses the same build-once pattern as case 2, but fills a
                    // PathBuilder instead of a hand-made node list.
                    ImageVector zoomIn = ZoomInCache.zoomIn;
                    if (zoomIn == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Add", false);
                        int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                        SolidColor fill = new SolidColor(Colors.BLACK);
                        PathBuilder path = new PathBuilder(5);
                        // The path traces a plus sign: (19,13), (13,13), (13,19), (11,19),
                        // (11,13), (5,13), (5,11), (11,11), (11,5), (13,5), (13,11), (19,11), back
                        // to (19,13). Both arms are 2 wide and span 5 to 19.
                        path.moveTo(19.0F, 13.0F);
                        path.horizontalLineToRelative(-6.0F);
                        path.verticalLineToRelative(6.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.verticalLineToRelative(-6.0F);
                        path.horizontalLineTo(5.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(6.0F);
                        path.verticalLineTo(5.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(6.0F);
                        path.horizontalLineToRelative(6.0F);
                        path.verticalLineToRelative(2.0F);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        zoomIn = builder.build();
                        ZoomInCache.zoomIn = zoomIn;
                    }
                    IconKt.Icon(zoomIn, "Zoom in", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) p02;
                if ((((Number) p12).intValue() & 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Case 13 renders this same WorkHelper popup icon with an identical label
                    // string.
                    IconKt.Icon(WorkHelper.popupIcon(), "Popup ပိတ်မယ်", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer3 = (Composer) p02;
                if ((((Number) p12).intValue() & 11) == 2 && composer3.isSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Row modifier. The row below lays out its children from the start and centres
                    // them vertically.
                    Modifier content = androidx.compose.foundation.layout.d_2.d(1.0F);
                    RowMeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.START, Alignment.CENTER_VERTICALLY, composer3, 54);
                    // The key hash and node state are captured before the node is started, and are
                    // then written into the row node by the setImpl calls below.
                    int keyHash = composer3.compoundKeyHash;
                    LocalMap localMap = composer3.nodeState();
                    Modifier builtContent = ModifierKt.composed(composer3, content);
                    ComposeNodeKt.constructors.getClass();
                    ComposeNodeFactory composeNodeFactory = ComposeNodeSetters.constructor;
                    // startNode opens the row's node group. It stays open while the icon, spacer
                    // and text are emitted, and endGroup(true) closes it, so those three become
                    // the row's children.
                    composer3.startNode();
                    // On first composition a node is created from the factory. On later
                    // compositions the existing node is reused, and the setters below update it.
                    if (composer3.inserting) {
                        composer3.createNode(composeNodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    // The measure policy, node state and modifier are each written through setImpl
                    // with their own setter from ComposeNodeSetters.
                    ComposerKt.setImpl(composer3, measurePolicy, ComposeNodeSetters.setMeasurePolicy);
                    ComposerKt.setImpl(composer3, localMap, ComposeNodeSetters.setCompoundKeyHash);
                    SetBlock block = ComposeNodeSetters.setContent;
                    // The content block is applied when inserting, or when the current group does
                    // not match keyHash. An unchanged node at the same position is not updated
                    // again.
                    if (composer3.inserting || !ContentStatus.isSame(composer3.currentGroup(), keyHash)) {
                        StringUtils.applyComposeNode(keyHash, composer3, keyHash, block);
                    }
                    ComposerKt.setImpl(composer3, builtContent, ComposeNodeSetters.setModifier);
                    // The download icon is built once and cached in a static field, as in cases 2
                    // and 3.
                    ImageVector download = DownloadIconCache.download;
                    if (download == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Download", false);
                        int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                        SolidColor fill = new SolidColor(Colors.BLACK);
                        PathBuilder path = new PathBuilder(5);
                        // The first subpath is the base bar: (5,20), (19,20), (19,18), (5,18),
                        // closed. The second is the arrow: (19,9), (15,9), (15,3), (9,3), (9,9),
                        // (5,9), then a relative (7,7) step to the tip at (12,16), and back to
                        // (19,9).
                        path.moveTo(5.0F, 20.0F);
                        path.horizontalLineToRelative(14.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineTo(5.0F);
                        path.verticalLineTo(20.0F);
                        path.close();
                        path.moveTo(19.0F, 9.0F);
                        path.horizontalLineToRelative(-4.0F);
                        path.verticalLineTo(3.0F);
                        path.horizontalLineTo(9.0F);
                        path.verticalLineToRelative(6.0F);
                        path.horizontalLineTo(5.0F);
                        path.lineToRelative(7.0F, 7.0F);
                        path.lineTo(19.0F, 9.0F);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        download = builder.build();
                        DownloadIconCache.download = (androidx.compose.ui.graphics.vector.ImageVector) download;
                    }
                    // The same locked color tints both the icon and the text, so the whole row
                    // reads as one element.
                    long lockedColor = ChapterColors.lockedColor;
                    IconKt.Icon(download, null, null, lockedColor, composer3, 3120, 4);
                    // The spacer separates the icon from the text. It is sized by passing the base
                    // modifier and 8 to d_2.n.
                    SpacerKt.spacer(composer3, androidx.compose.foundation.layout.d_2.n(modifier, 8));
                    TextKt.Text("Save for offline", null, lockedColor, 0L, null, TextDefaults.EMPHASIS, 0L, null, 0L, 0, false, 0, 0, null, composer3,
                            196998, 0, 131034);
                    // Closes the row node opened by startNode, once all three children are inside
                    // it.
                    composer3.endGroup(true);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer5 = (Composer) p02;
                if ((((Number) p12).intValue() & 11) == 2 && composer5.isSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // This hint passes no color and no style, so those arguments stay at 0L or
                    // null.
                    TextKt.Text("Search replies, Lesson 70, L70 or ၇၀", null, 0L, 0L, null, null, 0L, null, 0L,
                            0, false, 0, 0, null, composer5, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer6 = (Composer) p02;
                if ((((Number) p12).intValue() & 11) == 2 && composer6.isSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // A plain text label. Cases 8 to 11 and 18 to 21 make this same call and
                    // change only the string.
                    TextKt.Text("Report this member", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6,
                            6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer7 = (Composer) p02;
                if ((((Number) p12).intValue() & 11) == 2 && composer7.isSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    TextKt.Text("Block this member", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7,
                            6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer8 = (Composer) p02;
                if ((((Number) p12).intValue() & 11) == 2 && composer8.isSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    TextKt.Text("Title", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer9 = (Composer) p02;
                if ((((Number) p12).intValue() & 11) == 2 && composer9.isSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    TextKt.Text("Message", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0,
                            131070);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer10 = (Composer) p02;
                if ((((Number) p12).intValue() & 11) == 2 && composer10.isSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    TextKt.Text("Comment", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 6, 0,
                            131070);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer11 = (Composer) p02;
                if ((((Number) p12).intValue() & 11) == 2 && composer11.isSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    // Same build-once pattern as the other icons, cached in RoomSql.priorityHigh.
                    ImageVector priorityHigh = RoomSql.priorityHigh;
                    if (priorityHigh == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.PriorityHigh", false);
                        int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                        long black = Colors.BLACK;
                        SolidColor dotFill = new SolidColor(black);
                        ArrayList list = new ArrayList<>(32);
                        // The first path is the dot, which starts at (12,19). Its fill is a
                        // separate SolidColor instance, although it has the same black value as
                        // the bar.
                        list.add(new MoveTo(12.0F, 19.0F));
                        list.add(new RelativeMoveTo(3));
                        list.add(new RelativeArcTo(4.0F));
                        list.add(new RelativeArcTo(-4.0F));
                        ImageVectorBuilder.addPath(builder, list, dotFill);
                        SolidColor barFill = new SolidColor(black);
                        ArrayList list1 = new ArrayList<>(32);
                        // The bar runs from (10,3) right 4 to (14,3), down 12 to (14,15), left 4
                        // to (10,15), then closes: a 4 by 12 rectangle above the dot.
                        list1.add(new MoveTo(10.0F, 3.0F));
                        list1.add(new RelativeHorizontalLineTo(4.0F));
                        list1.add(new RelativeVerticalLineTo(12.0F));
                        list1.add(new RelativeHorizontalLineTo(-4.0F));
                        list1.add(ClosePath.INSTANCE);
                        ImageVectorBuilder.addPath(builder, list1, barFill);
                        priorityHigh = builder.build();
                        RoomSql.priorityHigh = (androidx.compose.ui.graphics.vector.ImageVector) priorityHigh;
                    }
                    // The icon is tinted with the chapter accent color and is given no label
                    // string.
                    IconKt.Icon(priorityHigh, null, null, ChapterColors.accentColor, composer11, 3120, 4);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) p02;
                if ((((Number) p12).intValue() & 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Identical to case 4: same icon, label and arguments.
                    IconKt.Icon(WorkHelper.popupIcon(), "Popup ပိတ်မယ်", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer12 = (Composer) p02;
                if ((((Number) p12).intValue() & 11) == 2 && composer12.isSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    // Box layout that aligns its child to the top start.
                    MeasurePolicy content = BoxMeasureKt.boxMeasure(Alignment.TOP_START, false);
                    int keyHash = composer12.compoundKeyHash;
                    LocalMap localMap = composer12.nodeState();
                    // Unlike the row in case 5, the box gets the plain modifier with nothing added
                    // to it.
                    Modifier builtContent = ModifierKt.composed(composer12, modifier);
                    ComposeNodeKt.constructors.getClass();
                    ComposeNodeFactory composeNodeFactory2 = ComposeNodeSetters.constructor;
                    // Same node sequence as in case 5: start the node, create it or reuse it,
                    // apply the setters, emit the child, then call endGroup(true).
                    composer12.startNode();
                    if (composer12.inserting) {
                        composer12.createNode(composeNodeFactory2);
                    } else {
                        composer12.useNode();
                    }
                    ComposerKt.setImpl(composer12, content, ComposeNodeSetters.setMeasurePolicy);
                    ComposerKt.setImpl(composer12, localMap, ComposeNodeSetters.setCompoundKeyHash);
                    SetBlock block2 = ComposeNodeSetters.setContent;
                    if (composer12.inserting || !ContentStatus.isSame(composer12.currentGroup(), keyHash)) {
                        StringUtils.applyComposeNode(keyHash, composer12, keyHash, block2);
                    }
                    ComposerKt.setImpl(composer12, builtContent, ComposeNodeSetters.setModifier);
                    // The box's only child is a triangle character drawn in the accent color with
                    // the emphasis style.
                    TextKt.Text("▶", null, ChapterColors.accentColor, 0L, null, TextDefaults.EMPHASIS, 0L, null, 0L, 0, false, 0, 0, null, composer12,
                            196998, 0, 131034);
                    composer12.endGroup(true);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) p02;
                if ((((Number) p12).intValue() & 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Title-style text uses the title color plus the emphasis style. Cases 17 and
                    // 22 are styled the same way.
                    TextKt.Text("Use current connection?", null, ChapterColors.titleColor, 0L, null, TextDefaults.EMPHASIS, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 196998, 0, 131034);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) p02;
                if ((((Number) p12).intValue() & 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Warning text uses the locked color without the emphasis style. Case 23 is
                    // styled the same way.
                    TextKt.Text("This recording may be a large file and could use mobile data.", null, ChapterColors.lockedColor, 0L, null,
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer14 = (Composer) p02;
                if ((((Number) p12).intValue() & 11) == 2 && composer14.isSkipping()) {
                    composer14.skipToGroupEnd();
                } else {
                    TextKt.Text("အသံပါ Notification ဖွင့်ပါ",
                            null, ChapterColors.titleColor, 0L, null, TextDefaults.EMPHASIS, 0L, null, 0L, 0, false, 0, 0, null, composer14, 196998, 0,
                            131034);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer15 = (Composer) p02;
                if ((((Number) p12).intValue() & 11) == 2 && composer15.isSkipping()) {
                    composer15.skipToGroupEnd();
                } else {
                    TextKt.Text("Name", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer16 = (Composer) p02;
                if ((((Number) p12).intValue() & 11) == 2 && composer16.isSkipping()) {
                    composer16.skipToGroupEnd();
                } else {
                    TextKt.Text("Short bio", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0,
                            131070);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer17 = (Composer) p02;
                if ((((Number) p12).intValue() & 11) == 2 && composer17.isSkipping()) {
                    composer17.skipToGroupEnd();
                } else {
                    TextKt.Text("Login email", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 6, 0,
                            131070);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer18 = (Composer) p02;
                if ((((Number) p12).intValue() & 11) == 2 && composer18.isSkipping()) {
                    composer18.skipToGroupEnd();
                } else {
                    TextKt.Text("This email cannot be changed in the app.", null, 0L, 0L, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer18, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) p02;
                if ((((Number) p12).intValue() & 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text("Accept Discussion Terms", null, ChapterColors.titleColor, 0L, null, TextDefaults.EMPHASIS, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 196998, 0, 131034);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) p02;
                if ((((Number) p12).intValue() & 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text("Their existing and future discussion content and discussion notifications will be hidden only for you. Enrollment is not affected.",
                            null, ChapterColors.lockedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) p02;
                ((Number) p12).intValue();
                // Unlike the cases above, this one has no skip check. The loading indicator is
                // called on every invocation, with a key from ComposerKt.keyOf(1).
                ScreensKt.LoadingIndicator((androidx.compose.runtime.Composer) composer, ComposerKt.keyOf(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p02;
                ((Number) p12).intValue();
                // Reached for variant 25 and above and for any negative variant. Like case 24, it
                // calls the placeholder on every invocation and never skips.
                PlaybackScreens.PreparingPlaybackPlaceholder(ComposerKt.keyOf(1), (androidx.compose.runtime.Composer) composer);
                return Unit.INSTANCE;
            }
        }
    }
}
