/*
 * Replays a raw H.264 stream from external storage through PiDecoder onto a SurfaceView. The start
 * button launches a worker thread running run, which calls testDecoder and then stops the decoder,
 * repeating while the volatile bIsRunning flag stays set. The stop button clears that flag.
 * testDecoder reads packet sizes from a companion text file, then reads each packet from the
 * stream, keeps the SPS and PPS packets, starts the decoder once both are known and feeds each
 * later packet to DecodeFrame. Destroying the surface also stops the decoder.
 */
package com.pi.piandroiddecoder;

import android.Manifest;
import android.content.pm.PackageManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements Runnable {
    private String TAG = "test decoder";

    private Button startButton;
    private Button stopButton;
    private TextView textView;
    private Thread thread;
    /**
     * Written by the button handlers on the UI thread and polled by the worker loops, so it is
     * volatile to make the change visible across threads.
     */
    private volatile boolean bIsRunning = false;

    /**
     * These fixed defaults are what the decoder is started with; nothing here derives them from
     * the SPS.
     */
    private int mWidth = 3840;
    private int mHeight = 2160;
    private int mFps = 30;
    private int mVideoBitrate = 20000000;

    public GLSurfaceView glView = null;
    public SurfaceHolder mHolder = null;
    /**
     * Replaced on each testDecoder pass and also reached from the surface callback on the UI
     * thread.
     */
    public PiDecoder mPiDecoder = null;

    /**
     * The request code used for both storage permission requests made in run.
     */
    private static final int MY_PERMISSIONS_REQUEST_RECORD_AUDIO = 1000;

    /**
     * Each line must end in "nalu_size = N"; the number is parsed from the text after the last
     * such marker. For example, "frame 3 nalu_size = 1234" yields 1234. A missing file gives an
     * empty list, while non-numeric trailing text throws NumberFormatException to the caller.
     */
    private List<Integer> parsePacketSize() {
        List<Integer> list = new ArrayList();

        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader("/mnt/sdcard/preview_dec_size.264"));
            String lineStr;
            try {
                while((lineStr = bufferedReader.readLine()) != null) {
                    Log.i(TAG, "lineStr=" + lineStr);
                    String str = new String("nalu_size = ");
                    int index = lineStr.lastIndexOf(str);
                    Integer number = Integer.valueOf(lineStr.substring(index+str.length()));
                    Log.i(TAG, "number=" + number.intValue());
                    list.add(number);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closed in finally so the reader is released even when a read fails partway.
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return list;
    }

    private void testDecoder() {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream("/mnt/sdcard/preview_dec.264");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Without the file the run loop would only fail again, so the run ends here.
            bIsRunning = false;
            return;
        }

        boolean decoderStart = false;
        // Packets must be at most 2097152 bytes; a larger listed size makes read throw
        // IndexOutOfBoundsException.
        byte[] data = new byte[2097152];
        List<Integer> sizeList = parsePacketSize();

        Log.i(TAG, "sizeList size=" + sizeList.size());

        DecoderParam param = new DecoderParam();
        param.decoderType = 0; // video codec
        param.fps = mFps;
        param.width = mWidth;
        param.height = mHeight;
        mPiDecoder = new PiDecoder();

        // Consumes sizes in file order and stops while more than ten remain, so the last ten
        // listed packets are never read.
        while (bIsRunning && sizeList.size() > 10) {
            int length = sizeList.remove(0);
            long[] timestamp = new long[1];
            timestamp[0] = 0;
            int readSize = 0;
            try {
                readSize = fileInputStream.read(data, 0, length);
                Log.i(TAG, "read data size:" + readSize);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // A short read is only logged; the packet is still parsed and decoded with the bytes
            // actually read.
            if (readSize != length) {
                Log.e(TAG, "read data failed: readSize=" + readSize + ", length=" + length);
            }

            // exist sps/pps
            if((data[4] & 0x1F) == 7) {
                Log.i(TAG, "sps");
                param.SPS = new byte[length];
                System.arraycopy(data, 0, param.SPS, 0, length);
            }

            // A PPS is kept only after an SPS has been seen, so PPS packets that arrive earlier
            // are ignored.
            if(param.SPS != null && (data[4] & 0x1F) == 8) {
                Log.i(TAG, "pps");
                param.PPS = new byte[length];
                System.arraycopy(data, 0, param.PPS, 0, length);
            }

            // Starts the decoder only once per pass; parameter sets that arrive later are stored
            // but not sent to Start again.
            if (param.SPS != null && param.PPS != null && decoderStart == false) {
                Log.i(TAG, "start");
                // init decoder
                int ret = mPiDecoder.Start(param.SPS, param.PPS, param.VPS_SPS_PPS, param.decoderType,
                        param.width, param.height, param.fps, mHolder.getSurface());
                if (ret < 0) {
                    Log.e(TAG, "Init decoder fail: " + ret);
                    break;
                }
                decoderStart = true;
            }

            if (decoderStart) {
                // Every packet after the start is fed, including the PPS packet that triggered the
                // start and any later SPS or PPS packets.
                int ret = mPiDecoder.DecodeFrame(data, readSize, 0L, timestamp, null);
                Log.i(TAG, "DecodeFrame() = " + ret);
            }

            // A 1 ms pause between packets; an interrupt is only logged and the loop continues.
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        try {
            fileInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        startButton = (Button)this.findViewById(R.id.start_button);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.setTitle("pusher start");
                // Ignores presses while a previous run is still alive, so only one worker thread
                // feeds the decoder.
                if (thread != null && thread.isAlive()) {
                    return;
                }
                thread = new Thread(MainActivity.this);
                // Set before start so the worker's loop sees true on its first check.
                bIsRunning = true;
                thread.start();
            }
        });
        stopButton = (Button)this.findViewById(R.id.stop_button);
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.setTitle("pusher stop");
                // The worker notices this after its current packet, leaves testDecoder and ends
                // run.
                bIsRunning = false;
            }
        });
        SurfaceView sView = (SurfaceView)findViewById(R.id.surface_view);
        mHolder = sView.getHolder(); // 绑定SurfaceView，取得SurfaceHolder对象
        mHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stops the decoder when the surface it renders to goes away.
                if (mPiDecoder != null) {
                    mPiDecoder.Stop();
                }
            }
        });
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_RECORD_AUDIO: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i(TAG, "audio permission success");
                } else {
                    Log.e(TAG, "permission denied");
                }
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    // 申请需要的权限
    public void requestRecordPermission(String permission) {
        int hasPermission = ContextCompat.checkSelfPermission(this, permission);
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            //判断是否需要向用户解释，为什么需要申请该权限
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                // 申请权限，第一个参数为Activity/Fragment，第二个参数为 需要申请的权限，可以是多个，最后一个参数为 requestCode
                ActivityCompat.requestPermissions(this, new String[]{permission}, MY_PERMISSIONS_REQUEST_RECORD_AUDIO);
            }
        } else {
            Log.i(TAG, "has record audio permission");
        }
    }

    @Override
    public void run() {
        // Both requests return at once without waiting for the user, so the first file open can
        // happen before access is granted.
        requestRecordPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        requestRecordPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Each pass replays the stream from the start with a new decoder, and a missing stream
        // file clears the flag so the loop ends.
        while(bIsRunning) {
            // test video decoder
            testDecoder();

            if (mPiDecoder != null) {
                mPiDecoder.Stop();
            }
        }
    }
}
