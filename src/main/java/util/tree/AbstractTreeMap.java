/*
 * Declares the operations of an immutable sorted map, from lookups and ordered iteration to first,
 * last and predecessor keys, and leaves the storage to subclasses. Keys are ordered by the map's
 * comparator. Since put and remove return a new map, a caller that ignores the returned value
 * keeps the old contents.
 */
package util.tree;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

/**
 * A sorted map whose put and remove return a new map, leaving this one unchanged.
 */
public abstract class AbstractTreeMap<K, V> implements Iterable<Map.Entry<K, V>> {
    public abstract boolean containsKey(K key);

    public abstract V get(K key);

    public abstract Comparator<K> comparator();

    public abstract Iterator<Map.Entry<K, V>> descendingIterator();

    public abstract K firstKey();

    public abstract boolean isEmpty();

    @Override
    public abstract Iterator<Map.Entry<K, V>> iterator();

    public abstract K lastKey();

    public abstract K predecessor(K key);

    public abstract void traverse(TreeNode.NodeVisitor<K, V> visitor);

    public abstract AbstractTreeMap<K, V> put(K key, V value);

    public abstract AbstractTreeMap<K, V> remove(K key);

    public abstract int size();
}
