/*
 * Implements FileListLoader by asking the given PiCameraLinker for its file list with the argument
 * "all", ignoring executeConfig. Any WorkException from that call passes to the caller.
 */
package app.files;

import com.pi.pilot.open.client.IExecuteConfig;
import com.pi.pilot.open.client.PiCameraLinker;
import com.pi.pilot.open.core.entity.PiFileEntries;
import com.pi.pilot.open.core.exception.WorkException;

public class CameraFileLister implements  FileListLoader{

    public final PiCameraLinker linker;

    public CameraFileLister(PiCameraLinker linker) {
        this.linker = linker;
    }
    @Override
    public PiFileEntries loadFileEntries(IExecuteConfig executeConfig) throws WorkException {
        return linker.pi_listFiles("all");
    }
}
