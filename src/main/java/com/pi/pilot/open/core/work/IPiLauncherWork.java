/*
 * An empty interface that extends IPiBaseWork and declares no operations of its own.
 */
package com.pi.pilot.open.core.work;

public interface IPiLauncherWork extends IPiBaseWork {
}
