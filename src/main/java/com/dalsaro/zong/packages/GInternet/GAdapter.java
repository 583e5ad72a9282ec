/*
 * Binds each GDataProvider in a list to a row view inflated from a given layout, filling its
 * title, volume and price text views. A newly inflated row keeps its looked-up views in a
 * ViewHolder stored as its tag, so a row handed back for reuse skips the layout search.
 */
package com.dalsaro.zong.packages.GInternet;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalsaro.zong.packages.R;

import java.util.ArrayList;

public class GAdapter extends ArrayAdapter<GDataProvider> {

    private Context context;
    private int layoutResourceId;
    private ArrayList<GDataProvider> data = new ArrayList<GDataProvider>();



    public GAdapter(Context context, int layoutResourceId, ArrayList<GDataProvider> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;

        if (row == null) {
            // The context must be an Activity, because its inflater is reached through a cast; any
            // other Context throws ClassCastException here.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.Title = row.findViewById(R.id.pkg_title);
            holder.Price = row.findViewById(R.id.price);
            holder.Volume = row.findViewById(R.id.volume);
            holder.Activate = row.findViewById(R.id.activate);
            // Storing the holder as the row's tag lets a recycled row skip the findViewById
            // lookups.
            row.setTag(holder);

        } else {
            holder = (ViewHolder) row.getTag();
        }

        GDataProvider item = data.get(position);



        holder.Title.setText(item.getTitle());
        holder.Price.setText(item.getPrice());
        holder.Volume.setText(item.getVolume());

        // Price is shown with a currency prefix and suffix, so a price of "50" reads "Rs. 50/-".
        holder.Price.setText("Rs. " +item.getPrice() + "/-");


        return row;

    }

    static class ViewHolder {
        TextView Activate;
        TextView Title;
        TextView Volume;
        TextView Price;

    }
}
