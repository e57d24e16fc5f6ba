package so.ateya.ahmed.feqh_muasar.database;

/**
 * One row of the book at any of its three levels: a chapter (sid, stitle, sfav), a bab (bid,
 * btitle, bcate = its chapter's sid, bnote, bfav) or a section (id, title, details, cate = its bab's
 * bid as text, babnum = its number in the bab, note, fav). Fields of the other levels stay empty.
 */
public class BookItems {
    /**
     * Fields of the other levels keep Java defaults, 0 and null. A bab row, for example, gives
     * getId() 0 and getTitle() null.
     */
    private int id;
    private String title;
    private String details;
    /**
     * Text, while bcate is an int: a section's bab is matched by its bid as a string, e.g. bid 12
     * as "12".
     */
    private String cate;
    private int babnum;
    private String note;
    private int fav;

    private int bid;
    private String btitle;
    private int bcate;
    private String bnote;
    private int bfav;

    /**
     * The constructors differ by arity: seven arguments make a section, five a bab, three a
     * chapter.
     */
    private int sid;
    private String stitle;
    private int sfav;

    /** A section. */
    public BookItems(int id, String title, String details, String cate, int babnum, String note, int fav) {
        this.id = id;
        this.title = title;
        this.details = details;
        this.cate = cate;
        this.babnum = babnum;
        this.note = note;
        this.fav = fav;
    }

    /** A bab. */
    public BookItems(int bid, String btitle, int bcate, String bnote, int bfav) {
        this.bid = bid;
        this.btitle = btitle;
        this.bcate = bcate;
        this.bnote = bnote;
        this.bfav = bfav;
    }

    /** A chapter. */
    public BookItems(int sid, String stitle, int sfav) {
        this.sid = sid;
        this.stitle = stitle;
        this.sfav = sfav;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

    public String getCate() {
        return cate;
    }

    public int getBabnum() {
        return babnum;
    }

    public String getNote() {
        return note;
    }

    public int getFav() {
        return fav;
    }

    public int getBid() {
        return bid;
    }

    public String getBtitle() {
        return btitle;
    }

    public int getBcate() {
        return bcate;
    }

    public String getBnote() {
        return bnote;
    }

    public int getBfav() {
        return bfav;
    }

    public int getSid() {
        return sid;
    }

    public String getStitle() {
        return stitle;
    }

    public int getSfav() {
        return sfav;
    }
}
