package app.photopicker;

/**
 * Holds the ImageLoader the photo picker draws its images with; one instance per process.
 */
public class ImageLoaderConfig {

    private static final ImageLoaderConfig INSTANCE = new ImageLoaderConfig();

    private ImageLoader imageLoader;

    private ImageLoaderConfig() {
    }

    public static ImageLoaderConfig getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
