/*
 * Shows the list of book items for one category, chosen by the id and title passed in the
 * launching intent. onCreate reads the intent, opens the preferences, starts the ad loads and the
 * banner, and then runs MyAsyncTask; only its onSuccess callback loads the rows and builds the
 * list. The list uses a style number from 1 to 5, which is stored in shared preferences and
 * applied again on the next load. The first fully visible row is saved in onPause and scrolled
 * back to after the next load. Menu items open other screens, after an interstitial ad when one is
 * loaded, and a style change needs a watched rewarded ad when one is ready.
 */
package so.ateya.ahmed.feqh_muasar.activies;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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

import java.util.List;

import so.ateya.ahmed.feqh_muasar.R;
import so.ateya.ahmed.feqh_muasar.adapters.MyAsyncTask;
import so.ateya.ahmed.feqh_muasar.adapters.Tafseer_Adapter;
import so.ateya.ahmed.feqh_muasar.database.BookItems;
import so.ateya.ahmed.feqh_muasar.database.DatabaseHelper;
import so.ateya.ahmed.feqh_muasar.database.FavoriteDbHelper2;

/**
 * Most fields are set in onCreate and read later by callbacks from the async task, the ad SDK and
 * the menu. Each callback depends on onCreate having got far enough through its try blocks before
 * anything failed.
 */
public class Tafseer_Activity extends AppCompatActivity {

    /**
     * myid, main_title and nextprev hold the values read from this instance's intent.
     */
    int myid = 0;
    String main_title = " ";
    /**
     * Reused by every navigation branch in onOptionsItemSelected. The local variable of the same
     * name in myIntent does not assign it.
     */
    Intent intent;
    /**
     * Stays null when myIntent fails before creating it, and every later load then throws inside
     * its own try block and leaves the list unchanged.
     */
    DatabaseHelper mDBHelper;
    /**
     * Replaced on each load and on each search keystroke, then handed to a freshly built adapter.
     */
    List<BookItems> mProductList;
    RecyclerView recycler_alltabs;
    FavoriteDbHelper2 mydb;
    int nextprev = 0;
    int sfav = 0;
    /**
     * A new adapter is built every time a style is applied or the search text changes, and the
     * previous one is dropped.
     */
    Tafseer_Adapter sub_adapter;
    Button btn_list_color1, btn_list_color2, btn_list_color3, btn_list_color4, btn_list_color5;
    int savedListPosition;
    /**
     * Default style used when none is saved, and the style number given to the adapter while
     * searching.
     */
    int mystyle_count = 1;
    int random_xml = R.drawable.b3;

    SharedPreferences sharedPreferences;
    /**
     * Created once in onCreate and reused by list_for_color_style for every style save.
     */
    SharedPreferences.Editor mycounteditor;
    /**
     * The saved list style number (1 to 5), stored under KEY_STYLE
     * in the PREFS_NAME preferences.
     */
    int saved_style = 1;
    /**
     * The saved style lives in this named file. The scroll position is kept apart in the
     * activity's own getPreferences file.
     */
    String PREFS_NAME = "myprefcont2";
    String KEY_STYLE = "mycount2";
    /**
     * Non-null only from a successful load until the ad fails to show or is dismissed. While it is
     * non-null, a style button requires watching the ad before the style changes.
     */
    private RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * True while a rewarded load is in flight, and false once the load succeeds or fails.
     */
    boolean isLoadingAds;
    /**
     * Loaded only from onCreate and set to null once shown. After one display, later menu
     * navigations in this instance go straight to their screen.
     */
    InterstitialAd mInterstitialAd;
    private FrameLayout adContainerView;
    /**
     * Null if myAds failed before creating it. onDestroy relies on its own try block for that
     * case.
     */
    private AdView adView4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tafseer);
        // The order matters: myIntent supplies myid and the database helper, and the preferences
        // must be assigned before the async callback reads them. Any exception skips the rest of
        // this block without a message, for example leaving no banner.
        try {
            myIntent();
            //recycler view
            recycler_alltabs = findViewById(R.id.recycler_tafseer);
            sharedPreferences = getApplicationContext().getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            mycounteditor = sharedPreferences.edit();
            myInterstitialAd_beReady();
            myrewordload();
            myAds();
        } catch (Exception e) {
        }
        // async task
        try {
            // Rows are loaded only in onSuccess. onError does nothing, so after a failure the
            // RecyclerView has no adapter until the search text changes.
            MyAsyncTask my_async_task = new MyAsyncTask(Tafseer_Activity.this);
            my_async_task.setmCallBack(new MyAsyncTask.MyAsyncCallBack() {
                @Override
                public void onSuccess(String message) {
                    mydefulte_recyclerview();
                }

                @Override
                public void onError(String message) {

                }
            });
            my_async_task.execute();
        } catch (Exception e) {
        }
        //action bar
        try {
            // main_title may still be the default " " if the intent carried no "btitle". It
            // is padded with two spaces on each side for display.
            ActionBar newbar = getSupportActionBar();
            newbar.setTitle("  " + main_title + "  ");
            // The icon is shown only because home display is enabled on the next line.
            newbar.setIcon(R.mipmap.ic_launcher);
            newbar.setDisplayShowHomeEnabled(true);

        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception e) {
        }

    }


    /**
     * Reads the category id and title from the launching intent and creates both database helpers.
     * If the extras are missing, the exception is swallowed, myid keeps its default 0,
     * and the helpers stay null whenever the failure happens before they are created.
     */
    private void myIntent() {
        try {
            // This local shadows the field intent, which stays unchanged here.
            Intent intent = getIntent();
            // getInt returns 0 when "bid" is absent, but a null extras bundle throws here, and
            // then neither the title nor the helpers are set.
            myid = intent.getExtras().getInt("bid");
            // getString returns null when "btitle" is absent. The title concatenation in onCreate
            // would then show "  null  ".
            main_title = intent.getExtras().getString("btitle");
            nextprev = myid;
            mydb = new FavoriteDbHelper2(this);
            mDBHelper = new DatabaseHelper(this);

        } catch (Exception e) {
        }
    }


    /**
     * Called only from MyAsyncTask's onSuccess. It loads the category's rows, applies the saved
     * style, and restores the saved scroll position, in that order.
     */
    private void mydefulte_recyclerview() {

// sub list
        try {
            // getBookItemsByCate takes the id as its decimal string, for example "12".
            mProductList = mDBHelper.getBookItemsByCate(String.valueOf(myid));
            // With nothing saved, the default is mystyle_count, which is 1.
            saved_style = sharedPreferences.getInt(KEY_STYLE, mystyle_count);

            // A stored value outside 1 to 5, for example 7, falls back to style 1.
            // list_for_color_style then stores 1, replacing the bad value.
            if (saved_style == 1 || saved_style == 2 ||
                    saved_style == 3 || saved_style == 4 || saved_style == 5
            ) {
                list_for_color_style(saved_style);
            } else {
                list_for_color_style(1);
            }
// scroll
            int listPosition99 = getPreferences(MODE_PRIVATE)
                    .getInt("listPosition99", 0);
            // This must run after list_for_color_style, which installs a new layout manager that
            // starts at the top. Scrolling first would be lost.
            recycler_alltabs.getLayoutManager()
                    .scrollToPosition(listPosition99);

        } catch (Exception e) {
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        try {
            // The cast holds because GridLayoutManager extends LinearLayoutManager. If no row is
            // completely visible, for example an empty list, the value is -1 and that is saved. A
            // null layout manager throws, and nothing is saved.
            int mFirstVisibleItemPosition = ((LinearLayoutManager) recycler_alltabs.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            // apply writes in the background, so pausing is not blocked by disk access.
            getPreferences(MODE_PRIVATE)
                    .edit()
                    .putInt("listPosition99",
                            mFirstVisibleItemPosition)
                    .apply();

        } catch (Exception e) {
        }
    }

    /** The banner is released with the screen. */
    @Override
    protected void onDestroy() {
        try {
            // The banner is released before super.onDestroy. The catch handles a banner that was
            // never created.
            adView4.destroy();
        } catch (Exception e) {
        }
        super.onDestroy();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.setting_second_list, menu);

        MenuItem searchItem = menu.findItem(R.id.list_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // The keyboard shows a Done action, and submitting is left to the default behaviour
        // because onQueryTextSubmit returns false.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
// search
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Every change, including clearing the text, reloads the category from the
                // database and builds a new adapter before filtering. The filter always starts
                // from the full list, so deleting characters widens the results again.
                try {
                    mProductList = mDBHelper.getBookItemsByCate(String.valueOf(myid));
                    // The adapter gets mystyle_count, not saved_style, so while searching the list
                    // uses that style number.
                    sub_adapter = new Tafseer_Adapter(Tafseer_Activity.this, mProductList, main_title, myid,
                            mystyle_count);
                    recycler_alltabs.setHasFixedSize(true);
                    RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
                    recycler_alltabs.setLayoutManager(mLayoutManager);
                    recycler_alltabs.setItemAnimator(new DefaultItemAnimator());
                    recycler_alltabs.setAdapter(sub_adapter);
                    sub_adapter.notifyDataSetChanged();
                    // The filter runs after the adapter is attached, so the filtered rows replace
                    // the full list in place.
                    sub_adapter.getFilter().filter(query);
                        recycler_alltabs.setBackgroundResource(R.drawable.bg_first);
                } catch (Exception e) {
                }
                return false;
            }

        });


        // Returning true makes the inflated menu show.
        return true;
    }


    /*Other Menu*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The favourites, search, notes and home items share one pattern. If an interstitial is
        // loaded it is shown, and the target screen opens when the ad is dismissed or fails to
        // show. Otherwise the screen opens at once.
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
                // Both the dismiss and the failure callbacks start the same screen, so the user
                // reaches it either way.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                            intent = new Intent(getApplicationContext(), Frag_Fav.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("TAG", "The ad failed to show.");
                            intent = new Intent(getApplicationContext(), Frag_Fav.class);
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
                // This is the same ad-then-navigate pattern, here leading to ALL_Search.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                            intent = new Intent(getApplicationContext(), ALL_Search.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("TAG", "The ad failed to show.");
                            intent = new Intent(getApplicationContext(), ALL_Search.class);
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
                // This is the same ad-then-navigate pattern, here leading to Note_Activity.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                            intent = new Intent(getApplicationContext(), Note_Activity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("TAG", "The ad failed to show.");
                            intent = new Intent(getApplicationContext(), Note_Activity.class);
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
                // This is the same ad-then-navigate pattern. It starts MainActivity as a new
                // activity rather than finishing this one.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                            intent = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("TAG", "The ad failed to show.");
                            intent = new Intent(getApplicationContext(), MainActivity.class);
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

            // No try block is needed here, because moreapp catches its own exceptions.
            moreapp();
            return true;
        } else if (id == R.id.menu_like) {
            try {
                rateMe();
            } catch (Exception e) {
            }
            return true;
        }
        // Ids not handled above, such as the home or up button, get the default handling.
        return super.onOptionsItemSelected(item);
    }


    // like app
    public void rateMe() {
        // The market scheme asks an installed store app to open the listing. If no app handles it,
        // the web store page is opened instead.
        try {
            Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            startActivity(rateAppIntent);

        } catch (ActivityNotFoundException rateNotFound) {

            // An exception from this fallback leaves rateMe, and the try block in
            // onOptionsItemSelected absorbs it.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        } catch (Exception e) {
        }
    }

    public void moreapp() {
        try {

            // Opens the developer's store listing in whatever app handles the URL. If none exists,
            // the failure is swallowed.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps"));
            startActivity(intent);
        } catch (Exception ex) {
        }
    }
    // sharing app

    public void share_app() {
        // Builds a plain-text share message from a fixed Arabic line, a newline and this package's
        // store link. The app name is the subject, and the system chooser is titled from
        // resources.
        try {
            String shareBody = "";
            String sharelink = "";
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            String SPackageName = getApplicationContext().getPackageName();
            try {
                sharelink = "https://play.google.com/store/apps/details?id=" + SPackageName;
            } catch (android.content.ActivityNotFoundException ex) {
                sharelink = "https://play.google.com/store/apps/details?id=" + SPackageName;
            }
            sendIntent.setType("text/plain");
            shareBody = "أود مشاركة هذا التطبيق المميز معك \n" + sharelink;
            sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                    getResources().getString(R.string.app_name));
            sendIntent.putExtra(Intent.EXTRA_TEXT,shareBody);
            startActivity(Intent.createChooser(sendIntent,
                    getResources().getString(R.string.share_app)));
        } catch (Exception e) {
        }
    }

    /**
     * Shows a dialog with five style buttons. When a rewarded ad is loaded, the chosen style is
     * applied only after the reward is earned. Otherwise it is applied at once. The dialog is
     * dismissed right after either path.
     */
    private void goto_changelist() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.change_list_color, null);
            builder.setView(view);
            builder.setCancelable(false);
            final AlertDialog alertDialog = builder.create();
            // Skipping show on a finishing activity avoids opening a window for a screen that is
            // going away.
            if (!isFinishing()) {
                alertDialog.show();
            }
            // A touch outside closes the dialog without changing the style.
            alertDialog.setCanceledOnTouchOutside(true);

            // The buttons are looked up in the inflated dialog view. The activity's findViewById
            // would not find them.
            btn_list_color1 = view.findViewById(R.id.btn_list_color1);
            btn_list_color2 = view.findViewById(R.id.btn_list_color2);
            btn_list_color3 = view.findViewById(R.id.btn_list_color3);
            btn_list_color4 = view.findViewById(R.id.btn_list_color4);
            btn_list_color5 = view.findViewById(R.id.btn_list_color5);

            //         color 1
            btn_list_color1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        // For example, tapping this button with an ad loaded shows the ad, and
                        // style 1 is applied only in onUserEarnedReward. Closing the ad early
                        // keeps the current style.
                        if (rewardedInterstitialAd != null) {
                            showRewardedVideo(1);
                        } else {
                            list_for_color_style(1);
                        }
                        alertDialog.dismiss();
                    } catch (Exception ex) {
                    }
                }
            });
            //color 2
            btn_list_color2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        if (rewardedInterstitialAd != null) {
                            showRewardedVideo(2);
                        } else {
                            list_for_color_style(2);
                        }
                        alertDialog.dismiss();
                    } catch (Exception ex) {
                    }
                }
            });
            // color 3
            btn_list_color3.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        if (rewardedInterstitialAd != null) {
                            showRewardedVideo(3);
                        } else {
                            list_for_color_style(3);
                        }
                        alertDialog.dismiss();
                    } catch (Exception ex) {
                    }
                }
            });
            //color 4
            btn_list_color4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (rewardedInterstitialAd != null) {
                            showRewardedVideo(4);
                        } else {
                            list_for_color_style(4);
                        }
                        alertDialog.dismiss();
                    } catch (Exception ex) {
                    }

                }
            });
            //color 5
            btn_list_color5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (rewardedInterstitialAd != null) {
                            showRewardedVideo(5);
                        } else {
                            list_for_color_style(5);
                        }
                        alertDialog.dismiss();
                    } catch (Exception ex) {
                    }

                }
            });


        } catch (Exception ex) {
        }
    }

    /**
     * Builds a one-column grid with a new adapter for the given style, then saves the style. The
     * style is therefore remembered even when it is applied from the search path's callers.
     */
    private void list_for_color_style(int ourcount) {
        try {

            // The adapter gets the current mProductList, so this must follow a load. Before any
            // load it gets null.
            sub_adapter = new Tafseer_Adapter(this, mProductList, main_title, myid, ourcount);
            recycler_alltabs.setHasFixedSize(true);
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
            recycler_alltabs.setLayoutManager(mLayoutManager);
            recycler_alltabs.setItemAnimator(new DefaultItemAnimator());
            recycler_alltabs.setAdapter(sub_adapter);
            sub_adapter.notifyDataSetChanged();
            //save
            mycounteditor.putInt(KEY_STYLE, ourcount);
            // commit writes to disk on the calling thread before returning. Its boolean result is
            // ignored.
            mycounteditor.commit();

        } catch (Exception ex) {
        }

    }


    /**
     * Starts SDK initialization and, without waiting for it, requests one interstitial. A failed
     * load leaves mInterstitialAd null, so menu items navigate directly.
     */
    private void myInterstitialAd_beReady() {
        try {
            // admob  myInterstitialAd
            AdRequest adRequestI = new AdRequest.Builder().build();

            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            InterstitialAd.load(this, getResources().getString(R.string.interist_id1), adRequestI, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    mInterstitialAd = null;
                }

            });

        } catch (Exception ex) {
        }
    }

    //Rewordvideo
    private void myrewordload() {
        try {
            // Unlike the other two initialize calls, this one waits for initialization to complete
            // before requesting the rewarded ad.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    loadRewardedInterstitialAd();
                }
            });
        } catch (Exception ex) {
        }
    }


    private void loadRewardedInterstitialAd() {
        try {
            // The null check stops a new load from replacing an ad that is already held.
            if (rewardedInterstitialAd == null) {
                isLoadingAds = true;
                AdRequest adRequest = new AdRequest.Builder().build();
                RewardedInterstitialAd.load(
                        Tafseer_Activity.this,
                        getResources().getString(R.string.inter_rewd_id),
                        adRequest,
                        new RewardedInterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(RewardedInterstitialAd ad) {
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
        } catch (Exception ex) {
        }
    }

    /**
     * Shows the rewarded ad and applies the style only from the reward callback. A null ad returns
     * without doing anything, and nothing changes.
     */
    private void showRewardedVideo(int ourcount) {

        if (rewardedInterstitialAd == null) {
            return;
        }

        // The callbacks clear the used ad on dismiss or on failure and request the next one. This
        // lets a later style change offer a fresh ad.
        rewardedInterstitialAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        rewardedInterstitialAd = null;
                        loadRewardedInterstitialAd();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        rewardedInterstitialAd = null;
                        // Preload the next rewarded interstitial ad.
                        loadRewardedInterstitialAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                    }
                });

        rewardedInterstitialAd.show(
                this,
                new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        // Handle the reward.
                        if (ourcount == 1 || ourcount == 2 ||
                                ourcount == 3 || ourcount == 4 || ourcount == 5) {
                            list_for_color_style(ourcount);
                        } else {
                            list_for_color_style(1);
                        }
                    }
                });
    }


    /**
     * Creates the banner in code, sets its unit id, adds it to the container and loads it. The
     * unit id must be set before loadBanner runs.
     */
    private void myAds() {
        try {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }

            });

            adContainerView = findViewById(R.id.ad_view_container4);
            adView4 = new AdView(this);
            adView4.setAdUnitId(getString(R.string.mybanner2));
            adContainerView.addView(adView4);
            loadBanner();
        } catch (Exception ex) {
        }

    }

    /**
     * The size must be set on the view before loadAd is called.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView4.setAdSize(adSize);
        // Start loading the ad in the background.
        adView4.loadAd(adRequest);
    }


    /**
     * Converts the full screen width from pixels to density-independent units for an adaptive
     * banner. For example, 1080 px at density 2.75 gives 392.7, which the int cast truncates to
     * 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates rather than rounds, so the banner is never wider than the screen.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


}
