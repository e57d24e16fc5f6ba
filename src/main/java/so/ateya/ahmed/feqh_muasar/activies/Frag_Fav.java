/*
 * Opens the favourites screen through Tabs_Adapter, which lays out the tab layout and pages the
 * three favourite fragments.
 */
package so.ateya.ahmed.feqh_muasar.activies;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import so.ateya.ahmed.feqh_muasar.adapters.Tabs_Adapter;
import so.ateya.ahmed.feqh_muasar.fragment_favorite.Tab1;
import so.ateya.ahmed.feqh_muasar.fragment_favorite.Tab2;
import so.ateya.ahmed.feqh_muasar.fragment_favorite.Tab3;

/**
 * Favourites: the favourite chapters, babs and sections, each in its tab.
 */
public class Frag_Fav extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment i sits under title i, so both arrays must keep the same order and length.
        Tabs_Adapter.setUp(this, "المفضلة", new Fragment[]{new Tab1(), new Tab2(), new Tab3()},
                new String[]{"الكتب", "الأبواب", "الفصول"});
    }
}
