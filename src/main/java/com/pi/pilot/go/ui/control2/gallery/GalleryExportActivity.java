/*
 * Exports one gallery item, an image or a video, through the surface view into a JPEG or MP4 in
 * the cache directory, then inserts it into the system gallery and deletes the cache copy. The
 * intent built by createIntent carries the entity and the export settings. Once the surface
 * exists, a video is loaded, its key frames are read into the export model, and the model's stream
 * is opened. The playback callbacks then take over: onResolutionChanged builds the Muxer and its
 * encoders, onRecordingProgress and onAudioUpdate push frames into it, and onPlayStateChanged
 * finishes and shares the file. When the file is plv or the export type is 1 and the motion effect
 * is on, video and audio timestamps are synthesized from fixed frame durations and key-frame speed
 * ranges rather than taken from the stream.
 */
package com.pi.pilot.go.ui.control2.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pano.UnStitchedSurfaceViewInitCallback;
import com.pi.pi8895.R;
import com.pi.pilot.encoder.Audioencoder;
import com.pi.pilot.encoder.VideoEncodeException;
import com.pi.pilot.encoder.Videoencoder;
import com.pi.pilot.go.databinding.ActivityExportGalleryBinding;
import com.pi.pilot.go.dialog.CommonDialogFragment;
import com.pi.pilot.go.dialog.DialogModel;
import com.pi.pilot.go.dialog.TagDialogListener;
import com.pi.pilot.go.utils.DateUtil;
import com.pi.pilot.go.utils.DensityUtils;
import com.pi.pilot.go.utils.FileUtils;
import com.pi.pilot.go.utils.LanguageUtils;
import com.pi.pilot.go.utils.ThreadPoolHolder;
import com.pi.pilot.open.entity.PiFileEntity;

import dialogs.DialogHelper;
import app.event.VisibilityEvent;
import com.pi.pilot.core.media.util.LogHelper;
import app.media.file.MediaPathUtils;
import recorder.Muxer;
import recorder.MuxerListener;
import prefs.FeatureSwitch;
import app.download3.FilePaths;
import app.download3.MediaGallery;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class GalleryExportActivity extends BaseControlActivity implements PlaybackListener {

    public static final String TAG = "GalleryExportActivity";

    /**
     * The muxer output and shareFile's gallery insert both use this directory, so any file passed
     * to shareFile must sit directly in it. The image path writes to FilePaths.getCacheDir(),
     * which is the same directory.
     */
    public static final String exportDir = FilePaths.getCacheDir().getAbsolutePath();

    public ActivityExportGalleryBinding binding;
    public GalleryExportModel exportModel;

    /**
     * Non-null only between onResolutionChanged and stopRecording. While it is null, the frame,
     * audio, seek and position callbacks push nothing.
     */
    public Muxer muxer = null;

    public String fileUrl;
    public String filePath;
    /**
     * Time-based base name set by exportImage or onResolutionChanged. getExportFile reads it, so
     * it must be set before the export file is looked up.
     */
    public String outputName;

    public ExportSize exportResolution;
    public String resolutionText;
    public String aspectRatio;
    public int exportType;
    public int exportRate;
    public int audioChannelCount;

    public boolean motionEffect;
    /**
     * Both values come from the intent extras. initExportModel applies each one only when it is
     * positive: lastPts becomes the model's total length and cutLastPts becomes its seek time.
     */
    public long lastPts;
    public long cutLastPts;

    public boolean isDownloaded;

    public PiFileEntity.Entity entity;

    /**
     * Sized from the first recorded frame, then reused for every later frame and every push.
     */
    public byte[] frameBuffer;
    /**
     * True for any file type other than plv. loadVideo passes it through and uses it to pick play
     * speed 3 instead of 0.
     */
    public boolean isNotPlv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = ActivityExportGalleryBinding.inflate(LayoutInflater.from(this));
        // This activity must be started with the extras from createIntent, because the steps after
        // this block read entity, exportResolution and aspectRatio without checking them.
        Intent intent = getIntent();
        if (intent != null) {
            setActive(intent.getBooleanExtra("IS_ONLINE", false));
            entity = (PiFileEntity.Entity) intent.getSerializableExtra("ENTITY");
            exportResolution = (ExportSize) intent.getSerializableExtra("EXPORT_RESOLUTION");
            // For example, 3840 and 1920 give "3840*1920". onResolutionChanged compares this text
            // with "5760*2880".
            resolutionText = exportResolution.getWidth() + "*" + exportResolution.getHeight();
            exportType = intent.getIntExtra("EXPORT_TYPE", 1);
            exportRate = intent.getIntExtra("EXPORT_RATE", 30);
            isDownloaded = entity.isDownloaded();
            String name = intent.getStringExtra("CHILD_FILE_NAME");
            File file;
            // A non-empty child name selects a file inside the entity's folder; otherwise the
            // entity path itself is exported.
            if (!TextUtils.isEmpty(name)) {
                file = new File(FilePaths.entityPath(entity), name);
            } else {
                file = new File(FilePaths.entityPath(entity));
            }
            filePath = file.getAbsolutePath();
            fileUrl = entity.fileUrl;
            isNotPlv = !TextUtils.equals(entity.fileType, "plv");
            aspectRatio = intent.getStringExtra("ASPECT_RATIO");
            audioChannelCount = intent.getIntExtra("AUDIO_CHANNEL_COUNT", 0);
            motionEffect = intent.getBooleanExtra("MOTION_EFFECT", false);
            lastPts = intent.getLongExtra("LAST_PTS", 0L);
            cutLastPts = intent.getLongExtra("CUT_LAST_PTS", 0L);

        }
        setContentView(binding.getRoot());

        // Sizes the preview thumbnail from the export type and aspect ratio before the model and
        // the share list are set up.
        ViewGroup.LayoutParams layoutParams = buildLayoutParams(aspectRatio, exportType);
        binding.thumbnailView.setLayoutParams(layoutParams);

        setKeepScreenOn(false);

        initExportModel();
        initFilterList();

        // The export starts only once the drawing surface exists. The delayed post runs on the
        // main thread and is skipped if the model already reports the export done, so a recreated
        // surface does not export twice.
        binding.surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (Boolean.TRUE.equals(exportModel.getExportDone().get())) {
                        return;
                    }

                    // Video types go through the playback pipeline. Anything else is exported as a
                    // still image on the thread pool.
                    if (MediaPathUtils.isVideoType(entity.fileType)) {
                        loadVideo();
                    } else {
                        exportImageAsync();
                    }
                }, 300);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releaseModel does nothing when the model is already null, and it clears the reference
        // after releasing.
        releaseModel();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground stops the muxer and clears it, so frames that arrive afterwards
        // are not written.
        stopRecording();
    }

    @Override
    public void handleBackPress() {
        super.handleBackPress();
        // Releases the surface view after the base back handling. The confirm button in onStop2
        // also comes through here.
        binding.surfaceView.release();
    }

    public final void initFilterList() {
        String languageCode = LanguageUtils.getLanguageCode(this);
        // The platforms offered depend on the export type and the app language.
        List<Integer> platformList = SocialPlatforms.getAvailablePlatforms(this, exportType, languageCode);
        PlatformShareAdapter adapter = new PlatformShareAdapter(this, platformList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        binding.shareList.setLayoutManager(manager);
        // Only the package name is used: a non-empty one launches that app, and the other two
        // values are ignored.
        adapter.setListener((type, icon, pkg) -> showToast(type, icon, pkg));
        binding.shareList.setAdapter(adapter);
    }

    public final void initExportModel() {
        // Without an entity no model is created, and exportModel stays null.
        if (entity != null) {
            //初始化控制ViewModel
            exportModel = new GalleryExportModel(this, getLifecycle(), entity,
                    isOnline(), exportResolution, exportType);
            exportModel.attachView(this);

            binding.setModel(exportModel);
            // Positive values from the launching screen override the model's total length and seek
            // time. The seek time later decides, in onRecordingProgress, when frames count as
            // having reached the start point.
            if (lastPts > 0) {
                exportModel.getTotalLength().setValue(lastPts);
            }
            if (cutLastPts > 0) {
                exportModel.getSeekTime().setValue(cutLastPts);
            }
        }
    }

    public static Intent createIntent(Context context, boolean isOnline, String aspectRatio,
                                int exportType, int exportRate, ExportSize resolution,
                                PiFileEntity.Entity entity, String relativePath,
                                int audioChannelCount, boolean motionEffect, long lastPts, long cutLastPts) {
        // The keys must match those read in onCreate. relativePath is stored as CHILD_FILE_NAME
        // and resolved under the entity's path there.
        Intent intent = new Intent(context, GalleryExportActivity.class);
        intent.putExtra("IS_ONLINE", isOnline);
        intent.putExtra("EXPORT_TYPE", exportType);
        intent.putExtra("ASPECT_RATIO", aspectRatio);
        intent.putExtra("EXPORT_RATE", exportRate);
        intent.putExtra("EXPORT_RESOLUTION", resolution);
        intent.putExtra("CHILD_FILE_NAME", relativePath);
        intent.putExtra("ENTITY", entity);
        intent.putExtra("AUDIO_CHANNEL_COUNT", audioChannelCount);
        intent.putExtra("MOTION_EFFECT", motionEffect);
        intent.putExtra("LAST_PTS", lastPts);
        intent.putExtra("CUT_LAST_PTS", cutLastPts);
        return intent;
    }

    /**
     * Returns the key-frame range that contains currentPts, or null when there is no key-frame
     * data or no range matches. Range bounds are fractions of the model's duration: with a
     * duration of 10000000, a range from 0.2 to 0.4 covers 2000000 to 4000000, both ends
     * inclusive.
     */
    public final TimeRange findKeyFrame(long currentPts) {
        float[] framesData = binding.surfaceView.getKeyFramesData();
        if (framesData == null) {
            return null;
        }
        List<TimeRange> timeRanges = KeyFrameParser.readTimeRanges(framesData);
        if (!timeRanges.isEmpty()) {
            // Null entries are skipped, and when ranges overlap the first match in list order is
            // returned.
            for (int i = 0; i < timeRanges.size(); i++) {
                TimeRange range = timeRanges.get(i);
                if (range == null) {
                    continue;
                }
                float startPts = range.getStartPts();
                float endPts = range.getEndPts();
                float scale = range.getScale();
                BigDecimal duration = new BigDecimal(exportModel.getDuration());
                BigDecimal start = new BigDecimal(startPts);
                BigDecimal end = new BigDecimal(endPts);

                long startTimestamp = duration.multiply(start).longValue();
                long endTimestamp = duration.multiply(end).longValue();

                if (currentPts >= startTimestamp && currentPts <= endTimestamp) {
                    return range;
                }
            }

        }
        return null;
    }

    private void showToast(int resId, int i, String pkg) {
        if (!TextUtils.isEmpty(pkg)) {
            SocialPlatforms.launchApp(this, pkg);
        }
    }

    /**
     * For plv the parent directory of filePath is used, e.g. /x/clip/part gives /x/clip. Any other
     * type uses filePath as it is.
     */
    public final String resolveVideoPath(String filePath, String fileType) {
        String typePathValue;
        if (TextUtils.equals(fileType, "plv")) {
            typePathValue = new File(filePath).getParent();
        } else {
            typePathValue = filePath;
        }
        return typePathValue;
    }

    public final void releaseModel() {
        if (exportModel != null) {
            exportModel.release();
            exportModel = null;
        }
    }

    /**
     * Divides 1024000000 by the model's audio sample rate, cuts the result to one decimal, then to
     * a long: at 48000 Hz, 21333.3 becomes 21333. This is the step added to the synthesized audio
     * timestamp for each written frame.
     */
    public long getAudioFrameDuration() {
        BigDecimal bigDecimal = new BigDecimal(1024000000);
        BigDecimal decimal = bigDecimal.divide(new BigDecimal(exportModel.audioSamplerate), 1, RoundingMode.DOWN);
        return decimal.longValue();
    }

    /**
     * Computes 100000000 / (fps × 100), which equals 1000000 / fps, rounded half-down to one
     * decimal and then truncated. At 30 fps, 33333.33 becomes 33333.3 and then 33333. This is the
     * step between synthesized video timestamps.
     */
    public long getVideoFrameDuration() {
        BigDecimal fps = new BigDecimal(entity.fps);
        BigDecimal rate = new BigDecimal(100);
        BigDecimal bigDecimal = new BigDecimal(100000000);
        BigDecimal decimal = bigDecimal.divide(fps.multiply(rate), 1, RoundingMode.HALF_DOWN);
        return decimal.longValue();
    }

    /**
     * Built from the same directory and name that are given to the muxer. The muxer's cancel
     * listener deletes this file, and onPlayStateChanged shares it.
     */
    public final File getExportFile() {
        File cacheFile = new File(exportDir, outputName + ".mp4");
        return cacheFile;
    }

    /**
     * Last synthesized audio and video timestamps for the motion-effect path. Zero means nothing
     * has been written yet, so the first frame takes its source timestamp.
     */
    public long mAudioLastTimestamp = 0;
    public long mVideoLastTimestamp = 0;
    public long unusedVideoPts = 0;

    /**
     * Counts audio frames inside the current speed range. It is reset to zero whenever a frame
     * falls outside every range.
     */
    public int speedCount = 0;

    /**
     * Export type 0 gets a fixed 300 by 150 dp thumbnail, a 2:1 box. Every other type is sized by
     * aspect ratio.
     */
    public final ViewGroup.LayoutParams buildLayoutParams(String layout, int type) {
        ViewGroup.LayoutParams layoutParams = null;
        if (type == 0) {
            layoutParams = binding.thumbnailView.getLayoutParams();
            layoutParams.height = DensityUtils.dpToPx(this, 150);
            layoutParams.width = DensityUtils.dpToPx(this, 300);
        } else {
            layoutParams = buildAspectLayoutParams(layout);
        }
        return layoutParams;
    }

    /**
     * For 9:16 and 16:9 the longer side is 200 dp and the shorter 112.5 dp; for 1:1 both sides are
     * 150 dp. Any other ratio returns the current parameters unchanged.
     */
    public final ViewGroup.LayoutParams buildAspectLayoutParams(String layout) {
        ViewGroup.LayoutParams layoutParams = binding.thumbnailView.getLayoutParams();
        switch (layout) {
            case "9:16":
                layoutParams.height = DensityUtils.dpToPx(this, 200);
                layoutParams.width = DensityUtils.dpToPx(this, 112.5f);
                break;
            case "16:9":
                layoutParams.height = DensityUtils.dpToPx(this, 112.5f);
                layoutParams.width = DensityUtils.dpToPx(this, 200);
                break;
            case "1:1":
                layoutParams.height = DensityUtils.dpToPx(this, 150);
                layoutParams.width = DensityUtils.dpToPx(this, 150);
                break;
            default:
                break;
        }
        return layoutParams;
    }

    /**
     * Runs on a thread-pool thread. Lens protection is on only for fittings type 2.
     */
    private void exportImage() {
        //录入相册的文件名
        outputName = "image_" + DateUtil.formatFileTime(System.currentTimeMillis());
        File cacheFile = new File(FilePaths.getCacheDir(), outputName + ".jpg");
        setLensProtected(entity._fittingsType);
        boolean lensProtect = entity._fittingsType == 2;
        // A type 0 export writes the JPEG directly and shares it at once. Other types first write
        // a plane image to a temporary file, and the rest of the work happens in the surface
        // view's init callback.
        if (exportType == 0) {
            LogHelper.d(TAG, "loadImage file=" + cacheFile.getAbsolutePath());
            binding.surfaceView.exportPanoramicImage(filePath, cacheFile.getAbsolutePath(),
                    true, lensProtect, 100);
            if (exportModel != null) {
                exportModel.getExportDone().set(true);
            }
            shareFile(cacheFile);
        } else {
            File tempFile = new File(FilePaths.getCacheDir(), outputName + "_temp.jpg");
            binding.surfaceView.exportPlaneImage(filePath, tempFile.getAbsolutePath(),
                    true, lensProtect, 100, new UnStitchedSurfaceViewInitCallback() {
                        @Override
                        public void onInit() {
                            // The key-frame file sits next to the source with a .key_frames
                            // suffix. The export resolution is applied, the temp image is passed
                            // to the final JPEG path, and the temp file is deleted only after
                            // export finishes.
                            binding.surfaceView.loadKeyFrameFile(filePath + ".key_frames");
                            binding.surfaceView.exportVideo(exportResolution.getWidth(),
                                    exportResolution.getHeight(), false);

                            binding.surfaceView.updateFileTexture(false, tempFile.getAbsolutePath(),
                                    cacheFile.getAbsolutePath(), 100);
                            binding.surfaceView.exportFinish(false);
                            if (exportModel != null) {
                                exportModel.getExportDone().set(true);
                            }
                            FileUtils.deleteRecursive(tempFile);
                            shareFile(cacheFile);
                        }
                    });
        }
    }

    /**
     * 在线程池中导出图片
     */
    public final void exportImageAsync() {
        ThreadPoolHolder.getExecutor().execute(() -> exportImage());
    }

    @Override
    public void onLoadingEvent(VisibilityEvent event) {

    }

    @Override
    public void onPlayStateChanged(boolean start) {

        // The play-state flag is used as the panorama flag for both surface calls, as the log
        // below labels it. The order matters: finish the export, give spatialMediaFromOldMp4 the
        // source video and the export file, then share, which deletes the cache copy.
        binding.surfaceView.exportFinish(start);

        File originFile = FilePaths.resolveVideoFile(resolveVideoPath(filePath, entity.fileType));
        File destFile = getExportFile();
        LogHelper.d(TAG, "exportFinish originFile=" + originFile.getAbsolutePath() + " originFile.exists=" + originFile.exists()
                + " destFile=" + destFile.getAbsolutePath()
                + " destFile.exists=" + destFile.exists()
                + " isPano=" + start + " filepath=" + filePath);
        binding.surfaceView.spatialMediaFromOldMp4(originFile.getAbsolutePath(), destFile.getAbsolutePath(), start);
        shareFile(destFile);

    }

    @Override
    @Deprecated
    public void onVideoFrame(long frameData, int width, int height, long timestamp, long variableTimestamp) {
    }

    public final void stopRecording() {
        if (muxer != null) {
            muxer.stop();
            muxer = null;
        }
    }

    /**
     * Pushes the shared frameBuffer at the given timestamp. When valid is true, the muxer's pts is
     * first updated to endTimestamp. Nothing happens without a muxer.
     */
    public void writeVideo(long presentationTimeUs, boolean valid, long endTimestamp) {
        LogHelper.d(TAG, "writeVideoData variableTimestamp = " + presentationTimeUs);
        if (muxer != null) {
            if (valid) {
                muxer.updatePts(endTimestamp);
            }
            muxer.pushVideo(frameBuffer, frameBuffer.length ,presentationTimeUs);
        }
    }

    /**
     * Fixed payload written in place of the real audio inside key-frame speed ranges on the
     * motion-effect path.
     */
    public final byte[] silenceData = new byte[]{-34, 2, 0, 76, 97, 118, 99, 53, 56, 46, 51, 53, 46, 49,
            48, 48, 0, 66, 32, 8, -63, 24, 56};

    /**
     * Called for each video frame. Frames are dropped until onResolutionChanged has created the
     * muxer, and again once the model reports the export done.
     */
    @Override
    public void onRecordingProgress(long yuvBufferPoint, int pointLen, int channel, int width, int height, long timestamp, long startSec,
                                    float seekPos) {
        if (exportModel == null || muxer == null) {
            return;
        }
        if (Boolean.TRUE.equals(exportModel.getExportDone().get())) {
            return;
        }
        if (frameBuffer == null) {
            // Allocates one and a half bytes per pixel, the size of a 4:2:0 YUV frame: 1920 by
            // 1080 gives 3110400 bytes. It is allocated only once, on the first frame that gets
            // here.
            frameBuffer = new byte[width * height * 3 / 2];
        }

        // Treated as panorama when the file is plv or the export type is 1. The same test recurs
        // in onAudioUpdate, onPositionUpdate and saveKeyFrames.
        boolean isPanorama = "plv".equals(entity.fileType) || 1 == exportType;

        long endTimestamp = exportModel.getEndTimestamp();
        // nativeStart becomes true once the timestamp reaches the model's end timestamp or its
        // seek time, each checked only when positive. For example, with seek time 5000 and end 0,
        // a frame at 5000 sets it.
        boolean valid = (endTimestamp > 0 && timestamp >= endTimestamp);

        boolean valid2 = (((long) exportModel.getSeekTime().getValue() > 0) && (timestamp >= (long) exportModel.getSeekTime().getValue()));

        boolean nativeStart = valid || valid2;

        // Motion blur on the surface view is switched off once that point is reached.
        if (isPanorama && motionEffect && nativeStart) {
            binding.surfaceView.setIsMotionBlur(false);
        }

        binding.surfaceView.updateSeekPos(seekPos);
        // The source timestamp is multiplied by 1000 for the surface view. frameBuffer is handed
        // over here and is the same array that writeVideo later pushes.
        binding.surfaceView.updateTexturePointer(yuvBufferPoint, pointLen, channel, timestamp * 1000, frameBuffer);

        // The surface view reports whether this frame belongs in the output stream. This answer
        // gates writes only on the motion-effect path.
        boolean nativeValid = binding.surfaceView.nativeIsCurrentExportFrameWriteToStream();

        LogHelper.d(TAG, "onVideoUpdated timestamp = " + timestamp + ",validStream = " + nativeValid + ",motionEffect = " + motionEffect);

        // Motion-effect path: frames the surface view rejects are skipped unless nativeStart is
        // set. Inside a range with scale 0.5, each frame is written twice, doubling its time on
        // screen; elsewhere it is written once.
        if (isPanorama && motionEffect) {
            if (!nativeValid && !nativeStart) {
                return;
            }

            TimeRange range = findKeyFrame(timestamp);
            int writeFrameCount = 1;
            if (range != null) {
                float scale = range.getScale();
                writeFrameCount = scale == 0.5 ? 2 : 1;
            }
            for (int i = 0; i < writeFrameCount; i++) {
                // Timestamps are synthesized. The first written frame keeps its source timestamp,
                // and each later write adds one frame duration, e.g. T, T+33333, T+66666 at 30
                // fps, whatever the source timestamps are.
                if (mVideoLastTimestamp == 0) {
                    mVideoLastTimestamp = timestamp;
                } else {
                    mVideoLastTimestamp += getVideoFrameDuration();
                }

                if (writeFrameCount == 1) {
                    writeVideo(mVideoLastTimestamp, nativeStart, mVideoLastTimestamp);
                } else {
                    // For a doubled frame, only the second copy may update the muxer's pts.
                    writeVideo(mVideoLastTimestamp, i == 1 && nativeStart, mVideoLastTimestamp);
                }
            }
        } else {
            // Other exports pass startSec as both the frame timestamp and the pts.
            writeVideo(startSec, nativeStart, startSec);
        }
    }

    @Override
    public void onAudioUpdate(@Nullable byte[] outputBuffer, long length, long timestamp, long endTimestamp) {
        LogHelper.d(TAG, "onAudioUpdate thread=" + Thread.currentThread());
        LogHelper.d(TAG, "onAudioUpdate length = " + length + " pts = " + timestamp);

        if (Boolean.FALSE.equals(exportModel.getExportDone().get()) && muxer != null) {
            boolean isPlv = "plv".equals(entity.fileType) || 1 == exportType;
            if (isPlv && motionEffect) {
                TimeRange first = findKeyFrame(timestamp);

                // The first audio frame is written with its own timestamp, which starts the
                // synthesized audio clock.
                if (mAudioLastTimestamp == 0) {
                    LogHelper.d(TAG, "onAudioUpdate 第一帧");
                    mAudioLastTimestamp = timestamp;
                    writeAudio(outputBuffer, (int) length, timestamp, mAudioLastTimestamp);
                } else if (first != null) {
                    LogHelper.d(TAG, "onAudioUpdate speed range" + "\nvariable = " + first.getScale() + "\nstartPts = " + first.getStartPts() + "\nendPts = " + first.getEndPts());

                    float variable = first.getScale();

                    // At scale 0.5, two silent frames are written per source frame, matching the
                    // video frames that are written twice.
                    if (variable == 0.5) {
                        for (int i = 0; i < 2; i++) {
                            mAudioLastTimestamp += getAudioFrameDuration();
                            writeAudio(silenceData, silenceData.length, timestamp, mAudioLastTimestamp);
                        }
                        speedCount++;
                    } else {
                        // Other scales are truncated to an integer rate, and after the first frame
                        // of the range only every rate-th frame is written, as silence. At scale
                        // 2, counts 0, 2 and 4 are written while 1 and 3 are skipped. A scale
                        // below 1 other than 0.5 gives rate 0, so only the range's first frame is
                        // written.
                        int rate = (int) variable;
                        if (speedCount != 0 && (rate == 0 || speedCount % rate != 0)) {
                            speedCount++;
                            return;
                        }
                        mAudioLastTimestamp += getAudioFrameDuration();
                        writeAudio(silenceData, silenceData.length, timestamp, mAudioLastTimestamp);
                        speedCount++;
                    }
                } else {
                    // Outside any range, the real audio is written at the next synthesized
                    // timestamp and the range counter is reset.
                    LogHelper.d(TAG, "onAudioUpdate not speed range pts = " + timestamp + " mAudioLastPts = " + mAudioLastTimestamp + " end = " + exportModel.getEndTimestamp());
                    speedCount = 0;
                    mAudioLastTimestamp += getAudioFrameDuration();
                    writeAudio(outputBuffer, (int) length, timestamp, mAudioLastTimestamp);
                }
            } else {
                writeAudio(outputBuffer, (int) length, timestamp, endTimestamp);
            }
        }
    }

    /**
     * Non-plv files are loaded with play speed 3 and plv files with 0. Once loading is done, the
     * callback schedules prepareMedia.
     */
    public final void loadVideo() {
        int playSpeed = 0;
        if (isNotPlv) {
            playSpeed = 3;
        }
        binding.surfaceView.loadVideo(resolveVideoPath(filePath, entity.fileType), true, isNotPlv, false, playSpeed,
                () -> scheduleMediaPrepare());
    }

    /**
     * Runs 100 ms after the video loads, on the main thread. Key frames are read first, so the
     * model's start and end are set before the stream is opened at the end.
     */
    private void prepareMedia() {
        readKeyFrames();
        saveKeyFrames();
        setLensProtected(entity._fittingsType);

        // For panorama, the motion-blur setting comes from the per-entity settings view model.
        // Other exports always turn motion blur off.
        boolean isPlv = ("plv".equals(entity.fileType) || 1 == exportType);
        if (isPlv) {
            binding.surfaceView.setIsMotionBlur(
                    GallerySettingsViewModel.Companion.getInstance(this, FilePaths.entityPath(entity))
                            .getMotionEffectLiveData().getValue());
        } else {
            binding.surfaceView.setIsMotionBlur(false);
        }

        binding.surfaceView.setIsMediaRunning(true);
        if (exportModel != null) {
            // Audio is saved only for non-plv files with more than two channels. In that case a
            // type 0 export saves it only when PANORAMA_SOUND_KEY is not 1, which is the default,
            // and every other type always saves it.
            boolean saveAudio = false;
            if (!TextUtils.equals("plv", entity.fileType)) {
                if (audioChannelCount > 2) {
                    if (exportType == 0) {
                        saveAudio = FeatureSwitch.getInt("PANORAMA_SOUND_KEY", 1) != 1;
                    } else {
                        saveAudio = true;
                    }
                }
            }
            if (!isDownloaded && isOnline()) {
                if (fileUrl.endsWith(".mp4")) {
                    exportModel.openUrl(fileUrl, true, saveAudio, false);
                } else {
                    exportModel.openUrl(fileUrl + "/0.mp4", true, saveAudio, false);
                }
            } else {
                if (filePath.endsWith(".mp4")) {
                    exportModel.openUrl("file://" + filePath, true, saveAudio, false);
                } else {
                    exportModel.openUrl("file://" + filePath + "/0.mp4", true, saveAudio, false);
                }
            }
        }
    }

    @Override
    public void onSeek(long timestamp) {
        if (muxer != null) {
            muxer.seek(timestamp);
        }
    }

    @Override
    public void onPositionUpdate(long timestamp) {
        boolean isPanorama = "plv".equals(entity.fileType) || 1 == exportType;
        // On the motion-effect path the pts come from the synthesized timestamps, so playback
        // positions are not passed to the muxer.
        if (isPanorama && motionEffect) {
            return;
        }
        if (muxer != null) {
            muxer.updatePts(timestamp);
        }
    }

    private void scheduleMediaPrepare() {
        LogHelper.d(TAG, "onInit() filename=" + filePath);

        new Handler(Looper.getMainLooper()).postDelayed(() -> prepareMedia(), 100);
    }

    /**
     * Passes the key-frame speed message to the model as text, except on the motion-effect path.
     * There, speed ranges are applied in this class by duplicating video frames and replacing
     * audio with silence.
     */
    public final void saveKeyFrames() {
        float[] framesData = binding.surfaceView.getKeyFramesData();
        if (framesData == null) {
            return;
        }
        ChangeSpeedMessage message = KeyFrameParser.readSpeedMessage(framesData);
        if (exportModel != null) {
            boolean isPanorama = "plv".equals(entity.fileType) || 1 == exportType;
            if (isPanorama && motionEffect) {
                return;
            }
            exportModel.setVariableMsg2(message.toString());
        }
    }

    /**
     * Uses the first key-frame range to reset the model's start and end points. With no data or no
     * range, they stay as they are.
     */
    public final void readKeyFrames() {
        float[] framesData = binding.surfaceView.getKeyFramesData();
        LogHelper.d(TAG, "readDataFromKeyFrames framesData=" + framesData);
        if (framesData == null) {
            return;
        }
        TimeRange firstRange = KeyFrameParser.readFirstRange(framesData);
        if (firstRange == null) {
            return;
        }
        if (exportModel != null) {
            exportModel.resetStartAndEnd(firstRange.getStartPts(), firstRange.getEndPts());
        }

    }

    /**
     * Called with the stream's video and audio format. It builds the encoders and the muxer, so no
     * frame or audio is written before it runs.
     */
    @Override
    public void onResolutionChanged(int width, int height, boolean isHdr,
                                    int sampleRate, int channels, int bitsPerSample, int audioBitrate) {
        LogHelper.d(TAG, "exportVideo rate=" + exportRate + " width=" + width + " height=" + height + " fps=" + entity.fps + " realFps=" + MediaCodecUtil.getSupportedFps(width, height, entity.fps));

        try {
            if (entity != null) {

                boolean isPanorama = exportType == 0;

                // A type 0 export at 5760*2880 forces H.265 even when the source is not encoded as
                // H.265.
                boolean isGoPro = isPanorama && TextUtils.equals(resolutionText, "5760*2880");

                boolean isH265 = entity.encodeType.contains("H.265") || isGoPro;

                //限制码率
                int maxEncodeBitRate = Math.min(MediaCodecUtil.getMaxBitrate(entity.encodeType), ExportPresets.toBytes(exportRate));

                // The frame rate is the one MediaCodecUtil reports as supported for this size and
                // the source fps.
                int realFps = (int) MediaCodecUtil.getSupportedFps(width, height, entity.fps);

                //录入相册的文件名
                outputName = "video_" + DateUtil.formatFileTime(System.currentTimeMillis());

                binding.surfaceView.exportVideo(width, height, isHdr);

                Videoencoder videoEncoder = new Videoencoder(isH265 ? 1 : 0,
                        width, height, realFps, maxEncodeBitRate);

                Audioencoder audioEncoder = new Audioencoder(channels, sampleRate, bitsPerSample, audioBitrate);

                // Output goes to exportDir under outputName. Cancel deletes the export file, and
                // finish notifies the model.
                muxer = new Muxer();
                muxer.setOutput(exportDir, outputName)
                        .setVideoEncoder(videoEncoder)
                        .setAudioEncoder(audioEncoder)
                        .setListener(new MuxerListener() {
                            @Override
                            public void onCancel() {
                                FileUtils.deleteRecursive(getExportFile());
                            }

                            @Override
                            public void onFinish() {
                                if (exportModel != null) {
                                    exportModel.onExportFinished();
                                }
                            }
                        }).start();
            }
        } catch (Exception e) {
            // Any failure while setting up stops the muxer and the model's stream. An encoder
            // error also shows a message.
            e.printStackTrace();
            if (e instanceof VideoEncodeException) {
                MediaCodecUtil.showEncodeError(this);
            }
            stopRecording();
            if (exportModel != null) {
                exportModel.stopStream();
            }
        }

    }

    @Override
    public void onStop2() {
        // Asks for confirmation before stopping. Only the positive button leaves, through
        // handleBackPress.
        DialogHelper.show(this,
                new CommonDialogFragment.CommonDialogBuilder(47)
                        .confirmText(getString(R.string.file_tip_title))
                        .cancelText(getString(R.string.view_export_stop_tips))
                        .subtitle(getString(R.string.view_export_stop_btn))
                        .content(getString(R.string.file_cancel))
                        .listener(new TagDialogListener() {
                            @Override
                            public void onPositive(DialogModel dialogModel) {
                                super.onPositive(dialogModel);
                                handleBackPress();
                            }
                        })
                        .build(), "TAG_LOCAL");
    }

    public final void setLensProtected(int _fittingsType) {
        binding.surfaceView.setLensProtectedEnable(_fittingsType == 2);
    }

    /**
     * The gallery insert is given exportDir and the file name rather than the file's own path, so
     * the file must live in exportDir. The cache copy is then deleted.
     */
    public final void shareFile(File file) {
        MediaGallery.insertIntoGallery(this, exportDir, file.getName());
        FileUtils.deleteRecursive(file);
    }

    /**
     * Audio whose source timestamp is past the model's end timestamp is dropped. The pushed
     * timestamp is endTimestamp, which callers set to either the synthesized time or the
     * callback's end time.
     */
    public final void writeAudio(@Nullable byte[] buffer, int size, long timestamp, long endTimestamp) {
        if (muxer != null && timestamp <= exportModel.getEndTimestamp()) {
            LogHelper.d(TAG, "onAudioUpdate addAudioData " + " pts = " + timestamp + " mAudioLastPts = " + mAudioLastTimestamp + " end = " + exportModel.getEndTimestamp());
            muxer.pushAudio(buffer, size, endTimestamp);
        }
    }
}
