/*
 * Opens the notes screen through Tabs_Adapter, paging the bab-note and section-note fragments
 * under two named tabs.
 */
package so.ateya.ahmed.feqh_muasar.activies;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import so.ateya.ahmed.feqh_muasar.adapters.Tabs_Adapter;
import so.ateya.ahmed.feqh_muasar.notes.Tab1;
import so.ateya.ahmed.feqh_muasar.notes.Tab2;

/**
 * Notes: the babs' notes and the sections' notes, each in its tab.
 */
public class Note_Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each title names the fragment at its own index, so the two arrays must stay the same
        // length.
        Tabs_Adapter.setUp(this, "الملاحظات", new Fragment[]{new Tab1(), new Tab2()},
                new String[]{"الأبواب", "الفصول"});
    }
}
