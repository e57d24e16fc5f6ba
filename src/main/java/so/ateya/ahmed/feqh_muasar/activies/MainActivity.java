/*
 * Builds the home screen from two lists, whose rows are made here as icon and label pairs and
 * shown each by its own adapter. A tap on either list starts the activity found at the tapped
 * position in that list's class array. Row order and array order therefore have to stay aligned.
 */
package so.ateya.ahmed.feqh_muasar.activies;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import so.ateya.ahmed.feqh_muasar.R;
import so.ateya.ahmed.feqh_muasar.listview.Custom2;
import so.ateya.ahmed.feqh_muasar.listview.CustomAdapter;
import so.ateya.ahmed.feqh_muasar.listview.DataModel;
import so.ateya.ahmed.feqh_muasar.listview.DataModel2;

/**
 * The home screen: the book's index, search and favourites in the first list, notes and all
 * sections in the second. A tap opens the entry.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Indexed by position in list_main: row 0, the index, opens Sura_Activity; row 1 opens
     * ALL_Search; row 2 opens Frag_Fav.
     */
    static final Class<?>[] MAIN_SCREENS = {Sura_Activity.class, ALL_Search.class, Frag_Fav.class};
    /**
     * Row 0 of list_main2, the notes, opens Note_Activity; row 1, all sections, opens Tashkeel.
     */
    static final Class<?>[] SECOND_SCREENS = {Note_Activity.class, Tashkeel.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ArrayList<DataModel> dataModels = new ArrayList<>();
        dataModels.add(new DataModel(R.drawable.home_index, "فهرس الكتاب"));
        dataModels.add(new DataModel(R.drawable.home_search, "البحث"));
        dataModels.add(new DataModel(R.drawable.home_fav, "المفضلة"));
        ArrayList<DataModel2> dataModels2 = new ArrayList<>();
        dataModels2.add(new DataModel2(R.drawable.home_notes, "الملاحظات"));
        dataModels2.add(new DataModel2(R.drawable.home_all, "جميع الفصول"));

        ListView list_main = findViewById(R.id.list_main);
        list_main.setAdapter(new CustomAdapter(dataModels, this));
        list_main.setOnItemClickListener(opener(MAIN_SCREENS));
        ListView list_main2 = findViewById(R.id.list_main2);
        list_main2.setAdapter(new Custom2(dataModels2, this));
        list_main2.setOnItemClickListener(opener(SECOND_SCREENS));
    }

    /**
     * A list with more rows than its array has classes throws on a tap past the array's end.
     */
    private AdapterView.OnItemClickListener opener(final Class<?>[] screens) {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(MainActivity.this, screens[position]));
            }
        };
    }
}
