/*
 * List adapter for a drop-down of key-value options. Each row shows an option's value, and the
 * selected row is coloured differently from the others. setSelectedIndex and setOptions replace
 * state and then call notifyDataSetChanged so the attached list redraws. getView recycles rows
 * through a ViewHolder kept in the view's tag and hands text and colour to bindView.
 */
package com.fenvatro.wifi.ui.personalcenter.failure;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvatro.wifi.R;

import java.util.List;

public class FilterOptionAdapter extends BaseAdapter {
    private Context context;
    private List<KeyValuePair> options;
    /**
     * Starts on the first option. When set to -1, bindView leaves the text colour as it is, so a
     * recycled row keeps whatever colour it last had.
     */
    private int selectedIndex = 0;

    public FilterOptionAdapter(Context context, List<KeyValuePair> options) {
        this.context = context;
        this.options = options;
    }

    public void setSelectedIndex(int selectedIndex) {

        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_drop_down_option, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        bindView(position, holder);

        return convertView;
    }

    public void setOptions(List<KeyValuePair> options) {
        this.options = options;

        notifyDataSetChanged();
    }

    private void bindView(int position, ViewHolder holder) {
        // getCount bounds position to the current options list, so the lookup stays in range until
        // options is replaced.
        holder.titleView.setText(options.get(position).getValue());

        if (this.selectedIndex != -1) {
            if (this.selectedIndex == position) {
                holder.titleView.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.c2, null));
            } else {
                holder.titleView.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.color_999999, null));
            }
        }
    }

    static class ViewHolder {
        TextView titleView;

        ViewHolder(View v) {
            titleView = v.findViewById(R.id.text);
        }
    }
}
