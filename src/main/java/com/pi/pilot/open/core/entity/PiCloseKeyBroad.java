/*
 * Empty class; instances carry no data, only their type.
 */
package com.pi.pilot.open.core.entity;

public class PiCloseKeyBroad {
}
