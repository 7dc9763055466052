/*
 * Shows and updates a user's credential photo and shipping address, talking to the shop server
 * through its app_photo routes. onCreate reads customer id and token from SPUtil, loads the
 * current photo and address into `result` and builds the camera/gallery dialog. Images come back
 * through onActivityResult from the gallery, camera or crop screen and are sent by uploadOk. The
 * address editor also returns through onActivityResult and replaces `result`'s address. Submission
 * posts that address and, on success, moves on to DocumentVerificationActivity. The camera and
 * crop paths share the file file2.jpg in the external storage root.
 */
package com.bravario.myapplication.Activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.bravario.myapplication.bean.Address_NewList_Resp;
import com.bravario.myapplication.bean.Audit_information_Resp;
import com.bravario.myapplication.bean.Picture;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.HttpsOkUtils;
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

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DocumentManagementActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.ll_add_image)
    LinearLayout ll_add_image;
    @BindView(R.id.iv_add_image)
    ImageView iv_add_image;
    @BindView(R.id.rl_address_write)
    RelativeLayout rl_address_write;
//控件
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.tv_address_name)
    TextView tv_address_name;
    @BindView(R.id.tv_address_number)
    TextView tv_address_number;
    @BindView(R.id.tv_address_detail)
    TextView tv_address_detail;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;

    /**
     * File written from the crop result's bitmap in onActivityResult and then handed to uploadOk.
     */
    private File filepath;
    /**
     * Spinner shown before each network call; every error and response callback dismisses it.
     */
    private KProgressView loadinProgress;
    private KProgressHUD kProgressHUD;
    //拍照和相册
    private NormalSelectionDialog dialog1;

    /**
     * PHOTO_REQUEST's value 1 is also the request code used for the address editor in
     * onViewClicked, so onActivityResult tells the two apart by result code.
     */
    private static final int PHOTO_REQUEST = 1;//相册
    private static final int PHOTO_CLIP = 3;
    private static final int CAMERA_REQUEST = 2;//相机
    /**
     * Dialog labels; their order sets the item positions, so position 0 is the camera and position
     * 1 the gallery.
     */
    ArrayList<String> s = new ArrayList<>();

    /**
     * Both read from SPUtil in onCreate; token is re-read before each form request, while uploadOk
     * sends the field as last read.
     */
    private String customer_id;
    private String token;
    private File cutFile;
    /**
     * Stays null until getPhotoInfo answers with code 0; the address click and submission check it
     * before use.
     */
    private Audit_information_Resp.DataBean result;
    private List picturelist;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_management);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        toptitle.setText(R.string.credentials_management);

        // Html.fromHtml renders the font tag, so the special description shows in gray inside
        // brackets after the main text.
        String d  = getString(R.string.text_document_desc_2) + "<font color='#666666'>（" + getString(R.string.credentials_special_description) + ")</font>";
        tv_explain.setText(Html.fromHtml(d));

        customer_id = SPUtil.getString(DocumentManagementActivity.this, "customerid");
        loadinProgress = new KProgressView(this,true);
        token = SPUtil.getString(DocumentManagementActivity.this, "token");

        Log.e("321","------  customer_id " + customer_id);
        // The fetch only starts here and answers later on a callback, so the dialog is built
        // before any data arrives.
        information();
        addImage();
    }

    /*
        请求地址信息数据
     */
    private void information() {
        loadinProgress.show();
        // Re-reading the token picks up a value stored since onCreate.
        token = SPUtil.getString(DocumentManagementActivity.this, "token");
        String url = "https://www.shop.example/index.php?route=api/app_photo/getPhotoInfo";
        Map<String, String> map = new HashMap<>();
        map.put("customer_id", customer_id);
        map.put("api_token", token);
        //发送网络请求
        HttpsOkUtils.httpsOkUtilsPostRequest(this, url, map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                loadinProgress.dismiss();
                Log.e("321","-----------   e  " + e);
                Utils.showToastInUI(DocumentManagementActivity.this, "连接服务器超时");
            }

            @Override
            public void getResponse(String body) {
                Log.e("321","-----------   body  " + body);

                Gson gson = new Gson();
                // The response code picks the branch: 0 stores the data, -1 calls
                // Apitoken.gettoken and asks the user to retry, and any other code shows the
                // server's msg.
                Audit_information_Resp base_resp = gson.fromJson(body, Audit_information_Resp.class);

                // Dismissed before branching, so every response branch clears the spinner.
                loadinProgress.dismiss();
                if (base_resp.getCode() == 0) {
                     result = base_resp.getData();
                    initData();
                } else if (base_resp.getCode() == -1) {
                    Apitoken.gettoken(DocumentManagementActivity.this);
                    Utils.showToastInUI(DocumentManagementActivity.this ,"由于您长时间没有使用手机，请重试操作");
                } else {
                    Utils.showToastInUI(DocumentManagementActivity.this,base_resp.getMsg());
                }
            }
        });
    }

    /**
     * Fills the photo and address views from `result`; called after the fetch succeeds and again
     * after the address editor returns.
     */
    public void initData(){
        // Glide is only asked to load when a photo value exists; default60 shows while loading and
        // on failure.
        if(result.getDocument_photo_2()!= null){
            Glide.with(this).load(result.getDocument_photo_2()).placeholder(R.drawable.default60).error(R.drawable.default60).into(iv_add_image);
        }
        // A non-null last name decides whether the address card is shown at all.
        if(result.getAddress().getLastname() != null){
            rl_address.setVisibility(View.VISIBLE);
            // Last name then first name with no separator, so "A" and "B" display as "AB".
            tv_address_name.setText(result.getAddress().getLastname()+ result.getAddress().getFirstname());
            tv_address_number.setText(result.getAddress().getCustom_field().get_$1());
            // Country, zone, city and address_1 are joined with no separators.
            tv_address_detail.setText(result.getAddress().getCountry() + result.getAddress().getZone()
                    + result.getAddress().getCity() + result.getAddress().getAddress_1());
        }else {
            rl_address.setVisibility(View.GONE);
        }

    }

    /*
        提交地址信息
     */
    private void setPhotoInfoSubmission() {
       // Without a successful getPhotoInfo response or without a custom field there is no
       // address to send, so the user is asked to pick one and nothing is posted.
       if (result == null || result.getAddress().getCustom_field()==null){
           Utils.showToastInUI(DocumentManagementActivity.this,"请选择收货地址");
           return;
       }
        // Nests the get_$1 value as {"address":{"1":X}}, which Gson turns into the JSON string
        // sent as custom_field.
        HashMap<String,String> map0 = new HashMap<>();
        map0.put("1",result.getAddress().getCustom_field().get_$1());
        HashMap<String,Object> map2 = new HashMap<>();
        map2.put("address", map0);

        Gson gson = new Gson();
        String json = gson.toJson(map2);

        loadinProgress.show();
        token = SPUtil.getString(DocumentManagementActivity.this, "token");
        String url = "https://www.shop.example/index.php?route=api/app_photo/submission";
        Map<String, String> map = new HashMap<>();
        map.put("customer_id", customer_id);
        map.put("api_token", token);
        map.put("firstname", result.getAddress().getFirstname());
        map.put("lastname", result.getAddress().getLastname());
        map.put("address_1", result.getAddress().getAddress_1());
        map.put("address_2", result.getAddress().getAddress_2());
        map.put("city", result.getAddress().getCity());
        map.put("postcode", result.getAddress().getPostcode());
        map.put("country", result.getAddress().getCountry());
        map.put("country_id", result.getAddress().getCountry_id());
        map.put("zone", result.getAddress().getZone());
        map.put("zone_id", result.getAddress().getZone_id());
        // default_id is sent as its decimal text, so 3 becomes "3".
        map.put("default_id", String.format("%d",result.getAddress().getDefault_id()));
        map.put("custom_field", json);

        //发送网络请求
        HttpsOkUtils.httpsOkUtilsPostRequest(this, url, map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                loadinProgress.dismiss();
                Log.e("321","-----------   e  " + e);
                Utils.showToastInUI(DocumentManagementActivity.this, "连接服务器超时");
            }

            @Override
            public void getResponse(String body) {
                Log.e("321","-----------   body  " + body);

                Gson gson = new Gson();
                Audit_information_Resp base_resp = gson.fromJson(body, Audit_information_Resp.class);

                loadinProgress.dismiss();
                // On code 0 the verification screen opens and this one finishes, so Back does not
                // return to it.
                if (base_resp.getCode() == 0) {
                    Intent intent1 = new Intent(DocumentManagementActivity.this,DocumentVerificationActivity.class);
                    startActivity(intent1);
                    finish();
                } else if (base_resp.getCode() == -1) {
                    Apitoken.gettoken(DocumentManagementActivity.this);
                    Utils.showToastInUI(DocumentManagementActivity.this ,"由于您长时间没有使用手机，请重试操作");
                } else {
                    Utils.showToastInUI(DocumentManagementActivity.this,base_resp.getMsg());
                }
            }
        });
    }

    /*
        添加图片
     */
    public void addImage() {
        //底部弹出框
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
        s.add("相机");
        s.add("相册");
        dialog1.setDataList(s);
    }

    /*
            相册
         */
    private void getPhoto() {
        // The gallery opens only when all five listed permissions are granted; otherwise the user
        // gets a toast.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA).build(), new AcpListener() {
            //权限请求
            @Override
            public void onGranted() {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, PHOTO_REQUEST);
            }
            @Override
            public void onDenied(List<String> permissions) {
                Log.e("321", "------    666666  ");
                Utils.showToastInUI(DocumentManagementActivity.this, "请打开拍照权限才能开启拍照或相册功能");
            }
        });
    }

    /*
        相机
     */
    private void getCamera() {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA).build(), new AcpListener() {
            //权限请求
            @Override
            public void onGranted() {
                // The camera writes the full-size photo to file2.jpg in the external storage root
                // through a FileProvider URI.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                String packageName = DocumentManagementActivity.this.getApplicationContext().getPackageName();
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                        DocumentManagementActivity.this, packageName + ".provider", new File(Environment.getExternalStorageDirectory(), "file2.jpg")));
                startActivityForResult(intent, CAMERA_REQUEST);
            }
            @Override
            public void onDenied(List<String> permissions) {
                Log.e("321", "------    666666  ");
                Utils.showToastInUI(DocumentManagementActivity.this, "请打开拍照权限才能开启拍照或相册功能");
            }
        });
    }

    /**
     * Opens the system crop action on the file's media URI with a 2:1 frame and a 400x200 output;
     * the path argument is only logged.
     */
    public void getCropIntent(Context context, File file, Uri path) {
        Log.e("321", "-------   裁剪的uri " + path);
        Intent intent = new Intent("com.android.camera.action.CROP");
        // 下面这个crop = true是设置在开启的Intent中设置显示的VIEW可裁剪
        Uri uri = getImageContentUri(context, file);
        intent.setDataAndType(uri, "image/*");

        // aspectX,aspectY 是宽高的比例
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 2);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, PHOTO_CLIP);

    }

    /**
     * Finds the MediaStore row whose DATA column equals the file's absolute path and returns its
     * content URI. If there is no row, it inserts one for an existing file, or returns null when
     * the file is missing.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        Log.e("321","执行了裁剪方法");
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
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
                return null;
            }
        }
    }

    //裁图剪
    private void photoClip(Uri uri) {
        Log.e("321", "-------   裁剪的uri " + uri);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 4); //aspectX:aspectY 裁剪框宽高比
        intent.putExtra("aspectY", 3);
        intent.putExtra("outputX", 400); // outputX:outputY 生成图片的像素
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);

        startActivityForResult(intent, PHOTO_CLIP);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address editor's result code 200 is read as an address; the return stops it
        // from falling into the gallery case that shares request code 1.
        if (requestCode == 1 && resultCode == 200){
            Address_NewList_Resp.ResultBean listBean = (Address_NewList_Resp.ResultBean) data.getSerializableExtra("paypalAddress");
            result.setAddress(listBean);
            initData();
            return;
        }
        switch (requestCode) {
            case PHOTO_REQUEST:
                // The gallery branch starts the crop, shows a preview and uploads the picked file
                // straight away. The crop result is uploaded again later under PHOTO_CLIP, so one
                // pick can cause two uploads.
                if (data != null) {          //裁图
                    Uri uri = data.getData();
                    photoClip(uri);
                    Glide.with(this).load(uri).placeholder(R.drawable.default60).error(R.drawable.default60).into(iv_add_image);
                    File file = getFileFromUri(uri, this);
                    if (file != null && file.exists()) {
                        uploadOk(file);
                    }
                }
                break;
            case CAMERA_REQUEST:     //照相机
                // Uploads file2.jpg from the external storage root, where getCamera asked the
                // camera to write the photo (the PHOTO_CLIP branch writes the same file). This
                // happens only for RESULT_OK and only if that file exists.
                if (resultCode == RESULT_OK) {
                    File file = new File(Environment.getExternalStorageDirectory() + "/file2.jpg");
                    if (file.exists()){
                        uploadOk(file);
                    }
                }
                break;
            case PHOTO_CLIP:  // 保存裁剪结果并上传
                if (data != null) {
                    // 上传
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The cropped bitmap from the "data" extra is saved as file2.jpg,
                        // overwriting any earlier camera photo there.
                        Bitmap bitmap = bundle.getParcelable("data");
                        try {
                            filepath = UploadUtil.saveFile(bitmap, Environment.getExternalStorageDirectory().toString(), "file2.jpg");
                        } catch (IOException e) {
                            Log.e("321", "-------   保存裁剪图片失败 " + e);
                            Utils.showToastInUI(DocumentManagementActivity.this, "上传失败");
                            // A failed save shows a toast and leaves the switch without calling
                            // uploadOk.
                            break;
                        }
                        if (filepath.exists()){
                            uploadOk(filepath);
                        }

                    }
                }
                break;
        }
    }

    /**
     * Turns a picked URI into a File: content URIs go through the media DATA column, file URIs use
     * their path, and any other scheme gives null.
     */
    public File getFileFromUri(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        switch (uri.getScheme()) {
            case "content":
                return getFileFromContentUri(uri, context);
            case "file":
                return new File(uri.getPath());
            default:
                return null;
        }
    }

    /**
     * Reads the DATA column of the first row; a null or empty path gives a null File, which the
     * gallery branch then skips.
     */
    private File getFileFromContentUri(Uri contentUri, Context context) {
        if (contentUri == null) {
            return null;
        }
        File file = null;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(
                contentUri, filePathColumn, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String filePath = cursor.getString(columnIndex);
            cursor.close();
            if (!TextUtils.isEmpty(filePath)) {
                file = new File(filePath);
            }
        }
        return file;
    }


    /**
     * 上传图片
     */
    private void uploadOk(File file) {

        // A new client is built for each upload.
        OkHttpClient client = new OkHttpClient.Builder().build();
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("key", "img")
                .addFormDataPart("file2", file.getName(), body)
                .addFormDataPart("customer_id", customer_id)
                .addFormDataPart("api_token", token)
                .addFormDataPart("photo_type", "2")
                .build();

        Request request = new Request.Builder()
                .url(OkHttpUtils.resolve("https://www.shop.example/index.php?route=api/app_photo/upload"))
                .post(requestBody)
                .build();
        loadinProgress.show();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadinProgress.dismiss();
                Utils.showToastInUI(getApplicationContext(), "上传失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The response body can be read only once, so it is kept as a string before Gson
                // parses it.
                String result = response.body().string();
                loadinProgress.dismiss();
                Gson gson = new Gson();
                Picture picture = gson.fromJson(result, Picture.class);
                if (picture.getCode() == 0) {
                    Utils.showToastInUI(getApplicationContext(), "上传成功");
                } else if (picture.getCode() == -1) {
                    Apitoken.gettoken(DocumentManagementActivity.this);
                    Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                } else {
                    Utils.showToastInUI(DocumentManagementActivity.this, picture.getMsg());
                }

            }
        });
    }


    /**
     * 图片转Base64,此方法不在主线程调用
     *
     * @param imagePath 图片绝对路径 ,如/stroage/emulated/0/temp.jpg
     * @return Base64 字符串，失败时为 null
     */
    public static String imageToBase64(String imagePath) {

        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }

        //读取图片字节数组
        InputStream in = null;
        byte[] data = null;
        try {
            in = new FileInputStream(imagePath);
            data = new byte[in.available()];
            int read = in.read(data);
            // Logs how many bytes the single read returned.
            Log.d("证件管理",String.format("%d",read));
            return Base64.encodeToString(data, Base64.DEFAULT);
        } catch (IOException e) {
            Thread.currentThread().interrupt();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        return null;
    }


    /**
     * Back and tv_back finish the screen and the image row opens the dialog. The address row opens
     * NewAddressActivity with paty "3" and the current address under request code 1, but does
     * nothing until `result` is loaded. The submit button runs the submission.
     */
    @OnClick({R.id.back, R.id.tv_back, R.id.ll_add_image,R.id.rl_address_write,R.id.bt_submission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_add_image: //选择图片
                dialog1.show();
                break;
            case R.id.rl_address_write:
                if (result == null) {
                    break;
                }
                Intent intent = new Intent(DocumentManagementActivity.this, NewAddressActivity.class);
                intent.putExtra("paty", "3");
                intent.putExtra("paypalAddress",result.getAddress());
                startActivityForResult(intent,1);
                break;
            case R.id.bt_submission:
                setPhotoInfoSubmission();
                break;
        }
    }
}
