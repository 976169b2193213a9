package color;

import colormath.ColorMath;

public final class ViewingConditions {

    /** Viewing conditions for the default background and an average surround. */
    public static final ViewingConditions DEFAULT;

    static {
        // Transform white point XYZ to 'cone'/'rgb' responses
        float[] xyz = ColorMath.whitePoint;
        // 200 / pi times the background Y, as a fraction of 100
        float adaptingLuminance = (float) (ColorMath.backgroundY() * 63.66197723675813 / 100.0);
        // Convert the white point to cone responses. Each row of xyzToRgb is dotted with the XYZ
        // vector, one row per channel.
        float rW = xyz[0] * ColorMath.xyzToRgb[0][0] + xyz[1] * ColorMath.xyzToRgb[0][1] + xyz[2] * ColorMath.xyzToRgb[0][2];
        float gW = xyz[0] * ColorMath.xyzToRgb[1][0] + xyz[1] * ColorMath.xyzToRgb[1][1] + xyz[2] * ColorMath.xyzToRgb[1][2];
        float bW = xyz[0] * ColorMath.xyzToRgb[2][0] + xyz[1] * ColorMath.xyzToRgb[2][1] + xyz[2] * ColorMath.xyzToRgb[2][2];

        // Average surround: F = 1.0
        float f = 1.0f;
        // Because f is fixed at 1.0, the first branch always applies, so c is about 0.69. The
        // other branch would give about 0.655.
        float c =
                (f >= 0.9)
                        ? 0.59f + 0.100000046f
                        : 0.525f + 0.12999998f;
        // Degree of adaptation D. It is clamped to [0, 1] on the next line, so rgbD stays a blend
        // between full adaptation and none.
        float d = f * (1.0f - ((1.0f / 3.6f) * (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f)));
        d = d > 1.0 ? 1.0f : d < 0.0 ? 0.0f : d;
        float nc = f;
        // When d is 1, each factor becomes 100 / channel, which maps the white point to 100. When
        // d is 0, each factor is 1 and the white point is left as it is.
        float[] rgbD =
                new float[] {
                        d * (100.0f / rW) + 1.0f - d,
                        d * (100.0f / gW) + 1.0f - d,
                        d * (100.0f / bW) + 1.0f - d
                };
        // Example: an adapting luminance of 12.73 gives k = 1 / 64.66, about 0.0155.
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        float fl = (k4 * adaptingLuminance) + (0.1f * k4F * k4F * (float) Math.cbrt(adaptingLuminance * 5.0));

        // n is the background Y divided by the white point Y. Both z and nbb depend on it.
        float n = (ColorMath.backgroundY() / xyz[1]);
        float z = 1.48f + (float) Math.sqrt(n);
        float nbb = 0.725f / (float) Math.pow(n, 0.2);
        // Ncb is always equal to Nbb here.
        float ncb = nbb;

        float[] rgbAFactors =
                new float[] {
                        (float)
                                Math.pow(
                                        (fl * rgbD[0] * rW) / 100.0, 0.42),
                        (float)
                                Math.pow(
                                        (fl * rgbD[1] * gW) / 100.0, 0.42),
                        (float)
                                Math.pow(
                                        (fl * rgbD[2] * bW) / 100.0, 0.42)
                };
        // Post-adaptation compression. Each result lies in [0, 400) for non-negative factors.
        float[] rgbA =
                new float[] {
                        400.0f * rgbAFactors[0] / (rgbAFactors[0] + 27.13f),
                        400.0f * rgbAFactors[1] / (rgbAFactors[1] + 27.13f),
                        400.0f * rgbAFactors[2] / (rgbAFactors[2] + 27.13f)
                };
        // Achromatic response of the white point, weighting the channels 2 : 1 : 0.05 and then
        // scaling by nbb.
        float aw2 =
                (2.0f * rgbA[0] + rgbA[1] + 0.05f * rgbA[2])
                        * nbb;

        // The arguments must follow the constructor order: n, aw, nbb, ncb, c, nc, rgbD, fl,
        // fLRoot, z.
        DEFAULT = new ViewingConditions(
                n,
                aw2,
                nbb,
                ncb,
                c,
                nc,
                rgbD,
                fl,
                (float) Math.pow(fl, 0.25),
                z);
    }

    /**
     * Parameters are intermediate values of the color appearance model.
     *
     * @param n source: 'n' parameter in step 0 of the CIECAM16 algorithm
     * @param aw source: 'Aw' parameter in step 0 of the CIECAM16 algorithm
     * @param nbb source: 'Nbb' parameter in step 0 of the CIECAM16 algorithm
     * @param ncb source: 'Ncb' parameter in step 0 of the CIECAM16 algorithm
     * @param c source: 'c' parameter in step 0 of the CIECAM16 algorithm. The
     *     'impact of surrounds' on the degree of chromaticity adaptation
     * @param nc source: 'Nc' parameter in step 0 of the CIECAM16 algorithm. The degree
     *     of chromaticity adaptation
     * @param rgbD source: 'D_RGB' parameter in step 0 of the CIECAM16 algorithm.
     * @param fl source: 'FL' parameter in step 0 of the CIECAM16 algorithm.
     * @param fLRoot source: 'FL' parameter raised to the power of 0.25 in step 0 of the
     *     CIECAM16 algorithm.
     * @param z source: 'z' parameter in step 0 of the CIECAM16 algorithm.
     */
    public ViewingConditions(
            float n,
            float aw,
            float nbb,
            float ncb,
            float c,
            float nc,
            float[] rgbD,
            float fl,
            float fLRoot,
            float z) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.fLRoot = fLRoot;
        this.z = z;
    }

    public final float n;

    public final float aw;

    public final float nbb;

    public final float ncb;

    public final float c;

    public final float nc;

    /**
     * The array passed to the constructor is stored without copying, so any change to its elements
     * changes this instance.
     */
    public final float[] rgbD;

    /** Luminance-level adaptation factor. */
    public final float fl;

    /**
     * FL raised to the power 0.25, computed once here so callers do not recompute it.
     */
    public final float fLRoot;

    /**
     * Base exponential nonlinearity.
     *
     * <pre>
     *   z = 1.48 + n ^ 0.5
     * </pre>
     */
    public final float z;
}
