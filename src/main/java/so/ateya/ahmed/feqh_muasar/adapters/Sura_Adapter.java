package so.ateya.ahmed.feqh_muasar.adapters;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import so.ateya.ahmed.feqh_muasar.activies.Bab_Activity;
import so.ateya.ahmed.feqh_muasar.database.BookItems;

/**
 * The book's chapters. A tap opens the chapter's babs; the star stores the chapter's favourite flag.
 */
public class Sura_Adapter extends Title_Fav_Adapter {

    public Sura_Adapter(Context context, List<BookItems> list) {
        // Style 1 gives white rows with black titles.
        this(context, list, 1);
    }

    public Sura_Adapter(Context context, List<BookItems> list, int style) {
        super(context, list, style);
    }

    @Override
    String title(BookItems item) {
        return item.getStitle();
    }

    @Override
    boolean isFavorite(BookItems item) {
        // Reads the stored chapter row, not the item, so the star matches the database even when
        // the list predates a change.
        return dbHelper.getChapterTitle(item.getSid()).getSfav() == 1;
    }

    @Override
    void setFavorite(BookItems item, boolean favorite) {
        // Written as soon as the star changes: 1 for favourite, 0 otherwise.
        dbHelper.updatefav2(item.getSid(), favorite ? 1 : 0);
    }

    @Override
    void open(BookItems item) {
        Intent intent = new Intent(mContext, Bab_Activity.class);
        intent.putExtra("sid", item.getSid());
        intent.putExtra("sfav", item.getSfav());
        intent.putExtra("stitle", item.getStitle());
        // Sura_Activity hands in the application context, which needs a new task to start an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
