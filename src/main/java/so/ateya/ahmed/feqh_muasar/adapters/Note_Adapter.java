/*
 * Fills Title_Text_Adapter's hooks for sections that carry a note. Each row shows the section's
 * title over its note, and a tap builds the intent that opens Details.
 */
package so.ateya.ahmed.feqh_muasar.adapters;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import so.ateya.ahmed.feqh_muasar.activies.Details;
import so.ateya.ahmed.feqh_muasar.database.BookItems;

/**
 * The sections that carry a note: the section's title and its note. A tap opens the section.
 */
public class Note_Adapter extends Title_Text_Adapter {

    public Note_Adapter(Context context, List<BookItems> list) {
        super(context, list);
    }

    @Override
    String title(BookItems item) {
        return item.getTitle();
    }

    @Override
    String text(BookItems item) {
        return item.getNote();
    }

    @Override
    Intent open(BookItems item) {
        Intent intent = new Intent(mContext, Details.class);
        // Details loads the section by "id" and puts "mtitle" in its title bar.
        intent.putExtra("id", item.getId());
        intent.putExtra("mtitle", item.getTitle());
        intent.putExtra("stitle", item.getCate());
        intent.putExtra("back", 2);
        return intent;
    }
}
