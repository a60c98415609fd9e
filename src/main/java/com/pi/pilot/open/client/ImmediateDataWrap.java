/*
 * Supplies the value that OSCJsonUtils serializes in place of the implementing object.
 */
package com.pi.pilot.open.client;

public interface ImmediateDataWrap<T> {
    T fillImmediateData();
}
