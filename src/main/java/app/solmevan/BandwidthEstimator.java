/*
 * Keeps a running bandwidth estimate as a weighted geometric mean of samples; it stays -1 until
 * the first sample replaces it outright.
 */
package app.solmevan;

public final class BandwidthEstimator {
    public final int windowSize;
    public double estimate = -1;
    public int sampleCount;

    public BandwidthEstimator() {
        windowSize = (int) Math.ceil(20);
    }

    public final void addSample(double sample) {
        if (sampleCount > windowSize) {
            sample = Math.exp(Math.log(estimate) * 0.95 + Math.log(sample) * 0.05);
        } else if (sampleCount > 0) {
            // At sampleCount 1 the old estimate weighs 0.475, and this weight climbs toward the
            // fixed 0.95.
            double ratio = (0.95 * sampleCount) / (sampleCount + 1.0);
            sample = Math.exp(ratio * Math.log(estimate) + (1 - ratio) * Math.log(sample));
        }
        estimate = sample;
        sampleCount++;
    }

    public final double getEstimate() {
        return estimate;
    }
}
