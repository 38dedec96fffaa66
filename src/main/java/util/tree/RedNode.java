/*
 * The red flavour of AbstractNode: isRed always answers true, and EmptyNode.insert creates new
 * keys as these.
 */
package util.tree;

public class RedNode<K, V> extends AbstractNode<K, V> {
    public RedNode(K key, V value, TreeNode<K, V> left, TreeNode<K, V> right) {
        super(key, value, left, right);
    }

    @Override
    public boolean isRed() {
        return true;
    }
}
