package colormath;

/**
 * Constants and helpers for the CAM16 colour appearance model.
 */
public final class ColorMath {

    /** CIE XYZ of the D65 standard illuminant, with Y = 100. */
    public static final float[] whitePoint = {95.047f, 100.0f, 108.883f};

    /** Converts CIE XYZ to the CAM16 cone ('rgb') space; one row per channel. */
    public static final float[][] xyzToRgb = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}
    };

    /** The CIE Y (0 to 100) of a mid-grey background, L* = 50. */
    public static float backgroundY() {
        float fy = (50.0f + 16.0f) / 116.0f;
        return fy * fy * fy * 100.0f;
    }

    private ColorMath() {
    }
}
