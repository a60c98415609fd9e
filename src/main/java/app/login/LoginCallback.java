/*
 * Fixes ResultCallback to FileTaskInfo, the result createRoom delivers.
 */
package app.login;

import app.model.FileTaskInfo;

public interface LoginCallback extends ResultCallback<FileTaskInfo> {
}
