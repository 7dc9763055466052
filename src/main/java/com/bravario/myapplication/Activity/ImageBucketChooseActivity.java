/*
 * Lists the device's pictures by folder, lets the user pick several, and sends the chosen paths to
 * the posting or review screen. In onCreate, loadBuckets fills buckets and bucketNames once from
 * the media store. The folder ListView and the picture GridView both read those collections, and
 * bucketImages shows which of the two is on screen (null means the folder list). Picks stay in
 * selected across folder switches and are capped at availableSize; showDone refreshes the counter
 * on the top-right button after every change. The folder list's click handler uses imageAdapter,
 * so initImageGrid must run before the user can tap a folder.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravario.myapplication.R;
import com.bravario.myapplication.model.ImageItem;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.CustomConstants;
import com.bravario.myapplication.utils.IntentConstants;
import com.bravario.myapplication.utils.Utils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * 相册选图: the device's pictures grouped by folder. A folder opens its pictures, where up to
 * "can_add_image_size" of them can be picked (across folders). Done hands the picks to the screen
 * that asked, as the "image_list" extra it reads when it starts: CommunityPostingActivity when
 * "Shipment_id" is "0", otherwise AletrEvaluateActivity for that parcel.
 */
public class ImageBucketChooseActivity extends AppCompatActivity {
    private TextView toptitle;
    private TextView faultrecoad;
    private ListView lvBucket;
    private GridView gvBucketImages;

    /**
     * Cap on picks, taken from the "can_add_image_size" extra, or CustomConstants.MAX_IMAGE_SIZE
     * when the extra is absent. A value of zero makes every tap show the limit toast.
     */
    private int availableSize;
    /**
     * Chooses the destination in finishChoose: "0" means a community post, and any other value,
     * including null, means a review for that parcel.
     */
    private String shipmentId;
    /**
     * Folder name to its picture paths, newest first; folders in the order their newest picture
     * was found.
     */
    private final Map<String, List<String>> buckets = new LinkedHashMap<>();
    /**
     * Folder names in the order they were first seen, so list position i maps to
     * buckets.get(bucketNames.get(i)).
     */
    private final List<String> bucketNames = new ArrayList<>();
    /**
     * Paths picked, in the order picked.
     */
    private final LinkedHashSet<String> selected = new LinkedHashSet<>();
    /**
     * Pictures of the open folder; null while the folder list shows.
     */
    private List<String> bucketImages;
    /**
     * Grid adapter, created in initImageGrid and refreshed when a folder opens or a pick changes.
     */
    private BaseAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagebucketchoose);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        // No view binding is generated for this screen, so its views are looked up directly.
        toptitle = findViewById(R.id.toptitle);
        faultrecoad = findViewById(R.id.faultrecoad);
        lvBucket = findViewById(R.id.lv_bucket);
        gvBucketImages = findViewById(R.id.gv_bucket_images);
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        };
        findViewById(R.id.back).setOnClickListener(back);
        findViewById(R.id.tv_back).setOnClickListener(back);
        faultrecoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishChoose();
            }
        });

        availableSize = getIntent().getIntExtra(IntentConstants.EXTRA_CAN_ADD_IMAGE_SIZE, CustomConstants.MAX_IMAGE_SIZE);
        shipmentId = getIntent().getStringExtra("Shipment_id");

        // The query runs synchronously here, before the adapters are attached, so both lists start
        // with their full counts.
        loadBuckets();
        initBucketList();
        initImageGrid();
        showBuckets();
    }

    /**
     * Reads every picture of the media store, newest first, into its folder.
     */
    private void loadBuckets() {
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // Rows come sorted by DATE_ADDED, newest first, so the first path added to each folder is
        // its newest picture and becomes that folder's cover.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // The resolver answers null when there is no media provider at all.
        if (cursor == null) {
            return;
        }
        // getColumnIndexOrThrow throws IllegalArgumentException if a requested column is missing
        // from the result.
        int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        int bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        while (cursor.moveToNext()) {
            String path = cursor.getString(dataColumn);
            String bucket = cursor.getString(bucketColumn);
            // Rows without a file path are skipped, since there would be nothing to load or return
            // for them.
            if (path == null) {
                continue;
            }
            // Without a display name, the name of the parent directory is used; for example,
            // /storage/emulated/0/DCIM/Camera/a.jpg falls under "Camera".
            if (bucket == null) {
                bucket = new File(path).getParentFile().getName();
            }
            List<String> images = buckets.get(bucket);
            // A folder's first picture creates its list and records its name, which keeps
            // bucketNames and buckets in step.
            if (images == null) {
                images = new ArrayList<>();
                buckets.put(bucket, images);
                bucketNames.add(bucket);
            }
            images.add(path);
        }
        cursor.close();
    }

    private void initBucketList() {
        lvBucket.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return bucketNames.size();
            }

            @Override
            public Object getItem(int position) {
                return bucketNames.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                CommonViewHolder holder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_image_bucket);
                ImageView ivCover = holder.getView(R.id.iv_bucket_cover, ImageView.class);
                TextView tvName = holder.getView(R.id.tv_bucket_name, TextView.class);
                TextView tvCount = holder.getView(R.id.tv_bucket_count, TextView.class);
                List<String> images = buckets.get(bucketNames.get(position));
                // A folder's list is created together with its first path, so index 0 always
                // exists; by the query order it is the folder's newest picture.
                Glide.with(ImageBucketChooseActivity.this).load(new File(images.get(0)))
                        .placeholder(R.drawable.default60).error(R.drawable.default60)
                        .centerCrop().into(ivCover);
                tvName.setText(bucketNames.get(position));
                // The count comes from the home_album_count format, with the folder's size as its
                // argument.
                tvCount.setText(getString(R.string.home_album_count, images.size()));
                return holder.converView;
            }
        });
        lvBucket.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opening a folder only swaps the list the grid adapter reads;
                // notifyDataSetChanged then redraws the grid with that folder's pictures.
                bucketImages = buckets.get(bucketNames.get(position));
                toptitle.setText(bucketNames.get(position));
                lvBucket.setVisibility(View.GONE);
                gvBucketImages.setVisibility(View.VISIBLE);
                imageAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initImageGrid() {
        imageAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // Zero while the folder list is showing, so the hidden grid draws nothing.
                return bucketImages == null ? 0 : bucketImages.size();
            }

            @Override
            public Object getItem(int position) {
                return bucketImages.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                CommonViewHolder holder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_image_choose);
                ImageView ivImage = holder.getView(R.id.iv_choose_image, ImageView.class);
                CheckBox cbChoose = holder.getView(R.id.cb_choose_image, CheckBox.class);
                String path = bucketImages.get(position);
                Glide.with(ImageBucketChooseActivity.this).load(new File(path))
                        .placeholder(R.drawable.default60).error(R.drawable.default60)
                        .centerCrop().into(ivImage);
                // The checked state is recomputed from selected on every bind, so a recycled cell
                // never keeps another picture's tick.
                cbChoose.setChecked(selected.contains(path));
                return holder.converView;
            }
        };
        gvBucketImages.setAdapter(imageAdapter);
        gvBucketImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = bucketImages.get(position);
                // A tap toggles the pick: a picked path is removed even at the cap, but a new one
                // is added only below availableSize. For example, with availableSize 3 and three
                // pictures picked, a fourth tap shows the limit toast and leaves selected
                // unchanged.
                if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() < availableSize) {
                    selected.add(path);
                } else {
                    Utils.showToastInUI(ImageBucketChooseActivity.this, getString(R.string.home_album_max, availableSize));
                    // Returning here skips the redraw and the counter update, since nothing
                    // changed.
                    return;
                }
                imageAdapter.notifyDataSetChanged();
                showDone();
            }
        });
    }

    private void showBuckets() {
        // Clearing bucketImages marks the folder list as showing; goBack and the grid adapter both
        // test it.
        bucketImages = null;
        toptitle.setText(R.string.home_album);
        gvBucketImages.setVisibility(View.GONE);
        lvBucket.setVisibility(View.VISIBLE);
        showDone();
    }

    private void showDone() {
        // The counter text is built from the number of picks so far and the cap, for example 2 of
        // 5.
        faultrecoad.setText(getString(R.string.home_album_done, selected.size(), availableSize));
    }

    /**
     * From a folder's pictures back to the folder list; from the list, closes without picking.
     */
    private void goBack() {
        if (bucketImages != null) {
            showBuckets();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through goBack, so it first steps out of an open folder before it leaves the
        // screen; returning true stops the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Restarts the asking screen with the picks. CLEAR_TOP replaces the copy of it below this one
     * instead of stacking a second; the new copy keeps the pictures it already had, since they
     * live in its static list, and adds these.
     */
    private void finishChoose() {
        // Done with nothing picked only shows a warning and keeps the screen open.
        if (selected.size() == 0) {
            Utils.showToastInUI(this, getString(R.string.home_album_choose_picture));
            return;
        }
        ArrayList<ImageItem> imageList = new ArrayList<>();
        // A LinkedHashSet iterates in insertion order, so the receiving screen gets the pictures
        // in the order they were tapped.
        for (String path : selected) {
            ImageItem item = new ImageItem();
            item.sourcePath = path;
            imageList.add(item);
        }
        Intent intent;
        if ("0".equals(shipmentId)) {
            intent = new Intent(this, CommunityPostingActivity.class);
        } else {
            intent = new Intent(this, AletrEvaluateActivity.class);
            // The parcel id is passed on so the review screen opens again for the same parcel.
            intent.putExtra("Shipment_id", shipmentId);
        }
        intent.putExtra(IntentConstants.EXTRA_IMAGE_LIST, imageList);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
