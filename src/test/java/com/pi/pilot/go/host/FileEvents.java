package com.pi.pilot.go.host;

import android.os.FileObserver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.ClosedWatchServiceException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static java.nio.file.StandardWatchEventKinds.ENTRY_CREATE;
import static java.nio.file.StandardWatchEventKinds.ENTRY_DELETE;
import static java.nio.file.StandardWatchEventKinds.ENTRY_MODIFY;

/**
 * The phone's file events, as its kernel reports them to a FileObserver on the observer's own thread: a file or
 * folder created, deleted or modified in a watched folder (all that Robolectric's observer reports), and
 * CLOSE_WRITE for a file created or modified there once this process holds it open for writing no more (read
 * from /proc/self/fd), which Robolectric's never reports. A folder that does not exist is not watched.
 */
@Implements(FileObserver.class)
public class FileEvents {
    @RealObject
    private FileObserver observer;
    private List<File> files;
    private int mask;
    private WatchService service;

    @Implementation
    protected void __constructor__(String path, int mask) {
        __constructor__(Collections.singletonList(new File(path)), mask);
    }

    @Implementation
    protected void __constructor__(List<File> files, int mask) {
        this.files = files;
        this.mask = mask;
    }

    @Implementation
    protected synchronized void startWatching() throws IOException {
        if (service != null) return;
        service = FileSystems.getDefault().newWatchService();
        // Each watched folder, with the one file watched in it (null: all of its files).
        Map<Path, String> watched = new HashMap<>();
        for (File f : files) {
            File dir = f.isDirectory() ? f : f.getParentFile();
            if (dir == null || !dir.isDirectory()) continue;
            Path real = dir.toPath().toRealPath();
            real.register(service, ENTRY_CREATE, ENTRY_DELETE, ENTRY_MODIFY);
            watched.put(real, f.isDirectory() ? null : f.getName());
        }
        WatchService events = service;
        Thread thread = new Thread(() -> watch(events, watched), "FileObserver");
        thread.setDaemon(true);
        thread.start();
    }

    @Implementation
    protected synchronized void stopWatching() {
        if (service == null) return;
        try {
            service.close();
        } catch (IOException ignored) {
            // closed already
        }
        service = null;
    }

    private void watch(WatchService events, Map<Path, String> watched) {
        // The files written in a watched folder, with the names they are reported by, until their close.
        Map<Path, String> written = new LinkedHashMap<>();
        try {
            while (true) {
                WatchKey key = events.poll(written.isEmpty() ? 1000 : 20, TimeUnit.MILLISECONDS);
                if (key != null) {
                    Path dir = (Path) key.watchable();
                    for (WatchEvent<?> e : key.pollEvents()) {
                        if (!(e.context() instanceof Path)) continue;
                        String name = e.context().toString();
                        String only = watched.get(dir);
                        if (only != null && !only.equals(name)) continue;
                        int event = e.kind() == ENTRY_CREATE ? FileObserver.CREATE : e.kind() == ENTRY_DELETE ? FileObserver.DELETE : FileObserver.MODIFY;
                        report(event, name);
                        Path file = dir.resolve(name);
                        if (event != FileObserver.DELETE && Files.isRegularFile(file)) written.put(file, name);
                    }
                    key.reset();
                }
                if (written.isEmpty()) continue;
                Set<Path> open = openForWriting(written.keySet());
                for (Iterator<Map.Entry<Path, String>> i = written.entrySet().iterator(); i.hasNext(); ) {
                    Map.Entry<Path, String> file = i.next();
                    if (open.contains(file.getKey())) continue;
                    i.remove();
                    report(FileObserver.CLOSE_WRITE, file.getValue());
                }
            }
        } catch (ClosedWatchServiceException | InterruptedException stopped) {
            // stopWatching
        }
    }

    private void report(int event, String name) {
        if ((mask & event) != 0) observer.onEvent(event, name);
    }

    /** Those of the files that this process holds open for writing (an fd whose flags hold O_WRONLY or O_RDWR). */
    private static Set<Path> openForWriting(Set<Path> files) {
        Set<Path> open = new HashSet<>();
        File[] fds = new File("/proc/self/fd").listFiles();
        for (File fd : fds == null ? new File[0] : fds) {
            try {
                Path file = Files.readSymbolicLink(fd.toPath());
                if (!files.contains(file)) continue;
                for (String line : Files.readAllLines(Paths.get("/proc/self/fdinfo", fd.getName()))) {
                    if (line.startsWith("flags:") && (Integer.parseInt(line.substring(6).trim(), 8) & 3) != 0) {
                        open.add(file);
                    }
                }
            } catch (IOException | RuntimeException closed) {
                // closed meanwhile
            }
        }
        return open;
    }
}
