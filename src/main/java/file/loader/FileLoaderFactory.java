package file.loader;

import java.io.File;

import decode.DecodeOptions;
import decode.Decoder;

import resource.ResourceHolder;

public final class FileLoaderFactory implements Decoder {
    @Override
    public final ResourceHolder decode(Object obj, int width, int height, DecodeOptions options) {
        File file = (File) obj;
        return new FileFetcher(file);
    }

    @Override
    public final boolean handles(Object obj, DecodeOptions options) {
        // The cast throws ClassCastException for any object that is not a File. Null passes the
        // cast.
        File file = (File) obj;
        return true;
    }
}
