/*
 * Draws each row of a color list from a list of maps: the map's "Name" string goes into the row's
 * text view and its "Icon" value is set as the image resource. Rows come from list_item_layout,
 * inflated through the owning menuGraphRangeSetup's layout inflater.
 */
package com.evveNex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ColorListAdapter extends SimpleAdapter {
    final menuGraphRangeSetup rangeSetup;
    public ColorListAdapter(menuGraphRangeSetup rS,Context context,
                            List<?extends Map<String,Object>> data,
                            String[] from,int[] to) {
        super(context,data,R.layout.list_item_layout,from,to);
        rangeSetup = rS;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View icons = convertView;
        // A recycled row is reused as it is; only when none is passed is a new row inflated, with
        // no parent attached.
        if(icons ==null)
            icons = rangeSetup.getLayoutInflater().inflate(R.layout.list_item_layout, null);
        // The cast assumes every item in the data list is a HashMap, and "Icon" must hold a
        // non-null Integer resource id, or the unboxing below throws.
        HashMap<String,Object> map = (HashMap<String,Object>)getItem(position);

        TextView text = (TextView)icons.findViewById(R.id.tv_name);
        text.setText((String)map.get("Name"));

        ImageView imageView = (ImageView)icons.findViewById(R.id.iv_icon);
        imageView.setImageResource((Integer)map.get("Icon"));			

        return icons;
    }
}
