package so.ateya.ahmed.feqh_muasar.database;

import android.content.Context;

/**
 * Kept for the screens that construct it; favourites are read and stored through DatabaseHelper.
 */
public class FavoriteDbHelper2 {
    /**
     * Does nothing with the context and holds no state; constructing one has no effect.
     */
    public FavoriteDbHelper2(Context context) {
    }
}
