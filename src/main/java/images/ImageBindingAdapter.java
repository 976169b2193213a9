package images;

/** State shared by image bindings. */
public final class ImageBindingAdapter {

    /** Read by item image bindings when they bind. */
    public static int initFlag;

    private ImageBindingAdapter() {
    }
}
