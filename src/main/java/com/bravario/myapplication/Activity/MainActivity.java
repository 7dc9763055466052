/*
 * Shows a five-tab main screen whose fragments sit in a ViewPager, and checks on start whether a
 * newer app build is available. onCreate sets up the loading view and calls initView, which builds
 * the pager and tab bar and fires the version request in inversion. A newer server version leads
 * to updateVerson, which shows an overlay. Its button walks through install-source and storage
 * permissions (request codes 2 and 1) before downAPk fetches the package. The download is
 * installed only when matchesInstalledPackage finds the same package name and signer set as the
 * running app. setdate keeps the tab icons and labels in step with the pager position, and exit
 * needs a second back press within two seconds before closing every activity.
 */
package com.bravario.myapplication.Activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.MyFragmentPagerAdapter1;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.base.VersionUpdateAdapter;
import com.bravario.myapplication.bean.AletrVersionResp;
import com.bravario.myapplication.fragment.AlterHomeFragment;
import com.bravario.myapplication.fragment.CartFragment;
import com.bravario.myapplication.fragment.CommunityFragment;
import com.bravario.myapplication.fragment.DiscoverFragment;
import com.bravario.myapplication.fragment.MineFragment;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.http.FragmentBackListener;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.BuildConfig;
import com.bravario.myapplication.utils.ConvertUtil;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.wevey.selector.dialog.NormalAlertDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MainActivity extends AppCompatActivity {

    /**
     * Pager holding the five fragments from setfargment; its item index is the same 0–4 index that
     * setdate uses for the tab highlight.
     */
    private CustomViewPager viewpager;
    private List<Fragment> mViews = new ArrayList<>();


    private LinearLayout mTabhome, mTabshop, mTabcommunity, mTabcart, mTabmine;

    private ImageButton mhomeImg, mshopImg, mcommunityImg, mcartImg, mmineImg;

    private TextView mtvhome, mtvshop, mtvcommunity, mtvcart, mtvmine;
    /**
     * API token read from SPUtil under the key "token"; it is read again in inversion just before
     * the request is sent.
     */
    private String token;
    private NormalAlertDialog dialog;
    private KProgressHUD kProgressHUD;
    /**
     * Loading indicator shown during the version check and the download; it must exist before
     * initView because initView calls inversion, which shows it.
     */
    private KProgressView loadinProgress;
    private List<Fragment> list;
    int TAG1401 = 1000;
    private PagerAdapter mPagerAdapter;
    private FragmentBackListener backListener;
    //是否拦截返回键
    private boolean isInterception = false;
    /**
     * Intent extra "dialog" that picks the starting tab: "1" opens index 3, "2" opens index 2, "3"
     * opens index 1, and empty or missing opens index 0.
     */
    private String cartdlog;
    /**
     * Starting value only; initView always replaces it with the external cache dir or the internal
     * files dir before any download can use it.
     */
    private String cachePath = Environment.getExternalStorageDirectory() + File.separator;
    /**
     * Package link taken from the update result in updateVerson; it stays empty until an update
     * has been offered, and downAPk reads it.
     */
    private String downUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up the pager and tab views.
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();
        // Registers this activity with AppManager so that exit can close every registered activity
        // together.
        AppManager.getAppManager().addActivity(this);
        token = SPUtil.getString(this, "token");
        loadinProgress = new KProgressView(this, true);
        cartdlog = getIntent().getStringExtra("dialog");
        initView();
    }

    /**
     * Setup order matters: the download directory is fixed first, the version check then starts
     * asynchronously, and the views are looked up before setdate, which touches them.
     */
    private void initView() {
        // External cache is used when external storage is mounted or is not removable; otherwise
        // the internal files dir is used, so FileCallBack always gets a real path.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            //外部存储可用
            cachePath = getExternalCacheDir().getPath();
        } else {
            //外部存储不可用
            cachePath = getFilesDir().getAbsolutePath();
        }
        inversion();

        viewpager = findViewById(R.id.cv_viewpager);
        viewpager.setScanScroll(false);
        // The adapter gets the list from setfargment, so list position n is tab n.
        viewpager.setAdapter(new MyFragmentPagerAdapter1(getSupportFragmentManager(), setfargment()));

        mTabhome = (LinearLayout) findViewById(R.id.id_tab_home);
        mTabshop = (LinearLayout) findViewById(R.id.id_tab_shop);
        mTabcommunity = (LinearLayout) findViewById(R.id.id_tab_community);
        mTabcart = (LinearLayout) findViewById(R.id.id_tab_cart);
        mTabmine = (LinearLayout) findViewById(R.id.id_tab_mine);

        mhomeImg = (ImageButton) findViewById(R.id.id_tab_home_img);
        mshopImg = (ImageButton) findViewById(R.id.id_tab_shop_img);
        mcommunityImg = (ImageButton) findViewById(R.id.id_tab_community_img);
        mcartImg = (ImageButton) findViewById(R.id.id_tab_cart_img);
        mmineImg = (ImageButton) findViewById(R.id.id_tab_mine_img);

        mtvhome = (TextView) findViewById(R.id.id_tv_home);
        mtvshop = (TextView) findViewById(R.id.id_tv_shop);

        mtvcommunity = (TextView) findViewById(R.id.id_tv_community);
        mtvcart = (TextView) findViewById(R.id.id_tv_cart);
        mtvmine = (TextView) findViewById(R.id.id_tv_mine);
        // The starting tab is set on both the pager and the tab bar, because setCurrentItem moves
        // the page while setdate redraws the icons and labels.
        if (TextUtils.isEmpty(cartdlog)) {
            setdate(0);
        } else {
            // Any other non-empty value matches no branch, so the pager stays on page 0 and no tab
            // is highlighted.
            if (cartdlog.equals("1")) {
                viewpager.setCurrentItem(3, false);
                setdate(3);
            } else if (cartdlog.equals("2")) {
                viewpager.setCurrentItem(2, false);
                setdate(2);
            } else if (cartdlog.equals("3")) {
                viewpager.setCurrentItem(1, false);
                setdate(1);
            }
        }


        // Each tab sets the pager item without animation and then highlights the same index, so
        // the page and the tab bar stay in step.
        mTabhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewpager.setCurrentItem(0, false);
                setdate(0);
            }
        });

        mTabshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewpager.setCurrentItem(1, false);
                setdate(1);
            }
        });
        mTabcommunity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewpager.setCurrentItem(2, false);
                setdate(2);
            }
        });

        mTabcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewpager.setCurrentItem(3, false);
                setdate(3);

            }
        });
        mTabmine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewpager.setCurrentItem(4, false);
                setdate(4);

            }
        });

        // Only onPageScrolled acts: it passes the current left page index to setdate, so the
        // highlight follows the pager while it moves, and onPageSelected is left empty.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                setdate(i);
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

        });
    }


    /**
     * Reads the primary clip on the UI thread and logs the text of its first item when the clip
     * has at least one item.
     */
    private void getPasteString() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData plipdata = cmb.getPrimaryClip();
                    if (plipdata != null && plipdata.getItemCount() > 0) {
                        Log.e("321", "----------  body  " + plipdata.getItemAt(0).getText().toString());
                    }

                }
            });
        } catch (Exception e) {
            if (BuildConfig.DEBUG) e.printStackTrace();
            Thread.currentThread().interrupt();
        }
    }

    /**
     * 版本更新
     **/
    private void inversion() {
        // Shown here and dismissed in both onError and onResponse, so every result hides the
        // loader.
        loadinProgress.show();
        token = SPUtil.getString(this, "token");
        // Posts the token as api_token to the updater endpoint; parseNetworkResponse turns the
        // body into AletrVersionResp through Gson, and onResponse then branches on its code.
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?route=api/tool/updater")
                .addParams("api_token", token)
                .build()
                .execute(new Callback<AletrVersionResp>() {
                    @Override
                    public AletrVersionResp parseNetworkResponse(Response response) throws Exception {
                        // The body can be read only once, so the same string is used for the log
                        // and for Gson.
                        String body = response.body().string();
                        Log.e("321", "----------  body  " + body);
                        AletrVersionResp resp = new Gson().fromJson(body, AletrVersionResp.class);
                        return resp;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        loadinProgress.dismiss();
                        Log.e("321", "----------  e  " + e);
                        Utils.showToastInUI(getApplicationContext(), "连接服务器超时");
                    }


                    @Override
                    public void onResponse(AletrVersionResp resp) {
                        loadinProgress.dismiss();
                        // Code 1 carries the version result; 0 shows the server message; -1 asks
                        // Apitoken to get a new token and tells the user to retry; any other code
                        // only hides the loader.
                        if (resp.getCode() == 1) {
                            AletrVersionResp.ResultBean result = resp.getResult();
                            // Any exception while comparing versions or building the overlay is
                            // caught and logged, so a bad result never stops the activity.
                            try {
                                getIsVersionUpdate(result);
                            } catch (Exception e) {
                                if (BuildConfig.DEBUG) e.printStackTrace();
                                Log.e("321", "----------  e  " + e);
                            }

                        } else if (resp.getCode() == 0) {
                            Utils.showToastInUI(getApplicationContext(), resp.getMsg());
                        } else if (resp.getCode() == -1) {
                            Apitoken.gettoken(MainActivity.this);
                            Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                        }
                    }
                });
    }

    /**
     * Returns the installed versionCode as a double so that it can be compared with the parsed
     * server version; gives 0 when the package cannot be found.
     */
    public static double getVersionCode(Context ctx) {
        double version = 0;
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
            version = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            if (BuildConfig.DEBUG) e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        return version;
    }

    //版本号比较,判断是否更新
    private void getIsVersionUpdate(AletrVersionResp.ResultBean resultBean) {
        String version = resultBean.getVersion();
        String link = resultBean.getLink();
        // The server version string is parsed as a double, with 0.00 passed as the fallback; for
        // example, server "12" against an installed versionCode of 11 gives 12.0 > 11.0, so the
        // overlay is shown.
        double it = ConvertUtil.convertToDouble(version, 0.00);
        double curr = getVersionCode(this);
        Log.e("321", "------   VersionCode  " + curr);
        if (it > curr) {
            //判断是否需要更新
            updateVerson(resultBean);
        }
    }

    /**
     * 弹出更新界面
     * 更新开始
     */
    public void updateVerson(AletrVersionResp.ResultBean result) {
        // The link is saved in the field because downAPk runs later from a click, a permission
        // result or a settings result, and it reads downUrl.
        downUrl = result.getLink();
        VersionUpdateAdapter update = new VersionUpdateAdapter(this, result);
        //添加view
        addContentView(update.updateView, update.updateView.getLayoutParams());

        update.tv_update_cance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Cancel only hides the overlay; the view stays attached to the window.
                update.updateView.setVisibility(View.GONE);
            }
        });
        update.tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // On API 30 and above without install permission, the settings screen is opened
                // with request code 2 and onActivityResult resumes the flow. Otherwise storage
                // permission is requested with code 1 if it is missing, or the download starts at
                // once.
                if (android.os.Build.VERSION.SDK_INT >= 30
                        && !getPackageManager().canRequestPackageInstalls()) {
                    Intent intent1 = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    intent1.setData(Uri.parse("package:" + getPackageName()));
                    startActivityIfNeeded(intent1, 2);
                } else {
                    if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MainActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    } else {
                        downAPk();
                    }
                }
            }
        });
    }

    //权限申请

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Request code 1 is the storage request from the update button; the permission is checked
        // again through PackageManager for the literal package name instead of reading
        // grantResults.
        if (requestCode == 1) {
            PackageManager pm = getPackageManager();
            boolean permission = (PackageManager.PERMISSION_GRANTED ==
                    pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", "com.bravario.myapplication"));
            if (permission) {

                // The same install-source check as the update button, so granting storage on API
                // 30 and above still leads through the settings screen before any download.
                if (android.os.Build.VERSION.SDK_INT >= 30
                        && !getPackageManager().canRequestPackageInstalls()) {
                    Intent intent1 = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    intent1.setData(Uri.parse("package:" + getPackageName()));
                    startActivityIfNeeded(intent1, 2);
                } else {
                    downAPk();

                }

            } else {
                Toast.makeText(getApplicationContext(), "请允许写入外部存储权限", Toast.LENGTH_SHORT).show();
            }
        }
        // The super call runs for every request code, including 1, after this handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //返回

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the unknown-sources settings screen opened from the update button
        // or from the permission result. The download starts only once install permission is granted.
        if (requestCode == 2) {
            // Here the check starts at API 26, where canRequestPackageInstalls exists, while the
            // screen is only opened from API 30.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && getPackageManager().canRequestPackageInstalls()) {
                downAPk();
            } else {
                Toast.makeText(getApplicationContext(), "未授权，无法安装apk", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //获取时间
    private String getDate() {
        // Produces a 14-digit timestamp in the yyyyMMddHHmmss pattern using the default locale and
        // time zone; it is used as a file name prefix.
        Date date = new Date();//获取当前的日期
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        String str = df.format(date);
        return str;
    }

    private void downAPk() {
        // The file name is the part of the link after the first "app/", prefixed with getDate; for
        // a link ending in app/x.apk the file is the timestamp followed by x.apk. Without "app/",
        // indexOf gives -1 and substring throws.
        String substring = downUrl.substring(downUrl.indexOf("app/"));
        String fileSubName = substring.substring(4);
        String fileName = getDate() + fileSubName;
        loadinProgress.show();

        // Downloads the link into cachePath under the built name; FileCallBack hands the saved
        // File to onResponse.
        OkHttpUtils.get()
                .url(downUrl)
                .build()
                .execute(new FileCallBack(cachePath, fileName) {

                    @Override
                    public void onError(Call call, Exception e) {
                        loadinProgress.dismiss();
                        // Shows the exception message as a toast and hides the loader.
                        Toast.makeText(MainActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void inProgress(float progress, long total) {

                    }


                    @Override
                    public void onResponse(File response) {
                        // The install steps run on a new thread that first waits 3000 ms, then
                        // checks the file and starts the installer.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(3000);
                                    loadinProgress.dismiss();
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    File apk = response;
                                    // The installer is started only when the downloaded package
                                    // has the same package name and signer set as this app;
                                    // otherwise the thrown exception leads to the error toast
                                    // below.
                                    if (!matchesInstalledPackage(apk)) {
                                        throw new IllegalStateException();
                                    }
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    // The file is shared through FileProvider with the provider
                                    // authority, and the installer gets read permission on the
                                    // content URI.
                                    Uri contentUri = FileProvider.getUriForFile(MainActivity.this,
                                            "com.bravario.myapplication.provider", apk);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    intent.setDataAndType(contentUri,
                                            "application/vnd.android.package-archive");
                                    // NEW_TASK is added because startActivity here is called from
                                    // a background thread with a CLEAR_TASK flag already set.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    if (BuildConfig.DEBUG) e.printStackTrace();
                                    Thread.currentThread().interrupt();
                                    // This runs on a plain worker thread, and a Toast cannot be
                                    // built on a thread without a Looper, so the error toast is
                                    // posted to the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadinProgress.dismiss();
                                            Toast.makeText(getApplicationContext(), "安装错误", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                        }).start();

                    }

                });

    }

    /**
     * Returns true only when the archive and the installed app both report at least one signature,
     * the archive package name equals this app's package name, and both signature sets are equal;
     * a parse failure or a missing package gives false.
     */
    private boolean matchesInstalledPackage(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            if (!getPackageName().equals(archive.packageName)) {
                return false;
            }
            // Signatures are compared as sets, so order does not matter, but a signer present in
            // only one of the two sets makes the result false.
            return new HashSet<>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Redraws the tab bar for index 0–4: resetImg first greys every tab, then the chosen tab gets
     * its pressed icon and the main color. Any other index changes nothing.
     */
    public void setdate(int num) {
        switch (num) {
            case 0://首页
                resetImg();
                mhomeImg.setBackgroundResource(R.drawable.icon_home_pressed);
                mtvhome.setTextColor(
                        getResources().getColor(R.color.tab_main_color));

                // Every case sets the community label visible, so it is shown again whichever tab
                // is chosen.
                mtvcommunity.setVisibility(View.VISIBLE);
                break;
            case 1:
                //探索
                resetImg();
                mshopImg.setBackgroundResource(R.drawable.icon_discovery_pressed);
                mtvshop.setTextColor(
                        getResources().getColor(R.color.tab_main_color));
                mtvcommunity.setVisibility(View.VISIBLE);
                break;
            case 2:
                resetImg();
                mcommunityImg.setBackgroundResource(R.drawable.icon_community_pressed);
                mtvcommunity.setTextColor(
                        getResources().getColor(R.color.tab_main_color));
                mtvcommunity.setVisibility(View.VISIBLE);
                break;
            case 3:
                resetImg();
                mcartImg.setBackgroundResource(R.drawable.icon_cart_pressed);
                mtvcart.setTextColor(
                        getResources().getColor(R.color.tab_main_color));
                mtvcommunity.setVisibility(View.VISIBLE);
                break;
            case 4:
                resetImg();
                mmineImg.setBackgroundResource(R.drawable.icon_personal_pressed);
                mtvmine.setTextColor(getResources().getColor(R.color.tab_main_color));
                mtvcommunity.setVisibility(View.VISIBLE);
                break;
        }

    }

    //切换fragment图标字体之前先颜色还原
    private void resetImg() {
        mhomeImg.setBackgroundResource(R.drawable.icon_home_normal);
        mshopImg.setBackgroundResource(R.drawable.icon_discovery_normal);
        mcommunityImg.setBackgroundResource(R.drawable.icon_community_normal);
        mcartImg.setBackgroundResource(R.drawable.icon_cart_normal);
        mmineImg.setBackgroundResource(R.drawable.icon_personal_normal);

        mtvhome.setTextColor(getResources().getColor(R.color.gray));
        mtvshop.setTextColor(getResources().getColor(R.color.gray));
        mtvcommunity.setTextColor(getResources().getColor(R.color.gray));
        mtvcart.setTextColor(getResources().getColor(R.color.gray));
        mtvmine.setTextColor(getResources().getColor(R.color.gray));
    }

    //创建fragment
    private List<Fragment> setfargment() {
        list = new ArrayList<>();
        Bundle bundle1 = new Bundle();
        bundle1.putString("Fragment_id", "1");
        //商城
        AlterHomeFragment mAlterHomeFragment = new AlterHomeFragment();
        mAlterHomeFragment.setArguments(bundle1);

        Bundle bundle2 = new Bundle();
        bundle2.putString("Fragment_id", "2");
        //发现
        DiscoverFragment mDiscoverFragment = new DiscoverFragment();
        mDiscoverFragment.setArguments(bundle2);

        Bundle bundle = new Bundle();
        bundle.putString("Fragment_id", "3");
        //社区
        CommunityFragment mCommunityFragment = new CommunityFragment();
        mCommunityFragment.setArguments(bundle);


        Bundle bundl3 = new Bundle();
        bundl3.putString("Fragment_id", "4");
        //购物车
        CartFragment mCartFragment = new CartFragment();
        mCartFragment.setArguments(bundl3);

        Bundle bundle4 = new Bundle();
        bundle4.putString("Fragment_id", "5");
        //个人中心
        MineFragment mMineFragment = new MineFragment();
        mMineFragment.setArguments(bundle4);

        list.add(mAlterHomeFragment);
        list.add(mDiscoverFragment);
        list.add(mCommunityFragment);
        list.add(mCartFragment);
        list.add(mMineFragment);

        return list;
    }


    /**
     * Holder for a listener that fragments can set; the back handling in this class does not read
     * it.
     */
    public FragmentBackListener getBackListener() {
        return backListener;
    }

    public void setBackListener(FragmentBackListener backListener) {
        this.backListener = backListener;
    }


    /**
     * Flag that fragments can set and read; onKeyDown in this class does not check it.
     */
    public boolean isInterception() {
        return isInterception;
    }

    public void setInterception(boolean interception) {
        isInterception = interception;
    }


    /**
     * Returns true without adding items, so the options menu is empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here and sent to exit, so the default back behaviour never runs
        // on this path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long exitTime = 0;

    public void exit() {
        // A press more than 2000 ms after the last one shows the toast and resets the timer; for
        // example, presses at t and t+1500 ms close the app, but t and t+2500 ms only show the
        // toast again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            // Closes every activity registered with AppManager, then this one, then ends the
            // process.
            AppManager.getAppManager().finishAllActivity();
            finish();
            System.exit(0);
        }
    }

    /*  触摸其他位置隐藏键盘 */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no view consumes reach this method; an ACTION_DOWN there hides the
        // soft keyboard of the focused view.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // ACTION_DOWN
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Both the focused view and its window token must be present, because
                // hideSoftInputFromWindow needs the token.
                if (getCurrentFocus() != null
                        && getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
