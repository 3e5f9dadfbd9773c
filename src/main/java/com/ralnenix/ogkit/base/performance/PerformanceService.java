package com.ralnenix.ogkit.base.performance;

/**
 * Use to record performance [Trace]s.
 */
public interface PerformanceService {
    /**
     * Returns a new trace for the given name.
     */
    Performance.Trace newTrace(String traceName);
}
