/*
 * Declares the generic camera contract: session start and stop, status and info updates, option
 * get and set, picture and capture control, paged file listing, update checks and deletion. All
 * twelve methods report failure by throwing the checked WorkException, and none has a default
 * body.
 */
package com.pi.pilot.open.core.work;

import com.pi.pilot.open.core.annotation.FileType;
import com.pi.pilot.open.core.entity.FileEntries;
import com.pi.pilot.open.core.entity.PiDeviceInfo;
import com.pi.pilot.open.core.entity.ResultCheckForUpdates;
import com.pi.pilot.open.core.entity.TakePictureEntity;
import com.pi.pilot.open.core.exception.WorkException;

import java.util.List;
import java.util.Map;

public interface ICameraWork {

    void startSession() throws WorkException;

    void updateStatus() throws WorkException;

    PiDeviceInfo updateInfo() throws WorkException;

    void setOption(Map<String, Object> values) throws WorkException;

    /**
     * The key parameter is varargs, so a call with no keys compiles, and values come back untyped
     * as Object.
     */
    Map<String, Object> getOption(String... key) throws WorkException;

    TakePictureEntity takePicture() throws WorkException;

    void startCapture() throws WorkException;

    void stopCapture() throws WorkException;

    /**
     * Paging takes both startIndex/pageNum and a pageToken, and the type string is constrained by
     * the FileType annotation.
     */
    FileEntries listFiles(@FileType String type, int startIndex, int pageNum, String pageToken) throws WorkException;

    void stopSession() throws WorkException;

    ResultCheckForUpdates checkForUpdates(String version, int insider) throws WorkException;

    /**
     * Takes the paths to remove and returns a list of strings.
     */
    List<String> delete(List<String> remove) throws WorkException;
}
