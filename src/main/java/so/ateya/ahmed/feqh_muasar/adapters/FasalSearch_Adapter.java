/*
 * Shows a list of book items, either search results or chapter entries, as rows inflated from
 * custom_rec3. Each title is shown with its markup and diacritics removed, search matches are
 * highlighted, and the chapter title is looked up through DatabaseHelper. Each row also gets
 * share, copy, note and favorite controls that read and write the database by the item's id. Every
 * bind loads an interstitial ad into a field that all rows share. Tapping a row shows that ad if
 * one has loaded and opens Details when the ad closes or fails, or opens Details at once when no
 * ad is loaded.
 */
package so.ateya.ahmed.feqh_muasar.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.Random;

import so.ateya.ahmed.feqh_muasar.R;
import so.ateya.ahmed.feqh_muasar.activies.Details;
import so.ateya.ahmed.feqh_muasar.database.ArabicDiacritics;
import so.ateya.ahmed.feqh_muasar.database.BookItems;
import so.ateya.ahmed.feqh_muasar.database.DatabaseHelper;

public class FasalSearch_Adapter extends RecyclerView.Adapter<FasalSearch_Adapter.ExampleViewHolder> {
    /**
     * Rows are read from this list by adapter position and counted by getItemCount. The
     * constructors keep the caller's list itself here, while exampleListFull gets a separate copy
     * taken at construction time.
     */
    private List<BookItems> exampleList;
    private List<BookItems> exampleListFull;
    /**
     * mContext is this adapter's screen. draw_pos and surapos are static, so every instance of
     * this adapter shares them.
     */
    private Context mContext;
    private static String draw_pos;
    private static int surapos;
    /**
     * This is scratch space reused by binding (the chapter title record) and by the note dialog
     * (the note record). Later binds and taps overwrite it, so listeners use the final local
     * currentItem instead.
     */
    BookItems currentItem2;
    /**
     * The latest ad load callback to finish sets this, whichever row's bind started the load. It
     * is cleared on a failed load or once an ad has shown. The row click handler reads it.
     */
    InterstitialAd mInterstitialAd;
    MDToast mdToast;
    private DatabaseHelper dbHelper;
    String removedicorate=" ";
    /**
     * Only the String constructor sets this. With the other constructors it stays null and no
     * title is highlighted.
     */
    String searchText;
    String[] array = {"#ffffff", "#93d9ca", "#DCDDCD", "#d1bea0", "#250033"};
    Intent intent;
    // Background color picked once per adapter instance
    String row_color = array[new Random().nextInt(array.length)];
    /**
     * This one field serves every row. A click stores its position here and the ad callbacks read
     * it later, so a second tap before the ad closes changes which item opens.
     */
    int pos = 1;


    public FasalSearch_Adapter() {
    }

    /**
     * This writes the static surapos, so it changes the value for every instance, and leaves
     * searchText null.
     */
    public FasalSearch_Adapter(Context mContext, List<BookItems> exampleList, int pos) {
        this.exampleList = exampleList;
        exampleListFull = new ArrayList<>(exampleList);
        this.mContext = mContext;
        this.surapos = pos;
        // Each adapter creates its own DatabaseHelper, and the bind and click code use it for
        // chapter titles, notes and favorites.
        dbHelper = new DatabaseHelper(mContext);
    }


    /**
     * This is the search constructor. searchText drives the highlight loop in onBindViewHolder,
     * and the statics draw_pos and surapos are left as they were.
     */
    public FasalSearch_Adapter(Context mContext, List<BookItems> exampleList, String searchText) {
        this.exampleList = exampleList;
        exampleListFull = new ArrayList<>(exampleList);
        this.mContext = mContext;
        dbHelper = new DatabaseHelper(mContext);
        this.searchText = searchText;
    }

    /**
     * Both statics are overwritten here, so an adapter made earlier sees the new draw_pos and
     * surapos too.
     */
    public FasalSearch_Adapter(Context mContext, List<BookItems> exampleList, String draw_pos, int pos) {
        this.exampleList = exampleList;
        exampleListFull = new ArrayList<>(exampleList);
        this.mContext = mContext;
        this.draw_pos = draw_pos;
        this.surapos = pos;
        dbHelper = new DatabaseHelper(mContext);
}

    @Override
    public ExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_rec3, parent, false);
        ExampleViewHolder evh = new ExampleViewHolder(v);



        return evh;
    }

    @Override
    public void onBindViewHolder(final ExampleViewHolder holder, int position) {
        // This is final so the click listeners set below capture this row's item and not whatever
        // a later bind puts in the shared fields.
        final BookItems currentItem = exampleList.get(position);
        currentItem2 = exampleList.get(position);

        // Any exception during title, chapter or ad setup is swallowed here. A recycled holder can
        // then keep the text and colors of the row it showed before.
        try {


        // Html.fromHtml parses any markup in the title, and toString drops the resulting styling.
        // The plain text then goes through ArabicDiacritics, and matching runs against getOutput.
        Spanned title = Html.fromHtml(currentItem.getTitle().toString());
        ArabicDiacritics diacritics = new ArabicDiacritics(title.toString());
        removedicorate=diacritics.getOutput();

            String text = removedicorate.toString();
            // The title is always shown, and highlighted only when the search text occurs after
            // diacritics are stripped. A null searchText (from the other constructors) highlights
            // nothing.
            if (searchText != null && text.contains(searchText)) {
                Spannable spannable = new SpannableString(text);
                // Each search starts one character past the last match start, so overlapping
                // matches are found. For text "abab" and search "ab" the loop gets index 0 (span 0
                // to 2), then index 2 (span 2 to 4), then -1 and stops. For "aaa" with "aa" it
                // gets spans 0 to 2 and 1 to 3.
                int index = -1;
                while (true) {
                    index = text.indexOf(searchText, index + 1);
                    if (index == -1) break;
                    int end = index + searchText.length();
                    // EXCLUSIVE_EXCLUSIVE stops the highlight from spreading to text inserted at
                    // either edge of the match.
                    spannable.setSpan(new BackgroundColorSpan(Color.parseColor("#ffb300")), index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                holder.tv_sub_adapter_tiltle.setText(spannable);
            } else {
                holder.tv_sub_adapter_tiltle.setText(text);
            }

            try {

                // getCate must parse as an int. If it does not, NumberFormatException jumps to the
                // catch below before likeCount and bab_num are set, so those keep the recycled
                // values.
                int babnum= Integer.parseInt( currentItem.getCate());
                currentItem2= dbHelper.getBabTitle(babnum);
                holder.likeCount.setText(  currentItem2.getBtitle());

                holder.bab_num.setText(""+currentItem.getBabnum());

                // row_color is fixed per adapter instance, so every row of one list shares the
                // same background.
                holder.lin_all_items.setBackgroundColor(Color.parseColor(row_color));

                // row_color always comes from the array literal, so this reference comparison
                // matches the "#250033" entry; only that dark background switches both title and
                // chapter text to white.
                if (row_color=="#250033"){
                    holder.tv_sub_adapter_tiltle.setTextColor(Color.parseColor("#ffffff"));

                    holder.likeCount.setTextColor(Color.parseColor("#ffffff"));
                }
                else {
                    holder.tv_sub_adapter_tiltle.setTextColor(Color.parseColor("#000000"));
                    holder.likeCount.setTextColor(Color.parseColor("#000000"));
                }
            }catch (Exception e){
                // The fallback resets only the background and the title color. likeCount keeps
                // whatever color it had before.
                holder.lin_all_items.setBackgroundColor(Color.WHITE);
                holder.tv_sub_adapter_tiltle.setTextColor(Color.parseColor("#000000"));

            }
            // MobileAds.initialize and InterstitialAd.load run again on every bind, so scrolling
            // starts a new ad load for each row shown.
            AdRequest adRequest = new AdRequest.Builder().build();
            MobileAds.initialize(mContext, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                }
            });
            // The ad unit id comes from the interist_id2 string resource. mContext must be valid
            // while the load is pending, because the callback writes into this adapter.
            InterstitialAd.load(mContext,mContext.getResources().getString(R.string.interist_id2), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            mInterstitialAd = null;
                        }
                    });
        }catch (Exception e){

        }
        try {
            holder.share_ayah.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The shared text uses the raw title, not the stripped one: title, an ornament
                    // line, the details, then an asterisk line, each followed by a newline.
                    String iShare= currentItem.getTitle().toString() + "\n" +  "۞۞۞۞۞۞۞۞"  + "\n" + currentItem.getDetails().toString() + "\n" +  "***********" + "\n" ;

                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_SUBJECT,"مشاركة ");
                    share.putExtra(Intent.EXTRA_TEXT, iShare);
                    // Starting from the clicked view's context means the chooser opens from the
                    // row's own screen.
                    v.getContext().startActivity(Intent.createChooser(share, " مشاركة " + currentItem.getTitle().toString()));


                }
            });
        }catch (Exception e){

        }


        try {
            // This try covers only setting the listener. An exception thrown later inside onClick
            // is not caught by it, so its error toast appears only if setting the listener fails.
            holder.copy_ayah.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // This builds the same text as the share action, so copying and sharing give
                    // the same content.
                    String iShare=  currentItem.getTitle().toString() + "\n" +  "۞۞۞۞۞۞۞۞" + "\n" + currentItem.getDetails().toString()  + "\n" +  "***********" + "\n" ;


                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label",  iShare);
                    clipboard.setPrimaryClip(clip);

                    // The success toast is conditional on the clipboard's description reporting
                    // plain text or HTML. The clip built by newPlainText reports plain text.
                    if(clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)
                            || clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML) ) {

                        mdToast=MDToast.makeText(v.getContext()," تم نسخ "+currentItem.getTitle().toString(), MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS);
                        mdToast.show();

                    }

                }
            });
        } catch (Exception e){
            Toast.makeText(mContext,"حدث خطأ غير متوقع  يمكنك مشاركه النص بدلا عن ذلك",Toast.LENGTH_SHORT).show();
        }

        try {

        holder.note_bab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is captured when the dialog opens, and save uses it. Delete calls
                // currentItem.getId() again, which gives the same item.
                final int idhadith = currentItem.getId();
                final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                // The layout is inflated with a null parent because the dialog supplies its own
                // container.
                View v2 = LayoutInflater.from(mContext).inflate(R.layout.save_note, null);

                builder.setView(v2);

                final EditText    mynote=v2.findViewById(R.id.mynote);
                Button btn_savenote=v2.findViewById(R.id.btn_savenote);
                Button btn_cancelnote=v2.findViewById(R.id.btn_cancelnote);
                Button btn_delete_note=v2.findViewById(R.id.btn_delete_note);
                builder.setCancelable(true);
                final AlertDialog alertDialog = builder.create();
                // The dialog is shown before the stored note is loaded at the end of this handler,
                // so the field fills in just after it appears.
                alertDialog.show();
                alertDialog.setCanceledOnTouchOutside(true);

                btn_savenote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Whitespace is trimmed, so a blank or spaces-only entry counts as empty
                        // and gives the warning toast instead of a save.
                        String mynote2= mynote.getText().toString().trim();
                        try{
                            if (mynote2.isEmpty())
                            {
                                mdToast=MDToast.makeText(view.getContext(),"لم تقم بتدوين ملاحظتك", MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING);
                                mdToast.show();
                            } else
                            {
                                // A space is added after the note on save, and loading adds
                                // another one. Example: stored "abc " loads as "abc  ", saving
                                // trims it to "abc" and stores "abc " again, so the trailing
                                // spaces do not pile up.
                                dbHelper.setBab_Note(idhadith,   mynote2 + " " );

                                mdToast=MDToast.makeText(view.getContext(),"تم حفظ ملاحظتك على هذا الفصل", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS);
                                mdToast.show();
                                alertDialog.dismiss();

                            }
                        } catch (Exception e){
                            Toast.makeText(view.getContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show(); }


                    }
                });


                btn_delete_note.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Delete checks the text box, not the stored note. If the box was cleared
                        // by hand, nothing is deleted, even when a note exists in the database.
                        String mynote2= mynote.getText().toString().trim();

                        try{
                            if (mynote2.isEmpty())
                            {
                                mdToast=MDToast.makeText(view.getContext(),"لا توجد ملاحظة لاجراء عملية الحذف", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                                mdToast.show();
                            } else
                            {
                                // The note is cleared through makeBab_notenull for this item's id,
                                // then the dialog closes.
                                dbHelper.makeBab_notenull(currentItem.getId());

                                mdToast=MDToast.makeText(view.getContext(),"تم حذف الملاحظة", MDToast.LENGTH_SHORT, MDToast.TYPE_INFO);
                                mdToast.show();
                                alertDialog.dismiss();


                            }
                        } catch (Exception e) {

                            Toast.makeText(view.getContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });




                btn_cancelnote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        alertDialog.dismiss();

                    }
                });

                try {
                    // If the record's note is null, the box shows a hint. Otherwise the stored
                    // text is prefilled so the user can edit it or delete it.
                    currentItem2 = dbHelper.getBab_Note(currentItem.getId());
                    if (currentItem2.getNote() == null) {

                        mynote.setHint("أكتب ملاحظتك ...");

                    } else {

                        mynote.setText(""+currentItem2.getNote() + " ");
                    }

                } catch (Exception e) {

                    Toast.makeText(v.getContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
                }


            }
        });

        }catch (Exception e){

        }



        try {
            // The heart is set from the stored flag without calling the listener, which a recycled
            // holder still holds for its earlier row. Both branches attach the same write-through
            // listener.
            if (dbHelper.getBookItemsfav(currentItem.getId()).getFav()==1){

                holder.fav_sub_adapter.setFavoriteSuppressListener(true);
                holder.fav_sub_adapter.setOnFavoriteChangeListener(
                        new MaterialFavoriteButton.OnFavoriteChangeListener() {
                            @Override
                            public void onFavoriteChanged(MaterialFavoriteButton buttonView, boolean favorite) {

                                try {

                                    int id_bab=currentItem.getId();
                                    if (favorite) {
                                        // This writes 1 or 0 for the item's id at once, so the
                                        // change is saved without any separate save step.
                                        dbHelper.updatefav3(id_bab , 1);

                                    } else {
                                        dbHelper.updatefav3(id_bab, 0);

                                    }

                                }catch (Exception e){

                                }
                            }
                        });
            }else {
                // The listener here matches the other branch except that a failed write shows the
                // exception message, while the first branch ignores failures silently.
                holder.fav_sub_adapter.setFavoriteSuppressListener(false);
                holder.fav_sub_adapter.setOnFavoriteChangeListener(
                        new MaterialFavoriteButton.OnFavoriteChangeListener() {
                            @Override
                            public void onFavoriteChanged(MaterialFavoriteButton buttonView, boolean favorite) {
                                try {

                                    int id_bab = currentItem.getId();
                                    if (favorite) {
                                        dbHelper.updatefav3(id_bab, 1);

                                    } else {
                                        dbHelper.updatefav3(id_bab, 0);

                                    }

                                } catch (Exception e) {

                                    Toast.makeText(mContext, e.getMessage().toString(), Toast.LENGTH_LONG).show();
                                }
                            }
                        });
            }
        }catch (Exception e){

        }


    }

    @Override
    public int getItemCount() {
        // The count is the live size of exampleList, so changes to the caller's list show up on
        // the next layout pass.
        return exampleList.size();
    }

    /**
     * This is an inner class, not a static one, so the click handler can read and write the
     * adapter's mInterstitialAd, pos, exampleList and mContext.
     */
    public class ExampleViewHolder extends RecyclerView.ViewHolder {

        TextView tv_sub_adapter_tiltle;
        TextView likeCount;
        TextView bab_num;
        MaterialFavoriteButton fav_sub_adapter;
        ImageView share_ayah,copy_ayah,note_bab;
        LinearLayout lin_all_items;
        RelativeLayout rel_bab;

        ExampleViewHolder(View itemView) {
            super(itemView);

            tv_sub_adapter_tiltle = itemView.findViewById(R.id.tv_sub_adapter_tiltle);
            likeCount = itemView.findViewById(R.id.likeCount);
            bab_num = itemView.findViewById(R.id.bab_num);
            fav_sub_adapter = itemView.findViewById(R.id.fav_sub_adapter);
            share_ayah = itemView.findViewById(R.id.share_ayah);
            copy_ayah = itemView.findViewById(R.id.copy_ayah);
            note_bab = itemView.findViewById(R.id.note_bab);
            lin_all_items = itemView.findViewById(R.id.lin_all_items);
            rel_bab = itemView.findViewById(R.id.rel_bab);






            try {
                // The listener is attached once per holder, not per bind. getAdapterPosition at
                // click time makes it follow whichever item the recycled holder shows now.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // getAdapterPosition returns NO_POSITION while the holder is being
                            // removed or rebound, and each branch below checks for that before
                            // indexing the list.
                            pos = getAdapterPosition();




                            if (mInterstitialAd != null) {
                                // The cast needs an Activity context. Any other context throws,
                                // the catch below swallows it, and no detail screen opens.
                                mInterstitialAd.show((Activity) mContext);

                                // With an ad, Details opens only from the dismiss or
                                // failed-to-show callbacks, so the user sees the ad before the
                                // detail screen.
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        Log.d("TAG", "The ad was dismissed.");

                                        if (pos != RecyclerView.NO_POSITION) {

                                            BookItems clickedItem = exampleList.get(pos);
                                            // The extras pass the id, the raw title as mtitle, the
                                            // category as stitle, and back set to 2.
                                            // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a
                                            // context that is not an Activity.
                                            intent = new Intent(v.getContext(), Details.class);
                                            intent.putExtra("id", clickedItem.getId());
                                            intent.putExtra("mtitle", clickedItem.getTitle());
                                            intent.putExtra("stitle", clickedItem.getCate());
                                            intent.putExtra("back", 2);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            v.getContext().startActivity(intent);
                                        } }
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        Log.d("TAG", "The ad failed to show.");
                                        if (pos != RecyclerView.NO_POSITION) {

                                            BookItems clickedItem = exampleList.get(pos);
                                            intent = new Intent(v.getContext(), Details.class);
                                            intent.putExtra("id", clickedItem.getId());
                                            intent.putExtra("mtitle", clickedItem.getTitle());
                                            intent.putExtra("stitle", clickedItem.getCate());
                                            intent.putExtra("back", 2);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            v.getContext().startActivity(intent);
                                        } }
                                    @Override
                                    public void onAdShowedFullScreenContent() {

                                        // The field is cleared once the ad has shown, so that ad
                                        // is not shown again. Until a later bind loads another
                                        // one, taps open Details directly.
                                        mInterstitialAd = null;
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                            } else {
                                // This is the no-ad path: Details opens right away with the same
                                // extras the ad callbacks use.
                                if (pos != RecyclerView.NO_POSITION) {

                                    BookItems clickedItem = exampleList.get(pos);
                                    intent = new Intent(v.getContext(), Details.class);
                                    intent.putExtra("id", clickedItem.getId());
                                    intent.putExtra("mtitle", clickedItem.getTitle());
                                    intent.putExtra("stitle", clickedItem.getCate());
                                    intent.putExtra("back", 2);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    v.getContext().startActivity(intent);
                                }


                            }
                        }catch (Exception e){

                        }
                    }
                });}catch (Exception e){

            }
        }


    }



}
