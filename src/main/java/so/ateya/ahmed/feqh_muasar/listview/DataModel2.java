package so.ateya.ahmed.feqh_muasar.listview;

/**
 * One entry of the home screen's second list (Custom2): its image and its name.
 */
public class DataModel2 extends DataModel {
    /**
     * Adds nothing to DataModel; the second list's items are a distinct type, so they can be cast
     * to DataModel2.
     */
    public DataModel2(int img, String feature) {
        super(img, feature);
    }
}
