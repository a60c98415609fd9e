/*
 * Turns byte-count samples into a NetworkQuality level with hysteresis. onSample converts each
 * sample to a throughput, feeds it to the BandwidthEstimator, and maps the smoothed estimate to a
 * level with calculateQuality. A level that differs from the current one becomes pending. It is
 * adopted only after it has held for several samples and shouldSwitch finds the estimate clearly
 * outside the current level's band. onSample and calculateQuality both synchronize on the
 * instance.
 */
package app.solmevan;

import com.ss.android.socialbase.downloader.m.NetworkQuality;
import listener.NetworkQualityListener;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class NetworkQualityMonitor {
    public final BandwidthEstimator estimator;
    /**
     * True while a candidate level in pendingQuality waits to be confirmed.
     */
    public volatile boolean pendingChange;
    public final AtomicReference<NetworkQuality> currentQuality;
    public final ArrayList<NetworkQualityListener> listeners;
    /**
     * Null until the first time a differing level is seen.
     */
    public AtomicReference<NetworkQuality> pendingQuality;
    /**
     * Counts samples while a change is pending; it starts at 0 and is later reset to 1, so the
     * first switch needs five further samples and later switches need four.
     */
    public int stableCount;

    public static final class InstanceHolder {
        public static final NetworkQualityMonitor instance = new NetworkQualityMonitor();
    }

    public NetworkQualityMonitor() {
        this.estimator = new BandwidthEstimator();
        this.pendingChange = false;
        this.currentQuality = new AtomicReference<NetworkQuality>(NetworkQuality.UNKNOWN);
        this.listeners = new ArrayList<>();
    }

    public static NetworkQualityMonitor getInstance() {
        return InstanceHolder.instance;
    }

    public final synchronized void onSample(long bytes, long duration) {
        // With duration in milliseconds, as TrafficSampler passes, this is kilobits per second:
        // 125000 bytes over 1000 ms gives 1000.
        double throughput = (bytes / (double) duration) * 8.0;

        // Zero durations and throughputs under 3, including negative byte deltas, are dropped
        // without touching the estimator.
        if (duration != 0
                && !(throughput < 3.0)) {
            try {
                this.estimator.addSample(throughput);
                NetworkQuality quality = calculateQuality();

                if (!this.pendingChange) {
                    if (this.currentQuality.get() != quality) {
                        this.pendingChange = true;
                        this.pendingQuality = new AtomicReference<>(quality);
                    }
                } else {
                    this.stableCount++;
                    // A differing level cancels the pending change; the new level becomes pending
                    // only on the next sample.
                    if (quality != this.pendingQuality.get()) {
                        this.pendingChange = false;
                        this.stableCount = 1;
                    }

                    if (this.stableCount >= 5.0 && shouldSwitch()) {
                        this.pendingChange = false;
                        this.stableCount = 1;
                        this.currentQuality.set(this.pendingQuality.get());
                        try {
                            for (int i = 0, size = this.listeners.size(); i < size; i++) {
                                this.listeners.get(i);
                                this.currentQuality.get();
                            }
                        }catch (Throwable throwable){
                            throwable.printStackTrace();
                        }
                    }
                }
            }catch (Throwable ignore){

            }
        }
    }

    // 计算网络质量
    public final synchronized NetworkQuality calculateQuality() {
        try {
            double estimate = estimator.getEstimate();
            // The estimator holds -1 until its first sample, which maps to UNKNOWN.
            if (estimate < 0.0) return NetworkQuality.UNKNOWN;
            if (estimate < 150.0) return NetworkQuality.POOR;
            if (estimate < 550.0) return NetworkQuality.MODERATE;
            // Bands: under 150 POOR, 150 to under 550 MODERATE, 550 to under 2000 GOOD, otherwise
            // EXCELLENT.
            return estimate < 2000.0 ? NetworkQuality.GOOD : NetworkQuality.EXCELLENT;
        }catch (Throwable throwable){
            throwable.printStackTrace();
            return NetworkQuality.UNKNOWN;
        }
    }

    // 判断是否需要切换网络质量
    public final boolean shouldSwitch() {
        double threshold;
        double rawThreshold;
        try {
            switch (this.currentQuality.get()) {
                case UNKNOWN:
                    return true;
                case POOR:
                    rawThreshold = 0.0;
                    threshold = 150.0;
                    break;
                case MODERATE:
                    rawThreshold = 150.0;
                    threshold = 550.0;
                    break;
                case GOOD:
                    rawThreshold = 550.0;
                    threshold = 2000.0;
                    break;
                case EXCELLENT:
                    rawThreshold = 2000.0;
                    // Float.MAX_VALUE widened to double, so EXCELLENT has no reachable upper exit
                    // and can only move down.
                    threshold = Float.MAX_VALUE;
                    break;
                default:
                    return true;
            }

            double estimatedBandwidth = this.estimator.getEstimate();
            // For MODERATE the estimate must exceed 687.5 (550 × 1.25) to move up or fall below
            // 120 (150 × 0.8) to move down. Between 550 and 687.5 it stays put. POOR's lower bound
            // is 0, so it can only move up.
            return estimatedBandwidth > threshold
                    ? estimatedBandwidth > (threshold * 1.25)
                    : estimatedBandwidth < (rawThreshold * 0.8);
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
        // Reached only after an exception, which blocks the switch.
        return false;
    }
}
