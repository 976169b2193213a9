package signup;

/**
 * What the sign-up screens collect, one screen at a time, until RegisterTask sends it.
 */
public final class SignUpData {
    private static SignUpData instance;

    public String phone;
    public String name;
    public String email;
    public String birthday;
    public String gender;
    public boolean optOut;
    public String facebookId;
    public String accessToken;

    /** Starts a sign-up with nothing collected yet. */
    public static void clear() {
        instance = new SignUpData();
    }

    public static SignUpData getInstance() {
        if (instance == null) {
            instance = new SignUpData();
        }
        return instance;
    }
}
