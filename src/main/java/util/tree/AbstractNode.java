/*
 * Implements the persistent left-leaning red-black tree shared by RedNode and BlackNode. Public
 * insert and remove descend recursively, rebuild each visited node with node(), and restore the
 * invariants with balance on the way back up, so untouched subtrees are shared between the old and
 * new trees. Color lives in the class, so every recolor goes through node() or copy and creates a
 * new object. The static helpers work on any TreeNode and rely on EmptyNode answering getLeft,
 * isRed and copy, so checks such as h.getLeft().getLeft().isRed() never meet null.
 */
package util.tree;

import java.util.Comparator;

/**
 * A non-empty node; subclasses fix the color. Nodes never change after construction, except that
 * the builder hangs spine nodes with setLeft. insert and remove follow the left-leaning red-black
 * algorithm and copy only the path they change. Null children mean the empty node.
 */
public abstract class AbstractNode<K, V> implements TreeNode<K, V> {
    private final K key;
    private final V value;
    /**
     * Not final only so setLeft can attach a subtree after construction.
     */
    private TreeNode<K, V> left;
    private final TreeNode<K, V> right;

    public AbstractNode(K key, V value, TreeNode<K, V> left, TreeNode<K, V> right) {
        this.key = key;
        this.value = value;
        this.left = orEmpty(left);
        this.right = orEmpty(right);
    }

    /**
     * Turns null into the shared empty node, so children are never null and callers may pass null
     * for no child.
     */
    @SuppressWarnings("unchecked")
    private static <K, V> TreeNode<K, V> orEmpty(TreeNode<K, V> n) {
        return n != null ? n : EmptyNode.INSTANCE;
    }

    public void setLeft(TreeNode<K, V> left) {
        this.left = orEmpty(left);
    }

    @Override public K getKey() { return key; }

    @Override public V getValue() { return value; }

    @Override public TreeNode<K, V> getLeft() { return left; }

    @Override public TreeNode<K, V> getRight() { return right; }

    @Override public boolean isEmpty() { return false; }

    /**
     * Follows left children until the left is empty; for keys 1, 2, 3 rooted at 2 it stops at 1.
     */
    @Override
    public TreeNode<K, V> getMin() {
        return left.isEmpty() ? this : left.getMin();
    }

    @Override
    public TreeNode<K, V> getMax() {
        return right.isEmpty() ? this : right.getMax();
    }

    // Computed on demand, because setLeft may change the subtree after construction.
    @Override
    public int size() {
        // Walks the whole subtree on each call, so it costs time linear in the number of nodes.
        return 1 + left.size() + right.size();
    }

    @Override
    public void inOrderTraversal(NodeVisitor<K, V> visitor) {
        left.inOrderTraversal(visitor);
        visitor.visit(key, value);
        right.inOrderTraversal(visitor);
    }

    /**
     * Null arguments keep the current field, so a child cannot be cleared through copy; the empty
     * node has to be passed instead. The result's class follows the requested color: copy(null,
     * null, RED, null, null) on a black node returns a RedNode with the same key, value and
     * children.
     */
    @Override
    public TreeNode<K, V> copy(K key, V value, NodeColor color, TreeNode<K, V> left, TreeNode<K, V> right) {
        return node(key != null ? key : this.key, value != null ? value : this.value,
                color != null ? color == NodeColor.RED : isRed(),
                left != null ? left : this.left, right != null ? right : this.right);
    }

    @Override
    public TreeNode<K, V> insert(K key, V value, Comparator<K> comparator) {
        // An equal key keeps the stored key object and color and swaps in the new value, with no
        // rebalancing because the shape is unchanged.
        int cmp = comparator.compare(key, this.key);
        if (cmp == 0)
            return node(this.key, value, isRed(), left, right);
        // Only the side holding the key is rebuilt; balance then fixes a right-leaning red link or
        // two reds in a row created below.
        return balance(cmp < 0 ? node(this.key, this.value, isRed(), left.insert(key, value, comparator), right)
                : node(this.key, this.value, isRed(), left, right.insert(key, value, comparator)));
    }

    /**
     * Removing the last key yields the empty node: a lone black root is made red, matches with an
     * empty right child, and that empty child is returned.
     */
    @Override
    public TreeNode<K, V> remove(K key, Comparator<K> comparator) {
        // The descent needs the current node or its left child red; a black root with two black
        // children is made red, and the caller recolors the new root black.
        TreeNode<K, V> h = left.isRed() || right.isRed() ? this : copy(null, null, NodeColor.RED, null, null);
        return delete(h, key, comparator);
    }

    /**
     * The factory the helpers here use to build nodes; red gives a RedNode, black a BlackNode.
     */
    private static <K, V> TreeNode<K, V> node(K key, V value, boolean red, TreeNode<K, V> left, TreeNode<K, V> right) {
        return red ? new RedNode<K, V>(key, value, left, right) : new BlackNode<K, V>(key, value, left, right);
    }

    /**
     * Top-down deletion: on the way down it makes sure the next node visited is red or has a red
     * left child, so the removed node is never a lone black leaf. On the way up, balance undoes
     * the temporary right-leaning reds.
     */
    private static <K, V> TreeNode<K, V> delete(TreeNode<K, V> h, K key, Comparator<K> comparator) {
        if (comparator.compare(key, h.getKey()) < 0) {
            // Before going left past a black left child whose own left is black, a red is borrowed
            // from the parent or the right sibling.
            if (!h.getLeft().isRed() && !h.getLeft().getLeft().isRed())
                h = moveRedLeft(h);
            h = h.copy(null, null, null, delete(h.getLeft(), key, comparator), null);
        } else {
            // Turning a red left link to the right lets a match be found at a node whose right
            // side can then be trimmed.
            if (h.getLeft().isRed())
                h = rotateRight(h);
            // A match with an empty right child is a leaf at this point, so returning that empty
            // child drops it.
            if (comparator.compare(key, h.getKey()) == 0 && h.getRight().isEmpty())
                return h.getRight();
            if (!h.getRight().isRed() && !h.getRight().getLeft().isRed())
                h = moveRedRight(h);
            // An inner match takes its successor's key and value. Removing 5 whose right subtree's
            // smallest key is 6 leaves 6 in its place and deletes 6 below.
            if (comparator.compare(key, h.getKey()) == 0) {
                TreeNode<K, V> min = h.getRight().getMin();
                h = node(min.getKey(), min.getValue(), h.isRed(), h.getLeft(), deleteMin(h.getRight()));
            } else {
                h = h.copy(null, null, null, null, delete(h.getRight(), key, comparator));
            }
        }
        return balance(h);
    }

    /**
     * Removes the smallest key of a subtree, borrowing reds the same way delete does.
     */
    private static <K, V> TreeNode<K, V> deleteMin(TreeNode<K, V> h) {
        // A node with an empty left is the minimum; in a left-leaning tree it has no right child
        // either, so the empty child replaces it.
        if (h.getLeft().isEmpty())
            return h.getLeft();
        if (!h.getLeft().isRed() && !h.getLeft().getLeft().isRed())
            h = moveRedLeft(h);
        return balance(h.copy(null, null, null, deleteMin(h.getLeft()), null));
    }

    /**
     * Flips h and its children so the left child turns red. When the right child's left child is
     * red, a right rotation of the right child, a left rotation of h and a second flip borrow that
     * node instead, leaving no two reds in a row on the right.
     */
    private static <K, V> TreeNode<K, V> moveRedLeft(TreeNode<K, V> h) {
        h = flip(h);
        if (h.getRight().getLeft().isRed())
            h = flip(rotateLeft(h.copy(null, null, null, null, rotateRight(h.getRight()))));
        return h;
    }

    /**
     * Mirror for the right side; a red left-left grandchild needs only one right rotation and a
     * second flip.
     */
    private static <K, V> TreeNode<K, V> moveRedRight(TreeNode<K, V> h) {
        h = flip(h);
        if (h.getLeft().getLeft().isRed())
            h = flip(rotateRight(h));
        return h;
    }

    /**
     * The three fix-ups run in this order because each can create the case the next one handles. A
     * lone right red is rotated left, two left reds in a row are rotated right, and two red
     * children are flipped into a red parent.
     */
    private static <K, V> TreeNode<K, V> balance(TreeNode<K, V> h) {
        if (h.getRight().isRed() && !h.getLeft().isRed())
            h = rotateLeft(h);
        if (h.getLeft().isRed() && h.getLeft().getLeft().isRed())
            h = rotateRight(h);
        if (h.getLeft().isRed() && h.getRight().isRed())
            h = flip(h);
        return h;
    }

    /**
     * The right child x becomes the parent with h's old color, and h becomes its red left child;
     * x's left subtree moves to h's right.
     */
    private static <K, V> TreeNode<K, V> rotateLeft(TreeNode<K, V> h) {
        TreeNode<K, V> x = h.getRight();
        return node(x.getKey(), x.getValue(), h.isRed(),
                node(h.getKey(), h.getValue(), true, h.getLeft(), x.getLeft()), x.getRight());
    }

    /**
     * Mirror of rotateLeft: the left child rises with h's color, and h becomes its red right
     * child, taking x's right subtree as its left.
     */
    private static <K, V> TreeNode<K, V> rotateRight(TreeNode<K, V> h) {
        TreeNode<K, V> x = h.getLeft();
        return node(x.getKey(), x.getValue(), h.isRed(),
                x.getLeft(), node(h.getKey(), h.getValue(), true, x.getRight(), h.getRight()));
    }

    /**
     * Inverts the colors of h and both children; a black node with two red children becomes a red
     * node with two black ones.
     */
    private static <K, V> TreeNode<K, V> flip(TreeNode<K, V> h) {
        return node(h.getKey(), h.getValue(), !h.isRed(), flipColor(h.getLeft()), flipColor(h.getRight()));
    }

    /**
     * copy on the empty node returns it unchanged, so empty children stay empty and black when
     * flipped.
     */
    private static <K, V> TreeNode<K, V> flipColor(TreeNode<K, V> n) {
        return n.copy(null, null, n.isRed() ? NodeColor.BLACK : NodeColor.RED, null, null);
    }
}
