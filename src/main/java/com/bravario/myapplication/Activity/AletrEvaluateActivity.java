/*
 * Lets the user post a review for a shipment, made of three star ratings, a text body of bounded
 * length and up to nine photos taken with the camera or picked from a gallery screen. Photos are
 * held in two public static lists: mDataList of ImageItem backs the grid adapter, and mDataphoto
 * holds the matching file paths, which notifyDataChanged rebuilds from mDataList on every resume.
 * On publish the input is checked in a fixed order. Without photos the review is posted at once;
 * otherwise toUploadFile sends the images as base64 first and inpclist posts the review with the
 * image list the server returns. The image list is also written to shared preferences on pause and
 * on instance save.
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
import android.text.TextUtils;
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
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.ImagePublishAdapter;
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

public class AletrEvaluateActivity extends AppCompatActivity {


    /**
     * Last integer value of each rating bar, truncated from the float rating. rating1 is sent as
     * "attitude", rating2 as "delivery" and rating3 as "timing".
     */
    private int rating1;
    private int rating2;
    private int rating3;

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ratingbar1)
    RatingBar ratingbar1;
    @BindView(R.id.tv_evaluate_well1)
    TextView tvEvaluateWell1;
    @BindView(R.id.ratingbar2)
    RatingBar ratingbar2;
    @BindView(R.id.tv_evaluate_well2)
    TextView tvEvaluateWell2;
    @BindView(R.id.ratingbar3)
    RatingBar ratingbar3;
    @BindView(R.id.tv_evaluate_well3)
    TextView tvEvaluateWell3;
    @BindView(R.id.et_evaluade_text)
    EditText etEvaluadeText;
    @BindView(R.id.evaluade_gridview)
    GridView evaluadeGridview;

    /**
     * Labels for the source dialog. Their order matters: onItemClick treats position 0 as the
     * camera and any other position as the gallery.
     */
    ArrayList<String> dialogItems = new ArrayList<>();
    private String customerid;
    private String token;

    //照相用到的Activity 常量
    private static final int TAKE_PICTURE = 0;
    //声明照相保存的路径
    private Uri cameraUri;
    /**
     * Source dialog shown when the grid's add position is tapped; built once in onCreate and
     * reused.
     */
    private NormalSelectionDialog dialog1;
    private String shipment_id;
    /**
     * Public and static, so its contents outlive this activity instance until one of the clear
     * calls empties it. getTempFromPref can replace the list object itself.
     */
    public static List<ImageItem> mDataList =new ArrayList<>();
    private ImagePublishAdapter mAdapter;
    private KProgressHUD kProgressHUD;
    /**
     * Target file path of the latest camera capture; it is set before the camera starts and read
     * back in onActivityResult.
     */
    private String path="";
    private String evaluadeText;
    /**
     * Source paths in the same order as mDataList; this is the list that publish reads to choose
     * between a direct post and an upload.
     */
    public static List<String>mDataphoto = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletr_evaluate);
        ButterKnife.bind(this);
        // The layout supplies its own title row with back and publish views, so the action bar is
        // hidden.
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        tvBack.setText("返回");
        toptitle.setText("发表评价");
        faultrecoad.setText("发布");
        faultrecoad.setTextColor(ContextCompat.getColor(this, R.color.login_bt));
        // Read once here; the token is read again from SPUtil before each request, because
        // Apitoken.gettoken may have replaced it after a -1 response.
        customerid = SPUtil.getString(this, "customerid");
        token = SPUtil.getString(this, "token");

        // A single spinner reused by every request on this screen; each network callback dismisses
        // it.
        kProgressHUD = new KProgressHUD(this);
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        // May be null or empty; publish refuses to continue in that case.
        shipment_id = getIntent().getStringExtra("Shipment_id");
        dialog1 = new NormalSelectionDialog.Builder(this)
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

                        // Position 0 starts the camera flow. Any other position opens the gallery
                        // chooser, passing how many slots are still free.
                        if (position == 0) {
                            takePhoto();
                        } else {
                            // When CommonUtil.isCameraCanUse returns true the chooser opens
                            // directly; otherwise the same permission set as takePhoto is
                            // requested first, and the chooser opens only if it is granted.
                            if (CommonUtil.isCameraCanUse()) {
                                Intent intent = new Intent(AletrEvaluateActivity.this, ImageBucketChooseActivity.class);
                                // Free slots out of nine; for example, with 3 images already
                                // chosen this sends 6.
                                intent.putExtra("can_add_image_size", getAvailableSize());
                                intent.putExtra("Shipment_id",shipment_id);
                                startActivity(intent);
                            } else {
                                Acp.getInstance(AletrEvaluateActivity.this)
                                        .request(new AcpOptions.Builder()
                                        .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
                                        .build(), new AcpListener() {
                                            @Override
                                            public void onGranted() {
                                                Intent intent = new Intent(AletrEvaluateActivity.this, ImageBucketChooseActivity.class);
                                                intent.putExtra("can_add_image_size", getAvailableSize());
                                                intent.putExtra("Shipment_id",shipment_id);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions) {
                                                Log.e("321", "------    666666  ");
                                                Utils.showToastInUI(AletrEvaluateActivity.this, "请打开拍照权限才能开启拍照或相册功能");
                                            }
                                        });
                            }

                        }
                        // Closes the dialog right after either branch starts, without waiting for
                        // the permission result.
                        dialog1.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(true)
                .build();
        dialogItems.add("相机");
        dialogItems.add("相册");
        dialog1.setDataList(dialogItems);
        // initData has to run before into. getTempFromPref may swap in a new mDataList object, and
        // into then builds the adapter over whatever list mDataList refers to at that moment.
        initData();
        into();

    }

    /**
     * Wires the three rating bars to their text labels and sets up the photo grid and its click
     * handling.
     */
    private void into() {
        ratingbar1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                tvEvaluateWell1.setVisibility(View.VISIBLE);
                // A float is compared with whole numbers, so only 1 to 5 get a label. Any other
                // value, such as 0 or a fractional value, hides the label, and publish reads a
                // hidden label as "not rated".
                if (rating == 1) {
                    tvEvaluateWell1.setText("非常差");
                } else if (rating == 2) {
                    tvEvaluateWell1.setText("很差");
                } else if (rating == 3) {
                    tvEvaluateWell1.setText("一般");
                } else if (rating == 4) {
                    tvEvaluateWell1.setText("很好");
                } else if (rating == 5) {
                    tvEvaluateWell1.setText("非常好");
                } else {
                    tvEvaluateWell1.setVisibility(View.GONE);
                }
                // The cast truncates, so 4.0 becomes 4 and any fractional part would be dropped.
                rating1 = (int) rating;
            }
        });

        // Same mapping as the first bar; the label hidden or shown here is what the delivery speed
        // check at publish looks at.
        ratingbar2.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                tvEvaluateWell2.setVisibility(View.VISIBLE);
                if (rating == 1) {
                    tvEvaluateWell2.setText("非常差");
                } else if (rating == 2) {
                    tvEvaluateWell2.setText("很差");
                } else if (rating == 3) {
                    tvEvaluateWell2.setText("一般");
                } else if (rating == 4) {
                    tvEvaluateWell2.setText("很好");
                } else if (rating == 5) {
                    tvEvaluateWell2.setText("非常好");
                } else {
                    tvEvaluateWell2.setVisibility(View.GONE);
                }
                rating2 = (int) rating;

            }
        });
        // Same mapping again; this bar feeds rating3, which is sent as "timing".
        ratingbar3.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                tvEvaluateWell3.setVisibility(View.VISIBLE);
                if (rating == 1) {
                    tvEvaluateWell3.setText("非常差");
                } else if (rating == 2) {
                    tvEvaluateWell3.setText("很差");
                } else if (rating == 3) {
                    tvEvaluateWell3.setText("一般");
                } else if (rating == 4) {
                    tvEvaluateWell3.setText("很好");
                } else if (rating == 5) {
                    tvEvaluateWell3.setText("非常好");
                } else {
                    tvEvaluateWell3.setVisibility(View.GONE);
                }
                rating3 = (int) rating;

            }
        });

        // A transparent selector removes the default highlight when a grid cell is pressed.
        evaluadeGridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
         mAdapter = new ImagePublishAdapter(this, mDataList);
        evaluadeGridview.setAdapter(mAdapter);
        evaluadeGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the position equal to the image count, for example position 2 when two
                // images exist, opens the source dialog. A lower position opens the zoom viewer at
                // that index.
                if (position == getDataSize()) {
                    dialog1.show();
                } else {
                    Intent intent = new Intent(AletrEvaluateActivity.this, ImageZoomActivity.class);
                    // The list is cast to Serializable so it can be put into the intent as a
                    // single extra.
                    intent.putExtra("image_list", (Serializable) mDataList);
                    intent.putExtra("current_img_position", position);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 获取当前已选中的图片数量
     */
    private int getDataSize() {
        // Treats a null list as empty, so the position comparison in the grid click never
        // dereferences null.
        return mDataList == null ? 0 : mDataList.size();
    }
    /**
     * Nine minus the current count, clamped at zero; for example 4 images give 5 and 11 images
     * give 0.
     */
    private int getAvailableSize() {
        int availSize = 9 - mDataList.size();
        if (availSize >= 0) {
            return availSize;
        }
        return 0;
    }
    /**
     * Requests the permission set, then creates a millisecond-named .jpg target under "myimage" in
     * external storage and starts the system camera for TAKE_PICTURE, asking it to write the
     * picture to that file.
     */
    public void takePhoto() {


        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
                .build(), new AcpListener() {

            @Override
            public void onGranted() {

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 第一个参数是SD卡下自己创建的文件夹路径，第二个是文件名字
                File file = new File(Environment.getExternalStorageDirectory() + "/myimage/", String.valueOf(System.currentTimeMillis()) + ".jpg");
                // Creates the parent folder when the file is new. If a file with the same name
                // already exists, it is deleted, and a failed delete is only logged.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();

                } else {

                    if (file.exists()) {
                        boolean delete = file.delete();
                        if (!delete) {
                            Log.v("文件", "删除失败");
                        }
                    }

                }

                // Stored before the camera starts so onActivityResult knows which file to add once
                // the camera returns.
                path = file.getPath();

                //声明要保存的Uri
                //获得应用的包名
                cameraUri = FileProvider.getUriForFile(AletrEvaluateActivity.this, getApplicationContext().getPackageName() + ".provider", file);
                //给intent设置要保存的Uri
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                // Returns to onActivityResult with TAKE_PICTURE as the request code.
                startActivityForResult(intent, TAKE_PICTURE);

            }

            @Override
            public void onDenied(List<String> permissions) {

                Log.e("321", "------    666666  ");

                // Shown on denial; no file is created and no camera is started.
                Utils.showToastInUI(AletrEvaluateActivity.this, "请打开拍照权限才能开启拍照或相册功能");
            }
        });
    }

    /**
     * The back key empties both static lists before finishing, so the next review starts with no
     * images. Returning true consumes the event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDataList != null) {
                mDataList.clear();
                mDataphoto.clear();
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * The back arrow and the back text behave like the back key. The publish view validates the
     * form and submits it.
     */
    @OnClick({R.id.back, R.id.faultrecoad,R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                if (mDataList != null) {
                    mDataList.clear();
                    mDataphoto.clear();
                }
                finish();
                break;
            case R.id.back:
                if (mDataList != null) {
                    mDataList.clear();
                    mDataphoto.clear();
                }
                finish();
                break;
            case R.id.faultrecoad:
                // The text is trimmed once here and once more on the next line, so the stored
                // value has no surrounding whitespace.
                evaluadeText = etEvaluadeText.getText().toString().trim();

                evaluadeText = evaluadeText.trim();
                // Checks run in a fixed order: shipment id, empty text, length, the three ratings
                // in bar order, and then the photo count. Only the first failure shows a toast.
                if (TextUtils.isEmpty(shipment_id)){
                    Utils.showToastInUI(getApplicationContext(),"运单id为空");
                }else{
                    // The range test that follows is strict, so only 6 to 799 characters pass; a
                    // 5-character text gets the range toast.
                    if (TextUtils.isEmpty(evaluadeText)) {
                        Utils.showToastInUI(getApplicationContext(),"帖子内容不能为空");

                    } else if (5 < evaluadeText.length() && evaluadeText.length() < 800) {
                        // A label is GONE when its bar has not been set to a whole value from 1 to
                        // 5.
                        if (tvEvaluateWell1.getVisibility() == View.GONE) {
                            Utils.showToastInUI(getApplicationContext(),"请评价服务态度");
                        } else if (tvEvaluateWell2.getVisibility() == View.GONE) {
                            Utils.showToastInUI(getApplicationContext(),"请评价发货速度");
                        } else if (tvEvaluateWell3.getVisibility() == View.GONE) {
                            Utils.showToastInUI(getApplicationContext(),"请评价物流时效");
                        } else {
                            // With no photo paths the review is posted directly with an empty
                            // "image" field; otherwise the upload path runs first.
                            if (mDataphoto.size() == 0){

                                Log.e("321","------   11111 ");
                                kProgressHUD.show();
                                // Fresh token read, in case it changed since onCreate.
                                token = SPUtil.getString(this,"token");
                                Map<String,String> map = new HashMap<>();
                                map.put("customer_id",customerid);
                                map.put("type","1");
                                map.put("image","");
                                map.put("comment",evaluadeText);
                                map.put("title","书写我的Parcelo包裹#"+shipment_id+"体验");
                                map.put("shipmentId",shipment_id);
                                // Fixed values that are sent on every post, identical to those in
                                // inpclist.
                                map.put("eRadio","3");
                                map.put("desc","5");
                                // Each rating field carries the truncated bar value; for example,
                                // a third bar at 4 stars sends "4".
                                map.put("timing",String.valueOf(rating3));
                                map.put("attitude",String.valueOf(rating1));
                                map.put("delivery",String.valueOf(rating2));
                                map.put("api_token",token);
                                HttpsOkUtils.httpsOkUtilsPostRequest(AletrEvaluateActivity.this, "https://www.shop.example/index.php?route=api/community/add", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
                                    @Override
                                    public void getError(Exception e) {
                                        kProgressHUD.dismiss();
                                        LogUtils.e("321","----------  hah   e "+e);
                                        Utils.showToastInUI(AletrEvaluateActivity.this,"连接服务器超时");

                                    }

                                    @Override
                                    public void getResponse(String response) {
                                        Gson gson = new Gson();
                                        // Code 1 shows a success toast and finishes, but on this
                                        // path it does not clear the static lists. Code 0 shows
                                        // the server message, and -1 refreshes the token and asks
                                        // the user to retry. Any other code only dismisses the
                                        // spinner.
                                        Address_NewList_Resp address_newList_resp = gson.fromJson(response,Address_NewList_Resp.class);
                                        kProgressHUD.dismiss();

                                        if (address_newList_resp.getCode() == 1){
                                            Utils.showToastInUI(AletrEvaluateActivity.this,"评论成功");
                                            AletrEvaluateActivity.this.finish();

                                        }else if(address_newList_resp.getCode() == 0){
                                            Utils.showToastInUI(AletrEvaluateActivity.this,address_newList_resp.getMsg());
                                        }else if(address_newList_resp.getCode() == -1){
                                            Apitoken.gettoken(AletrEvaluateActivity.this);
                                            Utils.showToastInUI(getApplicationContext(),"由于您长时间没有使用手机，请重试操作");
                                        }

                                    }
                                });
                            }else {
                                Log.e("321","------   22222 ");

                                // Uploads the current paths; the review itself is posted later
                                // from inpclist once the upload succeeds.
                                toUploadFile(mDataphoto);
                            }
                        }
                    } else {
                        Utils.showToastInUI(getApplicationContext(),"帖子的内容字符长度在5-800之间");
                    }
                }
                break;
        }
    }

    /**
     * Reads the whole file into an array sized by available() and encodes it with Base64.DEFAULT,
     * which inserts line breaks into the output. Returns null for an empty path or when an
     * IOException is caught.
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
            //创建一个字节数组保存图片数据
            data = new byte[is.available()];
            //读取图片字节数组
            int len = is.read(data);
            Log.d("打印读取字节", String.format("%d", len));
            result = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (IOException e) {
            if (BuildConfig.DEBUG) e.printStackTrace();
            Thread.currentThread().interrupt();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    if (BuildConfig.DEBUG) e.printStackTrace();
                    Thread.currentThread().interrupt();
                }
            }
        }
        return result;
    }
    /**
     * Each path is first compressed by BitmapUtil.compressImage, and the returned path is used
     * from then on. The MIME type is read from the image header, and a data URI string is built
     * under the key "file" plus its index. The map is sent as JSON with the token and a fixed MD5
     * check value.
     */
    private void toUploadFile(List<String> mDataList) {
        Gson gson = new Gson();
        String str = gson.toJson(mDataList);
        Log.e("321","------   str "+str);

        ArrayMap<String, String> map = new ArrayMap<>();
        for (int i = 0; i < mDataList.size(); i++) {
            String images = mDataList.get(i);
            File file =new File(mDataList.get(i));
            Log.e("321","-----   FileSize  1111  "+FileSizeUtil.getAutoFileOrFilesSize(mDataList.get(i)));
            images = BitmapUtil.compressImage(mDataList.get(i));
            Log.e("321","-----   FileSize  2222  "+FileSizeUtil.getAutoFileOrFilesSize(images));

            BitmapFactory.Options options = new BitmapFactory.Options();
            // 不去真的解析图片，只是获取图片头部信息，包含宽高等
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills in size and
            // outMimeType, so the file is not decoded in full here.
            BitmapFactory.decodeFile(images, options);
            //返回图片的类型
            String imageType = options.outMimeType;
            // MIME types always contains 'image/' as prefix
            if (TextUtils.isEmpty(imageType)) {
                // A fixed label is used when the header gives no type, so the data URI prefix is
                // still filled in.
                imageType = "未能识别的图片";
            }
            Log.e("321","image type -> " + imageType);
            // For example, the first image becomes key "file0" with a value like
            // "data:image/jpeg;base64," followed by the encoded bytes.
            map.put("file" + i, "data:" + imageType + ";base64," + imageToBase64(images));
        }

        LogUtils.e("321", "-----   picture  " + map);
        // The whole map is serialized to one JSON object, such as
        // {"file0":"data:...","file1":"data:..."}, and sent as the "filename" parameter.
        String filename = gson.toJson(map);
        // Hash of a fixed string computed by Md5Utils; it is the same value on every upload.
        String upload_img = Md5Utils.getMD5Str32byte("upload_img");

        kProgressHUD.show();
        token = SPUtil.getString(this,"token");
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?route=api/tool_picture/upload")
                .addParams("img_validate", upload_img )
                .addParams("api_token", token)
                .addParams("filename", filename)
                .build()
                .execute(new Callback<Object>() {
                    // Filled in parseNetworkResponse, which OkHttpUtils runs before onResponse.
                    // parseNetworkResponse returns null, so onResponse parses this string and
                    // ignores its argument.
                    private String body;
                    @Override
                    public Object parseNetworkResponse(Response response) throws Exception {
                        body = response.body().string();
                        LogUtils.e("321", "--------   body " + body);
                        return null;

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        kProgressHUD.dismiss();
                        Log.e("321", "------- e " + e);
                        Utils.showToastInUI(AletrEvaluateActivity.this,"连接服务器超时");
                    }

                    @Override
                    public void onResponse(Object listObjectResultEntity) {
                        kProgressHUD.dismiss();

                        Gson gson1 = new Gson();

                        Picture picturEntity = gson1.fromJson(body,Picture.class);
                        // Code 1 passes the returned result list on to inpclist, which posts the
                        // review. Code -1 refreshes the token and asks for a retry, and any other
                        // code shows the server message.
                        if (picturEntity.getCode() == 1){
                            List<?> result = picturEntity.getResult();
                            inpclist(result);

                        }else if(picturEntity.getCode() == -1){
                            Apitoken.gettoken(AletrEvaluateActivity.this);
                            Utils.showToastInUI(getApplicationContext(),"由于您长时间没有使用手机，请重试操作");
                        }else{
                            Utils.showToastInUI(AletrEvaluateActivity.this,picturEntity.getMsg() );
                        }




                    }



                });
    }

    /**
     * Posts the review with the uploaded image list serialized to JSON as "image". The other
     * fields match the direct post in onViewClicked. On success both static lists are cleared
     * before finishing.
     */
    private void inpclist(List<?> result) {

        String strlist = new Gson().toJson(result);
        Log.e("321","----  strlist "+strlist);
         // Shown again because the upload callback dismissed the spinner before calling this
         // method.
         kProgressHUD.show();
         token = SPUtil.getString(this,"token");
        Map<String,String> map = new HashMap<>();
        map.put("customer_id",customerid);
        map.put("type","1");
        map.put("image",strlist);
        map.put("comment",evaluadeText);
        map.put("title","书写我的Parcelo包裹#"+shipment_id+"体验");
        map.put("shipmentId",shipment_id);
        map.put("eRadio","3");
        map.put("desc","5");
        map.put("timing",String.valueOf(rating3));
        map.put("attitude",String.valueOf(rating1));
        map.put("delivery",String.valueOf(rating2));
        map.put("api_token",token);
        HttpsOkUtils.httpsOkUtilsPostRequest(AletrEvaluateActivity.this, "https://www.shop.example/index.php?route=api/community/add", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                kProgressHUD.dismiss();
                LogUtils.e("321","----------  hah   e "+e);
                Utils.showToastInUI(AletrEvaluateActivity.this,"连接服务器超时");

            }

            @Override
            public void getResponse(String response) {
                Gson gson = new Gson();
                Address_NewList_Resp address_newList_resp = gson.fromJson(response,Address_NewList_Resp.class);
                kProgressHUD.dismiss();

                // Unlike the direct post, success here empties both lists, so the uploaded images
                // do not carry over into the next review.
                if (address_newList_resp.getCode() == 1){
                    Utils.showToastInUI(AletrEvaluateActivity.this,"评论成功");
                    if (mDataList != null) {
                        mDataList.clear();
                    }
                    mDataphoto.clear();
                    AletrEvaluateActivity.this.finish();

                }else if(address_newList_resp.getCode() == 0){
                    Utils.showToastInUI(AletrEvaluateActivity.this,address_newList_resp.getMsg());
                }else if(address_newList_resp.getCode() == -1){
                    Apitoken.gettoken(AletrEvaluateActivity.this);
                    Utils.showToastInUI(getApplicationContext(),"由于您长时间没有使用手机，请重试操作");
                }

            }
        });

    }
    /**
     * Android delivers this before onResume, so the onResume after the camera returns rebuilds
     * mDataphoto and refreshes the grid.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case TAKE_PICTURE:
                // A resultCode of -1 is Activity.RESULT_OK. A picture is added only when fewer
                // than nine images exist and a target path was recorded; for example, at 9 images
                // the capture is dropped.
                if (mDataList.size() < 9 && resultCode == -1) {
                    if (!TextUtils.isEmpty(path)) {
                        ImageItem ii = new ImageItem();
                        ii.sourcePath = path;
                        mDataphoto.add(path);
                        mDataList.add(ii);
                    }
                }
                break;
        }
    }
        /**
         * Saves the list and then removes the same key right away, so after a pause that is not
         * followed by onSaveInstanceState the preference holds no images.
         */
        @Override
    protected void onPause() {
        super.onPause();
        saveTempToPref();
        removeTempFromPref();
    }
    /**
     * Writes the current image list to preferences, where getTempFromPref can read it back on the
     * next create.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveTempToPref();
    }
    /**
     * Serializes mDataList with fastjson under "pref_temp_images"; commit writes synchronously.
     */
    private void saveTempToPref() {
        SharedPreferences preferences = getSharedPreferences("myApp", 0);
        String jsonString = JSON.toJSONString(mDataList);
        preferences.edit().putString("pref_temp_images", jsonString).commit();
    }
    /**
     * Replaces mDataList with a newly parsed list when the stored string is non-empty; a missing
     * or empty value leaves the current list as it is.
     */
    private void getTempFromPref() {
        SharedPreferences preferences = getSharedPreferences("myApp", 0);
        String tempImages = preferences.getString("pref_temp_images", null);
        if (!TextUtils.isEmpty(tempImages)) {
            mDataList = JSON.parseArray(tempImages, ImageItem.class);
        }
    }
    private void removeTempFromPref() {
        SharedPreferences preferences = getSharedPreferences("myApp", 0);
        preferences.edit().remove("pref_temp_images").commit();
    }
    /**
     * Restores any saved images, then appends the items from the "image_list" extra to mDataList
     * and their source paths to mDataphoto.
     */
    private void initData() {
        getTempFromPref();
        List<ImageItem> tempMDataList = (List<ImageItem>) getIntent().getSerializableExtra(
                "image_list");
        if (tempMDataList != null) {
            mDataList.addAll(tempMDataList);
            for (int i = 0; i < tempMDataList.size(); i++) {
                String sourcePath = tempMDataList.get(i).sourcePath;
                mDataphoto.add(sourcePath);
            }
        }

    }

    /**
     * Refreshes on every return to this screen, including after the camera, the gallery chooser or
     * the zoom viewer.
     */
    @Override
    protected void onResume() {
        super.onResume();
        notifyDataChanged();
    }

    /**
     * Rebuilds mDataphoto from mDataList so both lists match in order and count, whatever changed
     * mDataList while this screen was paused, and then redraws the grid.
     */
    private void notifyDataChanged() {
        Log.e("321","--------   删除后的mDataList  "+mDataList);

        mDataphoto.clear();
        for (int  i = 0 ;i<mDataList.size();i++){
            String sourcePath = mDataList.get(i).sourcePath;
            mDataphoto.add(sourcePath);
        }
            mAdapter.notifyDataSetChanged();
    }

}
