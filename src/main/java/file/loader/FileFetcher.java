/*
 * Wraps a non-null File as a Glide Resource, so the file itself is the decoded result.
 */
package file.loader;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

import java.io.File;

public final class FileFetcher implements Resource {

    public final Object file;

    public FileFetcher(File file) {
        Preconditions.checkNotNull(file);
        this.file = file;
    }

    @Override
    public final int getSize() {
        // Reports a fixed size of 1 whatever the file's length, so Glide's size accounting counts
        // it as one unit.
        return 1;
    }

    @Override
    public final Class<File> getResourceClass() {
        return (Class<File>) this.file.getClass();
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final Object get() {
        return this.file;
    }
}
