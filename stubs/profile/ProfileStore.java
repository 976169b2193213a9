// Stand-in for the Facebook SDK's holder of the current profile (see facebook.FacebookHelper).
package profile;

import auth.FacebookProfile;

public final class ProfileStore {
    public static final Companion Companion = new Companion();

    private static final ProfileStore instance = new ProfileStore();

    public FacebookProfile currentProfile;

    public static final class Companion {
        public ProfileStore getInstance() {
            return instance;
        }
    }
}
