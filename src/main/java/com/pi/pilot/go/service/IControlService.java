/*
 * Connection operations that ControlServiceMgr provides: connect a device under a session id,
 * close a linker, and list the linked devices.
 */
package com.pi.pilot.go.service;

import com.pi.pilot.open.client.PiCameraLinker;
import com.pi.pilot.open.client.model.PiCameraDevice;
import com.pi.pilot.open.core.exception.WorkException;

import java.util.List;

public interface IControlService {

    PiCameraLinker requestConnect(PiCameraDevice device, String session) throws WorkException;

    void closeConnect(PiCameraLinker linker);

    List<PiCameraLinker> getLinkDevice();


}
