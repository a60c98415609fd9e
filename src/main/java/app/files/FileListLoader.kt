package app.files

import com.pi.pilot.open.client.IExecuteConfig
import com.pi.pilot.open.core.entity.PiFileEntries

/**
 * The listing is nullable, so callers must handle a missing result.
 */
interface FileListLoader {
    fun loadFileEntries(config: IExecuteConfig): PiFileEntries?
}
