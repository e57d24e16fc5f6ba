/*
 * Shows a list of book chapters in a RecyclerView, each row with its title, its number, the title
 * of its section, a favourite toggle and buttons to share, copy or annotate it. Rows read and
 * write through DatabaseHelper: section titles, notes and favourite flags are fetched per row and
 * saved when the user acts. A Filter narrows the shown list by title and rebuilds it from a copy
 * of the original list made in the constructor. Each bind also loads an interstitial ad into a
 * field shared with the row click handler. A click shows that ad when one is ready and opens the
 * Details screen after the ad closes or fails, or at once when none is loaded.
 */
package so.ateya.ahmed.feqh_muasar.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ivbaranov.mfb.MaterialFavoriteButton;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.List;

import so.ateya.ahmed.feqh_muasar.R;
import so.ateya.ahmed.feqh_muasar.activies.Details;
import so.ateya.ahmed.feqh_muasar.database.ArabicDiacritics;
import so.ateya.ahmed.feqh_muasar.database.BookItems;
import so.ateya.ahmed.feqh_muasar.database.DatabaseHelper;

public class Tafseer_Adapter extends RecyclerView.Adapter<Tafseer_Adapter.ExampleViewHolder> implements Filterable {
    /**
     * The list being shown is the caller's list itself, not a copy, so filtering clears and
     * refills the list the caller passed in.
     */
    private List<BookItems> exampleList;
    /**
     * Unfiltered snapshot taken at construction; the filter always searches this, so clearing
     * exampleList never loses items.
     */
    private List<BookItems> exampleListFull;
    /**
     * The context of this adapter's screen, where its toasts, dialogs and ads attach.
     */
    private Context mContext;
    private DatabaseHelper dbHelper;
    /**
     * draw_pos and surapos are static, so every adapter instance shares them and whichever
     * constructor ran last sets them.
     */
    private static String draw_pos;
    private static  int surapos;
    MDToast mdToast;
    Bitmap bm1,bm2,bm3;
     /**
      * Row background as a colour string for Color.parseColor; it is set from the theme code and
      * applied when each holder is created.
      */
     String row_color="#ffffff";
    Intent intent;
    /**
     * The interstitial from the most recent load to finish in any bind, or null after a failed
     * load or once shown; the row click handler reads it.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Adapter position of the last clicked row, kept in a field so the ad callbacks, which run
     * later, know which row to open.
     */
    int pos=1;
    /**
     * Scratch holder overwritten by each bind and each note lookup; it holds the section title row
     * or the note row, whichever was fetched last.
     */
    BookItems currentItem2;
    /**
     * Leaves the lists, context and helper null, so getItemCount and binding need one of the other
     * constructors.
     */
    public Tafseer_Adapter(){

    }
    /**
     * Copies exampleList into exampleListFull so the filter can restore rows; a null list throws
     * here.
     */
    public Tafseer_Adapter(Context context, List<BookItems> exampleList) {
        this.exampleList = exampleList;
        exampleListFull = new ArrayList<>(exampleList);
        mContext = context;
        dbHelper=new DatabaseHelper(context);

    }
    public Tafseer_Adapter(Context context, List<BookItems> exampleList, int surapos) {
        this.exampleList = exampleList;
        exampleListFull = new ArrayList<>(exampleList);
        mContext = context;
        this.surapos=surapos;
        dbHelper=new DatabaseHelper(context);

    }
    public Tafseer_Adapter(Context context, List<BookItems> exampleList, String draw_pos, int surapos, int color_code) {
        // A null list makes the copy throw; the catch swallows it, and the fields after it, such
        // as dbHelper, stay unset.
        try {

            this.exampleList = exampleList;
            exampleListFull = new ArrayList<>(exampleList);
            mContext = context;
            this.draw_pos = draw_pos;
            this.surapos = surapos;
            dbHelper = new DatabaseHelper(context);
            // background colour per theme code; unknown codes keep white
            if (color_code == 1) {
                row_color = "#ffffff";
            }
            if (color_code == 2) {
                row_color = "#93d9ca";
            }
            if (color_code == 3) {
                row_color = "#DCDDCD";
            }
            if (color_code == 4) {
                row_color = "#d1bea0";
            }
            if (color_code == 5) {
                // Code 5 is the one dark background; onCreateViewHolder pairs it with white text.
                row_color = "#250033";
            }
        }catch (Exception ex){

        }

    }
    @NonNull
    @Override
    public ExampleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Creates the row view and sets its icons and colours once; nothing here depends on the
        // row's data, so a recycled holder keeps them.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_rec2,parent,false);
        ExampleViewHolder exampleViewHolder=new ExampleViewHolder(v);
        try {

            // The three icons are decoded again for every new holder; the fields keep only the
            // most recent bitmaps.
            bm1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_grey);
            exampleViewHolder.share_ayah.setImageBitmap(bm1);
            bm2 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.copy_grey);
            exampleViewHolder.copy_ayah.setImageBitmap(bm2);

            bm3 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.chat);
            exampleViewHolder.note_bab.setImageBitmap(bm3);

            try {
                // parseColor throws IllegalArgumentException on a malformed colour string, which
                // lands in the fallback that paints the row white with black title text.
                exampleViewHolder.lin_all_items.setBackgroundColor(Color.parseColor(row_color));
                if (row_color == "#250033") {
                    exampleViewHolder.tv_sub_adapter_tiltle.setTextColor(Color.parseColor("#ffffff"));
                    exampleViewHolder.likeCount.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    exampleViewHolder.tv_sub_adapter_tiltle.setTextColor(Color.parseColor("#000000"));
                    exampleViewHolder.likeCount.setTextColor(Color.parseColor("#000000"));
                }
            } catch (Exception ex) {
                exampleViewHolder.lin_all_items.setBackgroundColor(Color.parseColor("#ffffff"));
                exampleViewHolder.tv_sub_adapter_tiltle.setTextColor(Color.parseColor("#000000"));
            }
        }catch (Exception ex){

        }
        return exampleViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ExampleViewHolder holder,final int position) {

        // currentItem is final, so the click listeners below capture this row's item instead of
        // reading a field that another bind may change.
        final BookItems currentItem=exampleList.get(position);
        currentItem2=exampleList.get(position);
        try {
            holder.bab_num.setText(currentItem.getBabnum() + "");
            holder.tv_sub_adapter_tiltle.setText(currentItem.getTitle().toString());

            // getCate holds the section number as text. A non-numeric value throws
            // NumberFormatException, and the catch skips the rest of this block, including the ad
            // load.
            int babnum=Integer.parseInt(currentItem.getCate());
            currentItem2=dbHelper.getBabTitle(babnum);
            holder.likeCount.setText(currentItem2.getBtitle());
            AdRequest adRequest = new AdRequest.Builder().build();

            // Runs on every bind, as does the interstitial load below, so scrolling starts one
            // load per bound row.
            MobileAds.initialize(mContext, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            // Results land in the shared mInterstitialAd field: the load that finishes last
            // decides whether an ad is ready, and a failure clears one loaded earlier.
            InterstitialAd.load(mContext, mContext.getResources().getString(R.string.interist_id2), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            mInterstitialAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // Handle the error
                            mInterstitialAd = null;
                        }
                    });
        }catch (Exception ex){

        }
        try {
            holder.share_ayah.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.FROYO)
                @Override
                public void onClick(View v) {

                    // The shared text is the title, a separator line, the details and a closing
                    // line of asterisks, each on its own line.
                    String body = currentItem.getTitle().toString() + "\n" +
                            "۞۞۞۞۞۞۞۞" + "\n" +
                            currentItem.getDetails().toString()+
                            "\n" +
                            "***********" +
                            "\n";

                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "مشاركة ");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, body);
                    v.getContext().startActivity(Intent.createChooser(sharingIntent, " مشاركة " + currentItem.getTitle().toString()));
                }
            });
        }catch (Exception ex){

        }

        try {
            holder.copy_ayah.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.FROYO)
                @Override
                public void onClick(View v) {

                    // Builds the same text as the share button, so copy and share give identical
                    // output.
                    String body = currentItem.getTitle().toString() + "\n" +
                            "۞۞۞۞۞۞۞۞" + "\n" +
                            currentItem.getDetails().toString() +

                            "\n" +
                            "***********" +
                            "\n";
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", body);
                    clipboard.setPrimaryClip(clip);

                    // The success toast shows only when the clipboard's primary clip reports plain
                    // text or HTML, which the plain-text clip just set does.
                    ClipDescription description = clipboard.getPrimaryClipDescription();
                    if (description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) || description.hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML)) {

                        mdToast = MDToast.makeText(v.getContext(), " تم نسخ " + currentItem.getTitle().toString(), MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS);
                        mdToast.show();
                    }

                }
            });
        }
        catch (Exception ex){
            // Reached only if attaching the listener throws; failures inside onClick are not
            // caught here.
            Toast.makeText(mContext,"حدث خطأ غير متوقع  يمكنك مشاركه النص بدلا عن ذلك",Toast.LENGTH_SHORT).show();
        }

        try {
            holder.note_bab.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("ResourceType")
                @Override
                public void onClick(View view) {
                    // Captured before the dialog opens, so the save handler writes to this row's
                    // id.
                    final int idhadith=currentItem.getId();

                    // The dialog is built on mContext, so mContext needs to be an Activity context
                    // for it to show.
                    AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
                    View view1= LayoutInflater.from(mContext).inflate(R.layout.save_note,null);
                    builder.setView(view1);

                    final EditText mynote=view1.findViewById(R.id.mynote);
                    Button btn_save=view1.findViewById(R.id.btn_savenote);
                    Button btn_cancel=view1.findViewById(R.id.btn_cancelnote);
                    Button btn_delete=view1.findViewById(R.id.btn_delete_note);

                    builder.setCancelable(true);

                    final AlertDialog alertDialog=builder.create();
                    alertDialog.show();


                    alertDialog.setCanceledOnTouchOutside(true);


                    // Saves the trimmed text with one trailing space added; an empty note only
                    // warns and leaves the dialog open.
                    btn_save.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            String dl = mynote.getText().toString().trim();
                            try {

                                if (dl.isEmpty()) {

                                    mdToast = MDToast.makeText(view.getContext(), "لم تقم بتدوين ملاحظتك", MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING);
                                    mdToast.show();
                                } else {

                                    // Example: typing abc stores abc plus a trailing space.
                                    // Reopening shows it with a second space added, and saving
                                    // again trims back to the same stored value, so repeated saves
                                    // don't grow the note.
                                    dbHelper.setBab_Note(idhadith, dl + " ");
                                    mdToast = MDToast.makeText(view.getContext(), "تم حفظ ملاحظتك على هذا الفصل", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS);
                                    mdToast.show();
                                    alertDialog.dismiss();
                                }
                            } catch (Exception ex) {
                                Toast.makeText(view.getContext(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
                            }


                        }
                    });
                    btn_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            try {

                                // Deletion checks the text box, not the database: an empty box
                                // only warns, while any text lets the stored note be cleared.
                                if (mynote.getText().toString().trim().isEmpty()) {
                                    mdToast = MDToast.makeText(view.getContext(), "لا توجد ملاحظة لاجراء عملية الحذف",
                                            MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                                    mdToast.show();
                                } else {

                                    // Clears the note by item id through the helper instead of
                                    // writing an empty string.
                                    dbHelper.makeBab_notenull(currentItem.getId());
                                    mdToast = MDToast.makeText(view.getContext(), "تم حذف الملاحظة", MDToast.LENGTH_SHORT, MDToast.TYPE_INFO);
                                    mdToast.show();
                                    alertDialog.dismiss();
                                }
                            }catch (Exception ex){
                                Toast.makeText(view.getContext(),ex.getMessage().toString(),Toast.LENGTH_SHORT).show();
                            }

                        }
                    });

                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();
                        }
                    });

                    // Fills the box after the dialog is shown; a null stored note shows the prompt
                    // hint instead of text.
                    try {

                        currentItem2 = dbHelper.getBab_Note(currentItem.getId());
                        if (currentItem2.getNote() == null) {
                            mynote.setHint("أكتب ملاحظتك ...");
                        } else {
                            mynote.setText(currentItem2.getNote() + " ");
                        }
                    }catch (Exception ex){
                        Toast.makeText(view.getContext(),ex.getMessage().toString(),Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }catch (Exception ex){

        }

        try {
            // The stored favourite flag sets the initial state without calling the listener, which
            // a recycled holder still holds for its previous row, so nothing is written back.
            if (dbHelper.getBookItemsfav(currentItem.getId()).getFav() == 1) {
                // Both branches attach the same listener, which writes 1 or 0 through updatefav3.
                // They differ in the suppress flag set first and in that only the second branch
                // shows a toast when the write fails.
                holder.fav_sub_adapter.setFavoriteSuppressListener(true);
                holder.fav_sub_adapter.setOnFavoriteChangeListener(new MaterialFavoriteButton.OnFavoriteChangeListener() {
                    @Override
                    public void onFavoriteChanged(MaterialFavoriteButton buttonView, boolean favorite) {

                        try {
                            int dl = currentItem.getId();

                            if (favorite) {
                                dbHelper.updatefav3(dl, 1);


                            } else {
                                dbHelper.updatefav3(dl, 0);


                            }

                        } catch (Exception e) {

                        }

                    }
                });
            }else {
                holder.fav_sub_adapter.setFavoriteSuppressListener(false);

                holder.fav_sub_adapter.setOnFavoriteChangeListener(new MaterialFavoriteButton.OnFavoriteChangeListener() {
                    @Override
                    public void onFavoriteChanged(MaterialFavoriteButton buttonView, boolean favorite) {

                        try {
                            int dl = currentItem.getId();

                            if (favorite) {
                                dbHelper.updatefav3(dl, 1);


                            } else {
                                dbHelper.updatefav3(dl, 0);


                            }

                        } catch (Exception e) {

                            Toast.makeText(mContext, e.getMessage().toString(), Toast.LENGTH_LONG).show();
                        }

                    }
                });

            }
        }catch (Exception ex){

        }


    }

    /**
     * Counts the current list, so after filtering it reports only the matching rows.
     */
    @Override
    public int getItemCount() {
        return exampleList.size();
    }
    @Override
    public Filter getFilter() {
        return exampleFilter;
    }
    /**
     * The query is lower-cased and trimmed and matched as a substring; a null or empty query
     * returns every item of exampleListFull.
     */
    private Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<BookItems> filteredList = new ArrayList<>();

            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(exampleListFull);
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();

                // titles are compared without Arabic diacritics
                for (BookItems item : exampleListFull) {
                    String str = new ArabicDiacritics(item.getTitle().toString()).getOutput();
                    if (str.contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            try {
                // Clears and refills exampleList in place, so the list object held by the adapter
                // and by the caller stays the same; notifyDataSetChanged then redraws every row.
                exampleList.clear();
                exampleList.addAll((List) results.values);
                notifyDataSetChanged();
            } catch (Exception ex) {

            }
        }
    };

    /**
     * Caches the row's views once per holder and sets the row click, which may show an ad before
     * opening Details.
     */
    public class ExampleViewHolder extends RecyclerView.ViewHolder{
         TextView tv_sub_adapter_tiltle;
         MaterialFavoriteButton fav_sub_adapter;
         ImageView share_ayah;
         ImageView copy_ayah;
         ImageView note_bab;
         RelativeLayout rel_bab;
         LinearLayout lin_all_items;
         TextView likeCount;
         TextView bab_num;

        ExampleViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_sub_adapter_tiltle=itemView.findViewById(R.id.tv_sub_adapter_tiltle);
            likeCount=itemView.findViewById(R.id.likeCount);
            bab_num=itemView.findViewById(R.id.bab_num);

            fav_sub_adapter=itemView.findViewById(R.id.fav_sub_adapter);
            share_ayah=itemView.findViewById(R.id.share_ayah);
            copy_ayah=itemView.findViewById(R.id.copy_ayah);
            note_bab=itemView.findViewById(R.id.note_bab);
            lin_all_items=itemView.findViewById(R.id.lin_all_items);
            rel_bab=itemView.findViewById(R.id.rel_bab);

            try {
                // The listener belongs to the holder, so it reads the row position at click time,
                // not the position the holder was bound with.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            // getAdapterPosition returns NO_POSITION while the row is being
                            // removed or the data is changing; each path below checks for it
                            // before reading the list.
                            pos=getAdapterPosition();

                            if (mInterstitialAd != null) {
                                // The cast requires mContext, this adapter's context, to be an
                                // Activity.
                                mInterstitialAd.show((Activity) mContext);

                                // Dismissal and failure both open the same Details screen, so the
                                // ad only delays navigation and never blocks it.
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {

                                        Log.d("TAG", "The ad was dismissed.");
                                        if (pos != RecyclerView.NO_POSITION) {
                                            BookItems clickitem = exampleList.get(pos);
                                            // Extras passed to Details: the item id, its title as
                                            // mtitle, its section number text as stitle, and back
                                            // set to 2.
                                            intent = new Intent(v.getContext(), Details.class);
                                            intent.putExtra("id", clickitem.getId());
                                            intent.putExtra("mtitle", clickitem.getTitle());
                                            intent.putExtra("stitle", clickitem.getCate());
                                            intent.putExtra("back", 2);
                                            // FLAG_ACTIVITY_NEW_TASK lets startActivity proceed
                                            // from a context that is not an activity.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            v.getContext().startActivity(intent);


                                        }
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        Log.d("TAG", "The ad failed to show.");
                                        if (pos != RecyclerView.NO_POSITION) {
                                            BookItems clickitem = exampleList.get(pos);
                                            intent = new Intent(v.getContext(), Details.class);
                                            intent.putExtra("id", clickitem.getId());
                                            intent.putExtra("mtitle", clickitem.getTitle());
                                            intent.putExtra("stitle", clickitem.getCate());
                                            intent.putExtra("back", 2);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            v.getContext().startActivity(intent);


                                        }
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        mInterstitialAd = null;
                                        // Set the ad reference to null so you don't show the ad a second time.
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                            } else {

                                // No ad is loaded, so the Details screen opens at once with the
                                // same extras as the ad callbacks use.
                                if (pos != RecyclerView.NO_POSITION) {
                                    BookItems clickitem = exampleList.get(pos);
                                    intent = new Intent(v.getContext(), Details.class);
                                    intent.putExtra("id", clickitem.getId());
                                    intent.putExtra("mtitle", clickitem.getTitle());
                                    intent.putExtra("stitle", clickitem.getCate());
                                    intent.putExtra("back", 2);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    v.getContext().startActivity(intent);


                                }
                            }
                        }catch (Exception ex){

                        }


                    }
                });
            }catch (Exception ex){

            }
        }
    }
}
