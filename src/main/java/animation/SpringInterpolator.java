/*
 * Turns linear animation time into spring-shaped progress by subtracting an exponentially decaying
 * cosine from 1; both parameters are fixed at construction and read on every frame.
 */
package animation;

import android.view.animation.Interpolator;

/**
 * A damped spring: starts at 0, overshoots and settles at 1. A smaller amplitude damps faster, a
 * higher frequency swings more often.
 */
public final class SpringInterpolator implements Interpolator {
    public final double amplitude;
    public final double frequency;

    public SpringInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // For example, amplitude 0.5, frequency 10 and time 1 give 1 − e^−2 × cos 10 ≈ 1.11, just
        // past the resting value.
        return (float) (1 - Math.exp(-time / amplitude) * Math.cos(frequency * time));
    }
}
