/*
 * Shows the book items read from the local database in a RecyclerView, with ten stored display
 * styles, a live search box, an options menu and three kinds of ads. On creation it opens the
 * database helper and the preference file, starts the banner, interstitial and rewarded
 * interstitial loads, then runs a background task whose success callback fills the list with the
 * stored style and scrolls back to the row saved in onPause. Picking a style in the dialog goes
 * through the rewarded ad when one is held and otherwise applies at once; both paths end in one of
 * the two list builders, which also store the style code. Most menu items show the held
 * interstitial once and open their target screen when it closes or fails to show, or open it
 * directly when none is ready.
 */
package so.ateya.ahmed.feqh_muasar.activies;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.List;

import so.ateya.ahmed.feqh_muasar.R;
import so.ateya.ahmed.feqh_muasar.adapters.MyAsyncTask;
import so.ateya.ahmed.feqh_muasar.adapters.Sura_Adapter;
import so.ateya.ahmed.feqh_muasar.database.BookItems;
import so.ateya.ahmed.feqh_muasar.database.DatabaseHelper;

/**
 * Its fields are shared between lifecycle methods and ad callbacks: the list and adapter are
 * replaced on each rebuild, and each ad field stays null until its load succeeds and is cleared
 * again once the ad is used.
 */
public class Sura_Activity extends AppCompatActivity {
    /**
     * Rows read from the database, filled by mydefulte_recyclerview and by each search keystroke;
     * the style builders reuse whatever is held here without querying again.
     */
    List<BookItems> mProductList;
    /**
     * Set to true when a rewarded interstitial request starts and back to false when its load
     * callback reports either success or failure.
     */
    boolean isLoadingAds;

    /**
     * Interstitial shown in front of the favourites, search, notes and home items; set by the load
     * callback, and set to null by the show callback so each loaded ad appears at most once.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Shared by the ad callbacks to build their navigation intent; each assignment replaces the
     * one before.
     */
    Intent intent;
    DatabaseHelper mDBHelper;
    /**
     * Rebuilt on every style change and search keystroke; the int given to its constructor is the
     * style code, so the adapter can pick the row look for that code.
     */
    Sura_Adapter sub_adapter;
    RecyclerView recycler_alltabs;
    /**
     * Banner created in myAds and added to the container; it is null if myAds fails before
     * creating it.
     */
    private AdView adView3;
    private FrameLayout adContainerView;
    /**
     * Default style code, used when no style has been saved yet under KEY_STYLE.
     */
    int mystyle_count = 1;
    int bg_xml = R.drawable.b3;
    /**
     * Holds the list style code (1-10) read back from preferences.
     */
    int saved_style = 1;
    /**
     * App-wide preference file that keeps the chosen style under KEY_STYLE; the scroll position is
     * kept in the activity's own preference file instead.
     */
    String PREFS_NAME = "myprefcont";
    String KEY_STYLE = "mycount";
    SharedPreferences sharedPreferences;
    /**
     * One editor is kept and reused for every style write; the list builders commit through it.
     */
    SharedPreferences.Editor mycounteditor;
    MDToast mdToast;
    /**
     * Row to scroll to after the list is built, read from the activity preferences under the key
     * that onPause writes.
     */
    int savedListPosition;
    /**
     * Rewarded interstitial that stands in front of style changes; null while none is loaded, and
     * cleared and reloaded after each dismissal or failed show.
     */
    private RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Style buttons from the dialog layout: the normal buttons carry codes 1 to 5 and the tree
     * buttons codes 6 to 10.
     */
    Button btn_list_normal1, btn_list_normal2, btn_list_normal3, btn_list_normal4, btn_list_normal5, btn_list_tree1, btn_list_tree2, btn_list_tree3, btn_list_tree4, btn_list_tree5;

    // =========on-create=============
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before any findViewById below, including the banner
        // container that myAds looks up.
        setContentView(R.layout.activity_sura);

        try {
            mDBHelper = new DatabaseHelper(this);
            recycler_alltabs = findViewById(R.id.recycler_sura);
            //======define share==count=style=====
            sharedPreferences = getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // The editor writes to the same file that mydefulte_recyclerview reads, so a style
            // stored now is the one applied on the next launch.
            mycounteditor = sharedPreferences.edit();
            // The three ad loads finish asynchronously and only set fields, so the list can appear
            // before any ad is ready. If one call throws, the calls after it in this block are
            // skipped.
            myInterstitialAd_beReady();
            myAds();
            myrewordload();

        } catch (Exception e) {

        }
        try {
//==========To Read Database============
            MyAsyncTask myAsyncTask = new MyAsyncTask(this);
            // The list is built only when the task reports success; onError does nothing, so on
            // failure the RecyclerView stays empty.
            myAsyncTask.setmCallBack(new MyAsyncTask.MyAsyncCallBack() {
                @Override
                public void onSuccess(String msg) {
                    mydefulte_recyclerview();
                }

                @Override
                public void onError(String error) {
                }
            });
            // The callback is registered before execute, so it is in place when the task finishes.
            myAsyncTask.execute();


        } catch (Exception e) {

        }
        try {
            // getSupportActionBar returns null when the theme has no action bar; the
            // NullPointerException is then caught and the icon setup is skipped.
            ActionBar actionBar = getSupportActionBar();
            actionBar.setIcon(R.mipmap.ic_launcher);
            actionBar.setDisplayShowHomeEnabled(true);

        } catch (Exception e) {

        }
    }

    // =======override=Back=press=====
    @Override
    public void onBackPressed() {
        try {
            // Starts MainActivity first, then the default back handling finishes this screen.
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            super.onBackPressed();
        } catch (Exception e) {

        }
    }

    // ==========goto list style setting
    private void goto_changelist() {
        try {
            // Builds the style picker from change_list_style; each button sends its code either
            // through the rewarded ad or straight to a list builder, then closes the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(Sura_Activity.this);
            View customlayout = getLayoutInflater().inflate(R.layout.change_list_style, null);
            builder.setView(customlayout);
            builder.setCancelable(false);
            AlertDialog alertDialog = builder.create();
            // The dialog is shown only while the activity is not finishing, since a window cannot
            // be attached to an activity that is going away.
            if (!isFinishing()) {
                alertDialog.show();
            }
            // Set after creation, this lets a touch outside the dialog close it without picking a
            // style.
            alertDialog.setCanceledOnTouchOutside(true);
            //=====define style buttons
            btn_list_normal1 = customlayout.findViewById(R.id.btn_list_normal1);
            btn_list_normal2 = customlayout.findViewById(R.id.btn_list_normal2);
            btn_list_normal3 = customlayout.findViewById(R.id.btn_list_normal3);
            btn_list_normal4 = customlayout.findViewById(R.id.btn_list_normal4);
            btn_list_normal5 = customlayout.findViewById(R.id.btn_list_normal5);
            btn_list_tree1 = customlayout.findViewById(R.id.btn_list_tree1);
            btn_list_tree2 = customlayout.findViewById(R.id.btn_list_tree2);
            btn_list_tree3 = customlayout.findViewById(R.id.btn_list_tree3);
            btn_list_tree4 = customlayout.findViewById(R.id.btn_list_tree4);
            btn_list_tree5 = customlayout.findViewById(R.id.btn_list_tree5);
// ===========on-click===============
            btn_list_normal1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // When a rewarded ad is held, the style is applied only from its reward
                        // callback, so closing the ad before the reward keeps the current style;
                        // with no ad held, style 1 is applied and stored at once.
                        if (rewardedInterstitialAd!=null){
                            showRewardedVideo(1);
                        }else {
                            list_for_normal_style(1);
                        }
                        // The dialog is closed in both branches, right after the ad starts and
                        // before it ends.
                        alertDialog.dismiss();
                    } catch (Exception e) {

                    }
                }
            });
            // Same flow as the first button, with style code 2.
            btn_list_normal2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (rewardedInterstitialAd!=null){
                            showRewardedVideo(2);
                        }else {
                            list_for_normal_style(2);
                        }
                        alertDialog.dismiss();
                    } catch (Exception e) {

                    }
                }
            });
            // Same flow, with style code 3.
            btn_list_normal3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (rewardedInterstitialAd!=null){
                            showRewardedVideo(3);
                        }else {
                            list_for_normal_style(3);
                        }
                        alertDialog.dismiss();
                    } catch (Exception e) {

                    }
                }
            });
            // Same flow, with style code 4.
            btn_list_normal4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (rewardedInterstitialAd!=null){
                            showRewardedVideo(4);
                        }else {
                            list_for_normal_style(4);
                        }
                        alertDialog.dismiss();
                    } catch (Exception e) {

                    }
                }
            });
            // Same flow, with style code 5, the last one-column style.
            btn_list_normal5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (rewardedInterstitialAd!=null){
                            showRewardedVideo(5);
                        }else {
                            list_for_normal_style(5);
                        }
                        alertDialog.dismiss();
                    } catch (Exception e) {

                    }
                }
            });
            // The tree buttons use the two-column builder, starting here with code 6.
            btn_list_tree1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (rewardedInterstitialAd!=null){
                            showRewardedVideo(6);
                        }else {
                            list_for_tree_style(6);
                        }
                        alertDialog.dismiss();
                    } catch (Exception e) {

                    }
                }
            });
            // Same two-column flow, with style code 7.
            btn_list_tree2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (rewardedInterstitialAd!=null){
                            showRewardedVideo(7);
                        }else {
                            list_for_tree_style(7);
                        }
                        alertDialog.dismiss();
                    } catch (Exception e) {

                    }
                }
            });
            // Same two-column flow, with style code 8.
            btn_list_tree3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (rewardedInterstitialAd!=null){
                            showRewardedVideo(8);
                        }else {
                            list_for_tree_style(8);
                        }
                        alertDialog.dismiss();
                    } catch (Exception e) {

                    }
                }
            });
            // Same two-column flow, with style code 9.
            btn_list_tree4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (rewardedInterstitialAd!=null){
                            showRewardedVideo(9);
                        }else {
                            list_for_tree_style(9);
                        }
                        alertDialog.dismiss();
                    } catch (Exception e) {

                    }
                }
            });
            // Same two-column flow, with style code 10.
            btn_list_tree5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (rewardedInterstitialAd!=null){
                            showRewardedVideo(10);
                        }else {
                            list_for_tree_style(10);
                        }
                        alertDialog.dismiss();
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {

        }

    }

    //==========Method read database recycler==
        private void mydefulte_recyclerview() {
        // Queries the rows, applies the stored style, then restores the scroll position; the style
        // comes first because it installs the layout manager that the scroll step reads.
        try {
            //===========PRISE DATA FROM DATABASE==========
            mProductList = mDBHelper.getListBookItemssura();
            //============saved list style, 1-5 normal, 6-10 grid==============
            saved_style = sharedPreferences.getInt(KEY_STYLE, mystyle_count);
            // Codes 1 to 5 give one column and 6 to 10 two columns; any other value, such as 0 or
            // 11, falls back to style 1. Each branch also writes its code back to the preference
            // file.
            switch (saved_style) {
                case 1:
                    list_for_normal_style(1);
                    break;
                case 2:
                    list_for_normal_style(2);
                    break;
                case 3:
                    list_for_normal_style(3);
                    break;
                case 4:
                    list_for_normal_style(4);
                    break;
                case 5:
                    list_for_normal_style(5);
                    break;
                case 6:
                    list_for_tree_style(6);
                    break;
                case 7:
                    list_for_tree_style(7);
                    break;
                case 8:
                    list_for_tree_style(8);
                    break;
                case 9:
                    list_for_tree_style(9);
                    break;
                case 10:
                    list_for_tree_style(10);
                    break;
                default:
                    list_for_normal_style(1);
                    break;
            }
            //===========store position lise recycler===========
            String PREFERENCES = "listPosition99";
            //============definelist position==============
            savedListPosition = getPreferences(Context.MODE_PRIVATE)
                    .getInt(PREFERENCES, 0);
            // The cast holds for both styles, because GridLayoutManager is a subclass of
            // LinearLayoutManager.
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) recycler_alltabs.getLayoutManager();
            // For example, if onPause stored 14, the list opens with item 14 scrolled into view;
            // with nothing stored the default is 0, the top.
            mLayoutManager.scrollToPosition(savedListPosition);

        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Records the first fully visible row, so the next load can return to it. If no row is
            // fully visible, the call returns RecyclerView.NO_POSITION, which is -1, and that
            // value is stored.
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) recycler_alltabs.getLayoutManager();
            int position = mLayoutManager.findFirstCompletelyVisibleItemPosition();
            // This key must match the one read in mydefulte_recyclerview; apply writes it in the
            // background, so onPause does not wait on disk.
            String PREFERENCES = "listPosition99";
            getPreferences(Context.MODE_PRIVATE)
                    .edit()
                    .putInt(PREFERENCES, position)
                    .apply();
        } catch (Exception e) {
        }
    }

    /** The banner is released with the screen. */
    @Override
    protected void onDestroy() {
        try {
            // If myAds threw before the banner existed, this call throws too, and the catch still
            // lets super.onDestroy run.
            adView3.destroy();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    // ===========onCreateOptionsMenu========
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
//===find_menubar======
        getMenuInflater().inflate(R.menu.setting, menu);
        // The search box is the action view of the list_search item, and the listener below drives
        // the list from its text.
        MenuItem searchItem = menu.findItem(R.id.list_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
//===enter_key_search==
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
//====text_chang_listener===
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Each keystroke reads all rows again and builds a one-column list with adapter style
            // 1 before filtering, so every filter starts from the full set. This path stores no
            // style, so the stored style returns on the next load.
            @Override
            public boolean onQueryTextChange(String newText) {
                try {
                    mProductList = mDBHelper.getListBookItemssura();
                    sub_adapter = new Sura_Adapter(getApplicationContext(), mProductList, 1);
                    recycler_alltabs.setHasFixedSize(true);
                    recycler_alltabs.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
                    recycler_alltabs.setItemAnimator(new DefaultItemAnimator());
                    recycler_alltabs.setAdapter(sub_adapter);
                    sub_adapter.notifyDataSetChanged();
                    // Filter.filter runs the matching on a worker thread and posts the result
                    // back, so the rows change a moment after the text.
                    sub_adapter.getFilter().filter(newText);
                    // The search results get their own background, whatever the stored style's
                    // look.
                    recycler_alltabs.setBackgroundResource(R.drawable.bg_first);
                } catch (Exception e) {
                }
                // Returning false lets the SearchView do its default handling as well.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting does nothing here; the list already follows the text as it changes.
                return false;
            }
        });
        // Returning true makes the inflated menu visible.
        return true;
    }

    //=======onOptionsItemSelected.ON===========
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true so the event stops here; any other id goes to the
        // superclass.
        int id = item.getItemId();
        if (id == R.id.menu_change_list) {
            try {
                goto_changelist();
            } catch (Exception e) {
            }
            return true;
        } else if (id == R.id.menu_share) {
            try {
                share_app();
            } catch (Exception e) {
            }
            return true;
        } else if (id == R.id.menu_fav) {
            try {
                // The interstitial is loaded only in onCreate and set to null once shown, so after
                // one show these items open their screens directly until the activity is created
                // again.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Sura_Activity.this);
                    // Navigation waits for the ad: the favourites screen opens only when the ad is
                    // dismissed or fails to show.
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                            intent=new Intent(getApplicationContext(), Frag_Fav.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("TAG", "The ad failed to show.");
                            intent=new Intent(getApplicationContext(), Frag_Fav.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                } else {
                    intent = new Intent(getApplicationContext(), Frag_Fav.class);
                    startActivity(intent);
                }
            } catch (Exception e) {
            }
            return true;
        } else if (id == R.id.menu_search) {
            try {
                // Same ad-then-open flow as the favourites item, opening the search screen.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Sura_Activity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                            intent=new Intent(getApplicationContext(), ALL_Search.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("TAG", "The ad failed to show.");
                            intent=new Intent(getApplicationContext(), ALL_Search.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                } else {
                    intent = new Intent(getApplicationContext(), ALL_Search.class);
                    startActivity(intent);
                }
            } catch (Exception e) {
            }
            return true;
        } else if (id == R.id.menu_remark) {
            try {
                // Same ad-then-open flow, opening the notes screen.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Sura_Activity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                            intent=new Intent(getApplicationContext(), Note_Activity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("TAG", "The ad failed to show.");
                            intent=new Intent(getApplicationContext(), Note_Activity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                } else {
                    intent = new Intent(getApplicationContext(), Note_Activity.class);
                    startActivity(intent);
                }
            } catch (Exception e) {
            }
            return true;
        } else if (id == R.id.menu_home) {
            try {
                // Same ad-then-open flow, opening the main screen.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Sura_Activity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                            intent=new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("TAG", "The ad failed to show.");
                            intent=new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                } else {
                    intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                }
            } catch (Exception e) {
            }
            return true;
        } else if (id == R.id.menu_apps) {
            // This call has no try here, because moreapp catches its own exceptions.
            moreapp();
            return true;
        } else if (id == R.id.menu_like) {
            try {
                rateMe();
            } catch (Exception e) {
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //==========rate app method====
    public void rateMe() {
        try {
            // Tries the store app's market scheme first; if no activity can handle it, the
            // ActivityNotFoundException branch opens the web store page for the same package.
            // Other exceptions are ignored.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    //==========call more_app method========
    public void moreapp() {
        try {
            String moreappsID = "Example+Developer";
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The developer id goes into an https store link, which opens in whatever app handles
            // it.
            intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=" + moreappsID));
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    //=======share app link==
    public void share_app() {
        try {
            // Sends plain text made of a fixed lead-in line and the store link for this package,
            // with the app name as the subject.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            String appPackageName = getApplicationContext().getPackageName();
            String url = "";
            try {
                url = "https://play.google.com/store/apps/details?id=" + appPackageName;
            } catch (ActivityNotFoundException anfe) {
                url = "https://play.google.com/store/apps/details?id=" + appPackageName;
            }
            sendIntent.setType("text/plain");
            String shareBody = "أود مشاركة هذا التطبيق المميز معك \n" + url;
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            // A chooser is shown each time, so the user picks the target app even if a default for
            // plain text is set.
            startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_app)));
        } catch (Exception e) {
        }
    }

    //=========================list style methode==========
    private void list_for_tree_style(int mycase) {
        // Two-column grid for codes 6 to 10. It builds a new adapter over the rows already in
        // mProductList without querying again, then stores the code for the next launch.
        try {
            sub_adapter = new Sura_Adapter(getApplicationContext(), mProductList, mycase);
            // The RecyclerView's own size is declared not to depend on adapter changes, which lets
            // it skip some layout passes.
            recycler_alltabs.setHasFixedSize(true);
            recycler_alltabs.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
            recycler_alltabs.setItemAnimator(new DefaultItemAnimator());
            recycler_alltabs.setAdapter(sub_adapter);
            sub_adapter.notifyDataSetChanged();
            mycounteditor.putInt(KEY_STYLE, mycase);
            // commit writes at once, so the chosen style is on disk before this method returns.
            mycounteditor.commit();
        } catch (Exception e) {
        }

    }

        private void list_for_normal_style(int mycase) {
        // One-column variant for codes 1 to 5; apart from the span count of 1, it matches
        // list_for_tree_style, including storing the code.
        try {
            sub_adapter = new Sura_Adapter(getApplicationContext(), mProductList, mycase);
            recycler_alltabs.setHasFixedSize(true);
            recycler_alltabs.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
            recycler_alltabs.setItemAnimator(new DefaultItemAnimator());
            recycler_alltabs.setAdapter(sub_adapter);
            sub_adapter.notifyDataSetChanged();
            mycounteditor.putInt(KEY_STYLE, mycase);
            mycounteditor.commit();
        } catch (Exception e) {
        }
    }

//==================myInterstitialAd_beReady==========
    private void myInterstitialAd_beReady() {
        // Loads one interstitial for the menu items. Loading does not wait for SDK initialization,
        // since the initialization listener here does nothing.
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            MobileAds.initialize(Sura_Activity.this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // The ad unit id comes from string resources.
            String rewardid = getResources().getString(R.string.interist_id1);
            InterstitialAd.load(this, rewardid, adRequest,
                    new InterstitialAdLoadCallback() {
                        // Until this runs, the menu items skip the ad and open their screens
                        // directly.
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            mInterstitialAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // After a failed load the field stays null, and no new request is made
                            // in this class.
                            mInterstitialAd = null;
                        }
                    });

        } catch (Exception e) {
        }
    }

    //=========rewarded ad for list styles===========
    private void myrewordload() {
        // Unlike the interstitial, the rewarded load starts only once SDK initialization has
        // completed.
        try {
            MobileAds.initialize(Sura_Activity.this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    loadRewardedInterstitialAd();
                }
            });
        } catch (Exception e) {
        }
    }

    private void loadRewardedInterstitialAd() {
        try {
            // A request is made only while no ad is held, so the reloads after a show or failed
            // show run because those callbacks first clear the field.
            if (rewardedInterstitialAd == null) {
                isLoadingAds = true;
                AdRequest adRequest = new AdRequest.Builder().build();
                RewardedInterstitialAd.load(this,getResources().getString(R.string.inter_rewd_id),
                        adRequest, new RewardedInterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(RewardedInterstitialAd ad) {
                                // Once this is set, the style buttons route through the ad instead
                                // of applying the style directly.
                                rewardedInterstitialAd = ad;
                                isLoadingAds = false;

                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                rewardedInterstitialAd = null;
                                isLoadingAds = false;
                            }
                        });
            }
        } catch (Exception e) {
        }
    }

    private void showRewardedVideo(int ourcount) {
        // With no ad held the method does nothing, and the requested style is not applied either.
        if (rewardedInterstitialAd == null) {
            return;
        }
        // The callback is set before show, so a dismissal or a failed show both clear the used ad
        // and request a new one, keeping one ready for the next style change.
        rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                rewardedInterstitialAd = null;
                loadRewardedInterstitialAd();
            }

            @Override
            public void onAdShowedFullScreenContent() {
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                rewardedInterstitialAd = null;
                loadRewardedInterstitialAd();
            }
        });
        // The style changes only in the reward listener, with the same mapping as
        // mydefulte_recyclerview: 1 to 5 one column, 6 to 10 two columns, anything else style 1.
        rewardedInterstitialAd.show(Sura_Activity.this, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                // Reward the user.
                switch (ourcount) {
                    case 1:
                        list_for_normal_style(1);
                        break;
                    case 2:
                        list_for_normal_style(2);
                        break;
                    case 3:
                        list_for_normal_style(3);
                        break;
                    case 4:
                        list_for_normal_style(4);
                        break;
                    case 5:
                        list_for_normal_style(5);
                        break;
                    case 6:
                        list_for_tree_style(6);
                        break;
                    case 7:
                        list_for_tree_style(7);
                        break;
                    case 8:
                        list_for_tree_style(8);
                        break;
                    case 9:
                        list_for_tree_style(9);
                        break;
                    case 10:
                        list_for_tree_style(10);
                        break;
                    default:
                        list_for_normal_style(1);
                        break;
                }
            }
        });
    }
    //===============for==Banner=======
    private void myAds() {
        // Creates the banner in code, adds it to the ad_view_container3 container, then sizes and
        // loads it; the ad unit id is set before loadBanner calls loadAd.
        try {
// Initialize the Google Mobile Ads SDK.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
// Look up the container that holds the banner.
            adContainerView = findViewById(R.id.ad_view_container3);
// Create an ad.
            adView3 = new AdView(this);
            adView3.setAdUnitId(getString(R.string.mybanner2));
            adContainerView.addView(adView3);
            loadBanner();
        } catch (Exception e) {
        }
    }

    private void loadBanner() {
        // This must run after adView3 exists, and the size must be set before loadAd for the
        // request to use it.
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
// Set the adaptive ad size on the ad view.
        adView3.setAdSize(adSize);
// Start loading the ad in the background.
        adView3.loadAd(adRequest);
    }

    private AdSize getAdSize() {
// Use the full screen width for the ad width.
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // For example, 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392.
        int adWidth = (int) (adWidthPixels / density);

// Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

}
