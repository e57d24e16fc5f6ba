/*
 * Searches bab titles in memory rather than in the database query. On each click it loads every
 * item through getListBookItems22, strips Arabic diacritics from each title with ArabicDiacritics,
 * and keeps the items whose stripped title contains the query. The matches go to BabSearch_Adapter
 * in a one-column list, and a toast reports the count. The query is saved under "facebook_id2" in
 * the activity's private preferences to refill the box the next time the view is created. As in
 * the other search tabs, the click listener is attached only from the MyAsyncTask onSuccess
 * callback.
 */
package so.ateya.ahmed.feqh_muasar.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.List;

import so.ateya.ahmed.feqh_muasar.R;
import so.ateya.ahmed.feqh_muasar.adapters.BabSearch_Adapter;
import so.ateya.ahmed.feqh_muasar.adapters.MyAsyncTask;
import so.ateya.ahmed.feqh_muasar.database.ArabicDiacritics;
import so.ateya.ahmed.feqh_muasar.database.BookItems;
import so.ateya.ahmed.feqh_muasar.database.DatabaseHelper;

public class Tab2 extends Fragment {

    View rootView;
     /**
      * The field is static and shared by all instances of this class. It holds the last query and
      * is the default when the saved one is read back.
      */
     static String result;
    MDToast mdToast;
    /**
     * Reused for each title inside the loop, so it holds only the most recently stripped title.
     */
    String removedicorate = " ";
    EditText ed_search;
    BabSearch_Adapter sub_adapter;

    /**
     * Rebuilt on every click so that matches from an earlier query never carry over.
     */
    List<BookItems> filteredList;

    DatabaseHelper mDBHelper;
    RecyclerView recycler_alltabs;
    List<BookItems> mProductList;
    public static final String LOG_TAG2 = BabSearch_Adapter.class.getName();


    Button btn_search;


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {


        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.activity_bab__search,container,false);

        try {

            mDBHelper = new DatabaseHelper(rootView.getContext());

            recycler_alltabs = rootView.findViewById(R.id.recycler_searcherer);
            btn_search = rootView.findViewById(R.id.btn_search_aller);
            ed_search = rootView.findViewById(R.id.ed_search_aller);

            try {

                MyAsyncTask task=new MyAsyncTask(rootView.getContext());

                task.setmCallBack(new MyAsyncTask.MyAsyncCallBack() {
                    @Override
                    public void onSuccess(String response) {

                        btn_search.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                // getting edit text view value
                                result = ed_search.getText().toString().trim();


                                if (result.isEmpty()) {

                                    mdToast = MDToast.makeText(rootView.getContext(), "من فضلك ادخل كلمة البحث", MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING);
                                    mdToast.show();


                                } else {

                                    try {


                                        filteredList = new ArrayList<>();

                                        // The full item list is fetched on every click, so the
                                        // cost of filtering grows with the number of items.
                                        mProductList = mDBHelper.getListBookItems22();

                                        for (BookItems b : mProductList) {

                                            // Only the title is stripped; the query is compared as
                                            // typed, and contains() is an exact substring test.
                                            // Example: if 2 of 10 stripped titles contain the
                                            // query, filteredList ends up with those 2 in their
                                            // original order and count is 2.
                                            removedicorate = new ArabicDiacritics(b.getBtitle().toString()).getOutput();

                                            if (removedicorate.contains(result)) {

                                                filteredList.add(b);
                                            }
                                        }


                                        int count =filteredList.size();

                                        if (count > 0) {


                                            mdToast = MDToast.makeText(rootView.getContext(), " عدد الابواب التى تحتوي على كلمة البحث " + count + " ", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS);
                                            mdToast.show();
                                        } else {


                                            mdToast = MDToast.makeText(rootView.getContext(), "لم يتم العثور على نتائج لكلمة بحثك", MDToast.LENGTH_SHORT, MDToast.TYPE_INFO);
                                            mdToast.show();

                                        }
                                        // The adapter receives the filtered list, not the full
                                        // one, together with the query.
                                        sub_adapter = new BabSearch_Adapter(rootView.getContext(), filteredList, result);
                                        recycler_alltabs.setHasFixedSize(true);
                                        recycler_alltabs.setLayoutManager(new GridLayoutManager(rootView.getContext(), 1));
                                        recycler_alltabs.setItemAnimator(new DefaultItemAnimator());
                                        recycler_alltabs.setAdapter(sub_adapter);
                                        sub_adapter.notifyDataSetChanged();

                                        SharedPreferences.Editor editor = getActivity().getPreferences(Context.MODE_PRIVATE).edit();
                                        // This key differs from the other search tabs' keys, so
                                        // each tab keeps its own last query.
                                        editor.putString("facebook_id2", result);
                                        editor.commit();
                                    } catch (Exception e) {

                                    }


                                }

                            }

                        });


                    }

                    @Override
                    public void onError(String error) {

                    }
                });

                task.execute();

            }
            catch (Exception e){


            }
                    // This read runs after the task is started and outside its try, so the box is
                    // refilled even if creating or starting the task threw.
                    SharedPreferences prefs = getActivity().getPreferences(Context.MODE_PRIVATE);
            String restoredText = prefs.getString("facebook_id2", result);
            ed_search.setText(restoredText.toString().trim());


        }
        catch (Exception e){


        }


        return rootView;
    }


}
