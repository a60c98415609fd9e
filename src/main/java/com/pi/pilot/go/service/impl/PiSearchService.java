/*
 * Runs device discovery over UDP as a bound, sticky Android service. A start method sets
 * searching, binds a UdpListener socket and schedules broadcasts. A daemon thread inside the
 * listener receives the replies, parses each one into a PiCameraDevice and merges it into
 * curDeviceList while holding the list's lock. The repeating task drops stale entries and posts
 * the list. stopSearch is the one teardown path: it shuts down the scheduler, clears the list,
 * posts the stop event and closes the socket.
 */
package com.pi.pilot.go.service.impl;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.pi.pilot.go.service.ISearchService;
import com.pi.pilot.go.service.data.PiSearchParameters;
import com.pi.pilot.go.service.data.PiSearchResult;
import com.pi.pilot.go.utils.EventPoster;
import com.pi.pilot.go.utils.NetworkUtils;
import com.pi.pilot.open.client.event.PiSearchEvent;
import com.pi.pilot.open.client.model.PiCameraDevice;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import executor.ExecutorConfig;

import com.pi.pilot.core.media.util.LogHelper;

/**
 * Finds devices by broadcasting a JSON request to UDP_PORT and merging the replies into
 * curDeviceList by ip. Events go out through EventPoster: PiSearchEvent(1) at start, (2) with
 * results, (0) on stop.
 */
public class PiSearchService extends Service implements ISearchService {

    private static final String TAG = PiSearchService.class.getSimpleName();
    /**
     * Destination port of every broadcast and also the first local port the listener tries to
     * bind.
     */
    public static final int UDP_PORT = 10000;
    //接收数据缓冲区大小
    private static final int UDP_CACHE_SIZE = 1024;

    /**
     * Used as its own lock by the receive thread, the scheduler thread and getSearchResult.
     */
    private final List<PiCameraDevice> curDeviceList = new ArrayList<>();
    private boolean searching = false;
    /**
     * Main-thread handler, used only to delay the final result of a one-time search.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ScheduledExecutorService scheduledExecutorService;
    private final SearchServiceBinder mServiceBinder = new SearchServiceBinder();
    /**
     * Created by initUdpListener when a search starts and set to null by releaseUdpListener when
     * it stops.
     */
    private UdpListener mUdpListener;

    @Override
    public void onCreate() {
        super.onCreate();
        LogHelper.debug(TAG, "onCreate");
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks Android to recreate the service after it is killed; no search restarts by itself.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends any running search and closes the socket when the service is destroyed.
        stopSearch();
    }

    /**
     * 初始化 UDP 监听
     */
    private void initUdpListener() {
        // If every bind attempt fails, the listener is still kept but inListener stays false, so
        // the start methods send no broadcast.
        if (mUdpListener == null) {
            mUdpListener = new UdpListener();
            try {
                mUdpListener.startListen();
                LogHelper.debug(TAG, "initUdpListener,success");
            } catch (Exception e) {
                LogHelper.error(TAG, "initUdpListener,failed,ex:" + e);
                e.printStackTrace();
            }
        } else {
            // Resetting the counter makes the next broadcast count as 1 again, which the repeating
            // task checks.
            mUdpListener.searchCount = 0;
        }
    }

    /**
     * UDP 监听
     */
    public class UdpListener {

        public DatagramSocket clientSocket;
        public volatile boolean inListener = false;
        /**
         * Number of broadcasts sent; the repeating task posts the list once even when it is empty,
         * while this equals 1.
         */
        public volatile int searchCount = 0;
        /**
         * Reused receive buffer, created by the receive thread and set back to null when that
         * thread exits.
         */
        public DatagramPacket receivePacket = null;

        private UdpListener() {
        }

        /**
         * Puts this socket's local port into the request so devices reply to it, then sends the
         * request to UDP_PORT on the given broadcast address.
         */
        public void requestSend(String sessionId, String broadcastAddress) throws IOException {
            if (mUdpListener != null && mUdpListener.inListener && clientSocket == null) {
                throw new IOException("clientSocket is null");
            }
            String parameterDataStr =
                    PiSearchParameters.createSearchParameters(sessionId, clientSocket.getLocalPort());
            InetAddress inetAddress = InetAddress.getByName(broadcastAddress);
            DatagramPacket datagramPacket =
                    new DatagramPacket(parameterDataStr.getBytes(), parameterDataStr.length(),
                            inetAddress, UDP_PORT);
            if (clientSocket != null) {
                clientSocket.send(datagramPacket);
            }
            searchCount++;
            LogHelper.debug(TAG, "requestSend,searchCount:" + searchCount);
        }

        public void startListen() {
            // Tries UDP_PORT, then each next port; for example, 10000 busy gives 10001. It gives
            // up on the 11th failure, after ports 10000 to 10010.
            int tryCount = 0;
            int initPort = UDP_PORT;
            while (true) {
                try {
                    // The socket is created unbound so setReuseAddress can take effect before
                    // bind.
                    clientSocket = new DatagramSocket(null);
                    clientSocket.setReuseAddress(true);
                    clientSocket.bind(new InetSocketAddress(initPort));
                    inListener = true;
                    LogHelper.debug(TAG, "initSocket,success,port:" + initPort);
                    break;
                } catch (Exception e) {
                    LogHelper.error(TAG, "initSocket,failed,port:" + initPort + ",ex:" + e);
                    if (clientSocket != null) clientSocket.close();
                    e.printStackTrace();
                    tryCount++;
                    if (tryCount > 10) {
                        break;
                    }
                    initPort++;
                }
            }
            //监听返回数据
            if (clientSocket != null) {
                // The receive loop runs on a daemon thread, so it does not keep the process alive.
                // socket.receive blocks until a packet arrives or stopListen closes the socket.
                ExecutorConfig.single()
                        .setDaemon(true)
                        .getExecutor()
                        .execute(new Runnable() {
                            @Override
                            public void run() {
                                //复用数据值
                                if (receivePacket == null) {
                                    byte[] receiveData = new byte[UDP_CACHE_SIZE];
                                    receivePacket = new DatagramPacket(receiveData, UDP_CACHE_SIZE);
                                }
                                while (inListener) {
                                    // Copied into a local so a concurrent stopListen that sets the
                                    // field to null cannot cause a null dereference between the
                                    // check and receive.
                                    DatagramSocket socket = clientSocket;
                                    if (socket == null) {
                                        break;
                                    }
                                    try {
                                        socket.receive(receivePacket);
                                    } catch (Exception e) {
                                        LogHelper.error(TAG, "startListen,run,auto stop,ex" + e);
                                        e.printStackTrace();
                                        // A receive error while still listening ends the whole
                                        // search, not just this loop.
                                        if (inListener) {
                                            stopSearch();
                                        }
                                        break;
                                    }
                                    //处理返回的搜索结果
                                    try {
                                        // One bad reply is logged and skipped; the loop keeps
                                        // receiving.
                                        handleReceiveData(receivePacket);
                                    } catch (Exception e) {
                                        LogHelper.error(TAG, "startListen,run,handle receive data error,ex" + e);
                                        e.printStackTrace();
                                    }
                                }
                                receivePacket = null;
                                LogHelper.debug(TAG, "startReceive,exit,inListener:" + inListener);
                            }
                        });
            } else {
                LogHelper.error(TAG, "startListen,clientSocket is null!");
            }
        }

        /**
         * 结果处理
         */
        private void handleReceiveData(DatagramPacket receivePacket) {
            // Only getLength bytes are decoded, so leftovers in the reused buffer from a longer
            // earlier reply stay out of the string.
            String resp = new String(receivePacket.getData(), 0, receivePacket.getLength(),
                    StandardCharsets.UTF_8);
            LogHelper.debug(TAG, "handlerReceiveData,resp:" + resp);
            if (TextUtils.isEmpty(resp)) {
                return;
            }
            PiSearchResult piSearchResult = PiSearchResult.transfer(resp);
            PiSearchResult.Results results = piSearchResult.getResults();
            // Replies with no results object or an empty ip are dropped.
            if (results != null) {
                if (!TextUtils.isEmpty(results.ip)) {
                    PiCameraDevice searchResults =
                            new PiCameraDevice(results.ip, results.model, results.channel,
                                    results.deviceModel, results.deviceName,
                                    results.alreadyConnected, results.controlPort);
                    handleSearchResult(searchResults);
                }
            }
        }

        public void stopListen() {
            LogHelper.debug(TAG, "stopListen");
            //停止数据监听
            inListener = false;
            if (clientSocket != null) clientSocket.close();
            clientSocket = null;
        }
    }

    /**
     * 释放 UDP 监听
     */
    private void releaseUdpListener() {
        if (mUdpListener != null) {
            mUdpListener.stopListen();
            mUdpListener = null;
        }
    }

    /**
     * 搜索结果处理
     */
    private void handleSearchResult(PiCameraDevice searchResults) {
        // Replies that arrive after stopSearch are ignored, so they cannot refill the cleared
        // list.
        if (!searching) {
            return;
        }
        PiCameraDevice result = null;
        synchronized (curDeviceList) {
            // Devices are matched by ip only, so a repeat reply updates the stored object in place
            // instead of adding a duplicate.
            for (PiCameraDevice data : curDeviceList) {
                if (Objects.equals(searchResults.ip, data.ip)) {
                    result = data;
                    break;
                }
            }
            if (result == null) {
                curDeviceList.add(searchResults);
            } else {
                result.update(searchResults);
            }
        }
    }

    /**
     * 开始扫描 UDP（会入队查询指令，间隔2s重发，直到回调 stopSearch() 为止）
     */
    @Override
    public void startSearch(String sessionId, String broadcastAddress) {
        // A second call while a search runs does nothing; the first sessionId and broadcast
        // address stay in use.
        if (searching) {
            LogHelper.debug(TAG, "startSearch,already start");
            return;
        }
        LogHelper.debug(TAG, "startSearch,start sessionId=" + sessionId);
        searching = true;
        EventPoster.postIfNotNull(new PiSearchEvent(1));
        initUdpListener();
        scheduledExecutorService =
                ExecutorConfig.scheduled(1).setName(UUID.randomUUID().toString())
                        .setDaemon(true)
                        .getScheduledExecutor();
        scheduledExecutorService
                .scheduleWithFixedDelay(() -> {
                    UdpListener listener = mUdpListener;
                    LogHelper.debug(TAG,
                            "startSearch,searchCount=" + (listener != null ? listener.searchCount : 0));
                    synchronized (curDeviceList) {
                        if (!curDeviceList.isEmpty()
                                || (listener != null && listener.searchCount == 1)) {
                            Iterator<PiCameraDevice> iterator = curDeviceList.iterator();
                            while (iterator.hasNext()) {
                                PiCameraDevice device = iterator.next();
                                // Drops entries whose searchTime is more than 2000 ms old; for
                                // example, a device at 10000 ms is kept at 11500 and removed at
                                // 12100.
                                if (SystemClock.elapsedRealtime() - device.searchTime > 2000) {
                                    iterator.remove();
                                }
                            }
                            EventPoster.postStickyIfNotNull(new PiSearchEvent(
                                    2, curDeviceList));
                        }
                    }
                    try {
                        if (listener != null && listener.inListener) {
                            // 1. 先发广播udp
                            listener.requestSend(sessionId, TextUtils.isEmpty(broadcastAddress) ? NetworkUtils.getBroadcastAddress() : broadcastAddress);
                        }
                    } catch (IOException e) {
                        // A failed send clears the list, posts it empty and stops the whole search
                        // from inside this task.
                        LogHelper.error(TAG, "requestSend,ex:" + e);
                        e.printStackTrace();
                        synchronized (curDeviceList) {
                            curDeviceList.clear();
                        }
                        EventPoster.postStickyIfNotNull(new PiSearchEvent(
                                2, curDeviceList));
                        stopSearch();
                    }
                }, 0, 2, TimeUnit.SECONDS);
    }

    /**
     * 开始扫描 UDP（仅一次，搜索完毕就会回调 stopSearch()）
     */
    @Override
    public void startSearchOneTime(String sessionId, String broadcastAddress) {
        if (searching) {
            LogHelper.debug(TAG, "startSearch,already start");
            return;
        }
        LogHelper.debug(TAG, "startSearch,start sessionId=" + sessionId);
        searching = true;
        EventPoster.postIfNotNull(new PiSearchEvent(1));
        initUdpListener();
        scheduledExecutorService =
                ExecutorConfig.scheduled(1).setName(UUID.randomUUID().toString())
                        .getScheduledExecutor();
        // Sends one broadcast on the executor thread. The main-thread handler then waits 2 s for
        // replies, posts the collected list with event 2 and calls stopSearch, which clears the
        // list and posts event 0.
        scheduledExecutorService.submit(() -> {
            try {
                if (mUdpListener != null && mUdpListener.inListener) {
                    // 1. 先发广播udp
                    mUdpListener.requestSend(sessionId, TextUtils.isEmpty(broadcastAddress) ? NetworkUtils.getBroadcastAddress() : broadcastAddress);
                }
            } catch (IOException e) {
                // A send failure is only logged; the delayed result and stop still follow.
                e.printStackTrace();
            }
            // If the search was already stopped, this still posts the now empty list, and
            // stopSearch then returns at once.
            handler.postDelayed(() -> {
                EventPoster.postIfNotNull(new PiSearchEvent(2, curDeviceList));
                stopSearch();
            }, 2000);
        });
    }

    /**
     * 停止扫描 UDP
     */
    @Override
    public void stopSearch() {
        // Teardown runs once per search; later calls only log.
        if (!searching) {
            LogHelper.debug(TAG, "stopSearch,already stop");
            return;
        }
        searching = false;
        LogHelper.debug(TAG, "stopSearch,stop");
        if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
            // shutdown lets a run already in progress finish but starts no new runs.
            scheduledExecutorService.shutdown();
            scheduledExecutorService = null;
        }
        synchronized (curDeviceList) {
            curDeviceList.clear();
        }
        EventPoster.postIfNotNull(new PiSearchEvent(0));
        // Closing the socket here also ends the receive thread.
        releaseUdpListener();
    }

    /**
     * 获取当前扫描结果
     */
    @Override
    public List<PiCameraDevice> getSearchResult() {
        synchronized (curDeviceList) {
            // The copy is taken under the lock, so callers can iterate it while the receive thread
            // keeps merging.
            return new ArrayList<>(curDeviceList);
        }
    }

    @Override
    public boolean isSearching() {
        // Set only by the two start methods and stopSearch.
        return searching;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mServiceBinder;
    }

    public class SearchServiceBinder extends Binder {
        public PiSearchService getService() {
            return PiSearchService.this;
        }
    }

}
