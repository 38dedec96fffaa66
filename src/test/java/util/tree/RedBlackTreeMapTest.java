/*
 * Checks the immutable red-black map against java.util.TreeMap: put and remove return new maps and
 * leave the old ones unchanged. check() asserts the red-black rules (black root, no red node with
 * a red child, equal black height on every path) and compares both iteration orders and the size.
 * Fixed cases cover order, lookup and predecessor; a seeded random run checks the rules after
 * every operation; and maps from buildFromSorted must match maps built by put.
 */
package util.tree;

import static org.junit.Assert.*;

import java.util.*;

import org.junit.Test;

@SuppressWarnings("unchecked")
public class RedBlackTreeMapTest {
    private static <K, V> AbstractTreeMap<K, V> empty() {
        // Each map starts from the shared EmptyNode.INSTANCE and natural key order.
        return new RedBlackTreeMap<K, V>(EmptyNode.INSTANCE, NaturalComparator.NATURAL_ORDER);
    }

    private static <K, V> List<Map.Entry<K, V>> list(Iterator<Map.Entry<K, V>> it) {
        List<Map.Entry<K, V>> l = new ArrayList<Map.Entry<K, V>>();
        while (it.hasNext()) l.add(it.next());
        return l;
    }

    /**
     * Returns the black height, counting an empty node as 1, and fails at the first red node with
     * a red child or at the first pair of subtrees whose black heights differ.
     */
    private static int blackHeight(TreeNode<?, ?> n) {
        if (n.isEmpty()) return 1;
        assertFalse(n.isRed() && (n.getLeft().isRed() || n.getRight().isRed()));
        int h = blackHeight(n.getLeft());
        assertEquals(h, blackHeight(n.getRight()));
        // Red nodes add nothing, e.g. black root over two empty leaves gives 1 + 1 = 2.
        return h + (n.isRed() ? 0 : 1);
    }

    private static <K, V> void check(AbstractTreeMap<K, V> m, TreeMap<K, V> expected) {
        // The root must be black.
        assertFalse(((RedBlackTreeMap<K, V>) m).root.isRed());
        blackHeight(((RedBlackTreeMap<K, V>) m).root);
        assertEquals(new ArrayList<Map.Entry<K, V>>(expected.entrySet()), list(m.iterator()));
        // The descending iterator must give exactly the reverse of ascending order.
        assertEquals(new ArrayList<Map.Entry<K, V>>(expected.descendingMap().entrySet()), list(m.descendingIterator()));
        assertEquals(expected.size(), m.size());
    }

    @Test
    public void putRemoveAndOrder() {
        // m0 is kept so the test can show later puts left it empty.
        AbstractTreeMap<String, Integer> m0 = empty(), m = m0;
        // Each value is the letter's offset, so "d" maps to 3.
        for (String s : "d b f a c e g".split(" ")) m = m.put(s, s.charAt(0) - 'a');
        AbstractTreeMap<String, Integer> m1 = m.put("d", 99).remove("a").remove("g");
        // Removing an absent key returns the same instance.
        assertSame(m1, m1.remove("zz"));
        assertTrue(m0.isEmpty());
        assertEquals(7, m.size());
        assertEquals(Integer.valueOf(3), m.get("d"));
        assertEquals(Integer.valueOf(99), m1.get("d"));
        // m still has "a" after m1 removed it, so the older map was not changed.
        assertTrue(m.containsKey("a") && !m1.containsKey("a"));
        final StringBuilder sb = new StringBuilder();
        m1.traverse(new TreeNode.NodeVisitor<String, Integer>() {
            public void visit(String key, Integer value) { sb.append(key); }
        });
        assertEquals("bcdef", sb.toString());
        assertEquals("[f=5, e=4, d=99, c=2, b=1]", list(m1.descendingIterator()).toString());
        assertEquals("a", m.firstKey());
        assertEquals("f", m1.lastKey());
        // The smallest key has no predecessor, so the result is null.
        assertNull(m.predecessor("a"));
        assertEquals("c", m.predecessor("d"));
        assertEquals("f", m.predecessor("g"));
        try {
            // "a" is not in m1, and predecessor refuses an absent key with
            // IllegalArgumentException.
            m1.predecessor("a");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        AbstractTreeMap<Integer, String> n = empty();
        // Inserting from 10 down to 1 checks that descending insertion still iterates in ascending
        // order.
        for (int i = 10; i > 0; i--) n = n.put(i, "v" + i);
        n = n.remove(5);
        assertEquals("[1=v1, 2=v2, 3=v3, 4=v4, 6=v6, 7=v7, 8=v8, 9=v9, 10=v10]", list(n.iterator()).toString());
        // After 5 is removed, 6's predecessor skips straight to 4.
        assertEquals(Integer.valueOf(4), n.predecessor(6));
    }

    @Test
    public void invariantsHoldUnderRandomOps() {
        // The fixed seed makes the sequence of operations the same on every run.
        Random r = new Random(42);
        TreeMap<Integer, Integer> expected = new TreeMap<Integer, Integer>();
        AbstractTreeMap<Integer, Integer> m = empty();
        for (int i = 0; i < 600; i++) {
            // Only 100 distinct keys, so operations often hit existing keys.
            int k = r.nextInt(100);
            // About one operation in three is a remove, which may target a key not in the map.
            if (r.nextInt(3) == 0) {
                expected.remove(k);
                m = m.remove(k);
            } else {
                expected.put(k, i);
                m = m.put(k, i);
            }
            check(m, expected);
        }
    }

    @Test
    public void buildFromSortedMatchesPut() {
        // Shared across all sizes; each key i is stored under "k" + i.
        Map<String, Integer> values = new HashMap<String, Integer>();
        Mappers.Mapper<Integer, String> mapper = new Mappers.Mapper<Integer, String>() {
            // Maps key i to "k" + i, the form in which values holds the values.
            public String map(Integer a) { return "k" + a; }
        };
        for (int n = 0; n <= 20; n++) {
            List<Integer> keys = new ArrayList<Integer>();
            TreeMap<Integer, Integer> expected = new TreeMap<Integer, Integer>();
            AbstractTreeMap<Integer, Integer> m = empty();
            // keys runs from n − 1 down to 0, the order buildFromSorted receives.
            for (int i = n - 1; i >= 0; i--) {
                keys.add(i);
                values.put("k" + i, i * 7);
                expected.put(i, i * 7);
                m = m.put(i, i * 7);
            }
            RedBlackTreeMap<Integer, Integer> built =
                    RedBlackTreeMap.TreeBuilder.buildFromSorted(keys, values, mapper, NaturalComparator.NATURAL_ORDER);
            check(built, expected);
            assertEquals(list(m.iterator()), list(built.iterator()));
            for (int i = 0; i < n; i++) assertEquals(Integer.valueOf(i * 7), built.get(i));
            // Zero keys must give an empty map.
            assertEquals(n == 0, built.isEmpty());
            if (n == 5) {
                // For five keys the built shape is root 3 black, left child 1 red, and 1's left
                // child 0 black.
                TreeNode<Integer, Integer> a = built.root, b = a.getLeft(), c = b.getLeft();
                assertEquals("3B 1R 0B", a.getKey() + "B " + b.getKey() + (b.isRed() ? "R " : "B ")
                        + c.getKey() + (c.isRed() ? "R" : "B"));
            }
        }
    }
}
