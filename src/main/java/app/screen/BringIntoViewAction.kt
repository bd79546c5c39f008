/*
 * Suspends a bring-into-view call until its rectangle is handled, returning at once when the
 * rectangle is missing or already visible in the responder's target. Otherwise it parks a
 * continuation in the responder's shared pending queue and starts the responder's animation if
 * none is running. The queue is kept ordered so each request sits just after the newest queued
 * request whose rectangle contains it.
 */
package app.screen

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume

internal class BringIntoViewAction(
    private val node: BringIntoViewResponderNode,
    private val request: LayoutCoordinates,
    private val block: () -> Rect?,
) {
    suspend operator fun invoke() {
        val responder = node.responder
        val rectProvider = LocalRectProvider(node, request, block)
        val rect = rectProvider.invoke()
        if (rect != null && !responder.isRectVisible(rect, responder.targetRect)) {
            suspendCancellableCoroutine<Unit> { cont ->
                val request = BringIntoViewResponderNode.PendingRequest(rectProvider, cont)
                val queue = responder.pending
                // The bounds are read again; without bounds the request completes at once.
                val current = rectProvider.invoke()
                if (current == null) {
                    cont.resume(Unit)
                    return@suspendCancellableCoroutine
                }
                cont.invokeOnCancellation(MultiLambda(queue, 4, request))
                val requests = queue.requests
                var inserted = false
                var index = requests.size - 1
                // Scans from newest to oldest. Take current (0,0,10,10). Against a queued
                // (0,0,100,100), the intersection equals current, so the request goes right after
                // that entry. Against a disjoint (50,50,60,60), the intersection differs from that
                // entry, so that entry and all newer ones are cancelled and the scan goes on.
                while (index >= 0) {
                    val block = requests.content[index]!!.request.invoke()
                    if (block != null) {
                        val hull = current.intersect(block)
                        if (hull == current) {
                            requests.add(index + 1, request)
                            inserted = true
                            break
                        }
                        if (hull != block) {
                            val cancellationException = CancellationException(
                                "bringIntoView call interrupted by a newer, non-overlapping call",
                            )
                            for (j in requests.size - 1 downTo index) {
                                requests.content[j]!!.continuation.cancel(cancellationException)
                            }
                        }
                    }
                    index--
                }
                // If no queued rectangle contains this one, the request becomes the oldest entry.
                if (!inserted) requests.add(0, request)
                if (!responder.isAnimating) responder.launchAnimation()
            }
        }
    }
}
