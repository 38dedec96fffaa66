/*
 * Compares two objects by casting both to A and calling compareTo; NATURAL_ORDER shares one
 * instance.
 */
package util.tree;

import java.util.Comparator;

public class NaturalComparator<A extends Comparable<A>> implements Comparator {
    public static NaturalComparator NATURAL_ORDER = new NaturalComparator();

    @Override
    public int compare(Object a, Object b) {
        return ((A)a).compareTo((A)b);
    }
}
