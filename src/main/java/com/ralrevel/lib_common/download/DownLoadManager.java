package com.ralrevel.lib_common.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ralrevel.lib_common.db.DownLoadFileInfo;
import com.ralrevel.lib_common.db.DownloadFileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Downloads files over HTTP for the current user, each running task on its own thread, into
 * filePath + ".tmp", which becomes filePath once complete. With breakpoints supported a task
 * started again goes on from the bytes it has (HTTP Range). Every task has a row in the
 * DownLoadFileInfo table (user id + task id), saved when the server answers, at each whole percent
 * received and at the end.
 * Listener calls come on the main thread: onStart (server answered, sizes known), onProgress (at
 * each whole percent, when the server gave the size), then one of onSuccess, onStop (stopTask) or
 * onError. isDownloading is set there too: true at onStart, false at the end.
 */
public class DownLoadManager {

    private static final int START = 0, PROGRESS = 1, SUCCESS = 2, STOP = 3, ERROR = 4;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Task> tasks = new HashMap<>();
    private final Map<String, DownLoadListener> listeners = new HashMap<>();
    private String userId;
    private boolean supportBreakpoint;

    /**
     * Switches to the tasks of another user; the running tasks of the previous one stop.
     */
    public void changeUser(String uid) {
        if (TextUtils.equals(uid, userId)) return;
        for (Task task : tasks.values()) task.stop = true;
        tasks.clear();
        listeners.clear();
        userId = uid;
    }

    public void setSupportBreakpoint(boolean supportBreakpoint) {
        this.supportBreakpoint = supportBreakpoint;
    }

    /**
     * Makes the task (or takes up its stored row) and starts it when onDownloading.
     */
    public void addTask(String taskId, String url, String fileName, String apklog, boolean onDownloading, String apkPackage) {
        if (!tasks.containsKey(taskId)) {
            DownLoadFileInfo info = DownloadFileUtil.query(userId, taskId);
            if (info == null) {
                info = new DownLoadFileInfo();
                info.setUserID(userId);
                info.setTaskID(taskId);
                info.setFilePath(FileHelper.getFileDefaultPath() + "/(" + FileHelper.filterIDChars(taskId) + ")" + fileName);
            }
            info.setUrl(url);
            info.setFileName(fileName);
            info.setApklog(apklog);
            info.setApkPackage(apkPackage);
            tasks.put(taskId, new Task(info));
        }
        if (onDownloading) startTask(taskId);
    }

    public void setSingleTaskListener(String taskId, DownLoadListener listener) {
        listeners.put(taskId, listener);
    }

    /**
     * Starts a task added before or stored for this user; nothing when it runs already or is
     * unknown.
     */
    public void startTask(String taskId) {
        Task task = tasks.get(taskId);
        if (task == null) {
            DownLoadFileInfo info = DownloadFileUtil.query(userId, taskId);
            if (info == null) return;
            tasks.put(taskId, task = new Task(info));
        }
        task.start();
    }

    /**
     * Asks a running task to stop; it keeps what it has and reports onStop.
     */
    public void stopTask(String taskId) {
        Task task = tasks.get(taskId);
        if (task != null) task.stop = true;
    }

    private void report(DownLoadFileInfo info, int event, boolean flag) {
        mainHandler.post(() -> {
            if (event != PROGRESS) {
                info.setIsDownloading(event == START);
                if (info.getId() != null) DownloadFileUtil.update(info);
            }
            DownLoadListener listener = listeners.get(info.getTaskID());
            if (listener == null) return;
            switch (event) {
                case START:
                    listener.onStart(info);
                    break;
                case PROGRESS:
                    listener.onProgress(info, flag);
                    break;
                case SUCCESS:
                    listener.onSuccess(info);
                    break;
                case STOP:
                    listener.onStop(info, flag);
                    break;
                default:
                    listener.onError(info);
            }
        });
    }

    private class Task implements Runnable {
        private final DownLoadFileInfo info;
        private volatile boolean stop;
        private boolean running;

        Task(DownLoadFileInfo info) {
            this.info = info;
        }

        synchronized void start() {
            if (running) return;
            running = true;
            stop = false;
            new Thread(this, "download-" + info.getTaskID()).start();
        }

        @Override
        public void run() {
            File temp = new File(info.getFilePath() + ".tmp");
            HttpURLConnection conn = null;
            int end;
            boolean resumed = false;
            try {
                temp.getParentFile().mkdirs();
                long done = supportBreakpoint && temp.exists() ? temp.length() : 0;
                conn = (HttpURLConnection) new URL(info.getUrl()).openConnection();
                conn.setConnectTimeout(20000);
                conn.setReadTimeout(20000);
                conn.setRequestProperty("Accept-Encoding", "identity");
                if (done > 0) conn.setRequestProperty("Range", "bytes=" + done + "-");
                int code = conn.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    done = 0;   // the whole file comes again
                } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new IOException("HTTP " + code);
                }
                resumed = done > 0;
                long length = conn.getContentLength();
                info.setDownloadSize(done);
                info.setFileSize(length < 0 ? 0 : done + length);
                DownloadFileUtil.saveData(info);
                report(info, START, false);
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(temp, done > 0)) {
                    byte[] buffer = new byte[8192];
                    long percent = percent();
                    int n;
                    while (!stop && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        info.setDownloadSize(info.getDownloadSize() + n);
                        if (percent() > percent) {
                            percent = percent();
                            DownloadFileUtil.update(info);
                            report(info, PROGRESS, resumed);
                        }
                    }
                }
                if (stop) {
                    end = STOP;
                } else {
                    if (info.getFileSize() == 0) info.setFileSize(info.getDownloadSize());
                    if (!temp.renameTo(new File(info.getFilePath()))) throw new IOException("rename failed");
                    end = SUCCESS;
                }
            } catch (IOException e) {
                e.printStackTrace();
                end = ERROR;
            } finally {
                if (conn != null) conn.disconnect();
            }
            synchronized (this) {
                running = false;
            }
            report(info, end, true);
        }

        /**
         * Whole percent received, -1 while the size is unknown.
         */
        private long percent() {
            return info.getFileSize() > 0 ? info.getDownloadSize() * 100 / info.getFileSize() : -1;
        }
    }
}
