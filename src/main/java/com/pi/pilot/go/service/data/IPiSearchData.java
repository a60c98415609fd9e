/*
 * Contract for search payloads that turn themselves into a string for sending.
 */
package com.pi.pilot.go.service.data;

public interface IPiSearchData {

    String toTransferData();
}
