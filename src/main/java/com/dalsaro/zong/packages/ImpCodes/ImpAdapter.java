/*
 * Turns each important-code entry into a list row with its code and label. getView reuses the row
 * the list offers when there is one and otherwise inflates the row layout. It keeps the row's two
 * text views in a ViewHolder set as the row's tag, then writes the item's code and label into
 * them.
 */
package com.dalsaro.zong.packages.ImpCodes;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalsaro.zong.packages.R;

import java.util.ArrayList;

/**
 * Binds ImpDataProvider items to rows showing the label and its code.
 */
public class ImpAdapter extends ArrayAdapter<ImpDataProvider> {

    private Context context;
    private int layoutResourceId;
    private ArrayList<ImpDataProvider> data = new ArrayList<ImpDataProvider>();

    public ImpAdapter(Context context, int layoutResourceId, ArrayList<ImpDataProvider> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // views are looked up only this once.
        if (row == null) {
            // The context is cast to Activity, so this adapter must be built with an Activity.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.Code = row.findViewById(R.id.code);
            holder.Label = row.findViewById(R.id.label);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        // Reads from the list passed to the constructor, so position must be below that list's
        // size.
        ImpDataProvider item = data.get(position);
        holder.Code.setText(item.getCode());
        holder.Label.setText(item.getLabel());
        return row;
    }

    static class ViewHolder {
        TextView Code;
        TextView Label;
    }
}
