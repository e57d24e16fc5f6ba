package so.ateya.ahmed.feqh_muasar.adapters;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import so.ateya.ahmed.feqh_muasar.activies.Tafseer_Activity;
import so.ateya.ahmed.feqh_muasar.database.BookItems;

/**
 * The babs that carry a note: the bab's title and its note. A tap opens the bab's sections.
 */
public class Bab_Note_Adapter extends Title_Text_Adapter {

    public Bab_Note_Adapter(Context context, List<BookItems> list) {
        super(context, list);
    }

    @Override
    String title(BookItems item) {
        return item.getBtitle();
    }

    @Override
    String text(BookItems item) {
        return item.getBnote();
    }

    @Override
    Intent open(BookItems item) {
        Intent intent = new Intent(mContext, Tafseer_Activity.class);
        intent.putExtra("bid", item.getBid());
        intent.putExtra("btitle", item.getBtitle());
        // Title_Text_Adapter adds the new-task flag and starts this. bid and btitle are the same
        // extras Bab_Adapter sends to this screen.
        return intent;
    }
}
