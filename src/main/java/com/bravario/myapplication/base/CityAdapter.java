/*
 * Adapts a list of city beans to rows built in code by createRow and reused through a ViewHolder
 * stored in each row's tag. getView shows the index-letter header only on the first row that has
 * the row's letter: it finds that row with getSectionForPosition and then getPositionForSection.
 * getPositionForSection is a linear scan, so the letter groups are only together when the list is
 * sorted by sort letters. updateListView swaps the list and redraws.
 */
package com.bravario.myapplication.base;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravario.myapplication.bean.City_Resp;

import java.util.List;

/**
 * Rows of the city picker: the Chinese name with the Latin name beside it, and the index letter
 * as a header over the first city of each letter.
 */
public class CityAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Not final, because updateListView replaces it; it is held by reference, not copied.
     */
    private List<City_Resp.ResultBean> list;

    public CityAdapter(Context mContext, List<City_Resp.ResultBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Shows another list (e.g. a filtered one).
     */
    public void updateListView(List<City_Resp.ResultBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is built only when there is no view to reuse; a reused row already has its
        // holder in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = createRow(holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        City_Resp.ResultBean city = list.get(position);

        // Example with sort letters A, A, B: at row 1 the section is 'A' (65), and the first 'A'
        // row is 0, not 1, so the header is hidden. At row 2 the section is 'B', whose first row
        // is 2, so the header "B" is shown.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(city.getSortLetters());
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        String nameCn = city.getName_cn();
        String name = city.getName();
        // Falls back to the Latin name when there is no Chinese name.
        holder.tvTitle.setText(TextUtils.isEmpty(nameCn) ? name : nameCn);
        // The Latin name is shown only when it adds something.
        holder.tvName.setText(TextUtils.isEmpty(nameCn) || TextUtils.equals(nameCn, name) ? "" : name);
        return convertView;
    }

    /**
     * Index letter (as a char) of the row at position.
     */
    public int getSectionForPosition(int position) {
        // Returns the first letter's char code, e.g. "B" gives 66; the sort letters must be
        // non-empty.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * First row whose index letter is section (a char), or -1 when no row has it.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String letters = list.get(i).getSortLetters();
            // The letter is upper-cased before the match, so "b" also matches section 66.
            if (letters.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        // No row is at position -1, so getView then shows no header.
        return -1;
    }

    private View createRow(ViewHolder holder) {
        float density = mContext.getResources().getDisplayMetrics().density;
        // 12 dp in pixels, e.g. 24 px at density 2; the header then gets pad/3 = 8 px above and
        // below.
        int pad = (int) (12 * density);

        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.VERTICAL);

        holder.tvLetter = new TextView(mContext);
        holder.tvLetter.setBackgroundColor(Color.parseColor("#EEEEEE"));
        holder.tvLetter.setTextColor(Color.parseColor("#999999"));
        holder.tvLetter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        holder.tvLetter.setPadding(pad, pad / 3, pad, pad / 3);
        // The full-width header sits above the name line in the vertical row.
        row.addView(holder.tvLetter, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout line = new LinearLayout(mContext);
        line.setOrientation(LinearLayout.HORIZONTAL);
        line.setGravity(Gravity.CENTER_VERTICAL);
        line.setPadding(pad, pad, pad, pad);
        holder.tvTitle = new TextView(mContext);
        holder.tvTitle.setTextColor(Color.parseColor("#333333"));
        holder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        line.addView(holder.tvTitle);
        holder.tvName = new TextView(mContext);
        holder.tvName.setTextColor(Color.parseColor("#999999"));
        holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // The left padding is the gap between the title and the Latin name on the same line.
        holder.tvName.setPadding(pad, 0, 0, 0);
        line.addView(holder.tvName);
        row.addView(line, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /**
     * Filled once in createRow and found again through the row's tag.
     */
    private static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        TextView tvName;
    }
}
