/*
 * Fills Title_Text_Adapter's hooks to list every section as its title over its stored text, in
 * rows that do not react to taps.
 */
package so.ateya.ahmed.feqh_muasar.adapters;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import so.ateya.ahmed.feqh_muasar.database.BookItems;

/**
 * Every section of the book, its title and its text as stored.
 */
public class Tashkeel_Adapter extends Title_Text_Adapter {

    public Tashkeel_Adapter(Context context, List<BookItems> list) {
        super(context, list);
    }

    @Override
    String title(BookItems item) {
        return item.getTitle();
    }

    @Override
    String text(BookItems item) {
        return item.getDetails();
    }

    @Override
    Intent open(BookItems item) {
        // Null tells Title_Text_Adapter to start nothing.
        return null;
    }
}
