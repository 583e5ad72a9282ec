/*
 * Binds each OfferDataProvider to a row inflated from the given layout, showing its title, volume
 * and price in the text views kept by a ViewHolder. When the ListView hands back a row to reuse,
 * the holder is read from the row's tag, so the views are looked up only when a row is first
 * inflated.
 */
package com.dalsaro.zong.packages.Offers;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalsaro.zong.packages.R;

import java.util.ArrayList;

public class OfferAdapter extends ArrayAdapter<OfferDataProvider> {
    private ArrayList<OfferDataProvider> data = new ArrayList<>();
    private int layoutResourceId;
    private Context context;

    public OfferAdapter(Context context, int layoutResourceId, ArrayList<OfferDataProvider> data) {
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
            // The Context is cast to Activity to get its inflater, so passing any other kind of
            // Context throws ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.Title = row.findViewById(R.id.pkg_title);
            holder.Price = row.findViewById(R.id.price);
            holder.Volume = row.findViewById(R.id.volume);
            holder.Activate = row.findViewById(R.id.activate);
            // The else branch reads this tag back when a row is reused, so a recycled row must
            // come from this same adapter.
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        OfferDataProvider item = data.get(position);
        holder.Title.setText(item.getTitle());
        holder.Price.setText(item.getPrice());
        holder.Volume.setText(item.getVolume());
        // This replaces the plain price set two lines above, so a price of "500" shows as "Rs.
        // 500/-".
        holder.Price.setText("Rs. "+item.getPrice()+"/-");
        return row;
    }

    static class ViewHolder {
        TextView Title;
        TextView Price;
        TextView Volume;
        TextView Activate;
    }
}
