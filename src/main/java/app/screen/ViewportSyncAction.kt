/*
 * Brings the node's coordinates into view with the given controller, using the responder found
 * under the key or a FallbackRelocationHandler, and does nothing when the node or its layout node
 * is detached.
 */
package app.screen

import app.core.SwitchAction

internal class ViewportSyncAction(
    private val node: BringIntoViewResponderNode,
    private val controller: SwitchAction,
) {
    suspend operator fun invoke() {
        if (!node.isAttached) return
        val alignObjects = if (node.layoutNode.isAttached) {
            node.getModifierLocal(BringIntoViewResponderNode.key)
                ?: FallbackRelocationHandler(node)
        } else {
            null
        }
        alignObjects?.bringIntoView(node.findCoordinates(), controller)
    }
}
