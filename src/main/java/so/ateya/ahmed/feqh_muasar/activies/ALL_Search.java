package so.ateya.ahmed.feqh_muasar.activies;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import so.ateya.ahmed.feqh_muasar.adapters.Tabs_Adapter;
import so.ateya.ahmed.feqh_muasar.search.Tab1;
import so.ateya.ahmed.feqh_muasar.search.Tab2;
import so.ateya.ahmed.feqh_muasar.search.Tab3;

/**
 * Search: in the sections' texts, in the babs' titles and in the sections' titles, each in its tab.
 */
public class ALL_Search extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Titles are paired with fragments by index, so this array needs at least one entry per
        // fragment and must follow Tab1, Tab2, Tab3.
        Tabs_Adapter.setUp(this, "البحث", new Fragment[]{new Tab1(), new Tab2(), new Tab3()},
                new String[]{"في النصوص", "في الأبواب", "في الفصول"});
    }
}
