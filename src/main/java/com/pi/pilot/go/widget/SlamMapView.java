/*
 * Draws a map of points decoded from a binary stream of 4-byte little-endian words, each word
 * becoming one PointNode with a type and x/z coordinates in 0..1. loadData hands a stream to a
 * background HandlerThread, where readNodes decodes it into a new list, swaps it into nodes and
 * asks for a redraw. onDraw maps each node into a centered square and draws it in the style of its
 * Point type. The background thread is stopped when the view is detached and made again when it is
 * attached.
 */
package com.pi.pilot.go.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;

import com.pi.pilot.core.media.util.LogHelper;

public class SlamMapView extends View {
    public static final String TAG = SlamMapView.class.getSimpleName();
    //所有节点
    public LinkedList<PointNode> nodes = new LinkedList<>();
    //绘制中使用的节点
    public LinkedList<PointNode> drawNodes;
    /**
     * Set only while onDraw runs and cleared afterwards.
     */
    public PointNode currentNode;

    //画笔
    public Paint paint;
    //屏幕密度
    public float density;
    //绘制布局边距和尺寸
    public float offsetX, offsetY, contentSize;
    //子线程Handler
    public Handler handler;
    /**
     * Set on detach after the looper quits, so the next attach builds a new thread and handler.
     */
    private boolean handlerQuit;

    public SlamMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Runs from the constructor and again on reattach; each call starts a new HandlerThread named
     * by TAG. Message code 1 carries either a File, which is opened and parsed, or an InputStream,
     * parsed as is; other objects are ignored.
     */
    public final void initView() {
        paint = new Paint();
        density = getResources().getDisplayMetrics().density;
        //初始化Handler
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    Object obj = msg.obj;
                    if (obj instanceof File) {
                        //载入原始文件
                        loadFile((File) obj);
                    } else if (obj instanceof InputStream) {
                        //解析流数据
                        readNodes((InputStream) obj);
                    }
                }
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (handlerQuit) {
            handlerQuit = false;
            initView();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Quitting drops pending loads; messages sent after this are not handled until a reattach
        // makes a new handler.
        handler.getLooper().quit();
        handlerQuit = true;
    }


    /**
     * 加载地图数据文件
     */
    public final void loadFile(File nowFile) {
        // Closes the stream it opened even when reading fails; a file that cannot be opened is
        // logged and leaves nodes unchanged.
        InputStream nodesInputStream = null;
        try {
            nodesInputStream = new FileInputStream(nowFile);
            readNodes(nodesInputStream);
        } catch (Exception ex) {
            Log.e(TAG, "internalLoadData,ex:" + ex);
            ex.printStackTrace();
        } finally {
            if (nodesInputStream != null) {
                try {
                    nodesInputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Loops because one read may return fewer bytes than asked; the count returned is below
     * b.length only at end of stream, and 0 when nothing is left.
     */
    private int readWord(InputStream in, byte[] b) throws IOException {
        int total = 0;
        int n;
        while (total < b.length && (n = in.read(b, total, b.length - total)) > 0) {
            total += n;
        }
        return total;
    }

    /**
     * Builds a fresh list and swaps the reference in whole, so onDraw sees either the old or the
     * new list, never one half filled. A read error ends parsing and keeps the nodes decoded so
     * far. postInvalidate is used because this normally runs on the handler thread.
     */
    public final void readNodes(InputStream nodesInputStream) {
        LinkedList<PointNode> newNodes = new LinkedList<>();
        try {
            //读取数据
            byte[] bytes = new byte[4];
            int readByteLength;
            while ((readByteLength = readWord(nodesInputStream, bytes)) > 0) {
                // A short last word is only logged; it is still decoded below.
                if (readByteLength < 4) {
                    Log.e(TAG, "internalLoadData,read end bytes length not enough!");
                }
                //转换数据
                int intValue = bytesToInt(bytes);
                //保存数据
                newNodes.addLast(new PointNode(intValue));
            }
        } catch (Exception ex) {
            Log.e(TAG, "internalLoadData,ex:" + ex);
            ex.printStackTrace();
        }
        //将读取到的数据引用给原始nodes属性
        nodes = newNodes;
        postInvalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateLayoutBounds();
    }

    public void updateLayoutBounds() {
        // The drawing area is a square whose side is the smaller inner dimension, centered in the
        // measured size: at 400 x 300 with no padding, contentSize is 300, offsetX 50 and offsetY
        // 0.
        contentSize = Math.min(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
        offsetX = (getMeasuredWidth() - contentSize) / 2;
        offsetY = (getMeasuredHeight() - contentSize) / 2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int process = 0;
        canvas.save();
        //改变Y轴正方向
        canvas.scale(1, -1, getWidth() / 2f, getHeight() / 2f);
        // Takes the list reference once, so a swap from the loading thread mid-draw does not
        // change the list being walked. Nodes are drawn in list order, later ones on top; types
        // outside 0 to 3 are skipped.
        drawNodes = nodes;
        while (process < drawNodes.size()) {
            currentNode = drawNodes.get(process++);
            switch (currentNode.type) {
                case 0: {
                    drawPoint(canvas, currentNode.x, currentNode.z, Point.normal);
                    break;
                }
                case 1: {
                    drawPoint(canvas, currentNode.x, currentNode.z, Point.take);
                    break;
                }
                case 2: {
                    drawPoint(canvas, currentNode.x, currentNode.z, Point.current);
                    break;
                }
                case 3: {
                    drawPoint(canvas, currentNode.x, currentNode.z, Point.loss);
                    break;
                }
            }
        }
        drawNodes = null;
        currentNode = null;
        //恢复画布
        canvas.restore();
    }

    public final void drawPoint(Canvas canvas, float x, float z, Point pointType) {
        // x and z in 0..1 span the square: with offsetX 50 and contentSize 300, x 0.5 lands at
        // 200.
        float nodeX = offsetX + x * contentSize;
        float nodeZ = offsetY + z * contentSize;
        // Sizes in Point are in dp and are scaled by density here.
        float width = pointType.width * density;
        float borderWidth = pointType.borderWidth * density;
        LogHelper.log(TAG, "width=" + width + " ,borderWidth=" + borderWidth + " ，density=" + density + " ,point=" + pointType);
        //绘制点的背景
        paint.reset();
        paint.setColor(Color.parseColor(pointType.color));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(width);
        canvas.drawCircle(nodeX, nodeZ, width / 2f, paint);
        //绘制点的边框
        paint.reset();
        paint.setColor(Color.parseColor(pointType.borderColor));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        // The border radius is cut by half the stroke so the stroke's outer edge meets the filled
        // circle's edge: take at density 2 gives width 24 and border 2, so radius 11 with the
        // stroke reaching 12.
        canvas.drawCircle(nodeX, nodeZ, (width - borderWidth) / 2f, paint);
        // Reset afterwards so no style carries into the next call.
        paint.reset();
    }

    //小端字节序转int
    public final int bytesToInt(byte[] b) {
        // Byte 0 is the lowest: {0x00, 0x01, 0x00, 0x00} gives 256. Masking with 0xFF stops
        // negative bytes from sign-extending over the higher bits.
        return b[0] & 0xFF |
                (b[1] & 0xFF) << 8 |
                (b[2] & 0xFF) << 16 |
                (b[3] & 0xFF) << 24;
    }

    public void loadData(InputStream inputStream) {
        // A null stream clears the points at once on the caller's thread instead of queueing a
        // load.
        if (inputStream == null) {
            nodes.clear();
            postInvalidate();
            return;
        }
        // Drops a load that is queued but not started, so only the latest stream is parsed; this
        // stream is not closed here.
        handler.removeMessages(1);
        Message.obtain(handler, 1, inputStream).sendToTarget();
    }

    public static class PointNode {
        public short type;//节点类型
        public float x, z;

        public PointNode(int encodeData) {
            //进行解码，获取 TYPE/X/Z
            type = (short) (encodeData >>> 28);
            x = (float) (encodeData >>> 18 & 0x3FF) / 1023;
            z = (float) (encodeData >>> 8 & 0x3FF) / 1023;
        }

        @Override
        public String toString() {
            return "PointNode{" +
                    "type=" + type +
                    ", x=" + x +
                    ", z=" + z +
                    '}';
        }
    }


    /**
     * Draw styles for node types 0 to 3 in onDraw: width and borderWidth in dp, colors as strings
     * for Color.parseColor. The constructor takes width, color, borderWidth, borderColor in that
     * order.
     */
    public enum Point {
        normal(3, "#FF00D70A", 0, "#FF00D70A"),
        take(12, "#FF46A1F8", 1, "#FFFFFF"),
        current(10, "#FF00D70A", 0, "#FF00D70A"),
        loss(10, "#FFFF0101", 0, "#FFFF0101");
        public float width;
        public String color;
        public String borderColor;
        public float borderWidth;

        Point(float width, String color, float borderWidth, String borderColor) {
            this.width = width;
            this.color = color;
            this.borderColor = borderColor;
            this.borderWidth = borderWidth;
        }
    }
}
