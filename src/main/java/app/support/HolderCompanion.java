package app.support;

/**
 * Static companion of a holder class; touching it loads the holder.
 */
public final class HolderCompanion {
}
