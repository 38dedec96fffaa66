/*
 * Holds the Mapper interface, a single method that turns an A into a B; the private constructor
 * keeps the holder itself from being instantiated.
 */
package util.tree;

public final class Mappers {
    private Mappers() {
    }

    public interface Mapper<A, B> {
        B map(A a);
    }
}
