/*
 * Static guards that throw NullPointerException with a message naming the value, plus a helper
 * that always throws for a property read before it was assigned.
 */
package checks;

import kotlin.UninitializedPropertyAccessException;

/**
 * Null checks for parameters and values, and the error for a property read before it is set.
 */
public final class NullChecks {

    public static void requireParameter(Object value, String name) {
        if (value == null) {
            // For example, requireParameter(null, "email") throws with "Parameter specified as
            // non-null is null: email".
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void requireValue(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void throwUninitialized(String name) {
        // Never returns normally; throwUninitialized("auth") reports "lateinit property auth has
        // not been initialized".
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }
}
