/*
 * Collects the nodes below a given node that hold a matching keyed effect, and queues one dispatch
 * of this tracker on its owner's task list. visitSubtreeIf walks the node graph depth-first with
 * an explicit stack. It follows each node's parent field as the next link and steps into
 * delegating nodes to reach the keyed nodes they hold. schedule checks the scheduled flag, so
 * repeated calls add the task at most once while the flag stays set. Each of the four pending
 * vectors starts with room for 16 entries.
 */
package app.moderation;

import util.Dispatchers;

import app.core.ComposeHost;

import app.work.DispatchTask;

import ui.Node;

import java.util.HashSet;

import collection.MutableVector;

import layout.RetryDelay;

import node.DelegatingNode;
import node.KeyedEffectNode;
import node.LayoutNode;
import node.NodeTraversal;

public final class DirtyTracker {
    /**
     * Set by schedule before the task is queued; while it is true, further schedule calls do
     * nothing.
     */
    public boolean scheduled;
    public final ComposeHost owner;
    public final MutableVector pendingNodes;
    public final MutableVector pendingKeys;
    public final MutableVector pendingFocus;
    public final MutableVector pendingRemovals;

    public DirtyTracker(ComposeHost owner) {
        this.owner = owner;
        pendingNodes = new MutableVector(new KeyedEffectNode[16]);
        pendingKeys = new MutableVector(new LookupKey[16]);
        pendingFocus = new MutableVector(new LayoutNode[16]);
        pendingRemovals = new MutableVector(new LookupKey[16]);
    }

    /**
     * Adds to [output] the effect nodes below [forNode] whose keys contain [predicate].
     * A branch is not followed further once a node's lookup matches [predicate].
     */
    public static void visitSubtreeIf(Node forNode, LookupKey predicate, HashSet output) {
        Node coordinator = forNode.coordinator;
        // Only an attached coordinator may be walked; the throw ends the method if failCheck
        // returns.
        if (!coordinator.isAttached) {
            Dispatchers.failCheck("visitSubtreeIf called on an unattached node");
            throw null;
        }
        // Stack of nodes still to visit; taking from the end makes the walk depth-first.
        MutableVector branches = new MutableVector(new Node[16]);
        Node child = coordinator.parent;
        // With no parent link the walk starts from the coordinator's children; otherwise it starts
        // from that single linked node.
        if (child == null) {
            NodeTraversal.pushChildren(branches, coordinator);
        } else {
            branches.add(child);
        }
        outer:
        while (branches.isNotEmpty()) {
            Node node = (Node) branches.removeAt(branches.size - 1);
            // Only nodes with bit 0x20 in aggregateKindSet get the inner scan; every popped node
            // that is not cut off below has its children pushed.
            if ((node.aggregateKindSet & 0x20) != 0) {
                for (Node branch = node; branch != null; branch = branch.parent) {
                    if ((branch.kindSet & 0x20) != 0) {
                        MutableVector compositeNode = null;
                        Node branch2 = branch;
                        while (branch2 != null) {
                            if (branch2 instanceof KeyedNode) {
                                KeyedNode keyedNode = (KeyedNode) branch2;
                                if ((keyedNode instanceof KeyedEffectNode)) {
                                    KeyedEffectNode hookNode = (KeyedEffectNode) keyedNode;
                                    if (hookNode.effect instanceof RetryDelay) {
                                        if (hookNode.keys.contains(predicate)) {
                                            output.add(keyedNode);
                                        }
                                    }
                                }
                                // A matching lookup ends this branch: continue outer skips the
                                // pushChildren call at the bottom, so nothing under this node is
                                // visited.
                                if (keyedNode.lookup().matchesKey(predicate)) {
                                    continue outer;
                                }
                            } else if ((branch2.kindSet & 0x20) != 0 && (branch2 instanceof DelegatingNode)) {
                                // Counts the children whose kindSet has bit 0x20. With three such
                                // children A, B and C, A first becomes branch2. B then moves A and
                                // itself into compositeNode and clears branch2, and C joins,
                                // leaving [A, B, C].
                                int count = 0;
                                Node child2 = ((DelegatingNode) branch2).head;
                                while (child2 != null) {
                                    if ((child2.kindSet & 0x20) != 0) {
                                        count++;
                                        if (count == 1) {
                                            branch2 = child2;
                                        } else {
                                            if (compositeNode == null) compositeNode = new MutableVector(new Node[16]);
                                            if (branch2 != null) {
                                                compositeNode.add(branch2);
                                                branch2 = null;
                                            }
                                            compositeNode.add(child2);
                                        }
                                    }
                                    child2 = child2.parent;
                                }
                                // A single matching child is examined next directly, without using
                                // compositeNode.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // Otherwise the next node is taken from the end of compositeNode, so
                            // in the example C is checked before B and A.
                            branch2 = NodeTraversal.popLast(compositeNode);
                        }
                    }
                }
            }
            NodeTraversal.pushChildren(branches, node);
        }
    }

    /**
     * Queues this tracker at most once: the flag blocks repeat calls, and contains skips adding
     * when an equal task is already in the owner's queue.
     */
    public final void schedule() {
        if (!this.scheduled) {
            this.scheduled = true;
            DispatchTask dispatch = new DispatchTask(13, this);
            MutableVector queue = this.owner.dispatchTasks;
            if (!queue.contains(dispatch)) {
                queue.add(dispatch);
            }
        }
    }
}
