/*
 * Search operations that PiSearchServiceMgr forwards to PiSearchService: start, one-shot start,
 * stop, results and status.
 */
package com.pi.pilot.go.service;

import com.pi.pilot.open.client.model.PiCameraDevice;

import java.util.List;

public interface ISearchService {

    void startSearch(String sessionId, String serialNumber);

    void stopSearch();

    void startSearchOneTime(String sessionId, String serialNumber);

    List<PiCameraDevice> getSearchResult();

    boolean isSearching();

}
