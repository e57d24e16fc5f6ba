/*
 * Adapts a list of DataModel to myrow_item views, each showing one image whose background is the
 * model's getImg resource. getView recycles rows through a ViewHolder kept in the row's tag. It
 * tags the image with its position and animates each row in from below or above, depending on
 * whether the position rose or fell. onClick reads the position tag and shows a Snackbar with that
 * item's feature.
 */
package so.ateya.ahmed.feqh_muasar.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import so.ateya.ahmed.feqh_muasar.R;

public class CustomAdapter extends ArrayAdapter<DataModel> implements View.OnClickListener {

    /**
     * Holds the same list reference handed to the ArrayAdapter superclass.
     */
    private ArrayList<DataModel> dataSet;
    Context mContext;

    // View lookup cache
    private static class ViewHolder {
        ImageView info;

    }

    public CustomAdapter(ArrayList<DataModel> data, Context context) {
        super(context, R.layout.myrow_item, data);
        this.dataSet = data;
        this.mContext = context;

    }

    @Override
    public void onClick(View v) {

        // This expects the view's tag to be the Integer position set in getView; any other tag
        // fails the cast.
        int position = (Integer) v.getTag();
        DataModel dataModel = getItem(position);

        // Only item_info is handled; clicks from any other id are ignored.
        switch (v.getId()) {
            case R.id.item_info:
                Snackbar.make(v, "Release date " + dataModel.getFeature(), Snackbar.LENGTH_LONG)
                        .setAction("No action", null).show();
                break;
        }
    }

    /**
     * Index of the previously drawn row, shared across all rows and starting at -1, so the first
     * getView treats its row as moving downward.
     */
    private int lastPosition = -1;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        DataModel dataModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        final View result;

        // A new row is inflated only when nothing is recycled. Its holder goes in the tag so later
        // calls skip findViewById.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.myrow_item, parent, false);
            viewHolder.info = convertView.findViewById(R.id.item_info);

            result = convertView;

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            result = convertView;
        }

        // Moving from position 7 to 8 gives up_from_bottom, and moving from 8 back to 2 gives
        // down_from_top.
        Animation animation = AnimationUtils.loadAnimation(mContext, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        result.startAnimation(animation);
        lastPosition = position;

        // The position goes on the image so onClick can look up this row's item.
        viewHolder.info.setTag(position);
        viewHolder.info.setBackgroundResource(dataModel.getImg());


        // Return the completed view to render on screen
        return convertView;
    }
}
