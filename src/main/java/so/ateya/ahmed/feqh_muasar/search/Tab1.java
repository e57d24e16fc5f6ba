/*
 * Runs a full-text search over book content. The user types a word, DatabaseHelper.Contentsearch
 * returns the matching BookItems, and Content_Adapter shows them in a one-column list, receiving
 * the query as well. The button's click listener is installed inside the onSuccess callback of a
 * MyAsyncTask, so clicks do nothing until that callback has run. Each search reports its hit count
 * in an MDToast and saves the query under "facebook_id" in the activity's private preferences, and
 * onCreateView reads that key back to refill the search box.
 */
package so.ateya.ahmed.feqh_muasar.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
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

import java.util.List;

import so.ateya.ahmed.feqh_muasar.R;
import so.ateya.ahmed.feqh_muasar.adapters.Content_Adapter;
import so.ateya.ahmed.feqh_muasar.adapters.MyAsyncTask;
import so.ateya.ahmed.feqh_muasar.database.BookItems;
import so.ateya.ahmed.feqh_muasar.database.DatabaseHelper;

public class Tab1 extends Fragment {
    View rootView;
    /**
     * The field is static, so the last query is shared by every instance of this class and
     * outlives a recreated fragment. It is also the default value when the saved query is read
     * back.
     */
    static String result;
    MDToast mdToast;
    EditText ed_search;
    Content_Adapter sub_adapter;

    DatabaseHelper mDBHelper;
    RecyclerView recycler_alltabs;
    List<BookItems> mProductList;
    Button btn_search;
    public static final String LOG_TAG2 = Content_Adapter.class.getName();



    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {


        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.activity_search,container,false);

        // intializing database
        mDBHelper = new DatabaseHelper(rootView.getContext());

        recycler_alltabs=rootView.findViewById(R.id.recycler_searcherss);
        btn_search=rootView.findViewById(R.id.btn_search_allss);
        ed_search=rootView.findViewById(R.id.ed_search_allss)  ;


        try {

            MyAsyncTask task=new MyAsyncTask(rootView.getContext());
            // Only onSuccess attaches the click listener. onError does nothing, so the button has
            // no effect until success is reported.
            task.setmCallBack(new MyAsyncTask.MyAsyncCallBack() {
                @Override
                public void onSuccess(String response) {

                    btn_search.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            // Trimming means input made only of spaces counts as empty and gets
                            // the warning toast instead of running a query.
                            result=ed_search.getText().toString().trim();




                            if (result.isEmpty()){

                                mdToast = MDToast.makeText(rootView.getContext(),"من فضلك ادخل كلمة البحث", MDToast.LENGTH_SHORT,MDToast.TYPE_WARNING);
                                mdToast.show();


                            }else{

                                try{



                                    // Example: a query matching 4 rows gives a count of 4 and the
                                    // success toast. Zero rows give the info toast, and the list
                                    // is still rebound to the empty result, which clears earlier
                                    // hits.
                                    mProductList=mDBHelper.Contentsearch(result);

                                    int count = mProductList.size();

                                    if (count>0) {

                                        mdToast = MDToast.makeText(rootView.getContext()," تم العثور على "+count + " نتيجة بحث ", MDToast.LENGTH_SHORT,MDToast.TYPE_SUCCESS);
                                        mdToast.show();
                                    } else {


                                        mdToast = MDToast.makeText(rootView.getContext(),"لم يتم العثور على نتائج لكلمة بحثك", MDToast.LENGTH_SHORT,MDToast.TYPE_INFO);
                                        mdToast.show();

                                    }

                                    // A new adapter is built for every search and receives the
                                    // query, so earlier results are replaced rather than appended.
                                    sub_adapter = new Content_Adapter(rootView.getContext(), mProductList,result);
                                    recycler_alltabs.setHasFixedSize(true);
                                    recycler_alltabs.setLayoutManager(new GridLayoutManager(rootView.getContext(), 1));
                                    recycler_alltabs.setItemAnimator(new DefaultItemAnimator());
                                    recycler_alltabs.setAdapter(sub_adapter);
                                    sub_adapter.notifyDataSetChanged();

                                    // commit() writes synchronously. The key is used only by this
                                    // tab, so its query does not overwrite the other search tabs'
                                    // saved text.
                                    SharedPreferences.Editor editor = getActivity().getPreferences(Context.MODE_PRIVATE).edit();
                                    editor.putString("facebook_id", result);
                                    editor.commit();
                                }catch (Exception e){

                                }

                            }

                        } });

                }

                @Override
                public void onError(String error) {


                }
            });

            task.execute();

            SharedPreferences prefs = getActivity().getPreferences(Context.MODE_PRIVATE);
            String restoredText = prefs.getString("facebook_id", result);
            ed_search.setText(restoredText.toString().trim());

        }
        catch (Exception e){


        }




        return rootView;
    }

    private boolean isNetworkAvailable( Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

}
