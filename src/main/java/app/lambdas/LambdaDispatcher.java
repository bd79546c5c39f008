package app.lambdas;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Build;

import com.mitarel.lms.nativeapp.MainActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

// import app.animation.AnimatedFloat; (library kinds, kept as text)
// import app.animation.AnimationFrame; (library kinds, kept as text)
import app.animation.ColorComponents;
// import app.animation.Converter; (library kinds, kept as text)
// import app.animation.CourseSummary; (library kinds, kept as text)
// import app.animation.FloatVector; (library kinds, kept as text)
// import app.base.Uninitialized; (library kinds, kept as text)
import app.base.Unit;
// import app.bookdetail.BookDetailHolder; (library kinds, kept as text)
// import app.cache.CacheScope; (library kinds, kept as text)
import app.collections.CollectionUtils;
import app.colors.ColorSpace;
import app.colors.ColorSpaces;
// import app.connection.ConnectionHandle; (library kinds, kept as text)
// import app.connection.Failure; (library kinds, kept as text)
// import app.connection.Resource; (library kinds, kept as text)
// import app.core.CampaignRepository; (library kinds, kept as text)
import app.core.ContentLambda;
import app.coroutines.PendingTask;
// import app.drag.Position; (library kinds, kept as text)
// import app.drag.PositionState; (library kinds, kept as text)
// import app.drawing.CanvasScope; (library kinds, kept as text)
import app.drawing.ContentDrawScope;
// import app.drawing.DrawParams; (library kinds, kept as text)
// import app.drawing.DrawStyle; (library kinds, kept as text)
// import app.drawing.FillStyle; (library kinds, kept as text)
// import app.drawing.Stroke; (library kinds, kept as text)
// import app.errors.NoBranchMatchedException; (library kinds, kept as text)
import app.functions.ComposableFunction2;
// import app.geometry.Bounds; (library kinds, kept as text)
import app.geometry.Offset;
// import app.geometry.RoundRect; (library kinds, kept as text)
// import app.geometry.Sizes; (library kinds, kept as text)
import app.gestures.LayoutHolder;
// import app.gestures.OrientationKind; (library kinds, kept as text)
import app.gestures.ScrollConnection;
// import app.grids.GridItem; (library kinds, kept as text)
// import app.grids.GridLayout; (library kinds, kept as text)
// import app.grids.GridLine; (library kinds, kept as text)
// import app.grids.GridScrollState; (library kinds, kept as text)
import app.input.AwaitingNode;
// import app.input.FocusState; (library kinds, kept as text)
// import app.intoffsets.IntOffsets; (library kinds, kept as text)
// import app.keyinput.InputKeyEvent; (library kinds, kept as text)
// import app.keys.KeyHandler; (library kinds, kept as text)
import app.lang.Checks;
import app.lang.ContentStatus;
// import app.lang.ValueRef; (library kinds, kept as text)
import app.layer.ClipDrawNode;
// import app.layout.ImageDrawer; (library kinds, kept as text)
import app.layoutnodes.AlignmentLine;
import app.layoutnodes.LayoutCoordinates;
// import app.layoututil.ItemOffsets; (library kinds, kept as text)
import app.links.LinkOpener;
import app.lists.ListLayout;
import app.lists.ListScrollState;
// import app.math.MathUtils; (library kinds, kept as text)
// import app.modifiers.BorderCache; (library kinds, kept as text)
// import app.modifiers.BorderNode; (library kinds, kept as text)
// import app.modifiers.NoOpDrawer; (library kinds, kept as text)
// import app.modifiers.PathDrawer; (library kinds, kept as text)
// import app.modifiers.RectDrawer; (library kinds, kept as text)
// import app.modifiers.RoundRectDrawer; (library kinds, kept as text)
// import app.modifiers.ScrollDeltaConsumer; (library kinds, kept as text)
import app.modifiers.TapNode;
import app.nodes.AlignmentLines;
import app.nodes.AlignmentOwner;
import app.nodes.AutofillTree;
import app.nodes.Remeasurement;
// import app.observers.EventObserver; (library kinds, kept as text)
// import app.observers.ObservedEvent; (library kinds, kept as text)
// import app.overlays.DialogHost; (library kinds, kept as text)
// import app.overlays.PopupHost; (library kinds, kept as text)
// import app.points.WorkHelper; (library kinds, kept as text)
// import app.ranges.Ranges; (library kinds, kept as text)
import app.recording.RecordingHolder;
import app.semantics.Semantics;
import app.semantics.SemanticsReceiver;
import app.offline.UrlUtils;
import app.session.InboxItem;
import app.session.InboxKind;
import app.session.NativeLearningActivityDay;
import app.session.LegacyHttpsUrl;
import app.session.LegacyMeetUrl;
import app.session.LegacyZoomUrl;
import app.session.ProtectedSession;
import app.session.ResourceReleaser;
import app.session.SessionFlags;
import app.session.UnavailableSession;
// import app.sizes.CursorQueries; (library kinds, kept as text)
import app.text.TextHelpers;
// import app.transform.DrawTransform; (library kinds, kept as text)
import app.ui.EffectScope;
import app.ui.ScrollState;
// import app.ui.StringUtils; (library kinds, kept as text)
// import app.units.Density; (library kinds, kept as text)
// import app.units.Dimensions; (library kinds, kept as text)
// import app.units.LayoutDirection; (library kinds, kept as text)
// import app.util.SizeUtils; (library kinds, kept as text)

/**
 * A single function object whose behaviour is chosen by kind. captured holds that kind's receiver
 * and is cast in its branch, so a kind paired with the wrong object fails with ClassCastException.
 */
public final class LambdaDispatcher extends ContentStatus implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object captured;

    // The one-argument constructor built library kind 4 (an animation's value/velocity callback): kept as text.
    // /**
    //  * This always selects kind 4, which passes the animation value and velocity to the captured
    //  * ContentLambda.
    //  */
    // public LambdaDispatcher(ContentLambda contentLambda) {
    //     super(1);
    //     this.kind = 4;
    //     Converter converter = CourseSummary.DEFAULT;
    //     this.captured = contentLambda;
    // }
    /**
     * Kinds 0 to 24 each have a branch. Any other value falls to the default branch, which expects
     * a Context in captured.
     */
    public LambdaDispatcher(int kind, Object captured) {
        super(1);
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object inputObj) {
        float unitValue = 1.0F;
        // ImageConfig cachedConfig = null; (library kind 6, kept as text)
        Object configHolder = null;
        float floatResult = 0.0F;
        boolean matched = false;
        switch (this.kind) {
            // Kinds 0 to 18 are library lambdas R8 merged into this group (foundation/ui drawing, text, gestures, lazy
            // grids, animation, Popup's and Dialog's DisposableEffects ...; CO.own.md lists them). Nothing in the app builds
            // them and most of their types are not served under these names, so they stay as text.
            // case 0:
            //     {
            //         LayerScope isVectorLikePath = (LayerScope) inputObj;
            //         LayerSettings layerSettings = (LayerSettings) this.captured;
            //         isVectorLikePath.setScaleX(layerSettings.scaleX);
            //         isVectorLikePath.setScaleY(layerSettings.scaleY);
            //         isVectorLikePath.setAlpha(layerSettings.alpha);
            //         // translationX is always reset to 0, whatever the settings hold.
            //         isVectorLikePath.setTranslationX(0.0F);
            //         isVectorLikePath.setRotation(layerSettings.rotation);
            //         float cameraDistance = layerSettings.cameraDistance;
            //         // The camera distance is written directly and recorded in changedFields only
            //         // when it differs, so an equal value leaves the mask untouched.
            //         if (isVectorLikePath.cameraDistance != cameraDistance) {
            //             isVectorLikePath.changedFields |= 0x800;
            //             isVectorLikePath.cameraDistance = cameraDistance;
            //         }
            //         isVectorLikePath.setTransformOrigin(layerSettings.transformOrigin);
            //         isVectorLikePath.setShape(layerSettings.shape);
            //         isVectorLikePath.setClip(layerSettings.clip);
            //         isVectorLikePath.setShadowColor(layerSettings.shadowColor);
            //         isVectorLikePath.setCompositingStrategy(layerSettings.compositingStrategy);
            //         return Unit.INSTANCE;
            //     }
            // case 1:
            //     {
            //         ContentDrawScope drawContext = (ContentDrawScope) inputObj;
            //         ClipDrawNode clipNode = (ClipDrawNode) this.captured;
            //         GraphicsPath runtimeState = clipNode.clipPath;
            //         // The clip applies only when clipping is on, the node is attached and a path
            //         // exists. Otherwise the block draws unclipped.
            //         if (clipNode.clip && clipNode.attached && runtimeState != null) {
            //             ContentStatus contentStatus = clipNode.drawBlock;
            //             RecordingHolder recordingRegistration = drawContext.getDrawContext();
            //             long savedSize = recordingRegistration.size();
            //             // The size is saved before the canvas save, and restoreCanvas in finally
            //             // puts both back even if the draw block throws.
            //             recordingRegistration.canvas().save();
            //             try {
            //                 ((RecordingHolder) ((DrawTransform) recordingRegistration.transform).owner).canvas().clipPath(runtimeState);
            //                 ((ComposableFunction2) contentStatus).invoke(drawContext);
            //             } finally {
            //                 StringUtils.restoreCanvas(recordingRegistration, savedSize);
            //             }
            //         } else {
            //             ((ComposableFunction2) clipNode.drawBlock).invoke(drawContext);
            //         }
            //         return Unit.INSTANCE;
            //     }
            // case 2:
            //     {
            //         ColorComponents specs = (ColorComponents) inputObj;
            //         float customCircularProgressIndicatorShape = specs.lightness;
            //         if (customCircularProgressIndicatorShape < 0.0F) {
            //             customCircularProgressIndicatorShape = 0.0F;
            //         }
            //         if (customCircularProgressIndicatorShape > 1.0F) {
            //             customCircularProgressIndicatorShape = 1.0F;
            //         }
            //         float cornerSmoothing = specs.axisA;
            //         float lowerBound = -0.5F;
            //         if (cornerSmoothing < -0.5F) {
            //             cornerSmoothing = -0.5F;
            //         }
            //         if (cornerSmoothing > 0.5F) {
            //             cornerSmoothing = 0.5F;
            //         }
            //         float itemVerticalSpacingDp = specs.axisB;
            //         // Each clamp uses a negated comparison, so NaN components pass through
            //         // unclamped.
            //         if (!(itemVerticalSpacingDp < -0.5F)) {
            //             lowerBound = itemVerticalSpacingDp;
            //         }
            //         float clampedAxisB = lowerBound > 0.5F ? 0.5F : lowerBound;
            //         float refreshedExerciseId = specs.alpha;
            //         if (!(refreshedExerciseId < 0.0F)) {
            //             floatResult = refreshedExerciseId;
            //         }
            //         // Lightness and alpha are clamped to [0, 1] and both axes to [-0.5, 0.5]
            //         // before the colour is built in the default space and converted to the
            //         // captured ColorSpace. For example, lightness 1.2, axisA -0.7 and alpha -0.1
            //         // become 1, -0.5 and 0.
            //         long packedColor = PackedSize.convert(
            //                 Geometry.color(customCircularProgressIndicatorShape, cornerSmoothing, clampedAxisB,
            //                         !(floatResult > 1.0F) ? floatResult : unitValue, ColorSpaces.DEFAULT_SPACE),
            //                 (ColorSpace) this.captured);
            //         return new PackedSize(packedColor);
            //     }
            // case 3:
            //     ((LayerScope) inputObj).setAlpha(((Number) ((AnimatedFloat) this.captured).valueState.getValue()).floatValue());
            //     return Unit.INSTANCE;
            // case 4:
            //     {
            //         AnimationFrame onFinish = (AnimationFrame) inputObj;
            //         Object payload = onFinish.valueState.getValue();
            //         Converter converter = CourseSummary.DEFAULT;
            //         Float velocityValue = ((FloatVector) onFinish.velocity).value;
            //         ((ContentLambda) this.captured).update(payload, velocityValue);
            //         return Unit.INSTANCE;
            //     }
            // case 5:
            //     {
            //         ObservedEvent snapshot = (ObservedEvent) inputObj;
            //         EventObserver observer = (EventObserver) this.captured;
            //         // The observer handles the event before the optional listener sees it.
            //         observer.onEvent(snapshot);
            //         ContentStatus contentStatus2 = observer.listener;
            //         if (contentStatus2 != null) {
            //             ((ComposableFunction2) contentStatus2).invoke(snapshot);
            //         }
            //         return Unit.INSTANCE;
            //     }
            // case 6:
            //     {
            //         // Builds the draw block for a border around the node's outline
            //         CacheScope node = (CacheScope) inputObj;
            //         BorderNode markdownRenderer = (BorderNode) this.captured;
            //         float outlineWidthDp = markdownRenderer.width;
            //         DrawTransform outcome;
            //         // The border is built only when the stroke width is non-negative and the
            //         // node's shorter side is above zero. Otherwise NoOpDrawer is used, so a
            //         // zero-sized node draws nothing.
            //         if (node.density() * outlineWidthDp >= 0.0F && Sizes.minDimension(node.owner.size()) > 0.0F) {
            //             // A width of exactly 0 keeps unitValue at 1, so it draws a one-pixel
            //             // hairline. Any other width becomes density times width, rounded up. For
            //             // example, 1 at density 2.5 gives ceil(2.5) = 3 px.
            //             if (!Dimensions.equal(markdownRenderer.width, 0.0F)) {
            //                 float widthDp = markdownRenderer.width;
            //                 unitValue = (float) Math.ceil(node.density() * widthDp);
            //             }
            //             float minDimension = Sizes.minDimension(node.owner.size());
            //             float two = 2;
            //             // The stroke is capped at half the shorter side, rounded up. A 3 px stroke
            //             // on a node 4 px high becomes min(3, ceil(2)) = 2, giving a halfStroke of
            //             // 1.
            //             float pathItemId = Math.min(unitValue, (float) Math.ceil(minDimension / two));
            //             float halfStroke = pathItemId / two;
            //             // packageId is the top-left corner inset by half a stroke, so a centred
            //             // stroke stays inside the node. courseId is the size reduced by one full
            //             // stroke. For example, a 2 px stroke on 100 by 40 gives offset (1, 1) and
            //             // size 98 by 38.
            //             long packageId = WorkHelper.pack(halfStroke, halfStroke);
            //             long courseId = CursorQueries.pack(Sizes.width(node.owner.size()) - pathItemId,
            //                     Sizes.height(node.owner.size()) - pathItemId);
            //             float doubledStroke = pathItemId * two;
            //             boolean lessonId;
            //             // lessonId is true when two strokes are wider than the shorter side; a 2
            //             // px stroke on a 3 px high node gives 4 > 3. Each outline branch below
            //             // then fills the shape instead of stroking it.
            //             if (doubledStroke > Sizes.minDimension(node.owner.size())) {
            //                 lessonId = true;
            //             } else {
            //                 lessonId = false;
            //             }
            //             RouteId result = markdownRenderer.shape.createOutline(node.owner.size(), node.owner.getLayoutDirection(), node);
            //             if (result instanceof PopupResponse) {
            //                 ValueC verificationState = markdownRenderer.brush;
            //                 PopupResponse popupResponse = (PopupResponse) result;
            //                 if (lessonId) {
            //                     outcome = node.onDraw(new PathDrawer(popupResponse, 0, verificationState));
            //                 } else {
            //                     TintFilter tintFilter;
            //                     int szEven;
            //                     // A tint filter and image config 1 are used only when the brush
            //                     // isSet. Otherwise there is no filter and the config is 0. szEven
            //                     // is also the config passed to createImage and the value compared
            //                     // against the cached image's config.
            //                     if (StringUtils.isSet(verificationState)) {
            //                         long moduleId = verificationState.color;
            //                         tintFilter = new TintFilter(moduleId, 5,
            //                                 Build.VERSION.SDK_INT >= 29 ? BlendFilterFactory.INSTANCE.create(moduleId, 5)
            //                                 : new PorterDuffColorFilter(Geometry.toArgb(moduleId), Geometry.toBlendMode(5)));
            //                         szEven = 1;
            //                     } else {
            //                         tintFilter = null;
            //                         szEven = 0;
            //                     }
            //                     GraphicsPath path = popupResponse.path;
            //                     Bounds drawParams = path.getBounds();
            //                     if (markdownRenderer.cache == null) {
            //                         markdownRenderer.cache = new BorderCache();
            //                     }
            //                     BorderCache borderCache = markdownRenderer.cache;
            //                     Checks.requireNonNull(borderCache);
            //                     GraphicsPath currentPathCache = borderCache.path;
            //                     if (currentPathCache == null) {
            //                         currentPathCache = Geometry.newPath();
            //                         borderCache.path = currentPathCache;
            //                     }
            //                     // The cached path is reset on every draw, so it holds only this
            //                     // outline's bounds rectangle combined with the shape path.
            //                     currentPathCache.reset();
            //                     StringUtils.addRect(currentPathCache, drawParams);
            //                     currentPathCache.combine(currentPathCache, path, 0);
            //                     ValueRef imageRef = new ValueRef(0);
            //                     // The image is the path bounds rounded up on each axis; bounds of
            //                     // 10.2 by 7.0 give an 11 by 7 image. Width sits in the high 32
            //                     // bits and height in the low 32, and createImage below unpacks
            //                     // them the same way.
            //                     long lesson = SizeUtils.packSize((int) (float) Math.ceil(drawParams.width()),
            //                             (int) (float) Math.ceil(drawParams.height()));
            //                     BorderCache quiz = markdownRenderer.cache;
            //                     Checks.requireNonNull(quiz);
            //                     BitmapImage questionAttempt = quiz.image;
            //                     ImageCanvas correctAnswers = quiz.canvas;
            //                     ImageConfig currentConfig;
            //                     if (questionAttempt != null) {
            //                         int config = questionAttempt.config();
            //                         currentConfig = new ImageConfig(config);
            //                     } else {
            //                         currentConfig = null;
            //                     }
            //                     // A cached image whose config value is 0 counts as matching either
            //                     // brush. Any other cached config must equal szEven.
            //                     if (currentConfig == null || currentConfig.value != 0) {
            //                         if (questionAttempt != null) {
            //                             int config = questionAttempt.config();
            //                             cachedConfig = new ImageConfig(config);
            //                             configHolder = cachedConfig;
            //                         }
            //                         if (StringUtils.isSet(configHolder) && szEven == cachedConfig.value) {
            //                             matched = true;
            //                         }
            //                     } else {
            //                         matched = true;
            //                     }
            //                     // Reuse the cached image only when it is large enough and has a matching config
            //                     cacheCheck: {
            //                         if (questionAttempt != null && correctAnswers != null) {
            //                             float targetWidth = Sizes.width(node.owner.size());
            //                             Bitmap bitmap = questionAttempt.bitmap;
            //                             if (!(targetWidth > bitmap.getWidth())
            //                                     && !(Sizes.height(node.owner.size()) > bitmap.getHeight()) && matched) {
            //                                 break cacheCheck;
            //                             }
            //                         }
            //                         // The image and its canvas are replaced together, so the
            //                         // cached canvas draws into the cached image.
            //                         questionAttempt = Geometry.createImage((int) (lesson >> 32), (int) (lesson & 0xffffffffL), szEven);
            //                         quiz.image = questionAttempt;
            //                         correctAnswers = Geometry.canvasOf(questionAttempt);
            //                         quiz.canvas = correctAnswers;
            //                     }
            //                     CanvasScope techUsed = quiz.drawScope;
            //                     if (techUsed == null) {
            //                         techUsed = new CanvasScope();
            //                         quiz.drawScope = techUsed;
            //                     }
            //                     long courseCompletionOrder = SizeUtils.toSize(lesson);
            //                     LayoutDirection layoutDirection = node.owner.getLayoutDirection();
            //                     DrawParams previousPathItem = techUsed.params;
            //                     Density hint = previousPathItem.density;
            //                     LayoutDirection existsOnServer = previousPathItem.layoutDirection;
            //                     DrawingCanvas conditionExpr = previousPathItem.canvas;
            //                     long skipAttempt = previousPathItem.size;
            //                     // The shared CanvasScope params are switched to this node's
            //                     // density, direction, image canvas and size while drawing into the
            //                     // bitmap. The saved values are put back once drawing completes.
            //                     previousPathItem.density = node;
            //                     previousPathItem.layoutDirection = layoutDirection;
            //                     previousPathItem.canvas = correctAnswers;
            //                     previousPathItem.size = courseCompletionOrder;
            //                     correctAnswers.save();
            //                     StringUtils.fillRect(techUsed, PackedSize.DEFAULT, 0L, courseCompletionOrder, 58);
            //                     // Translating by minus the bounds origin maps the path's top-left
            //                     // corner onto the image's (0, 0). The finally block undoes the
            //                     // translation even if drawing throws.
            //                     float cap = -drawParams.left;
            //                     float valueType = -drawParams.top;
            //                     RecordingHolder item = techUsed.context;
            //                     ((DrawTransform) item.transform).translate(cap, valueType);
            //                     try {
            //                         // The stroke is doubled because an Android stroke straddles
            //                         // its path, so the half inside the outline equals pathItemId.
            //                         StringUtils.drawPath(techUsed, popupResponse.path, verificationState, 0.0F,
            //                                 new Stroke(doubledStroke, 0.0F, 0, 0, 30), 52);
            //                         float contentWidth = Sizes.width(item.size());
            //                         float one = 1;
            //                         // These factors enlarge the drawing by one pixel per axis
            //                         // around the centre. A 100 px wide area scales by (100 + 1) /
            //                         // 100 = 1.01.
            //                         float progress2 = (contentWidth + one) / Sizes.width(item.size());
            //                         float coursePublishedVersion = (Sizes.height(item.size()) + one) / Sizes.height(item.size());
            //                         long shareable = techUsed.center();
            //                         long realCount = item.size();
            //                         item.canvas().save();
            //                         try {
            //                             ((DrawTransform) item.transform).scale(progress2, coursePublishedVersion, shareable);
            //                             StringUtils.drawPath(techUsed, currentPathCache, verificationState, 0.0F, null, 28);
            //                         } finally {
            //                             // The canvas and size are restored in finally, so the
            //                             // scale never outlasts this block.
            //                             item.canvas().restore();
            //                             item.setSize(realCount);
            //                         }
            //                     } finally {
            //                         ((DrawTransform) item.transform).translate(-cap, -valueType);
            //                     }
            //                     correctAnswers.restore();
            //                     previousPathItem.density = hint;
            //                     previousPathItem.layoutDirection = existsOnServer;
            //                     previousPathItem.canvas = conditionExpr;
            //                     previousPathItem.size = skipAttempt;
            //                     // Bitmap.prepareToDraw lets the platform get the bitmap ready
            //                     // before the draw pass uses it.
            //                     questionAttempt.bitmap.prepareToDraw();
            //                     imageRef.value = questionAttempt;
            //                     // The image is drawn at the path bounds with the tint filter,
            //                     // which is null when the brush isn't set.
            //                     outcome = node.onDraw(new ImageDrawer(drawParams, imageRef, lesson, tintFilter, 2));
            //                 }
            //             } else if (result instanceof PopupReason) {
            //                 ValueC eventSource = markdownRenderer.brush;
            //                 RoundRect session = ((PopupReason) result).roundRect;
            //                 // A simple rounded rectangle is drawn directly from topLeftRadius,
            //                 // with no cached path.
            //                 if (SizeUtils.isSimple(session)) {
            //                     Stroke stroke = new Stroke(pathItemId, 0.0F, 0, 0, 30);
            //                     outcome = node.onDraw(new RoundRectDrawer(lessonId, eventSource, session.topLeftRadius,
            //                             halfStroke, pathItemId, packageId, courseId, stroke));
            //                 } else {
            //                     if (markdownRenderer.cache == null) {
            //                         markdownRenderer.cache = new BorderCache();
            //                     }
            //                     BorderCache lesson = markdownRenderer.cache;
            //                     Checks.requireNonNull(lesson);
            //                     GraphicsPath course = lesson.path;
            //                     if (course == null) {
            //                         course = Geometry.newPath();
            //                         lesson.path = course;
            //                     }
            //                     course.reset();
            //                     StringUtils.addRoundRect(course, session);
            //                     // In the fill case only the outer rounded rectangle is kept.
            //                     // Otherwise an inner one, inset by the stroke with each radius
            //                     // shrunk by it, is combined into the cached path.
            //                     if (!lessonId) {
            //                         GraphicsPath toActivityEntity = Geometry.newPath();
            //                         float width = session.width() - pathItemId;
            //                         float badge = session.height() - pathItemId;
            //                         long topLeft = MathUtils.shrinkRadius(pathItemId, session.topLeftRadius);
            //                         long topRight = MathUtils.shrinkRadius(pathItemId, session.topRightRadius);
            //                         long bottomLeft = MathUtils.shrinkRadius(pathItemId, session.bottomLeftRadius);
            //                         long bottomRight = MathUtils.shrinkRadius(pathItemId, session.bottomRightRadius);
            //                         // The constructor takes corners as topLeft, topRight,
            //                         // bottomRight, bottomLeft, which is not the order they are
            //                         // computed in. Keep this order when editing.
            //                         StringUtils.addRoundRect(toActivityEntity, new RoundRect(pathItemId, pathItemId, width, badge,
            //                                 topLeft, topRight, bottomRight, bottomLeft));
            //                         course.combine(course, toActivityEntity, 0);
            //                     }
            //                     outcome = node.onDraw(new PathDrawer(course, 1, eventSource));
            //                 }
            //             } else {
            //                 // Any other outline type throws NoBranchMatchedException.
            //                 if (!(result instanceof PopupReasonFallback)) {
            //                     throw new NoBranchMatchedException();
            //                 }
            //                 ValueC attemptResult = markdownRenderer.brush;
            //                 // When filling, the rectangle starts at 0 and covers the whole node.
            //                 // When stroking, it uses the half-stroke inset and the reduced size.
            //                 long taskId = lessonId ? 0L : packageId;
            //                 long activityAttempt = lessonId ? node.owner.size() : courseId;
            //                 DrawStyle showSkipDialog = lessonId ? FillStyle.INSTANCE : new Stroke(pathItemId, 0.0F, 0, 0, 30);
            //                 outcome = node.onDraw(new RectDrawer(attemptResult, taskId, activityAttempt, showSkipDialog));
            //             }
            //         } else {
            //             outcome = node.onDraw(NoOpDrawer.INSTANCE);
            //         }
            //         return outcome;
            //     }
            // case 7:
            //     {
            //         long offset = ((Offset) inputObj).packed;
            //         TapNode tapNode = (TapNode) this.captured;
            //         // The tap offset is ignored, and the trigger fires only while enabled.
            //         if (tapNode.enabled) {
            //             tapNode.onTrigger.invoke();
            //         }
            //         return Unit.INSTANCE;
            //     }
            // case 8:
            //     {
            //         float newOffset = ((Number) inputObj).floatValue();
            //         ScrollDeltaConsumer snappedDelta = (ScrollDeltaConsumer) this.captured;
            //         // The target is the current value plus the delta plus the leftover fraction,
            //         // clamped to [0, maxValue]. Only the whole-pixel part is applied and the
            //         // fraction is kept in remainder.
            //         float oldRemainder = snappedDelta.scrollState.getValue() + newOffset + snappedDelta.remainder;
            //         float clamped = Ranges.coerceIn(oldRemainder, 0.0F, snappedDelta.maxValue.getValue());
            //         boolean newRemainder = oldRemainder == clamped ? true : matched;
            //         ScrollState scrollState = snappedDelta.scrollState;
            //         float consumedDelta = clamped - scrollState.getValue();
            //         int rounded = Math.round(consumedDelta);
            //         scrollState.setValue(scrollState.getValue() + rounded);
            //         snappedDelta.remainder = consumedDelta - rounded;
            //         // With no clamping the input delta is returned unchanged. Example: value 10,
            //         // delta 2.7, remainder 0.2 gives 12.9, sets the value to 13 and the remainder
            //         // to -0.1, and returns 2.7. With clamping, value 98 plus delta 5 against a max
            //         // of 100 returns 2.
            //         return !newRemainder ? consumedDelta : newOffset;
            //     }
            // case 9:
            //     {
            //         long fullSize = ((Offset) inputObj).packed;
            //         Position state = new Position(fullSize);
            //         ((PositionState) this.captured).state.setValue(state);
            //         return Unit.INSTANCE;
            //     }
            // case 10:
            //     {
            //         Throwable ex = (Throwable) inputObj;
            //         ConnectionHandle connection = (ConnectionHandle) this.captured;
            //         if (ex != null) {
            //             connection.result.complete(new Failure(ex));
            //         }
            //         // The resource is closed only if the lazy value was already initialized, so
            //         // completion never creates it just to close it.
            //         if (connection.lazyResource.rawValue != Uninitialized.VALUE) {
            //             ((Resource) connection.lazyResource.getValue()).close();
            //         }
            //         return Unit.INSTANCE;
            //     }
            // case 11:
            //     {
            //         FocusState focusState = (FocusState) inputObj;
            //         ((BookDetailHolder) this.captured).release();
            //         return Unit.INSTANCE;
            //     }
            // case 12:
            //     {
            //         LayoutCoordinates coordinates = (LayoutCoordinates) inputObj;
            //         ((LayoutHolder) this.captured).node.coordinates = coordinates;
            //         return Unit.INSTANCE;
            //     }
            // case 13:
            //     {
            //         long newOffset = ((Offset) inputObj).packed;
            //         ScrollConnection connection = (ScrollConnection) this.captured;
            //         long unconsumed = ScrollConnection.dispatch(connection, connection.state, newOffset, connection.mode);
            //         return new Offset(unconsumed);
            //     }
            // case 14:
            //     {
            //         Throwable ex = (Throwable) inputObj;
            //         AwaitingNode session = (AwaitingNode) this.captured;
            //         PendingTask start = session.pendingTask;
            //         if (start != null) {
            //             start.cancel(ex);
            //         }
            //         // pendingTask is cleared whether or not a task existed.
            //         session.pendingTask = null;
            //         return Unit.INSTANCE;
            //     }
            // case 15:
            //     {
            //         // The delta is negated on entry and negated again on return, so the caller
            //         // sees the amount consumed in its own sign.
            //         float delta = -((Number) inputObj).floatValue();
            //         ListScrollState columnOrRowMeasurePolicy = (ListScrollState) this.captured;
            //         // Scrolling backward when that is impossible, or forward when that is
            //         // impossible, consumes nothing and returns -0.
            //         if (!(delta < 0.0F) || columnOrRowMeasurePolicy.canScrollBackward()) {
            //             if ((delta > 0.0F) && !columnOrRowMeasurePolicy.canScrollForward()) {
            //                 return -0.0F;
            //             }
            //             // On entry the leftover pendingScroll must be within ±0.5, or an
            //             // IllegalStateException is thrown.
            //             if (!(Math.abs(columnOrRowMeasurePolicy.pendingScroll) <= 0.5F)) {
            //                 throw new IllegalStateException(("entered drag with non-zero pending scroll: " + columnOrRowMeasurePolicy.pendingScroll).toString());
            //             }
            //             // Deltas accumulate until they pass half a pixel. A 0.3 delta on an empty
            //             // pending value stays pending, no scroll happens, and the full delta is
            //             // still reported as consumed.
            //             if (Math.abs(columnOrRowMeasurePolicy.pendingScroll += delta) > 0.5F) {
            //                 ListLayout layoutState = (ListLayout) columnOrRowMeasurePolicy.layoutInfoState.getValue();
            //                 float pending = columnOrRowMeasurePolicy.pendingScroll;
            //                 int deltaToConsume = Math.round(pending);
            //                 ListLayout refreshedLayoutState = columnOrRowMeasurePolicy.cachedLayout;
            //                 // The lookahead layout is tried only if the main layout accepted the
            //                 // scroll. Both must accept it for the layout to be applied in place;
            //                 // otherwise a remeasure is forced.
            //                 boolean anyConsumed = layoutState.tryScroll(deltaToConsume, !columnOrRowMeasurePolicy.hasLookahead);
            //                 boolean didAnythingMeasure = anyConsumed;
            //                 if (didAnythingMeasure && refreshedLayoutState != null) {
            //                     didAnythingMeasure = refreshedLayoutState.tryScroll(deltaToConsume, true);
            //                 }
            //                 if (didAnythingMeasure) {
            //                     columnOrRowMeasurePolicy.applyLayout(layoutState, columnOrRowMeasurePolicy.hasLookahead, true);
            //                     Unit unit = Unit.INSTANCE;
            //                     columnOrRowMeasurePolicy.scrollTrigger.setValue(unit);
            //                     // The amount reported as scrolled is what applyLayout removed from
            //                     // pendingScroll.
            //                     float previousPendingScroll = pending - columnOrRowMeasurePolicy.pendingScroll;
            //                     columnOrRowMeasurePolicy.notifyScrolled(previousPendingScroll, layoutState);
            //                 } else {
            //                     Remeasurement remeasurement = columnOrRowMeasurePolicy.remeasurement;
            //                     if (remeasurement != null) {
            //                         remeasurement.forceRemeasure();
            //                     }
            //                     columnOrRowMeasurePolicy.notifyScrolled(pending - columnOrRowMeasurePolicy.pendingScroll, columnOrRowMeasurePolicy.currentLayout());
            //                 }
            //             }
            //             // Anything still pending beyond ±0.5 is dropped and subtracted from the
            //             // result, so the return value covers only what was consumed.
            //             if (!(Math.abs(columnOrRowMeasurePolicy.pendingScroll) <= 0.5F)) {
            //                 delta -= columnOrRowMeasurePolicy.pendingScroll;
            //                 columnOrRowMeasurePolicy.pendingScroll = 0.0F;
            //             }
            //             return -delta;
            //         }
            //         return -0.0F;
            //     }
            // case 16:
            //     {
            //         float delta = -((Number) inputObj).floatValue();
            //         GridScrollState columnOrRowMeasurePolicy = (GridScrollState) this.captured;
            //         if (!(delta < 0.0F) || columnOrRowMeasurePolicy.canScrollBackward()) {
            //             if ((delta > 0.0F) && !columnOrRowMeasurePolicy.canScrollForward()) {
            //                 return -0.0F;
            //             }
            //             if (!(Math.abs(columnOrRowMeasurePolicy.pendingScroll) <= 0.5F)) {
            //                 throw new IllegalStateException(("entered drag with non-zero pending scroll: " + columnOrRowMeasurePolicy.pendingScroll).toString());
            //             }
            //             if (Math.abs(columnOrRowMeasurePolicy.pendingScroll += delta) > 0.5F) {
            //                 GridLayout layoutState = (GridLayout) columnOrRowMeasurePolicy.layoutInfoState.getValue();
            //                 float pending = columnOrRowMeasurePolicy.pendingScroll;
            //                 // This path rounds with MathUtils.roundToInt, while the list path
            //                 // above uses Math.round.
            //                 int deltaToConsume = MathUtils.roundToInt(pending);
            //                 GridLine firstLine = layoutState.firstLine;
            //                 // An in-place shift needs a measured layout with visible items and a
            //                 // first line. Any other case forces a remeasure.
            //                 if (!layoutState.remeasureNeeded && !((List) layoutState.visibleItems).isEmpty() && firstLine != null) {
            //                     int consumed = layoutState.firstLineOffset - deltaToConsume;
            //                     // The new firstLineOffset must stay within [0,
            //                     // firstLine.mainAxisSize). For example, an offset of 10 on a 50 px
            //                     // line allows a delta of 4 (result 6) but not 12 (result -2).
            //                     if (!(consumed < 0 || consumed >= firstLine.mainAxisSize)) {
            //                         GridItem firstVisibleItem = (GridItem) CollectionUtils.first((List) layoutState.visibleItems);
            //                         GridItem lastVisibleItem = (GridItem) CollectionUtils.last((List) layoutState.visibleItems);
            //                         OrientationKind orientation = layoutState.orientation;
            //                         int viewportEndOffset = layoutState.viewportEndOffset;
            //                         int viewportStartOffset = layoutState.viewportStartOffset;
            //                         // The scroll can be applied in place only if no item enters or leaves the viewport
            //                         boolean isCorrect = false;
            //                         // For a negative delta, both the first and last items must
            //                         // keep more than -delta of their extent past the viewport
            //                         // edges. For a positive delta, both must have more than delta
            //                         // before their edges.
            //                         if (deltaToConsume < 0) {
            //                             if (Math.min(ItemOffsets.mainAxisOffset(firstVisibleItem, orientation) + firstVisibleItem.size - viewportStartOffset,
            //                                     ItemOffsets.mainAxisOffset(lastVisibleItem, orientation) + lastVisibleItem.size - viewportEndOffset) > -deltaToConsume) {
            //                                 isCorrect = true;
            //                             }
            //                         } else if (Math.min(viewportStartOffset - ItemOffsets.mainAxisOffset(firstVisibleItem, orientation),
            //                                 viewportEndOffset - ItemOffsets.mainAxisOffset(lastVisibleItem, orientation)) > deltaToConsume) {
            //                             isCorrect = true;
            //                         }
            //                         if (isCorrect) {
            //                             layoutState.firstLineOffset -= deltaToConsume;
            //                             int itemCount = ((List) layoutState.visibleItems).size();
            //                             for (int index = 0; index < itemCount; index++) {
            //                                 GridItem item = (GridItem) ((List) layoutState.visibleItems).get(index);
            //                                 long itemOffset = item.offset;
            //                                 // Only the low 32-bit half of each packed offset
            //                                 // moves, by deltaToConsume; the high half is kept.
            //                                 item.offset = IntOffsets.pack((int) (itemOffset >> 32), (int) (itemOffset & 0xffffffffL) + deltaToConsume);
            //                                 int placeableCount = item.placeables.size();
            //                                 for (int placeableIndex = 0; placeableIndex < placeableCount; placeableIndex++) {
            //                                     Object key = item.key;
            //                                     item.animator.update(placeableIndex, key);
            //                                 }
            //                             }
            //                             layoutState.consumedScroll = deltaToConsume;
            //                             // After a positive shift, backward scrolling becomes
            //                             // possible.
            //                             if (!layoutState.canScrollBackward && deltaToConsume > 0) {
            //                                 layoutState.canScrollBackward = true;
            //                             }
            //                             columnOrRowMeasurePolicy.applyLayout(layoutState, true);
            //                             Unit unit = Unit.INSTANCE;
            //                             columnOrRowMeasurePolicy.scrollTrigger.setValue(unit);
            //                             float threshold = pending - columnOrRowMeasurePolicy.pendingScroll;
            //                             columnOrRowMeasurePolicy.notifyScrolled(threshold, layoutState);
            //                         } else {
            //                             Remeasurement remeasurement = columnOrRowMeasurePolicy.remeasurement;
            //                             if (remeasurement != null) {
            //                                 remeasurement.forceRemeasure();
            //                             }
            //                             columnOrRowMeasurePolicy.notifyScrolled(pending - columnOrRowMeasurePolicy.pendingScroll, columnOrRowMeasurePolicy.currentLayout());
            //                         }
            //                     } else {
            //                         Remeasurement remeasurement = columnOrRowMeasurePolicy.remeasurement;
            //                         if (remeasurement != null) {
            //                             remeasurement.forceRemeasure();
            //                         }
            //                         columnOrRowMeasurePolicy.notifyScrolled(pending - columnOrRowMeasurePolicy.pendingScroll, columnOrRowMeasurePolicy.currentLayout());
            //                     }
            //                 } else {
            //                     Remeasurement remeasurement = columnOrRowMeasurePolicy.remeasurement;
            //                     if (remeasurement != null) {
            //                         remeasurement.forceRemeasure();
            //                     }
            //                     columnOrRowMeasurePolicy.notifyScrolled(pending - columnOrRowMeasurePolicy.pendingScroll, columnOrRowMeasurePolicy.currentLayout());
            //                 }
            //             }
            //             if (!(Math.abs(columnOrRowMeasurePolicy.pendingScroll) <= 0.5F)) {
            //                 delta -= columnOrRowMeasurePolicy.pendingScroll;
            //                 columnOrRowMeasurePolicy.pendingScroll = 0.0F;
            //             }
            //             return -delta;
            //         }
            //         return -0.0F;
            //     }
            // case 17:
            //     {
            //         EffectScope effect = (EffectScope) inputObj;
            //         return new CampaignRepository(6, (PopupHost) this.captured);
            //     }
            // case 18:
            //     {
            //         EffectScope effect = (EffectScope) inputObj;
            //         return new CampaignRepository(8, (DialogHost) this.captured);
            //     }
            case 19:
                {
                    InboxItem inboxItem = (InboxItem) inputObj;
                    Checks.requireParam(inboxItem, "item");
                    String itemId = inboxItem.id;
                    if (!TextHelpers.isBlank(itemId)) {
                        InboxKind messageKind = InboxKind.MESSAGE;
                        if (inboxItem.kind == messageKind) {
                            String source = inboxItem.eventType;
                            // A null source compares configHolder, which is null here, against
                            // "manual_popup" and fails. The result is true only for a message with
                            // a non-blank id, a trimmed source of "manual_popup", no dismissedAt,
                            // and an id not already in the captured set.
                            if (Checks.areEqual(source != null ? TextHelpers.trim(source).toString() : configHolder, "manual_popup")
                                    && inboxItem.dismissedAt == null
                                    && !((Set) this.captured).contains(itemId)) {
                                matched = true;
                            }
                        }
                    }
                    return matched;
                }
            case 20:
                {
                    String name = (String) inputObj;
                    // Null or blank tokens are ignored.
                    if (name != null && !TextHelpers.isBlank(name)) {
                        int instanceCount = MainActivity.STATE_NONE;
                        ((MainActivity) this.captured).getViewModel().registerNotificationToken(name);
                    }
                    return Unit.INSTANCE;
                }
            case 21:
                Checks.requireParam((EffectScope) inputObj, "$this$DisposableEffect");
                return new ResourceReleaser(0, (Bitmap) this.captured);
            case 22:
                {
                    AlignmentOwner autofillNode = (AlignmentOwner) inputObj;
                    // Unplaced owners contribute nothing. Dirty lines are recalculated before
                    // their positions are read.
                    if (autofillNode.isPlaced()) {
                        if (autofillNode.alignmentLines().dirty) {
                            autofillNode.recalculate();
                        }
                        Iterator condition = autofillNode.alignmentLines().positions.entrySet().iterator();
                        AlignmentLines fallbackRule = (AlignmentLines) this.captured;
                        while (condition.hasNext()) {
                            Map.Entry targetType = (Map.Entry) condition.next();
                            AlignmentLines.addLine(fallbackRule, (AlignmentLine) targetType.getKey(),
                                    ((Number) targetType.getValue()).intValue(), autofillNode.innerCoordinator());
                        }
                        // Walk up from the inner coordinator to the owner, collecting each level's lines
                        AutofillTree node = autofillNode.innerCoordinator().wrappedBy;
                        Checks.requireNonNull(node);
                        // The walk follows wrappedBy until it reaches the owner's inner
                        // coordinator. If the chain ends at null first, requireNonNull fails.
                        while (!node.equals(((AlignmentOwner) fallbackRule.owner).innerCoordinator())) {
                            for (AlignmentLine type : (Set<AlignmentLine>) fallbackRule.linesFor(node).keySet()) {
                                AlignmentLines.addLine(fallbackRule, type, fallbackRule.positionOf(node, type), node);
                            }
                            node = node.wrappedBy;
                            Checks.requireNonNull(node);
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Kind 23 is a library key-event lambda (onKeyEvent of a key handler); nothing in the app builds it: kept as text.
            // case 23:
            //     {
            //         InputKeyEvent keyEvent = (InputKeyEvent) inputObj;
            //         ((KeyHandler) this.captured).onKey(keyEvent);
            //         // TRUE is always returned, so the key event is reported as handled whatever
            //         // onKey does.
            //         return Boolean.TRUE;
            //     }
            case 24:
                {
                    SemanticsReceiver semantics = (SemanticsReceiver) inputObj;
                    Checks.requireParam(semantics, "$this$semantics");
                    NativeLearningActivityDay activity = (NativeLearningActivityDay) this.captured;
                    // The count is always followed by "lessons", so a count of 1 reads "1 lessons
                    // completed".
                    Semantics.setContentDescription(semantics, activity.label + ", " + activity.date + ": " + activity.completedLessonCount + " lessons completed");
                    return Unit.INSTANCE;
                }
            default:
                {
                    SessionFlags route = (SessionFlags) inputObj;
                    Checks.requireParam(route, "target");
                    Context context = (Context) this.captured;
                    Checks.requireParam(context, "context");
                    if (route instanceof LegacyMeetUrl) {
                        String meetingUrl = ((LegacyMeetUrl) route).url;
                        // Unsupported meeting URLs open nothing.
                        if (UrlUtils.isValidUrl(meetingUrl)) {
                            Uri meetingUri = Uri.parse(meetingUrl);
                            try {
                                // This first tries the named package. Flag 268435456 is
                                // Intent.FLAG_ACTIVITY_NEW_TASK, which is required when starting
                                // from a Context that isn't an Activity.
                                context.startActivity(new Intent("android.intent.action.VIEW", meetingUri)
                                        .setPackage("com.google.android.apps.tachyon").addFlags(268435456));
                            } catch (ActivityNotFoundException activityNotFoundException) {
                                // The fallback lets any handler open the URI. An
                                // ActivityNotFoundException from this second call is not caught
                                // here.
                                context.startActivity(new Intent("android.intent.action.VIEW", meetingUri).addFlags(268435456));
                            }
                        }
                    } else if (route instanceof LegacyZoomUrl) {
                        LinkOpener.open(context, ((LegacyZoomUrl) route).url);
                    } else if (route instanceof LegacyHttpsUrl) {
                        LinkOpener.open(context, ((LegacyHttpsUrl) route).url);
                    } else if (!(route instanceof ProtectedSession)) {
                        route.equals(UnavailableSession.INSTANCE);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
