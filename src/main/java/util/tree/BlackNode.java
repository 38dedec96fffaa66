/*
 * The black flavour of AbstractNode: isRed always answers false, so recoloring means building a
 * new node.
 */
package util.tree;

public class BlackNode<K, V> extends AbstractNode<K, V> {
    public BlackNode(K key, V value, TreeNode<K, V> left, TreeNode<K, V> right) {
        super(key, value, left, right);
    }

    @Override
    public boolean isRed() {
        return false;
    }
}
