/*
 * Provides the cancellation flag that the osc polling helpers check on every status result.
 */
package com.pi.pilot.open.client;

public interface IExecuteConfig {
    boolean isCanceled();
}
