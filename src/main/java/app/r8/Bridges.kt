/*
 * Static entry points that app classes call in place of library internals or repeated code; each
 * reaches the same behaviour through the public API of Compose, AndroidX, Kotlin collections,
 * Firebase Messaging or org.json. The file-level Suppress lets some bodies reach internal Compose
 * members (layout delegates, lazy list content, KeyMapping) from outside their module. Most
 * functions are @JvmStatic so Java callers see them as plain statics on Bridges. Enum values cross
 * as ints, ordinal plus one with 0 for null. The icon caches are the only state, held on the one
 * object across calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.r8

import android.os.Bundle
import android.view.Window
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNodeLayoutDelegate
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import java.util.function.BiConsumer
import kotlin.collections.builders.ListBuilder
import kotlin.collections.builders.MapBuilder
import kotlin.collections.builders.SetBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

/**
 * Small helpers that mapping.txt points shrunk calls at, where R8 inlined a private library body, changed a
 * library call's shape beyond what the rewrite can undo, or extracted repeated app code into an outline.
 * Each one does what the inlined or outlined code did, through the libraries' public API.
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
object Bridges {
    // ---- Compose runtime: private or companion members R8 inlined

    /** ComposerImpl.end(isNode): the end of a node (endNode) or of a replace group. */
    @JvmStatic
    fun end(composer: Composer, isNode: Boolean) {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
    }

    /**
     * Composer.Empty is the marker rememberedValue gives for a slot that holds nothing yet.
     */
    @JvmStatic
    fun composerEmpty(): Any = Composer.Empty

    /** PopupUiKt.mergeUnhandled's `distinctBy { it.id }` (R8 put the selector, an app lambda, into DistinctSequence's constructor). */
    @JvmStatic
    fun distinctByInboxId(sequence: Sequence<*>): Sequence<*> = sequence.distinctBy { (it as app.session.InboxItem).id }

    /**
     * A composable lambda object as the composable function type a call takes. Kotlin's checked cast to a function
     * type compares arities, and ComposableLambdaImpl reports Function2's, so `as @Composable RowScope.() -> Unit` fails.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> asComposable(lambda: Any): T = lambda as T

    /**
     * policy decides when a write counts as a change, for example structural equality against
     * identity; anything that is not a SnapshotMutationPolicy fails the cast.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun mutableStateOf(value: Any?, policy: Any?): MutableState<*> =
        androidx.compose.runtime.mutableStateOf(value, policy as SnapshotMutationPolicy<Any?>)

    /** The tail of Updater.set for the compound key hash, after the inserting-or-changed test. */
    @JvmStatic
    fun setCompositeKeyHashTail(hash: Int, composer: Composer, value: Int, block: Function2<*, *, *>) {
        // The hash is stored in the slot first, so a later composition comparing against it finds
        // the new value.
        composer.updateRememberedValue(hash)
        // apply schedules block to run with the current node and value when the changes are
        // applied.
        @Suppress("UNCHECKED_CAST")
        composer.apply(value, block as Function2<Any?, Int, Unit>)
    }

    /**
     * Sends apply notifications for state changed outside any snapshot, so observers such as
     * recomposition see those writes.
     */
    @JvmStatic
    fun sendApplyNotifications() = Snapshot.sendApplyNotifications()

    @JvmStatic
    fun stateFlowSet(flow: MutableStateFlow<Any?>, expectNull: Any?, value: Any?): Boolean {
        flow.value = value
        return true
    }

    /**
     * Turns a plain float into Dp: spacedBy(8f) places 8 dp between children.
     */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    // ---- Kotlin, JDK and Android library shapes

    @JvmStatic
    fun biConsumerAndThen(first: BiConsumer<Any?, Any?>, after: BiConsumer<Any?, Any?>): BiConsumer<Any?, Any?> {
        // A null after fails here, when the chain is built, rather than at the first accept.
        java.util.Objects.requireNonNull(after)
        // Both get the same pair, first before after; if first throws, after does not run.
        return BiConsumer { l, r -> first.accept(l, r); after.accept(l, r) }
    }

    @JvmStatic
    fun createListBuilder(): ListBuilder<Any?> = ListBuilder()

    /**
     * build() makes the builder read-only, so adding to it afterwards throws
     * UnsupportedOperationException.
     */
    @JvmStatic
    fun buildList(builder: ListBuilder<Any?>): ListBuilder<Any?> = builder.build() as ListBuilder<Any?>

    /**
     * Same read-only step for a map builder.
     */
    @JvmStatic
    fun mapBuilderBuild(builder: MapBuilder<Any?, Any?>): MapBuilder<Any?, Any?> = builder.build() as MapBuilder<Any?, Any?>

    /**
     * Same for sets; builder must already be a SetBuilder or the cast throws.
     */
    @JvmStatic
    fun buildSetBuilder(builder: MutableSet<Any?>): SetBuilder<Any?> = (builder as SetBuilder<Any?>).build() as SetBuilder<Any?>

    /**
     * A mutable iterator, so callers can remove items while walking the list.
     */
    @JvmStatic
    fun listIterator(list: MutableList<Any?>): MutableIterator<Any?> = list.iterator()

    /**
     * Orders by a and uses b only among items a ranks equal; null keys sort first. For example,
     * (2, "b") and (2, "a") tie on a, and b puts "a" first.
     */
    @JvmStatic
    fun compareBy2(a: Function1<Any?, Comparable<*>?>, b: Function1<Any?, Comparable<*>?>): Comparator<Any?> = compareBy(a, b)

    /**
     * Drops only trailing copies of c: "a//" with '/' gives "a", while "/a" stays as is.
     */
    @JvmStatic
    fun trimEndChar(text: String, c: Char): String = text.trimEnd(c)

    /**
     * 0 picks one content Uri, 1 picks several, and 2 asks for one runtime permission; any other
     * id throws IllegalArgumentException.
     */
    @JvmStatic
    fun activityResultContract(id: Int): ActivityResultContract<*, *> = when (id) {
        0 -> ActivityResultContracts.GetContent()
        1 -> ActivityResultContracts.GetMultipleContents()
        2 -> ActivityResultContracts.RequestPermission()
        else -> throw IllegalArgumentException("contract id $id")
    }

    /**
     * BundleCompat reads the parcelable the same way on every Android version and gives null when
     * key is absent.
     */
    @JvmStatic
    fun getPendingActivityResult(key: String, bundle: Bundle): Any? =
        BundleCompat.getParcelable(bundle, key, ActivityResult::class.java)

    @JvmStatic
    fun fileProviderBelongsToRoot(path: String, rootPath: String): Boolean {
        // Trailing slashes are dropped from both sides, so "/data/files/" and "/data/files" name
        // the same root.
        val p = path.removeSuffix("/")
        val root = rootPath.removeSuffix("/")
        // The "/" after root keeps a sibling such as "/data/files2" from matching root
        // "/data/files", while "/data/files/a.txt" matches.
        return p == root || p.startsWith("$root/")
    }

    @JvmStatic
    fun fcmGetTokenRunnable(fcm: FirebaseMessaging, source: TaskCompletionSource<String>, kind: Int): Runnable = Runnable {
        // Nothing is requested until the Runnable runs. Then source completes with the token, or
        // with the failed task's exception, or with an IllegalStateException when that task
        // carries none.
        fcm.token.addOnCompleteListener { task ->
            if (task.isSuccessful) source.setResult(task.result) else source.setException(task.exception ?: IllegalStateException("no token"))
        }
    }

    @JvmStatic
    fun insetsController(window: Window, keyboardController: Any?, classId: Int): WindowInsetsControllerCompat =
        WindowInsetsControllerCompat(window, window.decorView)

    /**
     * systemBars covers the status and navigation bars together.
     */
    @JvmStatic
    fun insetsHideSystemBars(controller: Any) = (controller as WindowInsetsControllerCompat).hide(WindowInsetsCompat.Type.systemBars())

    @JvmStatic
    fun insetsShowSystemBars(controller: Any) = (controller as WindowInsetsControllerCompat).show(WindowInsetsCompat.Type.systemBars())

    /**
     * Bars hidden under this behaviour come back for a while after an edge swipe and then hide
     * again.
     */
    @JvmStatic
    fun insetsSwipeBehavior(controller: Any) {
        (controller as WindowInsetsControllerCompat).systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    // ---- Compose UI internals R8 inlined (an enum unboxed to ordinal + 1, 0 for null)

    @JvmStatic
    fun measuredByParentOrdinal(d: LayoutNodeLayoutDelegate.MeasurePassDelegate): Int = d.measuredByParent.ordinal + 1

    @JvmStatic
    fun setMeasuredByParentOrdinal(d: LayoutNodeLayoutDelegate.MeasurePassDelegate, v: Int) {
        // v is ordinal + 1, so v - 1 indexes entries; v = 0, the null marker, gives index -1 and
        // throws.
        d.measuredByParent = LayoutNode.UsageByParent.entries[v - 1]
    }

    /**
     * Same encoding for the lookahead pass delegate.
     */
    @JvmStatic
    fun lookaheadMeasuredByParentOrdinal(d: LayoutNodeLayoutDelegate.LookaheadPassDelegate): Int = d.measuredByParent.ordinal + 1

    @JvmStatic
    fun setLookaheadMeasuredByParentOrdinal(d: LayoutNodeLayoutDelegate.LookaheadPassDelegate, v: Int) {
        // Same decoding as the measure pass setter above.
        d.measuredByParent = LayoutNode.UsageByParent.entries[v - 1]
    }

    /**
     * 1 becomes ordinal 0, and 0, the null marker, becomes -1.
     */
    @JvmStatic
    fun unboxedEnumOrdinal(v: Int): Int = v - 1

    @JvmStatic
    fun checkNotNullUnboxedEnum(paramName: String, value: Int) {
        // 0 stands for null in this encoding, so it fails with the message a null non-null
        // parameter gets; any other value passes.
        if (value == 0) throw NullPointerException("Parameter specified as non-null is null: method $paramName")
    }

    /**
     * Tests the concrete class, so other owner types and null give false.
     */
    @JvmStatic
    fun isAndroidComposeView(owner: Any?): Boolean = owner is AndroidComposeView

    @JvmStatic
    fun newAndroidPaint(): AndroidPaint = AndroidPaint()

    /** RenderNodeVerificationHelper.setRenderEffect(node, effect) with the effect R8 found always null: `node.setRenderEffect(null)`. */
    @JvmStatic
    fun clearRenderEffect(node: android.graphics.RenderNode) {
        node.setRenderEffect(null)
    }

    /**
     * Lays out text with no span styles, no placeholders and no ellipsis, inside the packed
     * constraints. Paragraph builds an AndroidParagraph on Android, so the cast holds.
     */
    @JvmStatic
    fun measureParagraph(
        text: String, style: TextStyle, constraints: Long, density: Density, resolver: FontFamily.Resolver, maxLines: Int, mask: Int,
    ): AndroidParagraph =
        Paragraph(text, style, Constraints(constraints), density, resolver, emptyList(), emptyList(), maxLines, false) as AndroidParagraph

    /** KeyMapping.map's KeyCommand, unboxed by R8 to ordinal + 1 (0 for none). */
    @JvmStatic
    fun keyCommandId(mapping: androidx.compose.foundation.text.KeyMapping, event: android.view.KeyEvent): Int =
        mapping.map(androidx.compose.ui.input.key.KeyEvent(event))?.let { it.ordinal + 1 } ?: 0

    /**
     * Maps item keys to indexes for the items in range only; content must be a
     * LazyListIntervalContent or the cast throws.
     */
    @JvmStatic
    fun nearestRangeKeyIndexMap(
        range: IntRange, content: androidx.compose.foundation.lazy.LazyListScope,
    ): androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap =
        androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap(range, content as androidx.compose.foundation.lazy.LazyListIntervalContent)

    /**
     * Joins list state, interval content, item scope and key map into the provider the lazy layout
     * asks for counts, keys and content; both casts need the concrete implementation classes.
     */
    @JvmStatic
    fun lazyListItemProvider(
        state: androidx.compose.foundation.lazy.LazyListState, content: androidx.compose.foundation.lazy.LazyListScope,
        itemScope: androidx.compose.foundation.lazy.LazyItemScope, keyIndexMap: androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap,
    ): androidx.compose.foundation.lazy.LazyListItemProvider = androidx.compose.foundation.lazy.LazyListItemProviderImpl(
        state, content as androidx.compose.foundation.lazy.LazyListIntervalContent,
        itemScope as androidx.compose.foundation.lazy.LazyItemScopeImpl, keyIndexMap,
    )

    // ---- icon caches the app keeps (material-icons-extended is not among the libraries)

    private var expandLessIcon: ImageVector? = null
    /**
     * Both caches start null and keep whatever the setters last stored for as long as this object
     * lives.
     */
    private var expandMoreIcon: ImageVector? = null

    @JvmStatic
    fun getExpandLessIcon(): ImageVector? = expandLessIcon

    @JvmStatic
    fun setExpandLessIcon(icon: ImageVector?) {
        expandLessIcon = icon
    }

    @JvmStatic
    fun getExpandMoreIcon(): ImageVector? = expandMoreIcon

    @JvmStatic
    fun setExpandMoreIcon(icon: ImageVector?) {
        expandMoreIcon = icon
    }

    // ---- R8 outlines of the app's own string and hash code

    @JvmStatic
    fun outlineHashStep(h: Int, m: Int, o: Any): Int = (h + o.hashCode()) * m

    /**
     * append writes a null string as "null", so concat(null, 3) gives "null3".
     */
    @JvmStatic
    fun concat(a: String?, n: Int): String = StringBuilder().append(a).append(n).toString()

    @JvmStatic
    fun concat(a: String?, b: String?): String = StringBuilder().append(a).append(b).toString()

    @JvmStatic
    fun outlineConcat(a: String?, b: String?): String = StringBuilder().append(a).append(b).toString()

    @JvmStatic
    fun outlineConcatObject(a: String?, b: Any?): String = StringBuilder().append(a).append(b).toString()

    @JvmStatic
    fun outlineConcatInt(a: String?, n: Int): String = StringBuilder().append(a).append(n).toString()

    @JvmStatic
    fun outlineConcat3(a: String?, b: String?, c: String?): String = StringBuilder().append(a).append(b).append(c).toString()

    /**
     * Appends to the caller's builder and returns its whole text, so anything already in sb leads
     * the result.
     */
    @JvmStatic
    fun outlineAppend2(sb: StringBuilder, s: String?, t: String?): String = sb.append(s).append(t).toString()

    @JvmStatic
    fun outlineAppendTwo(sb: StringBuilder, s: String?, t: String?): String = sb.append(s).append(t).toString()

    @JvmStatic
    fun outlineAppendIntString(sb: StringBuilder, n: Int, s: String?): String = sb.append(n).append(s).toString()

    @JvmStatic
    fun outlineAppendIntChar(sb: StringBuilder, n: Int, c: Char): String = sb.append(n).append(c).toString()

    /**
     * v goes in first and then t, though sb is the last parameter.
     */
    @JvmStatic
    fun outlineAppendLong(v: Long, t: String?, sb: StringBuilder): String = sb.append(v).append(t).toString()

    /**
     * outlineWrapInt(3, "[", "]") gives "[3]".
     */
    @JvmStatic
    fun outlineWrapInt(n: Int, pre: String?, post: String?): String = StringBuilder(pre).append(n).append(post).toString()

    /**
     * Returns the builder rather than a String, so callers can keep appending.
     */
    @JvmStatic
    fun outlineBuilderInt(n: Int, a: String?, b: String?): StringBuilder = StringBuilder(a).append(n).append(b)

    /** The message builder of foundation's ValidatingOffsetMapping checks: a + n + b + m + c, the builder returned. */
    @JvmStatic
    fun outlineBuilderIntInt(a: String?, n: Int, b: String?, m: Int, c: String?): StringBuilder =
        StringBuilder().append(a).append(n).append(b).append(m).append(c)

    /**
     * Same check as outlineOptStringChecked, with prev typed as a string.
     */
    @JvmStatic
    fun optStringChecked(prev: String?, prevExpr: String, json: JSONObject, key: String, expr: String): String =
        outlineOptStringChecked(prev, prevExpr, json, key, expr)

    @JvmStatic
    fun outlineOptStringChecked(prev: Any?, prevExpr: String, json: JSONObject, key: String, expr: String): String {
        // prev is only checked, not used: a null prev throws with prevExpr in the message before
        // json is read.
        if (prev == null) throw NullPointerException("$prevExpr must not be null")
        // For a missing key, optString returns an empty string rather than null.
        val value = json.optString(key)
        if (value == null) throw NullPointerException("$expr must not be null")
        return value
    }
}
