/*
 * Shows one section of the book: the title bar takes the "mtitle" extra, and the two text views
 * take the title and text of the section row that DatabaseHelper finds by the "id" extra.
 */
package so.ateya.ahmed.feqh_muasar.activies;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import so.ateya.ahmed.feqh_muasar.R;
import so.ateya.ahmed.feqh_muasar.database.BookItems;
import so.ateya.ahmed.feqh_muasar.database.DatabaseHelper;

/**
 * One section: its title and its full text, read from the database by the "id" extra.
 */
public class Details extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        try {
            String mtitle = getIntent().getStringExtra("mtitle");
            setTitle(mtitle);
            // A missing "id" extra gives 0; when no row matches, the lookup returns null and the
            // catch below leaves the layout's texts in place.
            BookItems item = new DatabaseHelper(this).getBookItemsfav(getIntent().getIntExtra("id", 0));
            ((TextView) findViewById(R.id.tv_details_title)).setText(item.getTitle());
            ((TextView) findViewById(R.id.tv_details_text)).setText(item.getDetails());
        } catch (Exception e) {
        }
    }
}
