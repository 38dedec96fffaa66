/*
 * The contract shared by RedNode, BlackNode and EmptyNode, which lets the tree code treat empty
 * and non-empty subtrees alike. Order comes only from the Comparator passed to insert and remove,
 * so every call on one tree must use the same one.
 */
package util.tree;

import java.util.Comparator;

/**
 * A node of a persistent red-black tree. The empty tree is EmptyNode.INSTANCE, never null.
 * insert and remove return a new tree and leave this one unchanged.
 */
public interface TreeNode<K, V> {
    /**
     * Passed to copy to ask for a color; null there keeps the current one.
     */
    enum NodeColor {RED, BLACK}

    /**
     * Called once per entry by inOrderTraversal, in ascending key order.
     */
    interface NodeVisitor<K, V> {
        void visit(K key, V value);
    }

    K getKey();

    V getValue();

    TreeNode<K, V> getLeft();

    TreeNode<K, V> getRight();

    boolean isEmpty();

    boolean isRed();

    /** The node with the smallest key; the empty node for an empty tree. */
    TreeNode<K, V> getMin();

    /** The node with the largest key; the empty node for an empty tree. */
    TreeNode<K, V> getMax();

    /** Adds key, or replaces its value when the comparator finds it equal to a present key. */
    TreeNode<K, V> insert(K key, V value, Comparator<K> comparator);

    /** Called on the root; key must be present. */
    TreeNode<K, V> remove(K key, Comparator<K> comparator);

    /** Copies this node; each null argument keeps this node's field. */
    TreeNode<K, V> copy(K key, V value, NodeColor color, TreeNode<K, V> left, TreeNode<K, V> right);

    int size();

    void inOrderTraversal(NodeVisitor<K, V> visitor);
}
