/*
 * Adapts a list of DataModel2 to row2 views, each showing one image whose background is the
 * model's getImg resource. getView reuses recycled rows through a ViewHolder kept in the row's
 * tag. It tags the image with its position and slides each row in from below or above, depending
 * on scroll direction. onClick reads that position tag back and shows a Snackbar with the item's
 * feature text.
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

public class Custom2 extends ArrayAdapter<DataModel2> implements View.OnClickListener {

    /**
     * Holds the same list reference that is passed to the ArrayAdapter superclass.
     */
    private ArrayList<DataModel2> dataSet;
    Context mContext;

    // View lookup cache
    private static class ViewHolder {
        ImageView info;

    }

    public Custom2(ArrayList<DataModel2> data, Context context) {
        super(context, R.layout.row2, data);
        this.dataSet = data;
        this.mContext = context;

    }

    @Override
    public void onClick(View v) {

        // This relies on getView having set the clicked view's tag to an Integer position; any
        // other tag type fails the cast.
        int position = (Integer) v.getTag();
        DataModel2 dataModel = getItem(position);

        // Only item_info2 is handled; clicks from any other view id do nothing.
        switch (v.getId()) {
            case R.id.item_info2:
                Snackbar.make(v, "Release date " + dataModel.getFeature(), Snackbar.LENGTH_LONG)
                        .setAction("No action", null).show();
                break;
        }
    }

    /**
     * Position of the last row drawn, shared by all rows and starting at -1, so the first row
     * always counts as moving down.
     */
    private int lastPosition = -1;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        DataModel2 dataModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        final View result;

        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder is stored in the tag for later reuse.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.row2, parent, false);
            viewHolder.info = convertView.findViewById(R.id.item_info2);

            result = convertView;

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            result = convertView;
        }

        // For example, drawing position 5 after 4 loads up_from_bottom, while going back to 3
        // after 5 loads down_from_top.
        Animation animation = AnimationUtils.loadAnimation(mContext, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        result.startAnimation(animation);
        lastPosition = position;

        // The position is stored on the image so that onClick can find the matching item.
        viewHolder.info.setTag(position);
        viewHolder.info.setBackgroundResource(dataModel.getImg());


        // Return the completed view to render on screen
        return convertView;
    }
}
