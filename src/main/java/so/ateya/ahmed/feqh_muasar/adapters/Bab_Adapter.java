/*
 * Fills Title_Fav_Adapter's hooks for babs. The row shows btitle, the star reads and writes bfav
 * in the babs table by bid, and a tap starts Tafseer_Activity with the bab's bid and title.
 */
package so.ateya.ahmed.feqh_muasar.adapters;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import so.ateya.ahmed.feqh_muasar.activies.Tafseer_Activity;
import so.ateya.ahmed.feqh_muasar.database.BookItems;

/**
 * A chapter's babs, or the favourite babs. A tap opens the bab's sections; the star stores the
 * bab's favourite flag.
 */
public class Bab_Adapter extends Title_Fav_Adapter {

    public Bab_Adapter(Context context, List<BookItems> list) {
        this(context, list, 1);
    }

    public Bab_Adapter(Context context, List<BookItems> list, int style) {
        super(context, list, style);
    }

    @Override
    String title(BookItems item) {
        return item.getBtitle();
    }

    @Override
    boolean isFavorite(BookItems item) {
        // Reads the flag from the table on each bind rather than the item's bfav, so a change made
        // on another screen shows here.
        return dbHelper.getBabItemsfav(item.getBid()).getBfav() == 1;
    }

    @Override
    void setFavorite(BookItems item, boolean favorite) {
        dbHelper.update_Babfav(item.getBid(), favorite ? 1 : 0);
    }

    @Override
    void open(BookItems item) {
        Intent intent = new Intent(mContext, Tafseer_Activity.class);
        intent.putExtra("bid", item.getBid());
        intent.putExtra("btitle", item.getBtitle());
        // Needed when mContext is not an activity, because starting an activity from another
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
