/*
 * Downloads a URL to a file in a ZhiGui folder under external storage on a new thread, copying the
 * HTTP stream in 1024-byte chunks. downFile stores the URL, file name and caller handler in fields
 * and starts downloadRunnable, which reads those fields rather than parameters. Each chunk read
 * posts a tick to downloadHandler, which only logs. Completion or failure goes to the caller's
 * handler through its queue with sendMessage.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 文件下载类
 */

public class FileDownload {
    private static String TAG = FileDownload.class.getSimpleName();
    /**
     * 3 * 60 * 1000 = 180000 ms, three minutes, used for both the connect and the read timeout.
     */
    private static final int TIME_OUT = 3 * 60 * 1000;   //超时时间
    private static final int DOWN_OVER = 2;
    private static final int DOWN_LOADING = 1;

    private HttpURLConnection urlConnection = null;
    private String urlString;
    private String fileDir;
    private String FILE_NAME; //全局文件名称,带后缀,在downFile中赋值
    private Handler handler;
    /**
     * The copy loop tests this after each write and leaves the loop when it is true.
     */
    private boolean isCancelDown = false; //是否取消下载标志
    private InputStream iStream;
    private FileOutputStream fos;
    private int progress;

    /**
     * Starts the download on a new thread and returns at once. The handler gets what 0 when the
     * stream reaches its end, and NET_WORK_EXCEPTION with the error as obj when it fails.
     */
    public void downFile(String urlString, String mFILE_NAME, Handler handler) {
        this.urlString = urlString;
        this.FILE_NAME = mFILE_NAME;
        this.handler = handler;
        new Thread(downloadRunnable).start();
    }

    /**
     * A single Runnable instance is shared by every downFile call on this object, and each call
     * runs it on its own new thread.
     */
    private Runnable downloadRunnable = new Runnable() {
        @Override
        public void run() {
            // Looper.prepare gives this thread a looper. It is quit before Looper.loop at the end,
            // so the thread ends after the download finishes.
            Looper.prepare();
            try {
                URL url;
                url = new URL(urlString);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setConnectTimeout(TIME_OUT);
                urlConnection.setReadTimeout(TIME_OUT);
                // getInputStream sends the request. An HTTP error status or a timeout surfaces
                // here as an IOException and takes the IO branch below.
                iStream = urlConnection.getInputStream();
                if (iStream != null) {
                    String sdPath = getSDPath();
                    // getSDPath returns null unless external storage is mounted. Throwing
                    // IOException reuses the IO path, so the caller gets NET_WORK_EXCEPTION with
                    // the error as obj.
                    if (sdPath == null) {
                        throw new IOException("SDCard 不存在");
                    }
                    fileDir = sdPath + "/ZhiGui/";
                    File dir = new File(fileDir);
                    if (!dir.exists()) {
                        // The result of mkdirs is ignored. If the folder cannot be made, the
                        // FileOutputStream below throws FileNotFoundException, which is also an
                        // IOException.
                        dir.mkdirs();
                    }
                    Logs.d(TAG, "文件保存路径" + fileDir);
                    File file = new File(fileDir, FILE_NAME);
                    // Opening the stream this way truncates any existing file of the same name.
                    fos = new FileOutputStream(file);
                    int length;
                    byte[] data = new byte[1024];
                    // DOWN_LOADING is sent after every read, including the final empty one. For
                    // example, three non-empty reads followed by -1 give four DOWN_LOADING
                    // messages, one DOWN_OVER, and what 0 to the caller.
                    do {
                        length = iStream.read(data);
                        downloadHandler.sendEmptyMessage(DOWN_LOADING);
                        if (length <= 0) {
                            downloadHandler.sendEmptyMessage(DOWN_OVER);
                            // what 0 is sent only when the stream ends. Leaving the loop through
                            // the cancel flag does not notify the caller.
                            handler.sendEmptyMessage(0);
                            break;
                        }
                        fos.write(data, 0, length);
                    } while (!isCancelDown); //退出循环标志
                }
                fos.flush();
                if (fos != null) {
                    fos.close();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                Throwable error = new Throwable("URL异常", e);
                handler.sendMessage(handler.obtainMessage(Constraint.NET_WORK_EXCEPTION, error));
            } catch (IOException e) {
                e.printStackTrace();
                Throwable error = new Throwable("IO流异常", e);
                handler.sendMessage(handler.obtainMessage(Constraint.NET_WORK_EXCEPTION, error));
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
                if (iStream != null) {
                    try {
                        iStream.close();
                    } catch (IOException ignored) {
                    }
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            Looper.myLooper().quit();
            Looper.loop();
        }
    };

    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
     * constructs FileDownload. Its logging runs there, not on the download thread.
     */
    private Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_LOADING:
                    Logs.d(TAG, "===正在下载===");
                    break;
                case DOWN_OVER:
                    Logs.d(TAG, "===下载结束===");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 获取Sd卡的文件跟目录
     *
     * @return
     */
    private String getSDPath() {
        Logs.d("UpdateApp", "获取手机SD卡的根路径.");
        File sdDir = null;
        // Only MEDIA_MOUNTED counts as available. Read-only or absent storage leaves sdDir null,
        // and the method returns null.
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();
        } else {
            Logs.e("ERROR!!!", "SDCard 不存在！");
        }
        return sdDir == null ? null : sdDir.toString();
    }
}
