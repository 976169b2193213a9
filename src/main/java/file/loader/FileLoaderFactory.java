/*
 * Glide decoder that takes any input and returns it wrapped in a FileFetcher, ignoring the
 * requested width, height and options.
 */
package file.loader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public final class FileLoaderFactory implements ResourceDecoder {
    @Override
    public final Resource decode(Object obj, int width, int height, Options options) {
        File file = (File) obj;
        return new FileFetcher(file);
    }

    @Override
    public final boolean handles(Object obj, Options options) {
        // The cast makes a non-File input throw ClassCastException; any other input is reported as
        // handled.
        File file = (File) obj;
        return true;
    }
}
