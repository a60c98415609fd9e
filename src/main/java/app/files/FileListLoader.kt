/*
 * Fetches file entries for an execute config, and may return null or throw WorkException.
 */
package app.files

import com.pi.pilot.open.client.IExecuteConfig
import com.pi.pilot.open.core.entity.PiFileEntries
import com.pi.pilot.open.core.exception.WorkException

interface FileListLoader {
    @Throws(WorkException::class)
    fun loadFileEntries(config: IExecuteConfig): PiFileEntries?
}
