package model;

/**
 * The device request quota as stored: start timestamp in milliseconds, requests left, refill
 * period in seconds and the most requests allowed. Any of them may be missing (null).
 */
public final class QuotaState {
    public Long timestamp;
    public Integer left;
    public Integer period;
    public Integer max;
    /**
     * Layout version of the stored quota.
     */
    public final int version;

    public QuotaState(Long timestamp, Integer left, Integer period, Integer max, int version) {
        this.timestamp = timestamp;
        this.left = left;
        this.period = period;
        this.max = max;
        this.version = version;
    }

    /**
     * True until a server reply has set every value.
     */
    public boolean isUnset() {
        return timestamp == null || left == null || period == null || max == null;
    }
}
