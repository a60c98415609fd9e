/*
 * An empty marker interface that all five Pi work interfaces extend as a shared supertype.
 */
package com.pi.pilot.open.core.work;

public interface IPiBaseWork {
}
