/*
 * Feeds a grid of picked images for a publish screen and appends a trailing add-picture cell while
 * fewer than nine images are held. getCount and isShowAddItem together decide where that cell
 * goes. getView reuses rows through a ViewHolder tag and loads image thumbnails through
 * ImageDisplayer.
 */
package com.bravario.myapplication.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bravario.myapplication.R;
import com.bravario.myapplication.model.ImageItem;
import com.bravario.myapplication.utils.ImageDisplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * @brief 	发布商品中的图片适配器
 */
public class ImagePublishAdapter extends BaseAdapter {
	private  Context mContext;
	private List<ImageItem> mDataList = new ArrayList<ImageItem>();

	public ImagePublishAdapter(Context context, List<ImageItem> dataList) {
		this.mContext = context;
		this.mDataList = dataList;
	}

	@Override
	public int getCount() {
		// Example: three images give four cells, with positions 0 to 2 showing images and position
		// 3 the add button; a null list yields only the add cell; nine images give nine cells and
		// no add cell.
		if (mDataList == null) {
			return 1;
		} else if (mDataList.size() == 9) {
			return 9;
		} else {
			return (mDataList.size() + 1);
		}
	}

	@Override
	public Object getItem(int position) {
		if (mDataList != null) {
			if(mDataList.size() == 9){
				return mDataList.get(position);
			}else{
				// Below nine images, items are shifted by one, so position 0 and any position past
				// the list size return null.
				if (position - 1 >= 0 && position <= mDataList.size()) {
					return mDataList.get(position - 1);
				} else {
					return null;
				}

			}
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_publish, null);
			holder = new ViewHolder();
			holder.item_grid_image = (ImageView) convertView.findViewById(R.id.item_grid_image);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}

		if(isShowAddItem(position)){
			holder.item_grid_image.setImageResource(R.drawable.btn_add_pic);
		}else {
			ImageItem item = mDataList.get(position);
			ImageDisplayer.getInstance(mContext).displayBmp(holder.item_grid_image, item.thumbnailPath, item.sourcePath);
		}

		return convertView;
	}
	/**
	 * 该位置是否显示添加图片按钮
	 */
	private boolean isShowAddItem(int position){
		int size = mDataList == null ? 0 : mDataList.size();
		return position == size;
	}
	private class ViewHolder {
		ImageView item_grid_image;
	}
}
