/*
 * Lets the user write a community post with a title, body text and up to nine images, then submits
 * it to the shop server. Images live in two public static lists: mDataList holds the ImageItem
 * entries shown in the grid, and mDataphoto holds their source paths. onResume rebuilds mDataphoto
 * from mDataList. On submit, a post with no images goes straight to the community add endpoint.
 * Otherwise each image is compressed and Base64-encoded, then uploaded, and the post is sent with
 * the list the server returns. Title and body drafts are written to SPUtil on every edit. The
 * image list is written to the "myApp" preferences and read back in initData.
 */
package com.bravario.myapplication.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.ImagePublishAdapter;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.Address_NewList_Resp;
import com.bravario.myapplication.bean.Picture;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.model.ImageItem;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.BitmapUtil;
import com.bravario.myapplication.utils.BuildConfig;
import com.bravario.myapplication.utils.CommonUtil;
import com.bravario.myapplication.utils.FileSizeUtil;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.Md5Utils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.wevey.selector.dialog.DialogOnItemClickListener;
import com.wevey.selector.dialog.NormalSelectionDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CommunityPostingActivity extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.et_post_title)
    EditText et_post_title;
    @BindView(R.id.et_post_content)
    EditText et_post_content;
    @BindView(R.id.post_gridview)
    GridView post_gridview;
    @BindView(R.id.tv_back)
    TextView tvBack;

    /**
     * Request code for the camera intent; onActivityResult only acts on results carrying this
     * code.
     */
    private static final int TAKE_PICTURE = 0;
    /**
     * Picker with two rows whose indices match menuItems: 0 launches the camera and any other
     * index opens the album chooser.
     */
    private NormalSelectionDialog dialog1;
    private Uri cameraUri;
    private KProgressHUD kProgressHUD;
    /**
     * Shown before each network request and dismissed in every success and error callback.
     */
    private KProgressView loadinProgress;

    /**
     * Row labels for dialog1; the camera label is added first so it sits at index 0, which is what
     * the click handler tests.
     */
    ArrayList<String> menuItems = new ArrayList<>();
    /**
     * Static, so the selected images outlive this activity instance until clearData empties the
     * list; the grid adapter is built over this list object.
     */
    public static List<ImageItem> mDataList = new ArrayList<>();
    private ImagePublishAdapter mAdapter;
    /**
     * Paths parallel to mDataList; senderPost uses its size to choose between posting directly and
     * uploading images first.
     */
    public static List<String> mDataphoto = new ArrayList<>();
    /**
     * Output path of the current camera shot, set before the camera starts so onActivityResult can
     * add it; also saved in the instance state so it survives recreation.
     */
    private String path = "";//相机返回路径
    /**
     * Read from SPUtil at creation; token is read again before each request so a token refreshed
     * through Apitoken is picked up.
     */
    private String customerid, token;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_posting);
        ButterKnife.bind(this);
        // The activity can be destroyed while the camera app is in front; restoring the path lets
        // the returning shot still be added.
        if (savedInstanceState != null) {
            path = savedInstanceState.getString("camera_path", "");
        }
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        faultrecoad.setText(R.string.submit);

        toptitle.setText(R.string.post);


        customerid = SPUtil.getString(CommunityPostingActivity.this, "customerid");
        token = SPUtil.getString(CommunityPostingActivity.this, "token");


        loadinProgress = new KProgressView(CommunityPostingActivity.this, true);
        dialog1 = new NormalSelectionDialog.Builder(CommunityPostingActivity.this)
                .setlTitleVisible(false)
                .setTitleHeight(65)
                .setTitleText("please select")
                .setTitleTextSize(14)
                .setTitleTextColor(R.color.colorPrimary)
                .setItemHeight(40)
                .setItemWidth(0.9f)
                .setItemTextColor(R.color.colorPrimaryDark)
                .setItemTextSize(14)
                .setCancleButtonText("取消")
                .setOnItemListener(new DialogOnItemClickListener() {
                    @Override
                    public void onItemClick(Button button, int position) {
                        // Index 0 starts takePhoto, which asks for permissions itself.
                        if (position == 0) {//相机
                            takePhoto();
                        } else {
                            // When the camera check passes, the album chooser opens at once.
                            // Otherwise the same permissions as takePhoto are requested and the
                            // chooser opens only once they are granted. can_add_image_size tells
                            // the chooser how many more images fit.
                            if (CommonUtil.isCameraCanUse()) {
                                Intent intent = new Intent(CommunityPostingActivity.this, ImageBucketChooseActivity.class);
                                intent.putExtra("can_add_image_size", getAvailableSize());
                                intent.putExtra("Shipment_id", "0");
                                startActivity(intent);
                            } else {
                                Acp.getInstance(CommunityPostingActivity.this).request(new AcpOptions.Builder()
                                                .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
                                                .build(),
                                        new AcpListener() {
                                            @Override
                                            public void onGranted() {
                                                Intent intent = new Intent(CommunityPostingActivity.this, ImageBucketChooseActivity.class);
                                                intent.putExtra("can_add_image_size", getAvailableSize());
                                                intent.putExtra("Shipment_id", "0");
                                                startActivity(intent);

                                            }

                                            @Override
                                            public void onDenied(List<String> permissions) {
                                                Log.e("321", "------    666666  ");
                                                Utils.showToastInUI(CommunityPostingActivity.this, "请打开拍照权限才能开启拍照或相册功能");
                                            }
                                        });

                            }
                        }

                        // Runs after either branch, so the dialog closes even while a permission
                        // request is still pending.
                        dialog1.dismiss();
                    }
                }).setCanceledOnTouchOutside(true).build();
        menuItems.add("相机");
        menuItems.add("相册");
        dialog1.setDataList(menuItems);

        // Must run before into(): getTempFromPref can replace mDataList with a new list, and the
        // adapter has to be built over that final object.
        initData();

        into();

    }

    /**
     * Wires the image grid and the two draft text fields.
     */
    private void into() {
        post_gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));

        mAdapter = new ImagePublishAdapter(this, mDataList);
        post_gridview.setAdapter(mAdapter);


        post_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the image count is the cell one past the last image and
                // opens the picker. Any lower position opens the zoom screen with the whole list
                // and the tapped index.
                if (position == getDataSize()) {

                    dialog1.show();
                } else {
                    Intent intent = new Intent(CommunityPostingActivity.this, ImageZoomActivity.class);
                    intent.putExtra("image_list", (Serializable) mDataList);
                    intent.putExtra("current_img_position", position);
                    startActivity(intent);
                }

            }
        });

        // Restores the saved drafts before the watchers are attached, so filling the fields does
        // not write the same text back through them.
        et_post_title.setText(SPUtil.getString(this,"post_title"));
        et_post_content.setText(SPUtil.getString(this,"post_content"));

        et_post_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Saves the title on every keystroke, so the draft survives leaving the screen.
                SPUtil.putObject(CommunityPostingActivity.this,"post_title",s.toString());
            }
        });

        et_post_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SPUtil.putObject(CommunityPostingActivity.this,"post_content",s.toString());
            }
        });

    }

    /**
     * The back icon discards the draft and the images. The tv_back text only finishes, so the
     * static lists and saved drafts stay for the next visit.
     */
    @OnClick({R.id.back, R.id.faultrecoad,R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                clearData();
                finish();
                break;

            case R.id.tv_back:
                finish();
                break;
            case R.id.faultrecoad:
                senderPost();
                break;
        }
    }


    /**
     * Validates the fields, then posts directly when there are no photos, or uploads the photos
     * first through toUploadFile.
     */
    public void senderPost() {


        // Both checks use trimmed text, so a title or body made only of spaces is rejected with a
        // toast and nothing is sent.
        if (TextUtils.isEmpty(et_post_title.getText().toString().trim()))
        {
            Utils.showToastInUI(getApplicationContext(), "帖子标题不能为空");
            return;
        }else if (TextUtils.isEmpty(et_post_content.getText().toString().trim()))
        {
            Utils.showToastInUI(getApplicationContext(), "帖子内容不能为空");
            return;
        }

        if (mDataphoto.size() == 0) {
            Log.e("321", "------   11111 ");


            loadinProgress.show();
            // Re-read so a token refreshed after an earlier -1 response is the one sent.
            token = SPUtil.getString(this, "token");
            Map<String, String> map = new HashMap<>();
            map.put("customer_id", customerid);
            map.put("type", "2");
            // Empty image field because this branch runs only when mDataphoto is empty.
            map.put("image", "");
            map.put("comment", et_post_content.getText().toString().trim());
            map.put("title", et_post_title.getText().toString().trim());
            map.put("api_token", token);

            HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.shop.example/index.php?route=api/community/add", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
                @Override
                public void getError(Exception e) {
                    loadinProgress.dismiss();
                    LogUtils.e("321", "----------  hah   e " + e);
                    Utils.showToastInUI(CommunityPostingActivity.this, "连接服务器超时");
                }

                @Override
                public void getResponse(String result) {
                    LogUtils.e("321", "----------  hah  " + result);
                    Address_NewList_Resp address_newList_resp = new Gson().fromJson(result, Address_NewList_Resp.class);
                    loadinProgress.dismiss();
                    // 1 clears the draft and finishes with RESULT_OK. 0 and 3 show the server
                    // message. -1 refreshes the token and asks the user to retry. Any other code
                    // only dismisses the progress view.
                    if (address_newList_resp.getCode() == 1) {
                        Utils.showToastInUI(CommunityPostingActivity.this, "发布成功");
                        clearData();
                        setResult(RESULT_OK);
                        finish();
                    } else if (address_newList_resp.getCode() == 3) {
                        Utils.showToastInUI(CommunityPostingActivity.this, address_newList_resp.getMsg());
                    } else if (address_newList_resp.getCode() == 0) {
                        Utils.showToastInUI(CommunityPostingActivity.this, address_newList_resp.getMsg());
                    } else if (address_newList_resp.getCode() == -1) {
                        Apitoken.gettoken(CommunityPostingActivity.this);
                        Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                    }

                }
            });

        } else {
            Log.e("321", "------   22222 ");
            toUploadFile(mDataphoto);
        }
    }

    /**
     * Null-tolerant count used to find the cell one past the last image.
     */
    private int getDataSize() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Remaining slots out of nine, never below zero: 7 images leave 2, and 11 images (possible
     * through the intent list) give 0 rather than -2.
     */
    private int getAvailableSize() {
        int availSize = 9 - mDataList.size();
        if (availSize >= 0) {
            return availSize;
        }
        return 0;
    }

    /**
     * Requests the needed permissions and, once granted, starts the camera writing into a new file
     * under the external storage directory.
     */
    public void takePhoto() {
        Acp.getInstance(CommunityPostingActivity.this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The name comes from the current time in milliseconds, so each shot gets
                        // its own file.
                        File file = new File(Environment
                                .getExternalStorageDirectory() + "/myimage/", String.valueOf(System
                                .currentTimeMillis()) + ".jpg");
                        // A new path needs its myimage directory created. A file already at that
                        // name is deleted so the camera writes a fresh one.
                        if (!file.exists()) {
                            file.getParentFile().mkdirs();
                        } else {
                            if (file.exists()) {
                                boolean delete = file.delete();
                                if (!delete) {
                                    Log.v("发布帖子", "删除失败");
                                }

                            }
                        }
                        // Stored before launching so the result handler and onSaveInstanceState
                        // can see it.
                        path = file.getPath();

                        // The authority string must match a FileProvider declared for this
                        // package, or getUriForFile throws.
                        cameraUri = FileProvider.getUriForFile(CommunityPostingActivity.this, getApplicationContext().getPackageName() + ".provider", file);
                        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                        startActivityForResult(openCameraIntent, TAKE_PICTURE);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        Log.e("321", "------    666666  ");
                        Utils.showToastInUI(CommunityPostingActivity.this, "请打开拍照权限才能开启拍照或相册功能");
                    }
                });

    }

    /**
     * Empties both image lists and blanks the two saved drafts. The lists are cleared only if
     * mDataList is non-null.
     */
    private void clearData() {
        if (mDataList != null) {
            mDataList.clear();
            mDataphoto.clear();
        }

        SPUtil.putObject(CommunityPostingActivity.this,"post_title","");
        SPUtil.putObject(CommunityPostingActivity.this,"post_content","");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The hardware back key behaves like the back icon, discarding the draft, and consumes the
        // event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearData();
            finish();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads the whole file into a byte array sized from available() and encodes it with
     * Base64.DEFAULT, which wraps lines. Returns null for an empty path, or when reading fails
     * before encoding.
     */
    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //读入数组
            int read = is.read(data);
            Log.d("发布帖子", String.format("%d", read));
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (IOException e) {
            if (BuildConfig.DEBUG) {
                e.printStackTrace();
            }
            Thread.currentThread().interrupt();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    if (BuildConfig.DEBUG) {
                        e.printStackTrace();
                    }
                    Thread.currentThread().interrupt();
                }
            }
        }
        return result;
    }

    /**
     * 调用base64图片上传接口
     *
     * @param pathList 图片路径
     */
    private void toUploadFile(List<String> pathList) {
        // Turns each path into a data URI, uploads them all as one JSON string, and on success
        // hands the returned list to inpclist.
        Gson gson = new Gson();
        Log.e("321", "------   str " + gson.toJson(pathList));
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();

        for (int i = 0; i < pathList.size(); i++) {

            File file = new File(pathList.get(i));
            Log.e("321", "-----   FileSize  1111  " + FileSizeUtil.getAutoFileOrFilesSize(pathList.get(i)));
            // From here on the compressed copy's returned path is what gets measured, probed and
            // encoded.
            String path = BitmapUtil.compressImage(pathList.get(i));
            Log.e("321", "-----   FileSize  2222  " + FileSizeUtil.getAutoFileOrFilesSize(path));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decoding bounds only fills outMimeType without loading pixels, so the type is read
            // cheaply.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            String type = options.outMimeType;
            // When the format cannot be determined, a fixed placeholder label is used as the type.
            if (TextUtils.isEmpty(type)) {
                type = "未能识别的图片";
            }
            Log.e("321", "image type -> " + type);
            // Keys run file0, file1 and so on in path order. With two JPEGs the map holds file0
            // and file1, each valued like data:image/jpeg;base64, followed by the encoded bytes.
            arrayMap.put("file" + i, "data:" + type + ";base64," + imageToBase64(path));
        }

        LogUtils.e("321", "-----   picture  " + arrayMap);
        String str = gson.toJson(arrayMap);
        // MD5 of a constant string, so the same value is sent on every upload.
        String imgs = Md5Utils.getMD5Str32byte("upload_img");

        loadinProgress.show();
        token = SPUtil.getString(CommunityPostingActivity.this, "token");
        OkHttpUtils.post().url("https://www.shop.example/index.php?route=api/tool_picture/upload")
                .addParams("img_validate", imgs)
                .addParams("api_token", token)
                .addParams("filename", str).build()
                .execute(new Callback() {

                    // Holds the raw body between the two callbacks, because parseNetworkResponse
                    // returns null and onResponse gets only that value.
                    private String body;


                    @Override
                    public Object parseNetworkResponse(Response response) throws Exception {
                        body = response.body().string();
                        LogUtils.e("321", "--------   body " + body);
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        loadinProgress.dismiss();
                        Log.e("321", "------- e " + e);
                        Utils.showToastInUI(CommunityPostingActivity.this, "连接服务器超时");
                    }

                    @Override
                    public void onResponse(Object response) {
                        loadinProgress.dismiss();
                        Picture picture = new Gson().fromJson(body, Picture.class);
                        // 1 passes the result list on to create the post. -1 refreshes the token
                        // and asks the user to retry. Any other code shows the server message.
                        if (picture.getCode() == 1) {

                            List<?> list = picture.getResult();
                            // 图片上传成功后，用返回的图片发布帖子
                            inpclist(list);
                        } else if (picture.getCode() == -1) {
                            Apitoken.gettoken(CommunityPostingActivity.this);
                            Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                        } else {
                            Utils.showToastInUI(CommunityPostingActivity.this, picture.getMsg());
                        }

                    }
                });
    }
    /**
     * Sends the post with the uploaded image list serialized to JSON in the image field; the other
     * fields match the no-image branch of senderPost.
     */
    private void inpclist(List<?> result) {
        String strlist = new Gson().toJson(result);
        Log.e("321", "----  strlist " + strlist);


        loadinProgress.show();
        token = SPUtil.getString(this, "token");
        Map<String, String> map = new HashMap<>();
        map.put("customer_id", customerid);
        map.put("type", "2");
        map.put("image", strlist);
        map.put("comment", et_post_content.getText().toString().trim());
        map.put("title", et_post_title.getText().toString().trim());
        map.put("api_token", token);

        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.shop.example/index.php?route=api/community/add", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                loadinProgress.dismiss();
                LogUtils.e("321", "----------  hah   e " + e);
                Utils.showToastInUI(CommunityPostingActivity.this, "连接服务器超时");
            }

            @Override
            public void getResponse(String result) {
                LogUtils.e("321", "----------  hah  " + result);
                Address_NewList_Resp address_newList_resp = new Gson().fromJson(result, Address_NewList_Resp.class);
                loadinProgress.dismiss();
                // Unlike senderPost, every code other than 1 and -1 shows the server message. The
                // last branch is reached only for -1.
                if (address_newList_resp.getCode() == 1) {
                    Utils.showToastInUI(CommunityPostingActivity.this, "发布成功");
                    clearData();
                    setResult(RESULT_OK);
                    finish();
                } else if (address_newList_resp.getCode() != -1) {
                    Utils.showToastInUI(CommunityPostingActivity.this, address_newList_resp.getMsg());
                } else if (address_newList_resp.getCode() == -1) {
                    Apitoken.gettoken(CommunityPostingActivity.this);
                    Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                }

            }
        });

    }
    /**
     * Adds the shot to both lists only when the camera returned RESULT_OK, a path was recorded and
     * fewer than nine images are held. The grid refreshes in onResume, which follows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == TAKE_PICTURE && mDataList.size() < 9) {
            if (resultCode == RESULT_OK) {
                if (!TextUtils.isEmpty(path)) {
                    ImageItem take = new ImageItem();
                    take.sourcePath = path;
                    mDataphoto.add(path);
                    mDataList.add(take);

                }
            }
        }

    }

    /**
     * Writes the image list and then removes the same key, so after this returns the preference
     * holds no saved list until onSaveInstanceState writes it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        saveTempToPref();
        removeTempFromPref();
    }

    /**
     * Keeps the pending camera path in the bundle and the image list in preferences so both
     * survive recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("camera_path", path);
        saveTempToPref();
    }

    /**
     * Serializes mDataList with fastjson; commit writes synchronously, so the value is stored
     * before the method returns.
     */
    private void saveTempToPref() {
        SharedPreferences sp = getSharedPreferences("myApp", MODE_PRIVATE);
        String json = JSON.toJSONString(mDataList);
        sp.edit().putString("pref_temp_images", json).commit();
    }

    /**
     * Replaces mDataList with a new parsed list only when something was saved; a missing or empty
     * value leaves the current list untouched.
     */
    private void getTempFromPref() {
        SharedPreferences sp = getSharedPreferences("myApp", MODE_PRIVATE);
        String itemsStr = sp.getString("pref_temp_images", null);

        if (!TextUtils.isEmpty(itemsStr)) {
            mDataList = JSON.parseArray(itemsStr, ImageItem.class);
        }
    }

    private void removeTempFromPref() {
        SharedPreferences sp = getSharedPreferences("myApp", MODE_PRIVATE);
        sp.edit().remove("pref_temp_images").commit();
    }

    /**
     * Images passed in through "image_list" are appended after any restored ones, unless an image
     * with the same sourcePath is already held, and their paths are mirrored into mDataphoto.
     */
    private void initData() {
        // Restored images go first, so duplicates in the intent list are checked against them.
        getTempFromPref();
        List<ImageItem> piclist = (List<ImageItem>) getIntent().getSerializableExtra("image_list");
        if (piclist != null) {
            for (int i = 0; i < piclist.size(); i++) {
                boolean held = false;
                for (ImageItem item : mDataList) {
                    if (TextUtils.equals(item.sourcePath, piclist.get(i).sourcePath)) {
                        held = true;
                        break;
                    }
                }
                if (!held) {
                    mDataList.add(piclist.get(i));
                    mDataphoto.add(piclist.get(i).sourcePath);
                }
            }

        }
    }

    /**
     * Runs after returning from the camera, chooser or zoom screens, so whatever mDataList then
     * holds is shown.
     */
    @Override
    protected void onResume() {
        super.onResume();

        notifyDataChanged();

    }


    /**
     * Rebuilds mDataphoto from mDataList in order, so the upload decision and the paths sent
     * always match the images in the grid, then redraws the adapter.
     */
    private void notifyDataChanged() {
        Log.e("321", "--------   删除后的mDataList  " + mDataList);
        mDataphoto.clear();
        for (int i = 0; i < mDataList.size(); i++) {
            mDataphoto.add(mDataList.get(i).sourcePath);
        }
        mAdapter.notifyDataSetChanged();
    }
}
