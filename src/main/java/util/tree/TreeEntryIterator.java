/*
 * Walks a TreeNode tree with an explicit stack instead of recursion, so each next takes amortized
 * constant time and the tree is left untouched. The constructor fills the stack in one descent
 * from the root. next then pops the top and pushes the spine of the subtree on the far side.
 */
package util.tree;

import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Iterates entries in ascending or descending key order, starting at startKey (inclusive, or the
 * nearest key after it) or, when startKey is null, at the first key. The stack holds the nodes
 * still to visit along the current path.
 */
public class TreeEntryIterator<K, V> implements Iterator<Map.Entry<K, V>> {
    private final ArrayDeque<TreeNode<K, V>> stack = new ArrayDeque<TreeNode<K, V>>();
    private final boolean descending;

    public TreeEntryIterator(TreeNode<K, V> root, K startKey, Comparator<K> comparator, boolean descending) {
        this.descending = descending;
        TreeNode<K, V> n = root;
        while (!n.isEmpty()) {
            // A null start key compares as equal everywhere, so ascending order pushes the whole
            // left spine and starts at the smallest key.
            int cmp = startKey == null ? 0 : comparator.compare(startKey, n.getKey());
            // Ascending, nodes whose key is at least startKey are kept. With keys 1, 2, 3 rooted
            // at 2 and startKey 2, node 2 is pushed, 1 is skipped, and iteration yields 2 then 3.
            if (descending ? cmp >= 0 : cmp <= 0) {
                stack.push(n);
                n = descending ? n.getRight() : n.getLeft();
            } else {
                n = descending ? n.getLeft() : n.getRight();
            }
        }
    }

    @Override
    public boolean hasNext() {
        return !stack.isEmpty();
    }

    @Override
    public Map.Entry<K, V> next() {
        if (stack.isEmpty())
            throw new NoSuchElementException();
        TreeNode<K, V> n = stack.pop();
        // After a node is returned, its successor lies on the leftmost path of its right subtree
        // (the rightmost path of the left when descending), which is pushed here.
        for (TreeNode<K, V> c = descending ? n.getLeft() : n.getRight(); !c.isEmpty();
             c = descending ? c.getRight() : c.getLeft())
            stack.push(c);
        // Returns a detached immutable entry, so setValue on it throws.
        return new AbstractMap.SimpleImmutableEntry<K, V>(n.getKey(), n.getValue());
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
