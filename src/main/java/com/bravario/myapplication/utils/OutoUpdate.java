/*
 * Downloads an update APK through the system download manager and opens the installer once a
 * finished, acceptable copy is present. download is the entry point: it reads the id of the last
 * download from the "SP" preferences, checks that download's status, and then either installs the
 * stored file or calls start. start enqueues through startDownload and saves the new id. A stored
 * file is installed only when its package name matches this app, its versionCode is higher and its
 * signatures match the installed app's; otherwise the old download is removed first. Every query
 * goes through the DownloadManager taken from MyApplication.
 */
package com.bravario.myapplication.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;

import java.util.Arrays;
import java.util.HashSet;

public class OutoUpdate {
    static DownloadManager downloadManager = MyApplication.downloadManager;

    public static void download(Context context, String apk_url, String app_name) {
        SharedPreferences sp = context.getSharedPreferences("SP", Context.MODE_PRIVATE);
        // 0 means no download id has been saved yet.
        long id = sp.getLong("DwonId", 0);
        if (id != 0) {
            // Failed, unknown (-1), pending, paused and running downloads all lead to a new
            // download; only a successful one is checked for install.
            int status = getDownloadStatus(id);
            if (status == DownloadManager.STATUS_FAILED) {
                start(context, apk_url, app_name);
            } else if (status == DownloadManager.STATUS_SUCCESSFUL) {
                Uri uri = getDownloadUri(id);
                if (uri != null) {
                    String path = getLocalPath(id);
                    // A null path or an archive that cannot be parsed makes compare return false,
                    // so the old entry is removed and the APK is downloaded again.
                    if (compare(path != null ? getApkInfo(context, path) : null, context)) {
                        startInstall(context, uri);
                        return;
                    } else {
                        getDm().remove(id);
                    }
                }
                // Reached when the downloaded file's URI is null or the stored APK was rejected.
                start(context, apk_url, app_name);
            } else {
                start(context, apk_url, app_name);
            }
        } else {
            start(context, apk_url, app_name);
        }
    }

    /**
     * Returns one of the DownloadManager STATUS_ values, or -1 when the cursor is null or no row
     * has this id; the cursor is closed on every path.
     */
    public static int getDownloadStatus(long id) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);
        Cursor c = downloadManager.query(query);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    return c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                }
            } finally {
                c.close();
            }
        }
        return -1;
    }

    public static Uri getDownloadUri(long id) {
        return downloadManager.getUriForDownloadedFile(id);
    }

    /**
     * Turns the row's COLUMN_LOCAL_URI, a file URI, into a plain path that PackageManager can
     * read; returns null when the row or that column is missing.
     */
    private static String getLocalPath(long id) {
        Cursor c = downloadManager.query(new DownloadManager.Query().setFilterById(id));
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    String local = c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                    if (local != null) {
                        return Uri.parse(local).getPath();
                    }
                }
            } finally {
                c.close();
            }
        }
        return null;
    }

    public static DownloadManager getDm() {
        return downloadManager;
    }

    /**
     * Replaces the saved id with the new one. commit writes synchronously, so a later download
     * call sees the new id.
     */
    public static void start(Context cxt, String apk_url, String app_name) {
        long id = startDownload(apk_url, app_name, "下载完成后点击打开");
        SharedPreferences sp = cxt.getSharedPreferences("SP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("DwonId", id);
        editor.commit();
    }

    /**
     * Reads the archive's manifest and signatures without installing it; returns null when the
     * file cannot be parsed.
     */
    private static PackageInfo getApkInfo(Context ctx, String path) {
        PackageManager pm = ctx.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(path,
                PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
        if (info != null) {
            return info;
        }
        return null;
    }

    public static void startInstall(Context cxt, Uri uri) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a context that is not an activity start the installer, and the read grant
        // lets the installer open the download's content URI.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cxt.startActivity(install);
    }

    /**
     * True only for an APK of this same package with a strictly higher versionCode and the same
     * signing set. For example, with installed version 5, a download of 6 passes and a download of
     * 5 does not.
     */
    private static boolean compare(PackageInfo apkInfo, Context ctx) {
        if (apkInfo == null) {
            return false;
        }
        String localPackage = ctx.getPackageName();
        if (apkInfo.packageName.equals(localPackage)) {
            try {
                PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(
                        localPackage, PackageManager.GET_SIGNATURES);
                if (apkInfo.versionCode > packageInfo.versionCode
                        && sameSignatures(apkInfo.signatures, packageInfo.signatures)) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Compares as sets, so signer order does not matter; a null or empty array on either side
     * counts as no match.
     */
    private static boolean sameSignatures(Signature[] a, Signature[] b) {
        if (a == null || b == null || a.length == 0 || b.length == 0) {
            return false;
        }
        return new HashSet<>(Arrays.asList(a)).equals(new HashSet<>(Arrays.asList(b)));
    }

    public static long startDownload(String path, String filename, String msg) {
        DownloadManager.Request req = new DownloadManager.Request(
                Uri.parse(path));
        // Downloads only over Wi-Fi and shows a notification while running and after completion;
        // the id returned is the one start saves.
        req.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Always the same file name under the app's external files directory, in "BravaRio".
        req.setDestinationInExternalFilesDir(MyApplication.context, "BravaRio", "BravaRio.apk");
        req.setTitle(filename);
        req.setDescription(msg);
        req.setMimeType("application/vnd.android.package-archive");
        return downloadManager.enqueue(req);
    }
}
