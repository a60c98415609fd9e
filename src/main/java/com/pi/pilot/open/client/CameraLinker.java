/*
 * Implements ICameraWork for one PiCameraDevice. The constructor builds an IOscRequest from the
 * device ip and the default OSC port, and it is kept for the linker's lifetime. Property observers
 * are held through weak references; notifyChange fans a key out to those whose needNotify accepts
 * it. checkForUpdates and updateInfo share one pattern: an IOException becomes a net error, a
 * non-success status parses the error body into ResultError and throws with the HTTP code, and any
 * other failure becomes a parser error.
 */
package com.pi.pilot.open.client;

import com.google.gson.JsonObject;
import com.pi.pilot.open.client.model.PiCameraDevice;
import com.pi.pilot.open.client.utils.LinkerExceptionFactory;
import com.pi.pilot.open.core.entity.FileEntries;
import com.pi.pilot.open.core.entity.PiDeviceInfo;
import com.pi.pilot.open.core.entity.ResultCheckForUpdates;
import com.pi.pilot.open.core.entity.TakePictureEntity;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.core.work.ICameraWork;
import com.pi.pilot.osc.IOscRequest;
import com.pi.pilot.osc._IPiOscRequest;
import com.pi.pilot.osc.annotation.FileType;
import com.pi.pilot.osc.entity.ResultError;
import com.pi.pilot.osc.entity.ResultInfo;
import com.pi.pilot.osc.entity.ResultState;
import com.pi.pilot.osc.exception.OscException;
import com.pi.pilot.osc.impl.EntityParser;
import com.pi.pilot.osc.impl.OscRequestImpl;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class CameraLinker implements ICameraWork {

    private static final String TAG = "CameraLinker";

    public final PiCameraDevice mCameraDevice;
    /**
     * Weak references mean registration does not keep an observer alive. Cleared entries are only
     * pruned when add, remove or notify iterates the list.
     */
    public List<WeakReference<IPropertyObserver>> mList = new ArrayList<>();
    public IOscRequest mHttpImpl;
    public ResultState mState;
    public ResultInfo mInfo;


    public CameraLinker(PiCameraDevice cameraDevice) {
        mCameraDevice = cameraDevice;
        initHttp();
    }

    /**
     * 初始化http
     */
    public void initHttp() {
        // The null check makes repeated calls keep the existing client.
        if (mHttpImpl == null) {
            mHttpImpl = new OscRequestImpl(mCameraDevice.ip, _IPiOscRequest.default_port);
        }
    }

    // 增加一个监听者
    public void addPropertyObserver(IPropertyObserver observer) {
        // Stops at the first observer equal to the new one, so duplicates (by equals) are never
        // added. New observers go to the end, so notification follows registration order.
        for (Iterator<WeakReference<IPropertyObserver>> iterator = mList.iterator(); iterator.hasNext(); ) {
            IPropertyObserver iPropertyObserver = iterator.next().get();
            if (iPropertyObserver == null) {
                iterator.remove();
            } else if (iPropertyObserver.equals(observer)) {
                return;
            }
        }
        mList.add(new WeakReference<>(observer));
    }


    // 移除一个监听者
    public void removePropertyObserver(IPropertyObserver observer) {
        // Removes only the first equal entry and stops. Cleared references after that point stay
        // until the next pass.
        for (Iterator<WeakReference<IPropertyObserver>> iterator = mList.iterator(); iterator.hasNext(); ) {
            IPropertyObserver iPropertyObserver = iterator.next().get();
            if (iPropertyObserver == null) {
                iterator.remove();
            } else if (iPropertyObserver.equals(observer)) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * newValue is passed to each observer unchanged. Observers whose needNotify returns false for
     * the key are skipped.
     */
    public void notifyChange(String key, Object... newValue) {

        for (Iterator<WeakReference<IPropertyObserver>> iterator = mList.iterator(); iterator.hasNext(); ) {
            IPropertyObserver iPropertyObserver = iterator.next().get();
            if (iPropertyObserver == null) {
                iterator.remove();
            } else if (iPropertyObserver.needNotify(key)) {
                iPropertyObserver.notifyPropertyChange(key, newValue);
            }
        }

    }

    /**
     * The exception type tells callers whether the network, the device's error reply or parsing
     * failed.
     */
    @Override
    public ResultCheckForUpdates checkForUpdates(String uri, int stateFingerprint) throws WorkException {
        Response response;
        try {
            response = mHttpImpl.osc_checkForUpdates(uri, stateFingerprint);
        } catch (IOException e) {
            throw LinkerExceptionFactory.createErrorNet();
        }
        try {
            if (response.isSuccessful()) {
                return (ResultCheckForUpdates) EntityParser.parseResult((JsonObject) response.body(), ResultCheckForUpdates.class);
            } else {
                // The error body string is read here. When there is no error body, parseResult is
                // given null.
                ResultError error = (ResultError) EntityParser.parseResult(response.errorBody() == null ? null : response.errorBody().string(), ResultError.class);
                throw LinkerExceptionFactory.createError(response.code(), error);
            }
        } catch (WorkException e) {
            throw e;
        } catch (Exception e) {
            throw LinkerExceptionFactory.createErrorParser();
        }
    }

    @Override
    public List<String> delete(List<String> uris) {
        return null;
    }

    @Override
    public Map<String, Object> getOption(String... optionName) throws WorkException {
        return null;
    }

    @Override
    public void setOption(Map<String, Object> option) throws WorkException {

    }

    @Override
    public FileEntries listFiles(@FileType String filter, int maxThumbSize, int offset, String fileTypes) throws WorkException {
        return null;
    }


    /**
     * 获取相机的信息
     */
    @SuppressWarnings("unchecked")
    @Override
    public PiDeviceInfo updateInfo() throws WorkException {
        Response response;
        try {
            response = mHttpImpl.osc_info();
        } catch (IOException e) {
            throw LinkerExceptionFactory.createErrorNet();
        }
        try {
            if (response.isSuccessful()) {
                return (PiDeviceInfo) EntityParser.parseResult((JsonObject) response.body(), PiDeviceInfo.class);
            } else {
                ResultError error = (ResultError) EntityParser.parseResult(response.errorBody() == null ? null : response.errorBody().string(), ResultError.class);
                throw LinkerExceptionFactory.createError(response.code(), error);
            }
        } catch (WorkException e) {
            throw e;
        } catch (Exception e) {
            throw LinkerExceptionFactory.createErrorParser();
        }
    }

    /**
     * 状态
     */
    @Override
    public void updateStatus() throws WorkException {
        try {
            // The parsed state is discarded, so this only reports whether the state call
            // succeeded.
            EntityParser.parseExecuteResultForSuccess(mHttpImpl.osc_state(), Object.class);
        } catch (IOException e) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }

    }

    @Override
    public TakePictureEntity takePicture() throws WorkException {
        return null;
    }

    @Override
    public void startCapture() throws WorkException {

    }

    @Override
    public void stopCapture() throws WorkException {

    }

    @Override
    public void startSession() throws WorkException {

    }

    @Override
    public void stopSession() throws WorkException {

    }


    /**
     * 继承了该接口，则配置对应的监听者，可以接收相机信息的变化
     */
    public interface IPropertyObserver {

        /**
         * 判断是否需要通知
         *
         * @param key 变化的key
         * @return true  表示需要通知
         */
        boolean needNotify(String key);

        /**
         * 通知信息变化
         *
         * @param key      变化的key
         * @param newValue 新的值
         */
        void notifyPropertyChange(String key, Object... newValue);


    }


    /**
     * 简单的配置信息变化
     */
    public static abstract class SimplePropertyObserver implements IPropertyObserver {

        /**
         * null keys means every key is accepted. The no-argument constructor leaves keys null, and
         * Java picks it over the varargs constructor for a bare super().
         */
        public String[] keys;

        public SimplePropertyObserver(String... keys) {
            this.keys = keys;
        }

        public SimplePropertyObserver() {

        }

        /**
         * Example: with keys {"a","b"}, needNotify("b") is true and needNotify("c") is false.
         * Because key.equals(k) is used, a null entry in keys never matches.
         */
        @Override
        public boolean needNotify(String key) {
            if (keys == null) {
                return true;
            } else {
                for (String k : keys) {
                    if (key.equals(k)) {
                        return true;
                    }
                }
                return false;
            }
        }

        @Override
        public abstract void notifyPropertyChange(String key, Object... newValue);

    }

}
