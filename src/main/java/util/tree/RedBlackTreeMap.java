/*
 * Implements an immutable sorted map as a red-black tree. Lookups walk down from the root by the
 * comparator, while put and remove build a new map around the changed tree with its root
 * recoloured black and leave the old map usable. TreeBuilder makes a map in one pass from a key
 * list: it sorts the keys, reads the binary form of size plus one through BitCounter, and chains
 * one node per level down the left side. Each of those nodes carries a perfect black subtree of
 * the keys to its right.
 */
package util.tree;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RedBlackTreeMap<K, V> extends AbstractTreeMap<K, V> {
    public TreeNode<K, V> root;
    public Comparator<K> comparator;


    public RedBlackTreeMap(TreeNode<K, V> root,
                           Comparator<K> comparator) {
        this.root = root;
        this.comparator = comparator;
    }

    @Override
    public boolean containsKey(K key) {
        return (getNode(key) != null);
    }

    @Override
    public V get(K key) {
        TreeNode<K, V> node = getNode(key);
        // A null result means either no such key or a key mapped to null; containsKey tells them
        // apart.
        return ((node != null) ? node.getValue() : null);
    }


    @Override
    public Comparator<K> comparator() {
        return comparator;
    }

    @Override
    public Iterator<Map.Entry<K, V>> descendingIterator() {
        return new TreeEntryIterator<K, V>(root, null, comparator, true);
    }

    @Override
    public K firstKey() {
        return root.getMin().getKey();
    }

    @Override
    public boolean isEmpty() {
        return root.isEmpty();
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return new TreeEntryIterator<K, V>(root, null, comparator, false);
    }

    @Override
    public K lastKey() {
        return root.getMax().getKey();
    }

    @Override
    public K predecessor(K key) {
        // t keeps the last node passed on the way down where the search went right, which is the
        // closest smaller ancestor.
        TreeNode<K, V> h = root, t = null;

        while (!h.isEmpty()) {
            int comparison = comparator.compare(key, h.getKey());
            if (comparison == 0) {
                // With a left subtree, the predecessor is its rightmost node; otherwise it is t,
                // or null when key is the smallest. For keys 10, 20, 30 under root 20: 30 yields
                // 20 via t, 20 yields 10, and 10 yields null.
                if (!h.getLeft().isEmpty()) {
                    h = h.getLeft();
                    while (!h.getRight().isEmpty()) {
                        h = h.getRight();
                    }
                    return h.getKey();
                } else if (t != null) {
                    return t.getKey();
                } else {
                    return null;
                }
            }
            if (comparison < 0) {
                h = h.getLeft();
            } else {
                t = h;
                h = h.getRight();
            }
        }
        // Only reached when the walk hits an empty node, meaning key is absent from the map.
        throw new IllegalArgumentException("Couldn't find predecessor key of non-present key: " + key);
    }

    @Override
    public void traverse(TreeNode.NodeVisitor<K, V> visitor) {
        this.root.inOrderTraversal(visitor);
    }

    @Override
    public AbstractTreeMap<K, V> put(K key, V value) {
        // The inserted tree's root is copied as BLACK, since a red-black root must be black.
        return new RedBlackTreeMap<K, V>(
                root.insert(key, value, this.comparator)
                        .copy(null, null, TreeNode.NodeColor.BLACK, null, null), this.comparator);
    }

    @Override
    public AbstractTreeMap<K, V> remove(K key) {
        // An absent key returns this same map, so root.remove is only called for keys that exist.
        if (getNode(key) == null)
            return this;
        else
            return new RedBlackTreeMap<K, V>(
                    root.remove(key, this.comparator)
                            .copy(null, null, TreeNode.NodeColor.BLACK, null, null), this.comparator);
    }

    @Override
    public int size() {
        return this.root.size();
    }

    public final TreeNode<K, V> getNode(K key) {
        TreeNode<K, V> n = root;
        while (!n.isEmpty()) {
            int cmp = comparator.compare(key, n.getKey());
            if (cmp < 0) n = n.getLeft();
            else if (cmp == 0) return n;
            else n = n.getRight();
        }
        return null;
    }


    public static class TreeBuilder<A, B, C> {
        public final List<A> keys;
        public final Map<B, C> values;
        public final Mappers.Mapper<A, B> valueMapper;

        public TreeBuilder(List<A> keys,
                           Map<B, C> values,
                           Mappers.Mapper<A, B> valueMapper) {
            this.keys = keys;
            this.values = values;
            this.valueMapper = valueMapper;
        }


        public static <A, B, C> RedBlackTreeMap<A, C> buildFromSorted(List<A> keys,
                                                                      Map<B, C> values,
                                                                      Mappers.Mapper<A, B> valueMapper,
                                                                      Comparator<A> comparator) {
            TreeBuilder<A, B, C> builder = new TreeBuilder<A, B, C>(keys, values, valueMapper);
            // Sorts the caller's list in place before any node is made, so the list passed in is
            // reordered.
            Collections.sort(keys, comparator);
            final BitCounter counter = new BitCounter(keys.size());
            int currentIndex = keys.size();

            // For 5 keys, the first level puts black 3 with right child 4 and red 1 with right
            // child 2 as its left; the second level puts black 0 left of 1.
            for (LevelInfo info : counter) {
                boolean hasRed = !info.isBlack;
                builder.appendLevel(TreeNode.NodeColor.BLACK, info.size, currentIndex -= info.size);
                if (hasRed)
                    builder.appendLevel(TreeNode.NodeColor.RED, info.size, currentIndex -= info.size);
            }
            // With no keys the counter yields no levels, head stays null and the map gets the
            // shared empty node.
            final TreeNode<A, C> root = builder.head != null ? builder.head : EmptyNode.INSTANCE;
            return new RedBlackTreeMap<A, C>(root, comparator);
        }

        public static class BitCounter implements Iterable<LevelInfo> {
            public final int bitCount;
            public long bits;

            public BitCounter(int n) {
                // Works on n plus one: bitCount is the position of its top bit and bits keeps only
                // the lower bits. For 5 keys, 6 is 110, so bitCount is 2 and bits is 10.
                n = n + 1;
                this.bitCount = (int) Math.floor(Math.log(n) / Math.log(2));
                final long ones = (long) Math.pow(2, this.bitCount) - 1;
                this.bits = n & ones;
            }

            @Override
            public Iterator<LevelInfo> iterator() {
                return new Iterator<LevelInfo>() {
                    int bit = bitCount - 1;

                    @Override
                    public boolean hasNext() {
                        return bit >= 0;
                    }

                    @Override
                    public LevelInfo next() {
                        final int currentBit = bit;
                        final LevelInfo info = new LevelInfo();
                        // Levels run from the highest lower bit down. Each holds 2^bit keys, and a
                        // set bit adds a red level of the same size after the black one.
                        info.isBlack = (bits & (1 << currentBit)) == 0;
                        info.size = (int) Math.pow(2, currentBit);

                        bit--;
                        return info;
                    }

                    @Override
                    public void remove() {
                    }
                };
            }
        }

        public static class LevelInfo {
            public int size;
            public boolean isBlack;
        }

        public AbstractNode<A, C> head = null;
        public AbstractNode<A, C> tail = null;

        /**
         * Builds a perfect all-black tree with the middle key as root and equal halves on each
         * side; appendLevel passes 2^k minus one keys, so the halves match. For 3 keys from index
         * 2, key 3 roots leaves 2 and 4.
         */
        public final TreeNode<A, C> buildTree(int from, int n) {
            if (n == 0)
                return EmptyNode.INSTANCE;
            if (n == 1) {
                final A key = keys.get(from);
                return new BlackNode<A, C>(key, this.valueOf(key), null, null);
            }

            final int half = n / 2;
            final int midPoint = from + half;

            final TreeNode<A, C> left = buildTree(from, half);
            final TreeNode<A, C> right = buildTree(midPoint + 1, half);
            final A mid = keys.get(midPoint);
            return new BlackNode<A, C>(mid, this.valueOf(mid), left, right);
        }

        /**
         * Makes the key at index from the level's node, with the next n minus one keys as its
         * right subtree. It links the node as the left child of the previous level's node, so
         * smaller levels descend leftward.
         */
        public final void appendLevel(TreeNode.NodeColor color, int n, int from) {
            final TreeNode<A, C> right = buildTree(from + 1, n - 1);
            final A mid = keys.get(from);
            final AbstractNode<A, C> node;

            if (color == TreeNode.NodeColor.RED)
                node = new RedNode<A, C>(mid, this.valueOf(mid), null, right);
            else
                node = new BlackNode<A, C>(mid, this.valueOf(mid), null, right);

            if (head == null)
                head = node;
            else
                tail.setLeft(node);
            tail = node;
        }

        public final C valueOf(A key) {
            // Keys reach their values through the mapper; a mapped key absent from values gives
            // null.
            return values.get(valueMapper.map(key));
        }
    }
}
