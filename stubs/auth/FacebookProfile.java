// Stand-in for the Facebook SDK's profile of the signed-in user (see facebook.FacebookHelper).
package auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries only the user's id, and parcels just that one string.
 */
public final class FacebookProfile implements Parcelable {
    public final String id;

    public FacebookProfile(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
    }

    public static final Parcelable.Creator<FacebookProfile> CREATOR = new Parcelable.Creator<FacebookProfile>() {
        @Override
        public FacebookProfile createFromParcel(Parcel in) {
            return new FacebookProfile(in.readString());
        }

        @Override
        public FacebookProfile[] newArray(int size) {
            return new FacebookProfile[size];
        }
    };
}
