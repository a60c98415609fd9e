/*
 * Plain record of a file path with observed and running flags. The no-argument constructor leaves
 * the path null and both flags false. The three-argument constructor sets all fields at once.
 */
package com.pi.pilot.core.media.album;

public class ProcessFileInfo {

    public String file_path;
    public boolean observed;
    public boolean running;

    @Override
    public String toString() {
        return "ProcessFileInfo{" +
                "file_path='" + file_path + '\'' +
                ", observed=" + observed +
                ", running=" + running +
                '}';
    }

    public ProcessFileInfo() {
    }

    public ProcessFileInfo(String file_path, boolean observed, boolean running) {
        this.file_path = file_path;
        this.observed = observed;
        this.running = running;
    }
}
