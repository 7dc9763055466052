/*
 * Runs process-wide setup once when the application starts. It keeps the application context and
 * the system download service in static fields for other classes, reapplies a saved language and
 * configures the shared image loader.
 */
package com.bravario.myapplication.utils;

import android.app.DownloadManager;
import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MyApplication extends MultiDexApplication {
    /**
     * Set in onCreate. OutoUpdate copies downloadManager into its own static field when that class
     * loads, so OutoUpdate must not load before onCreate has run.
     */
    public static Context context;
    public static DownloadManager downloadManager;

    @Override
    public void onCreate() {
        super.onCreate();
        context= this;
        downloadManager= (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // The language chosen in the app (SP "Language") holds again in every new process.
        String language = SPUtil.getString(this, "Language");
        if (!language.isEmpty()) {
            SystemUtils.setLanguage(this, language);
        }
        // Image cache limits: a 2 MB in-memory LRU, and 100 MB and 300 files on disk, with files
        // named by an MD5 of the image URI. Only one size of each image is kept in memory, and
        // loading threads run two steps below normal priority.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .discCacheSize(100 * 1024 * 1024)
                .discCacheFileCount(300)
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .build();
        ImageLoader.getInstance().init(config);
    }
}
