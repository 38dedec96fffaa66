/*
 * The single shared empty tree that replaces every null child. Its children, min and max return
 * itself, and its key, value and size are null, null and zero, so tree code can inspect
 * grandchildren or colors without null checks. insert starts a subtree as a red leaf, while remove
 * and copy return it unchanged.
 */
package util.tree;

import java.util.Comparator;

/**
 * The empty tree. Its children, min and max are itself, so lookups may walk past a leaf.
 */
public final class EmptyNode<K, V> implements TreeNode<K, V> {
    /**
     * Raw so one object serves every K and V; callers cast it, as AbstractNode.orEmpty does.
     */
    @SuppressWarnings("rawtypes")
    public static final EmptyNode INSTANCE = new EmptyNode();

    private EmptyNode() {
    }

    @Override public K getKey() { return null; }

    @Override public V getValue() { return null; }

    @Override public TreeNode<K, V> getLeft() { return this; }

    @Override public TreeNode<K, V> getRight() { return this; }

    @Override public boolean isEmpty() { return true; }

    @Override public boolean isRed() { return false; }

    @Override public TreeNode<K, V> getMin() { return this; }

    @Override public TreeNode<K, V> getMax() { return this; }

    @Override
    public TreeNode<K, V> insert(K key, V value, Comparator<K> comparator) {
        return new RedNode<K, V>(key, value, null, null);
    }

    @Override
    public TreeNode<K, V> remove(K key, Comparator<K> comparator) {
        return this;
    }

    @Override
    public TreeNode<K, V> copy(K key, V value, NodeColor color, TreeNode<K, V> left, TreeNode<K, V> right) {
        return this;
    }

    @Override public int size() { return 0; }

    @Override public void inOrderTraversal(NodeVisitor<K, V> visitor) { }
}
