/*
 * List-row view holder that attaches itself to its row view as the tag and caches findViewById
 * results by id, so recycled rows skip repeated lookups.
 */
package com.bravario.myapplication.utils;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

public class CommonViewHolder {

    public View converView;

    private SparseArray<View> cache = new SparseArray<View>();

    public CommonViewHolder(View view) {
        this.converView = view;
        converView.setTag(this);
    }

    public <T extends View> T getView(int id, Class<T> type) {
        View view = cache.get(id);

        if (view == null) {
            view = converView.findViewById(id);
            cache.put(id, view);
        }
        // The class argument only drives type inference; the cast is unchecked, so a wrong type
        // fails where the result is used.
        return (T) cache.get(id);
    }

    public static CommonViewHolder getCommonViewHolder(View convertView, Context context, int layoutId) {
        if(convertView == null){
            convertView = View.inflate(context, layoutId, null);
            new CommonViewHolder(convertView);
        }
        // A non-null convertView must have been made here, since the holder is read back from its
        // tag.
        return (CommonViewHolder) convertView.getTag();
    }
}
