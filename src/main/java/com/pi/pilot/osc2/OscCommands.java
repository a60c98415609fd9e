/*
 * Constant command names for the name field of an execute request. The field names use $ where the
 * values use a dot. No StringDef is attached, so lint does not check these values.
 */
package com.pi.pilot.osc2;

public @interface OscCommands {
    String camera$listFiles = "camera.listFiles";
    String camera$delete = "camera.delete";
    String camera$getImage = "camera.getImage";
    String camera$getOptions = "camera.getOptions";
    String camera$setOptions = "camera.setOptions";
    String camera$takePicture = "camera.takePicture";
    String camera$startCapture = "camera.startCapture";
    String camera$stopCapture = "camera.stopCapture";
    String camera$switchWifi = "camera.switchWifi";
    String camera$closeSession = "camera.closeSession";
    String camera$startSession = "camera.startSession";
    String camera$reset = "camera.reset";
    String camera$updateSession = "camera.updateSession";
    /**
     * The value starts with an underscore, but the field name does not.
     */
    String camera$deleteInGroup = "_camera.deleteInGroup";
    String _camera$startLivePreview = "_camera.startLivePreview";
    String _camera$stopLivePreview = "_camera.stopLivePreview";
    String _camera$launcherPages = "_camera.launcherPages";
    String _camera$listFilesInGroup = "_camera.listFilesInGroup";
    String _camera$uploadWatermarkFile = "_camera.uploadWatermarkFile";
    String _camera$watermarkListFiles = "_camera.watermarkListFiles";
    String _camera$cancelTakePicture = "_camera.cancelTakePicture";
    /*
    * 该API已废弃。
    * */
    @Deprecated
    String _camera$startPush = "_camera.startPush";
    /*
    * 该API已废弃。
    * */
    @Deprecated
    String _camera$stopPush = "_camera.stopPush";
    /*
     * 该API已废弃，请用camera.getOptions代替。
     * */
    @Deprecated
    String _live$getOptions = "camera.getOptions";
    /*
     * 该API已废弃，请用camera.setOptions代替。
     * */
    @Deprecated
    String _live$setOptions = "camera.setOptions";

    /*
     * 该API已废弃。
     * */
    @Deprecated
    String _live$getExtras = "_live.getExtras";

    /*
     * 该API已废弃。
     * */
    @Deprecated
    String _live$setExtras = "_live.setExtras";
}
