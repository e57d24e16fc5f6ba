/*
 * Loads every book item that DatabaseHelper.getListBookItems returns from the SQLite database and
 * shows them in a single-column RecyclerView through Tashkeel_Adapter. onCreate must inflate
 * activity_tashkeel before setUpRecyclerView runs, because that method looks the list up in the
 * inflated layout.
 */
package so.ateya.ahmed.feqh_muasar.activies;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ateya.ahmed.feqh_muasar.R;
import so.ateya.ahmed.feqh_muasar.adapters.Tashkeel_Adapter;
import so.ateya.ahmed.feqh_muasar.database.BookItems;
import so.ateya.ahmed.feqh_muasar.database.DatabaseHelper;

public class Tashkeel extends AppCompatActivity {
    Tashkeel_Adapter rec_draw;
    List<BookItems> mProductList;
    DatabaseHelper mDBHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tashkeel);

        // Called after setContentView, because before it findViewById returns null. The null list
        // view would then throw, and the catch would turn that into a log entry and an empty
        // screen.
        setUpRecyclerView();

    }
    private void setUpRecyclerView() {
        // A failure while building the list is logged, and the screen stays empty instead of
        // crashing.
        try {

            // get data from sqlite
            mDBHelper=new DatabaseHelper(this);
            RecyclerView rec_main_adapter = findViewById(R.id.recycler_details);
            mProductList=mDBHelper.getListBookItems();


            // The adapter gets the application context, not this activity.
            rec_draw=new Tashkeel_Adapter(getApplicationContext(),mProductList );

            // Tells RecyclerView that adapter changes don't alter its own size, so it can skip
            // re-measuring.
            rec_main_adapter.setHasFixedSize(true);
            // A one-column grid lays out the same as a vertical linear list.
            rec_main_adapter.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
            rec_main_adapter.setItemAnimator(new DefaultItemAnimator());
            rec_main_adapter.setAdapter(rec_draw);

            rec_draw.notifyDataSetChanged();

        } catch (Exception e) {
            Log.e("Tashkeel", "the sections could not be listed", e);
        }

    }
}
