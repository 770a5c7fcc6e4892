/*
 * Downloads an update package over HttpURLConnection on a worker thread while a non-cancelable
 * progress dialog shows the percent done. It then records the download in DownStatus and ApkSP and
 * hands the file to the package installer. hasApkDirectLoad reuses an earlier file if one exists.
 * The dialog field is shared by the UI thread and the worker, and every dialog change from the
 * worker is posted through runOnUiThread. On an IO failure the partial file is deleted and a toast
 * is shown.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import bus.cydavo.systech.com.gj.Model.SharedPreference.ApkSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.DownStatus;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * App update: downloads the apk with a progress dialog into ZhiGui/ on external storage (as
 * FileDownload does), records it in ApkSP and DownStatus, and opens the package installer.
 */
public class DownloadApp {
    private static final String TAG = DownloadApp.class.getSimpleName();
    private static final String FILE_NAME = "ZhiGui.apk";
    private final Context context;
    private final Activity activity;
    private final String downloadUrl;
    private ProgressDialog dialog;

    public DownloadApp(Context context, Activity activity, String downloadUrl) {
        // The application context is used for install, preferences and toasts; the activity is
        // kept for the dialog and for runOnUiThread.
        this.context = context.getApplicationContext();
        this.activity = activity;
        this.downloadUrl = downloadUrl;
    }

    // installs the apk downloaded before; downloads it again when the file is gone
    public void hasApkDirectLoad(String fileDir, String fileName) {
        // Both parts must be non-null and name an existing regular file; otherwise, including when
        // the path is a directory, a fresh download starts.
        if (fileDir != null && fileName != null && new File(fileDir, fileName).isFile()) {
            install(new File(fileDir, fileName));
        } else {
            showDownloadProgressDlg();
        }
    }

    public void showDownloadProgressDlg() {
        dialog = new ProgressDialog(activity);
        dialog.setTitle(R.string.utils_download_title);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        dialog.setCancelable(false);
        dialog.show();
        // The dialog is created and shown before the worker starts, so download always has a
        // dialog to post progress to.
        new Thread(this::download).start();
    }

    private void download() {
        File dir = new File(Environment.getExternalStorageDirectory(), "ZhiGui");
        File file = new File(dir, FILE_NAME);
        HttpURLConnection conn = null;
        try {
            dir.mkdirs();
            conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // getContentLength is -1 when the server sends no length; then no progress is posted
            // and the bar stays at zero until it is dismissed.
            long total = conn.getContentLength();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        // The product is computed as a long before the division, so large files
                        // don't overflow: 3 MB done of 12 MB gives 25.
                        int percent = (int) (done * 100 / total);
                        activity.runOnUiThread(() -> dialog.setProgress(percent));
                    }
                }
            }
            DownStatus.getInstance().setDownload(true);
            ApkSP.saveApkDownLoad(context, "1", dir.getAbsolutePath() + "/", FILE_NAME);
            activity.runOnUiThread(() -> {
                dialog.dismiss();
                install(file);
            });
        } catch (IOException e) {
            Logs.e(TAG, "下载失败 " + e.toString());
            // Removes the partial file so no truncated package is left at this path.
            file.delete();
            activity.runOnUiThread(() -> {
                dialog.dismiss();
                ToastUtil.showToast(context, context.getString(R.string.utils_download_failed), 2000);
            });
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    // from API 24 through the FileProvider <package>.fileprovider (res/xml/update_paths.xml)
    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed because the activity is started from the application context, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
