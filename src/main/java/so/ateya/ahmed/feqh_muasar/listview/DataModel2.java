package so.ateya.ahmed.feqh_muasar.listview;

/**
 * One entry of the home screen: its image and its name.
 */
public class DataModel2 {
    private final int img;
    private final String feature;

    public DataModel2(int img, String feature) {
        this.img = img;
        this.feature = feature;
    }

    public int getImg() {
        return img;
    }

    public String getFeature() {
        return feature;
    }
}
