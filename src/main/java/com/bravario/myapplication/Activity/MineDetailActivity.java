/*
 * Shows the logged-in customer's profile (nickname, ID, gender, email and avatar) and lets the
 * user change the gender and the avatar here, while nickname, email and password edits are handed
 * to other screens. Every onResume posts to the customer endpoint, keeps the reply in result and
 * fills the views from it. An avatar change runs a chain of callbacks: the source dialog picks
 * camera or gallery, the system crop returns a 150x150 bitmap, and that bitmap is saved as
 * hand.jpg, compressed and Base64-encoded. It is then uploaded, and the returned picture address
 * is posted with the other profile fields to the customer edit endpoint. A gender change edits
 * result in place and posts the whole profile. Each request re-reads the token from SPUtil just
 * before it is built.
 */
package com.bravario.myapplication.Activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.R;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.Aletr_MendDetail_Resp;
import com.bravario.myapplication.bean.Aletr_Mend_Resp;
import com.bravario.myapplication.bean.Picture;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.BitmapUtil;
import com.bravario.myapplication.utils.BuildConfig;
import com.bravario.myapplication.utils.CircleTransform;
import com.bravario.myapplication.utils.FileSizeUtil;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.Md5Utils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.UploadUtil;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MineDetailActivity extends AppCompatActivity {


    @BindView(R.id.rl_detail_img)
    RelativeLayout rlDetailImg;
    @BindView(R.id.rl_detail_name)
    RelativeLayout rlDetailName;
    /**
     * Labels for the avatar source dialog; the order is a contract, since onItemClick treats
     * position 0 as the camera and any other position as the gallery.
     */
    ArrayList<String> itemList = new ArrayList<>();
    @BindView(R.id.rl_detail_email)
    RelativeLayout rlDetailEmail;
    @BindView(R.id.rl_detail_binding)
    RelativeLayout rlDetailBinding;
    @BindView(R.id.rl_detail_amend)
    RelativeLayout rlDetailAmend;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.tv_detail_name)
    TextView tvDetailName;//客户昵称
    @BindView(R.id.tv_detail_sex)
    TextView tvDetail_sex;//客户性别
    @BindView(R.id.tv_detail_ID)
    TextView tvDetailID;//客户ID
    @BindView(R.id.tv_detail_email)
    TextView tvDetailEmail;//邮箱
    @BindView(R.id.iv_detail_img)
    ImageView ivDetailImg;//头像
    private File cutFile;
    /**
     * Re-read from SPUtil before every request rather than trusted from onCreate, so a token
     * stored there since the last call is the one sent.
     */
    private String token;
    private String customerid;
    private KProgressView loadinProgress;
    private KProgressHUD kProgressHUD;
    /**
     * Profile from the last successful incustomer reply; it is null until that reply arrives,
     * which is why the gender dialog and inpclist check it before use.
     */
    private Aletr_MendDetail_Resp.ResultBean result;
    /**
     * The three request codes are routed in onActivityResult: gallery and camera both lead into a
     * crop request, and only the crop result starts the upload.
     */
    private static final int PHOTO_REQUEST = 1;//请求相册
    private static final int CAMERA_REQUEST = 2;//请求拍照
    private static final int PHOTO_CLIP = 3;//裁剪完成
    /**
     * File the cropped bitmap was written to; its path is what toUploadFile compresses and sends.
     */
    private File filepath;
    private List picturelist;
    private NormalSelectionDialog dialog1;
    private NormalSelectionDialog dialogSex;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_detail);
        // Binding must follow setContentView so the views exist, and precede hidePointCoupons and
        // toptitle.setText, which touch bound views.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        toptitle.setText(R.string.personal_information);
        // Runs only here, so row visibility follows the stored source flag as it was when the
        // screen opened, not the value incustomer saves later.
        hidePointCoupons();
        // Read once per screen; every request below sends this same customer_id.
        customerid = SPUtil.getString(this, "customerid");
        loadinProgress = new KProgressView(this, true);//加载框
        token = SPUtil.getString(this, "token");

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
                .setCancleButtonText(getString(R.string.cancel))
                .setOnItemListener(new DialogOnItemClickListener() {
                    @Override
                    public void onItemClick(Button button, int position) {
                        // Position 0 is the camera because the camera label is added to itemList
                        // first.
                        if (position == 0) {
                            getCamera();
                        } else {
                            getPhoto();
                        }
                        dialog1.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(true)
                .build();
        itemList.add(getString(R.string.camera));
        itemList.add(getString(R.string.photo));
        dialog1.setDataList(itemList);

        dialogSex = new NormalSelectionDialog.Builder(this)
                .setlTitleVisible(false)
                .setTitleHeight(65)
                .setTitleText("please select")
                .setTitleTextSize(14)
                .setTitleTextColor(R.color.colorPrimary)
                .setItemHeight(40)
                .setItemWidth(0.9f)
                .setItemTextColor(R.color.colorPrimaryDark)
                .setItemTextSize(14)
                .setCancleButtonText(getString(R.string.cancel))
                .setOnItemListener(new DialogOnItemClickListener() {
                    @Override
                    public void onItemClick(Button button, int position) {
                        // A tap before the profile has loaded only closes the dialog, since
                        // editSex needs every field of result to build its request.
                        if (result == null) {
                            dialogSex.dismiss();
                            return;
                        }
                        // Gender is coded "0" for male and "1" for female, the same codes inresult
                        // reads back. result and the label change before the server answers, so
                        // after a failed edit they show the new value until the next onResume
                        // reload.
                        if (position == 0) {
                            result.setGender("0");
                            tvDetail_sex.setText(getString(R.string.male));
                        } else {
                            result.setGender("1");
                            tvDetail_sex.setText(getString(R.string.female));
                        }
                        editSex();
                        dialogSex.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(true)
                .build();

        // Male is added first so that position 0 maps to gender "0" in the listener above.
        ArrayList<String> list = new ArrayList<>();
        list.add(getString(R.string.male));
        list.add(getString(R.string.female));
        dialogSex.setDataList(list);
    }

    /**
     * When SPUtil.getSource returns true, the email and password rows are hidden; otherwise both
     * are shown.
     */
    private void hidePointCoupons() {
        if (SPUtil.getSource(this)) {
            rlDetailEmail.setVisibility(View.GONE);
            rlDetailAmend.setVisibility(View.GONE);
        } else {
            rlDetailEmail.setVisibility(View.VISIBLE);
            rlDetailAmend.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.rl_detail_img, R.id.rl_detail_name, R.id.rl_detail_sex, R.id.rl_detail_email, R.id.rl_detail_binding, R.id.rl_detail_amend, R.id.back, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_detail_img:
                dialog1.show();
                break;
            case R.id.rl_detail_name:
                Intent intent_nick = new Intent(this, MineMendNameActivity.class);
                Bundle b5 = new Bundle();

                // result is passed as it stands, so the nickname screen gets null if the profile
                // has not loaded yet; changes made there show here after onResume reloads.
                b5.putSerializable("result", result);
                intent_nick.putExtras(b5);
                startActivity(intent_nick);
                break;
            case R.id.rl_detail_sex:
                dialogSex.show();
                break;
            case R.id.rl_detail_email:
                Intent intent_email = new Intent(this, AlertNewModifyEmailActivity.class);
                Bundle b = new Bundle();
                b.putSerializable("result", result);
                intent_email.putExtras(b);
                startActivity(intent_email);
                break;
            case R.id.rl_detail_binding:
                // The binding row is not wired to anything beyond this toast.
                Utils.showToastInUI(getApplicationContext(),"暂未开放");
                break;
            case R.id.rl_detail_amend:
                Intent intent_amend = new Intent(this, MineMendPwdActivity.class);
                startActivity(intent_amend);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;

        }
    }

    private void getPhoto() {
        // Asks for five permissions at once; only when they are granted does onGranted open the
        // picker, otherwise onDenied shows a toast and nothing is started.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.CAMERA)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        // The picked image's URI comes back as data.getData() under PHOTO_REQUEST
                        // and goes straight to photoClip.
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, PHOTO_REQUEST);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        Log.e("321", "------    666666  ");
                        Utils.showToastInUI(MineDetailActivity.this, "请打开拍照权限才能开启拍照或相册功能");
                    }
                });

    }

    private void getCamera() {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.CAMERA)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes the full photo to hand.jpg at the external storage
                        // root through a FileProvider URI with authority package name plus
                        // ".provider". onActivityResult rebuilds the same path, so the two must
                        // stay identical.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(MineDetailActivity.this, getApplicationContext().getPackageName() + ".provider", new File(Environment.getExternalStorageDirectory(), "hand.jpg")));
                        startActivityForResult(intent, CAMERA_REQUEST);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        Log.e("321", "------    666666  ");
                        Utils.showToastInUI(MineDetailActivity.this, "请打开拍照权限才能开启拍照或相册功能");
                    }
                });
    }

    /**
     * The crop input is the MediaStore content URI built from imageFile; the outputFile argument
     * is only logged.
     */
    public void getCropIntent(Context context, File imageFile, Uri outputFile) {
        Log.e("321", "-------   裁剪的uri " + outputFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(getImageContentUri(context, imageFile),"image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);//输出是X方向的像素
        intent.putExtra("outputY", 150);
        // With return-data set, the crop activity puts the cropped bitmap in the result extras
        // under "data", where the PHOTO_CLIP branch reads it; the 150x150 output keeps that bitmap
        // small.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, PHOTO_CLIP);
    }


    //file 转 uri
    public static Uri getImageContentUri(Context context, File imageFile) {
        Log.e("321", "执行了裁剪方法");
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID },
                MediaStore.Images.Media.DATA + "=? ",
                new String[] { filePath }, null);

        // moveToFirst is false for an empty result, which sends control to the insert-or-null
        // branch.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                // A null here becomes the crop intent's data.
                return null;
            }
        }
    }
    /**
     * Same crop settings as getCropIntent, but the gallery URI is used directly because it already
     * points into MediaStore.
     */
    private void photoClip(Uri uri) {
        Log.e("321", "-------   裁剪的uri " + uri);
        // 调用系统中自带的图片剪裁
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片的宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, PHOTO_CLIP);
    }
    //相册、拍照、裁剪的回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery branch goes on whenever data is present, while the camera branch checks
        // RESULT_OK, because with EXTRA_OUTPUT the photo lands in the file and the returned intent
        // may carry nothing.
        switch (requestCode) {
            case PHOTO_REQUEST://相册回调
                if (data != null) {
                    photoClip(data.getData());
                }
                break;
            case CAMERA_REQUEST://拍照回调
                if (resultCode == RESULT_OK) {
                    final File file = new File(Environment.getExternalStorageDirectory() + "/hand.jpg");
                    getCropIntent(this,file,FileProvider.getUriForFile(this,getApplicationContext().getPackageName() + ".provider",file));
                }
                break;
            case PHOTO_CLIP://裁剪完成
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The cropped bitmap delivered through return-data.
                        Bitmap bitmap = bundle.getParcelable("data");
                        try {
                            // Overwrites the same hand.jpg the camera used, so after cropping that
                            // file holds the 150x150 image, not the original photo.
                            filepath = UploadUtil.saveFile(bitmap, Environment.getExternalStorageDirectory().toString(), "hand.jpg");
                        } catch (IOException e) {
                            if (BuildConfig.DEBUG) {
                                e.printStackTrace();
                            }
                            // On a save failure the upload is skipped entirely and the user only
                            // sees a toast.
                            Thread.currentThread().interrupt();
                            Utils.showToastInUI(MineDetailActivity.this, "保存图片失败");
                            return;
                        }
                        String s = filepath.getPath();
                        // toUploadFile takes a list, but this path always sends exactly one file.
                        List<String> l = new ArrayList<>();
                        l.add(s);
                        toUploadFile(l);

                    }
                }
                break;
        }
    }

    //将图片文件转换成base64字符串
    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        FileInputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //写入数组
            is.read(data);
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (IOException e) {
            if (BuildConfig.DEBUG) {
                e.printStackTrace();
            }
            // result stays null after a read failure, so the caller embeds the text "null" in its
            // data URI.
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

    //压缩图片并转成base64后上传
    private void toUploadFile(List<String> list) {
        Gson gson = new Gson();
        Log.e("321", "------   str " + gson.toJson(list));
        Map<String, String> map = new ArrayMap<>();
        for (int i = 0; i < list.size(); i++) {
            File file = new File(list.get(i));
            Log.e("321", "-----   FileSize  1111  " + FileSizeUtil.getAutoFileOrFilesSize(list.get(i)));
            String s = BitmapUtil.compressImage(list.get(i));
            Log.e("321", "-----   FileSize  2222  " + FileSizeUtil.getAutoFileOrFilesSize(s));
            BitmapFactory.Options options = new BitmapFactory.Options();

            // 仅获取图片属性而不解码
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, decodeFile reads only the header and fills outMimeType
            // without allocating a bitmap.
            BitmapFactory.decodeFile(s, options);

            // 获取图片的 MIME 类型
            String mimeType = options.outMimeType;
            // An unrecognised type is replaced by placeholder text, so the data URI keeps its
            // data:<type>;base64, shape.
            if (TextUtils.isEmpty(mimeType)) {
                mimeType = "未能识别的图片";
            }
            Log.e("321", "image type -> " + mimeType);
            //设置 Base64 头部
            map.put("file" + i, "data:" + mimeType + ";base64," + imageToBase64(s));
        }
        LogUtils.e("321", "-----   picture  " + map);
        String filename = gson.toJson(map);
        // A fixed value sent with each upload: the 32-character MD5 of the constant "upload_img".
        String img_validate = Md5Utils.getMD5Str32byte("upload_img");
        loadinProgress.show();
        token = SPUtil.getString(this, "token");
        OkHttpUtils.post().url("https://www.shop-api.example/index.php?route=api/tool_picture/upload")
                .addParams("img_validate", img_validate)
                .addParams("api_token", token)
                .addParams("filename", filename)
                .build()
                .execute(new Callback() {
                    // parseNetworkResponse stores the raw text here and returns null, so
                    // onResponse ignores its argument and parses this field instead.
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
                        Utils.showToastInUI(MineDetailActivity.this, "连接服务器超时");
                    }

                    @Override
                    public void onResponse(Object response) {
                        loadinProgress.dismiss();
                        Picture s = new Gson().fromJson(body, Picture.class);
                        // Code 1 carries the uploaded picture addresses, which go to inpclist;
                        // code -1 calls Apitoken.gettoken and asks the user to retry; any other
                        // code shows the server message.
                        if (s.getCode() == 1) {
                            List result = s.getResult();
                            inpclist(result);

                            Log.e("321", "----------   picturelist  " + picturelist);
                        } else if (s.getCode() == -1) {
                            Apitoken.gettoken(MineDetailActivity.this);
                            Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                        } else {
                            Utils.showToastInUI(MineDetailActivity.this, s.getMsg());
                        }
                    }
                });
    }

    /**
     * Posts the full profile with the avatar replaced by the first uploaded address. On success it
     * shows that picture and stores "modifyHead" as "1", but result keeps the old avatar until the
     * next reload. The list must have at least one element, because get(0) on an empty list throws
     * IndexOutOfBoundsException.
     */
    private void inpclist(List picturelist) {
        if (result == null) {
            Utils.showToastInUI(getApplicationContext(), "请重试操作");
            return;
        }
        loadinProgress.show();
        token = SPUtil.getString(this, "token");
        Map<String, String> map = new HashMap<>();
        map.put("customer_id", customerid);
        map.put("firstname", result.getFirstname());//姓
        map.put("lastname", result.getLastname());//名
        map.put("nick", result.getNick());//昵称
        // String.valueOf converts whatever element type the raw list holds.
        map.put("avatar", String.valueOf(picturelist.get(0)));//头像
        map.put("gender", result.getGender());//性别
        map.put("email", result.getEmail());//邮箱
        map.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.shop-api.example/index.php?route=api/customer/edit", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                loadinProgress.dismiss();
                Log.e("3213", "-----------   e  " + e);
                Utils.showToastInUI(getApplicationContext(), "连接服务器超时");
            }

            @Override
            public void getResponse(String body) {
                Log.e("3213", "-----------   body  " + body);
                Aletr_Mend_Resp s = new Gson().fromJson(body, Aletr_Mend_Resp.class);
                loadinProgress.dismiss();
                if (s.getCode() == 1) {
                    // The image is loaded from the address just sent, not re-read from the server.
                    Glide.with(MineDetailActivity.this).load(picturelist.get(0)).transform(new CircleTransform(MineDetailActivity.this)).placeholder(R.drawable.personal_head_portrait_not_logged_in).error(R.drawable.personal_head_portrait_not_logged_in).into(ivDetailImg);
                    Utils.showToastInUI(getApplicationContext(), "修改头像成功");
                    SPUtil.putObject(MineDetailActivity.this, "modifyHead", "1");
                } else if (s.getCode() == 0) {
                    Utils.showToastInUI(MineDetailActivity.this, s.getMsg());
                } else if (s.getCode() == -1) {
                    Apitoken.gettoken(MineDetailActivity.this);
                    Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                }
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        incustomer();
    }


    /**
     * Posts every field of result with its current avatar; it relies on result being non-null,
     * which the gender dialog checks before calling.
     */
    private void editSex() {
        loadinProgress.show();
        token = SPUtil.getString(this, "token");
        Map<String, String> map = new HashMap<>();
        map.put("customer_id", customerid);
        map.put("firstname", result.getFirstname());//姓
        map.put("lastname", result.getLastname());//名
        map.put("nick", result.getNick());//昵称
        map.put("avatar", result.getAvatar());//头像
        map.put("gender", result.getGender());//性别
        map.put("email", result.getEmail());//邮箱
        map.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.shop-api.example/index.php?route=api/customer/edit", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                loadinProgress.dismiss();
                Log.e("3213", "-----------   e  " + e);
                Utils.showToastInUI(getApplicationContext(), "连接服务器超时");
            }

            @Override
            public void getResponse(String body) {
                Log.e("3213", "-----------   body  " + body);
                Aletr_Mend_Resp s = new Gson().fromJson(body, Aletr_Mend_Resp.class);
                loadinProgress.dismiss();
                if (s.getCode() == 1) {
                    Utils.showToastInUI(getApplicationContext(), "修改成功");
                } else if (s.getCode() == 0) {
                    Utils.showToastInUI(MineDetailActivity.this, s.getMsg());
                } else if (s.getCode() == -1) {
                    Apitoken.gettoken(MineDetailActivity.this);
                    Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                }
            }
        });
    }

    /**
     * Loads the profile. On code 1 it replaces result, saves Source and balance, and fills the
     * views. Code 0 shows the server message, code -1 calls Apitoken.gettoken, and both -100 and
     * -1000 send the user to the login screen.
     */
    private void incustomer() {
        loadinProgress.show();
        token = SPUtil.getString(this, "token");
        Map<String, String> map = new HashMap<>();
        map.put("customer_id", customerid);
        map.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.shop-api.example/index.php?route=api/customer", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                loadinProgress.dismiss();
                Log.e("321", "-----------   e  " + e);
                Utils.showToastInUI(getApplicationContext(), "连接服务器超时");
            }

            @Override
            public void getResponse(String body) {
                Log.e("321", "-----------   body  " + body);
                Aletr_MendDetail_Resp s = new Gson().fromJson(body, Aletr_MendDetail_Resp.class);
                loadinProgress.dismiss();
                if (s.getCode() == 1) {
                    result = s.getResult();
                    // Stored for later screens; hidePointCoupons is not called again here, so rows
                    // hidden or shown in onCreate stay that way.
                    SPUtil.putObject(MineDetailActivity.this, "Source", result.getSource());
                    SPUtil.putObject(MineDetailActivity.this, "balance", result.getBalance());
                    Log.e("321", "--------  customer  " + result);

                    inresult();

                } else if (s.getCode() == 0) {
                    Utils.showToastInUI(MineDetailActivity.this, s.getMsg());
                } else if (s.getCode() == -1) {
                    Apitoken.gettoken(MineDetailActivity.this);
                    Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                } else if (s.getCode() == -100) {
                    Intent intent = new Intent(MineDetailActivity.this, AletrLoginActivity.class);
                    // Clearing the task means the back button cannot return to this screen or to
                    // the screens below it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else if (s.getCode() == -1000) {
                    Intent intent = new Intent(MineDetailActivity.this, AletrLoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Fills the views from result. An empty nickname shows "Member_" plus the ID, so customer 1024
     * reads Member_1024. An empty email shows a prompt text. An empty gender leaves the label
     * unchanged, "0" shows male, and any other value shows female.
     */
    private void inresult() {
        if (TextUtils.isEmpty(result.getNick())) {
            tvDetailName.setText("Member_" + customerid);
            tvDetailID.setText(customerid);
        } else {
            tvDetailName.setText(result.getNick());
            tvDetailID.setText(customerid);
            // Stored only when non-empty, so a previously saved nickname stays when the server
            // returns none.
            SPUtil.putObject(MineDetailActivity.this, "Nickname", result.getNick());
        }

        if (TextUtils.isEmpty(result.getEmail())) {
            tvDetailEmail.setText("请填写邮箱");
        } else {
            tvDetailEmail.setText(result.getEmail());
            // As with the nickname, an empty email leaves any earlier stored value untouched.
            SPUtil.putObject(MineDetailActivity.this, "Email", result.getEmail());
        }
        if (!TextUtils.isEmpty(result.getGender())) {
            if (result.getGender().equals("0")) {
                tvDetail_sex.setText(getString(R.string.male));
            } else {
                tvDetail_sex.setText(getString(R.string.female));
            }
        }
        // The placeholder and error drawable are the same, so a missing or failing avatar address
        // shows the not-logged-in head.
        Glide.with(this).load(result.getAvatar()).transform(new CircleTransform(this)).placeholder(R.drawable.personal_head_portrait_not_logged_in).error(R.drawable.personal_head_portrait_not_logged_in).into(ivDetailImg);

    }



}
