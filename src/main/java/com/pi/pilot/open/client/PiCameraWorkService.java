/*
 * Maps camera operations onto named OSC commands sent through the inherited osc_commands_execute
 * and osc_commands_status calls: sessions, options, capture, files, live preview, launcher pages
 * and watermark upload. Most methods build a Gson JsonObject of parameters, send it with a command
 * name and a result class, and cast the parsed results field to their return type. OscException is
 * turned into WorkException2 by LinkerExceptionFactory, and where an IOException is caught it
 * becomes a network error. startSession must run first. It stores the session entity and the
 * inherited sessionId, which stopSession, stopPreview and uploadWatermarkFile read, and then
 * starts the heartbeat that subclasses supply through startHeart and stopHeart.
 */
package com.pi.pilot.open.client;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pi.pilot.open.IFileWork;
import com.pi.pilot.open.ILauncherWork;
import com.pi.pilot.open.IOptionWork;
import com.pi.pilot.open.IPhotoWork;
import com.pi.pilot.open.IPreviewWork;
import com.pi.pilot.open.IRoamWork;
import com.pi.pilot.open.ISessionWork;
import com.pi.pilot.open.ISettingWork;
import com.pi.pilot.open.IVideoWork;
import com.pi.pilot.open.entity.PiAppInfo;
import com.pi.pilot.open.entity.PiFileEntity;
import com.pi.pilot.open.entity.PiPreviewInfo;
import com.pi.pilot.open.entity.PiSessionEntity;
import com.pi.pilot.open.entity.TakeCaptureEntity;
import com.pi.pilot.open.entity.TakePictureEntity2;
import com.pi.pilot.open.exception.WorkException2;
import com.pi.pilot.osc2.entity.ResultExecute;
import com.pi.pilot.osc2.exception.OscException;
import com.pi.pilot.osc2.impl.EntityParser;
import com.pi.pilot.osc2.options.PiOption2;
import com.pi.pilot.core.media.util.LogHelper;
import com.pi.pilot.osc2.utils.OscExceptionFactory;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Response;

/**
 * Abstract because the heartbeat is left to subclasses. Everything else in the listed work
 * interfaces is implemented here over the inherited OSC transport.
 */
public abstract class PiCameraWorkService extends PiOscWorkService implements
        ISessionWork, ILauncherWork, IPreviewWork, IOptionWork, IPhotoWork,
        IVideoWork, IFileWork, IRoamWork, ISettingWork {

    private static final String TAG = PiCameraWorkService.class.getSimpleName();
    /**
     * Key under which startSession sends the client's language in the camera.startSession
     * parameters.
     */
    public static final String SESSION_LANGUAGE = "_sessionLanguage";

    /**
     * Set only by a successful startSession and cleared by stopSession. While it is null,
     * stopPreview does nothing and getPiOscDocUrl returns an empty string.
     */
    public PiSessionEntity mSessionEntity;

    /**
     * The password argument is sent as the sessionId field. The parsed PiSessionEntity then
     * supplies the real session id used by later calls.
     */
    @Override
    public void startSession(String ip, int port, String password, String language, int nikoneditionType) throws WorkException2 {

        LogHelper.d(TAG, "startSession ip=" + ip + " port=" + port + " sessionId=" + password + " language=" + language + "clientVersion=" + nikoneditionType);
        ResultExecute result;
        try {
            JsonObject param = new JsonObject();
            // Keep-alive timeout requested from the camera, taken from kKeepAliveTimeOut (120).
            param.addProperty("timeout", kKeepAliveTimeOut);
            param.addProperty("sessionId", password);
            param.addProperty("_sessionAlone", true);
            // -1 means no client version, so _clientVersion is left out of the request entirely
            // rather than sent as -1.
            if (nikoneditionType != -1) {
                param.addProperty("_clientVersion", nikoneditionType);
            }
            param.addProperty(SESSION_LANGUAGE, language);
            result = osc_commands_execute("camera.startSession", param, PiSessionEntity.class, null);
            LogHelper.d(TAG, "startSession result=" + result);
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }

        // A reply with an error object but no results is reported with the camera's own error code
        // and message.
        if (result.results == null && result.error != null) {
            throw LinkerExceptionFactory.create(result.error.code, result.error.message);
        }
        // A reply with neither results nor an error cannot be used, so it is reported as a parse
        // error.
        if (result.results == null) {
            throw LinkerExceptionFactory.create(OscExceptionFactory.createErrorParser());
        }

        // Both the entity and the inherited sessionId are stored before the heartbeat starts, so
        // the first heartbeat runs with the session already in place.
        mSessionEntity = (PiSessionEntity) result.results;
        sessionId = ((PiSessionEntity) result.results).sessionId;
        startHeart(ip, port);

    }

    /**
     * Called at the end of a successful startSession with the same ip and port.
     */
    public abstract void startHeart(String ip, int port);

    /**
     * Called by stopSession whether or not a session was open.
     */
    public abstract void stopHeart();

    /**
     * All requested names go in one optionNames array, so a single camera.getOptions call fills
     * one PiOption2. With no names, an empty array is sent.
     */
    @Override
    public PiOption2 getOption(final String... optionNames) throws WorkException2 {
        ResultExecute result = null;
        try {
            JsonObject param = new JsonObject();
            JsonArray array = new JsonArray();
            for (String optionName : optionNames) {
                array.add(optionName);
            }
            param.add("optionNames", array);
            result = osc_commands_execute("camera.getOptions", param, PiOption2.class);
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        } catch (IOException e) {
            throw LinkerExceptionFactory.createErrorNet();

        }
        return (PiOption2) result.results;
    }

    /**
     * Only String, Boolean and Integer values are copied into the options object. Any other value
     * type, including null, is skipped without error, so all kept entries go in one
     * camera.setOptions call.
     */
    @Override
    public void setOption(Map<String, ?> params) throws WorkException2 {
        try {
            JsonObject param = new JsonObject();
            JsonObject options = new JsonObject();
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (value instanceof String) {
                    options.addProperty(key, (String) value);

                } else if (value instanceof Boolean) {
                    options.addProperty(key, (Boolean) value);
                } else if (value instanceof Integer) {
                    options.addProperty(key, (Integer) value);
                }
            }
            param.add("options", options);
            osc_commands_execute("camera.setOptions", param, Object.class);
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        } catch (IOException e) {
            throw LinkerExceptionFactory.createErrorNet();
        }
    }

    @Override
    public void updateSession() throws WorkException2 {
        // not support
    }

    /**
     * Without a session, no close command is sent; only the heartbeat is stopped.
     */
    @Override
    public void stopSession() throws WorkException2 {
        if (mSessionEntity != null) {
            try {
                final JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("sessionId", mSessionEntity.sessionId);
                osc_commands_execute("camera.closeSession", jsonObject, Object.class, null);
            } catch (OscException e) {
                throw LinkerExceptionFactory.create(e);
            } finally {
                // Runs even when camera.closeSession fails, so local session state and the
                // heartbeat are always torn down and the OscException still reaches the caller.
                sessionId = null;
                mSessionEntity = null;
                stopHeart();
            }
        } else {
            stopHeart();
        }
    }

    /**
     * Sent without parameters; the camera is expected to cancel whatever picture is in progress.
     */
    @Override
    public void cancelTakePicture() throws WorkException2 {
        try {
            osc_commands_execute("_camera.cancelTakePicture", null, Object.class, null);
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
    }

    /**
     * Unlike the other methods, this one lets IOException through to the caller instead of turning
     * it into a network error.
     */
    public <T> ResultExecute<T> queryStatus(String param, Class<T> classOfT) throws IOException, WorkException2 {
        try {
            return osc_commands_status(param, classOfT);
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
    }

    /**
     * Sends the same camera.startCapture command as startCapture, but with caller-built parameters
     * and a TakePictureEntity2 result type.
     */
    @Override
    public ResultExecute<TakePictureEntity2> startTour(JsonObject param) throws WorkException2 {
        try {
            return osc_commands_execute("camera.startCapture", param, TakePictureEntity2.class);
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        } catch (IOException e) {
            throw LinkerExceptionFactory.createErrorNet();
        }
    }

    @Override
    public void stopCapture() throws WorkException2 {
        try {
            osc_commands_execute("camera.stopCapture", null, Object.class, null);
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
    }

    /**
     * Each argument is sent as an entry of the fileUrls array, so callers must pass file URLs
     * here.
     */
    @Override
    public void deleteFiles(String... fileTypes) throws WorkException2 {
        try {
            JsonObject options = new JsonObject();
            JsonArray array = new JsonArray();
            for (String fileType : fileTypes) {
                array.add(fileType);
            }
            options.add("fileUrls", array);
            osc_commands_execute("camera.delete", options, PiFileEntity.class, null);
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
    }

    /**
     * Sent without parameters, and the reply is parsed as TakeCaptureEntity.
     */
    @Override
    public ResultExecute<TakeCaptureEntity> startCapture() throws WorkException2 {
        try {
            return osc_commands_execute("camera.startCapture", null, TakeCaptureEntity.class);
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        } catch (IOException e) {
            throw LinkerExceptionFactory.createErrorNet();
        }
    }

    /**
     * Returns the whole ResultExecute, so callers can read its state and results themselves.
     */
    @Override
    public ResultExecute<TakePictureEntity2> takePicture() throws WorkException2 {
        try {
            return osc_commands_execute("camera.takePicture", null, TakePictureEntity2.class);
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        } catch (IOException e) {
            throw LinkerExceptionFactory.createErrorNet();
        }
    }

    /**
     * Pages through files: lastFileUrl marks where the previous page ended, and entryCount caps
     * the page size.
     */
    @Override
    public PiFileEntity listFiles(String lastFileUrl, int entryCount, String order, String... fileTypes) throws WorkException2 {
        ResultExecute result;
        try {
            JsonObject options = new JsonObject();
            JsonArray array = new JsonArray();
            for (String fileType : fileTypes) {
                array.add(fileType);
            }
            options.add("fileTypes", array);
            options.addProperty("lastFileUrl", lastFileUrl);
            options.addProperty("entryCount", entryCount);
            options.addProperty("order", order);
            // Thumbnail size is fixed at 100 for every listing and is not exposed to callers.
            options.addProperty("maxThumbSize", 100);
            result = osc_commands_execute("camera.listFiles", options, PiFileEntity.class, null);
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
        return (PiFileEntity) result.results;
    }

    /**
     * Resets a single option: path is wrapped as the only entry of optionNames, and the options
     * returned by the camera are handed back.
     */
    @Override
    public PiOption2 reset(String path) throws WorkException2 {
        ResultExecute result;
        try {
            JsonObject params = new JsonObject();
            JsonArray array = new JsonArray();
            array.add(path);
            params.add("optionNames", array);
            result = osc_commands_execute("camera.reset", params, PiOption2.class, null);
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
        return (PiOption2) result.results;
    }

    /**
     * Lists one group's files in ascending order. fileType is sent as mediaType, and lastFileUrl
     * with entryCount page the result the same way as listFiles.
     */
    @Override
    public PiFileEntity listFileInGroup(String groupId, String fileType, String lastFileUrl, int entryCount) throws WorkException2 {
        ResultExecute result = null;
        try {
            JsonObject params = new JsonObject();
            params.addProperty("groupId", groupId);
            params.addProperty("lastFileUrl", lastFileUrl);
            params.addProperty("entryCount", entryCount);
            params.addProperty("order", "asc");
            params.addProperty("mediaType", fileType);
            result = osc_commands_execute("_camera.listFilesInGroup", params, PiFileEntity.class, null);
            LogHelper.d(TAG, "listFileInGroup result=" + result);
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
        return (PiFileEntity) result.results;
    }

    @Override
    public void deleteFileInGroup(String groupId, String... fileUrls) throws WorkException2 {
        try {
            JsonObject param = new JsonObject();
            JsonArray array = new JsonArray();
            for (String url : fileUrls) {
                array.add(url);
            }
            param.addProperty("groupId", groupId);
            param.add("fileUrls", array);
            osc_commands_execute("_camera.deleteInGroup", param, PiFileEntity.class, null);
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }

    }

    /**
     * Passes config through to the command, unlike most calls here, which pass null or use an
     * overload without it.
     */
    @Override
    public String startPreview(IExecuteConfig2 config) throws WorkException2 {
        ResultExecute result;
        try {
            result = osc_commands_execute("_camera.startLivePreview", null, PiPreviewInfo.class, config);
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        } catch (WorkException2 e) {
            throw e;
        } catch (Exception e) {
            throw LinkerExceptionFactory.create(OscExceptionFactory.createErrorParser());
        }

        if (result != null && result.results != null && ((PiPreviewInfo) result.results).previewUrl != null) {
            return ((PiPreviewInfo) result.results).previewUrl;
        } else {
            // With no previewUrl in the reply, the address is built as the inherited ip, a colon
            // and port 6666, using Locale.US so the digits are ASCII.
            return String.format(Locale.US, "%1$s:%2$d", ip, 6666);
        }
    }

    /**
     * Without an active session, nothing is sent, so calling this twice or before startSession is
     * a no-op.
     */
    @Override
    public void stopPreview() throws WorkException2 {
        if (mSessionEntity != null) {
            try {
                JsonObject params = new JsonObject();
                params.addProperty("sessionId", mSessionEntity.sessionId);
                osc_commands_execute("_camera.stopLivePreview", params, Object.class, null);
            } catch (OscException e) {
                throw LinkerExceptionFactory.create(e);
            }
        }
    }

    @Override
    public List<ArrayList<PiAppInfo>> getLauncherPages() throws WorkException2 {
        ResultExecute<List<ArrayList<PiAppInfo>>> result;
        try {
            // Uses the overload that returns the raw Retrofit response, because the nested generic
            // result cannot be described by a single Class.
            Response<JsonObject> response = osc_commands_execute("_camera.launcherPages", null);

            LogHelper.d(TAG, "getLauncherPages response=" + response.body());

            if (response.isSuccessful()) {
                // TypeToken keeps the full List<ArrayList<PiAppInfo>> type, which erasure would
                // otherwise lose, so Gson builds PiAppInfo objects rather than maps.
                Type type = new TypeToken<ResultExecute<List<ArrayList<PiAppInfo>>>>() {
                }.getType();
                result = new Gson().fromJson(response.body(), type);
            } else {

                // On an HTTP error, the error body is read as text (null if absent) and parsed
                // into a plain ResultExecute, whose results are usually empty.
                String d = response.errorBody() != null ? response.errorBody().string() : null;
                result = EntityParser.parseExecuteResult(d, ResultExecute.class);
            }
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        } catch (Exception e) {
            throw LinkerExceptionFactory.create(OscExceptionFactory.createErrorParser());
        }

        // Null when neither branch produced a result.
        return result != null ? result.results : null;
    }

    @Override
    public void uploadWatermarkFile(File file) throws WorkException2 {
        try {
            JsonObject params = new JsonObject();
            // Requires an open session, since mSessionEntity is read directly. The file is sent
            // with the command as an upload.
            params.addProperty("sessionId", mSessionEntity.sessionId);
            osc_commands_execute("_camera.uploadWatermarkFile", params, file, Object.class, null);
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
    }

    /**
     * 返回sdk提供的文档url地址
     */
    public String getPiOscDocUrl(){
        // An empty string means no session is open.
        return mSessionEntity == null ? "" : mSessionEntity.oscDoc;
    }

    /**
     * Session timeout value sent by startSession.
     */
    private static final int kKeepAliveTimeOut = 120;
}
