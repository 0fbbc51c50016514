/*
 * Maps each FilterType to its own GPUImageFilter subclass and builds colour matrices for those a
 * matrix can express. Matrices use Android's 4 x 5 row-major form: rows for red, green, blue and
 * alpha, each with four channel factors and an offset, built by the static helpers scale, toned
 * and mix. ColourFilter subclasses rebuild their matrix from one strength, which FilterAdjuster
 * maps from a 0..100 seek bar. GrayscaleFilter and FalseColorFilter set one fixed matrix, and the
 * rest are PassThroughFilter subclasses.
 */
package com.elrodor.babypicsfree.activity;

import android.content.Context;
import android.graphics.ColorMatrix;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Filters of the Effects and CBSS screens, one class per type (the screens compare classes). Colour
 * filters carry a colour matrix; what a colour matrix cannot express passes the picture through.
 */
public class FilterToolsGPUImage {

    public enum FilterType {
        CONTRAST, BRIGHTNESS, SATURATION, SHARPEN, SEPIA, HUE, PIXELATION, GRAYSCALE, GAMMA, POSTERIZE,
        EMBOSS, HIGHLIGHT_SHADOW, RGB, MONOCHROME, WHITE_BALANCE, VIGNETTE, TONE_CURVE, LOOKUP_AMATORKA,
        GAUSSIAN_BLUR, DILATION, KUWAHARA, RGB_DILATION, TOON, BULGE_DISTORTION, EXPOSURE, SWIRL,
        FALSE_COLOR, COLOR_BALANCE, LEVELS_FILTER_MIN
    }

    /**
     * Weights for red, green and blue summing to 1, so grey and white keep their value under
     * toned(1, 1, 1, 0).
     */
    static final float[] LUMINANCE = {0.213f, 0.715f, 0.072f};
    /**
     * A full sepia matrix in the same 4 x 5 layout; SepiaFilter blends towards it through mix.
     */
    static final float[] SEPIA = {0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0,
            0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0};

    public static GPUImageFilter createFilterForType(Context context, FilterType type) {
        switch (type) {
            case CONTRAST: return new ContrastFilter();
            case BRIGHTNESS: return new BrightnessFilter();
            case SATURATION: return new SaturationFilter();
            case SEPIA: return new SepiaFilter();
            case HUE: return new HueFilter();
            case GRAYSCALE: return new GrayscaleFilter();
            case RGB: return new RgbFilter();
            case MONOCHROME: return new MonochromeFilter();
            case WHITE_BALANCE: return new WhiteBalanceFilter();
            case EXPOSURE: return new ExposureFilter();
            case FALSE_COLOR: return new FalseColorFilter();
            case COLOR_BALANCE: return new ColorBalanceFilter();
            case LEVELS_FILTER_MIN: return new LevelsMinFilter();
            case SHARPEN: return new SharpenFilter();
            case PIXELATION: return new PixelationFilter();
            case GAMMA: return new GammaFilter();
            case POSTERIZE: return new PosterizeFilter();
            case EMBOSS: return new EmbossFilter();
            case HIGHLIGHT_SHADOW: return new HighlightShadowFilter();
            case VIGNETTE: return new VignetteFilter();
            case TONE_CURVE: return new ToneCurveFilter();
            case LOOKUP_AMATORKA: return new LookupFilter();
            case GAUSSIAN_BLUR: return new GaussianBlurFilter();
            case DILATION: return new DilationFilter();
            case KUWAHARA: return new KuwaharaFilter();
            case RGB_DILATION: return new RgbDilationFilter();
            case TOON: return new ToonFilter();
            case BULGE_DISTORTION: return new BulgeDistortionFilter();
            case SWIRL: return new SwirlFilter();
            // Every FilterType constant has a case, so this is reached only by a constant added
            // without one.
            default: throw new IllegalArgumentException("No filter for " + type);
        }
    }

    /** Scales each channel and adds an offset (0..255). */
    static float[] scale(float r, float g, float b, float tr, float tg, float tb) {
        // Factors sit on the diagonal at 0, 6, 12 and 18, with alpha kept at 1, and offsets at 4,
        // 9 and 14.
        return new float[]{r, 0, 0, 0, tr, 0, g, 0, 0, tg, 0, 0, b, 0, tb, 0, 0, 0, 1, 0};
    }

    /** Each channel is the luminance times its factor, plus an offset on blue. */
    static float[] toned(float r, float g, float b, float tb) {
        // Starts from a matrix holding only the blue offset and alpha; the loop overwrites the
        // first three columns of the colour rows.
        float[] m = scale(0, 0, 0, 0, 0, tb);
        for (int i = 0; i < 3; i++) {
            // Row j, column i is factor j times luminance weight i, so each colour channel depends
            // only on luminance.
            m[i] = r * LUMINANCE[i];
            m[5 + i] = g * LUMINANCE[i];
            m[10 + i] = b * LUMINANCE[i];
        }
        return m;
    }

    /** The identity moved by k towards target (k 1 gives target). */
    static float[] mix(float k, float[] target) {
        float[] m = scale(1, 1, 1, 0, 0, 0);
        for (int i = 0; i < m.length; i++) {
            // Works element by element over all 20 entries: k 0.5 lands halfway between identity
            // and target, and k 2 goes as far past the target.
            m[i] += k * (target[i] - m[i]);
        }
        return m;
    }

    /** A colour filter whose matrix follows a strength in [min, max]; it starts in the middle, as the seek bars do. */
    public abstract static class ColourFilter extends GPUImageFilter {
        /**
         * The strength range FilterAdjuster maps 0..100 onto.
         */
        final float min, max;

        ColourFilter(float min, float max) {
            this.min = min;
            this.max = max;
            // Runs during construction, so matrix implementations may use only their argument and
            // static values, never subclass fields.
            setStrength((min + max) / 2);
        }

        public void setStrength(float strength) {
            // The whole matrix is rebuilt each time, so strengths never accumulate.
            getColorMatrix().set(matrix(strength));
        }

        abstract float[] matrix(float s);
    }

    public static class ContrastFilter extends ColourFilter {
        ContrastFilter() { super(0, 2); }
        /**
         * c 1 is identity; at c 2, t is -127.5, so 200 becomes 272.5 and 100 becomes 72.5, while c
         * 0 makes every value 127.5.
         */
        float[] matrix(float c) { float t = 127.5f * (1 - c); return scale(c, c, c, t, t, t); }
    }

    public static class BrightnessFilter extends ColourFilter {
        BrightnessFilter() { super(-1, 1); }
        /**
         * b in -1..1 adds up to 255 to each channel; the starting 0 changes nothing.
         */
        float[] matrix(float b) { return scale(1, 1, 1, 255 * b, 255 * b, 255 * b); }
    }

    public static class SaturationFilter extends ColourFilter {
        SaturationFilter() { super(0, 2); }
        /**
         * Android's ColorMatrix gives grey at 0 and identity at the starting 1.
         */
        float[] matrix(float s) { ColorMatrix m = new ColorMatrix(); m.setSaturation(s); return m.getArray(); }
    }

    public static class SepiaFilter extends ColourFilter {
        SepiaFilter() { super(0, 2); }
        /**
         * The range starts at 1, so the default is full sepia, and 2 goes past it.
         */
        float[] matrix(float s) { return mix(s, SEPIA); }
    }

    /** Turns the colours by s degrees about the grey axis. */
    public static class HueFilter extends ColourFilter {
        HueFilter() { super(0, 360); }
        float[] matrix(float s) {
            // At s 0, c is 1 and a and b are 0, giving identity; each row sums to c + 3a = 1, so
            // greys are unchanged.
            float c = (float) Math.cos(Math.toRadians(s)), a = (1 - c) / 3;
            float b = (float) (Math.sin(Math.toRadians(s)) / Math.sqrt(3));
            // At the starting 180, c is -1 and a is 2/3, so each channel becomes 2/3 of the other
            // two minus 1/3 of itself.
            return new float[]{c + a, a - b, a + b, 0, 0, a + b, c + a, a - b, 0, 0, a - b, a + b, c + a, 0, 0, 0, 0, 0, 1, 0};
        }
    }

    public static class MonochromeFilter extends ColourFilter {
        MonochromeFilter() { super(0, 1); }
        /**
         * Starts halfway between the photo and a tone with red, green and blue at 1, 0.8 and 0.6
         * times the luminance.
         */
        float[] matrix(float s) { return mix(s, toned(1, 0.8f, 0.6f, 0)); }
    }

    /** Red strength. */
    public static class RgbFilter extends ColourFilter {
        RgbFilter() { super(0, 1); }
        /**
         * Only red is scaled, so the starting 0.5 halves it.
         */
        float[] matrix(float r) { return scale(r, 1, 1, 0, 0, 0); }
    }

    /** Exposure in stops. */
    public static class ExposureFilter extends ColourFilter {
        ExposureFilter() { super(-2, 2); }
        /**
         * 2 to the power s: 1 doubles, -2 quarters, and the starting 0 changes nothing.
         */
        float[] matrix(float s) { float e = (float) Math.pow(2, s); return scale(e, e, e, 0, 0, 0); }
    }

    /** Colour temperature in kelvin; 5000 is neutral, above it warmer. */
    public static class WhiteBalanceFilter extends ColourFilter {
        WhiteBalanceFilter() { super(2000, 8000); }
        /**
         * At 8000, w is 0.2, giving red 1.2 and blue 0.8; 2000 swaps them, and 5000 is identity.
         */
        float[] matrix(float t) { float w = 0.2f * (t - 5000) / 3000; return scale(1 + w, 1, 1 - w, 0, 0, 0); }
    }

    /** Shifts the midtones towards red. */
    public static class ColorBalanceFilter extends ColourFilter {
        ColorBalanceFilter() { super(0, 1); }
        /**
         * Offsets only: the starting 0.5 adds 32, 16 and 10.5 to red, green and blue.
         */
        float[] matrix(float s) { return scale(1, 1, 1, 64 * s, 32 * s, 21 * s); }
    }

    /** Input black point (0..0.5 of the range) stretched back to the full range. */
    public static class LevelsMinFilter extends ColourFilter {
        LevelsMinFilter() { super(0, 0.5f); }
        /**
         * At the starting 0.25, k is 4/3 and t is -85, so 63.75 maps to 0 and 255 stays 255.
         */
        float[] matrix(float s) { float k = 1 / (1 - s), t = -255 * s * k; return scale(k, k, k, t, t, t); }
    }

    public static class GrayscaleFilter extends GPUImageFilter {
        /**
         * Each colour channel becomes the luminance.
         */
        GrayscaleFilter() { getColorMatrix().set(toned(1, 1, 1, 0)); }
    }

    /** Dark blue to red by luminance. */
    public static class FalseColorFilter extends GPUImageFilter {
        /**
         * Red is the luminance, green 0, blue 127.5 minus half the luminance: black gives (0, 0,
         * 127.5), white (255, 0, 0).
         */
        FalseColorFilter() { getColorMatrix().set(toned(1, 0, -0.5f, 127.5f)); }
    }

    /** The shared form of the effects a colour matrix cannot express: the picture passes unchanged. */
    public static class PassThroughFilter extends GPUImageFilter {
    }

    public static class SharpenFilter extends PassThroughFilter {}
    public static class PixelationFilter extends PassThroughFilter {}
    public static class GammaFilter extends PassThroughFilter {}
    public static class PosterizeFilter extends PassThroughFilter {}
    public static class EmbossFilter extends PassThroughFilter {}
    public static class HighlightShadowFilter extends PassThroughFilter {}
    public static class VignetteFilter extends PassThroughFilter {}
    public static class ToneCurveFilter extends PassThroughFilter {}
    public static class LookupFilter extends PassThroughFilter {}
    public static class GaussianBlurFilter extends PassThroughFilter {}
    public static class DilationFilter extends PassThroughFilter {}
    public static class KuwaharaFilter extends PassThroughFilter {}
    public static class RgbDilationFilter extends PassThroughFilter {}
    public static class ToonFilter extends PassThroughFilter {}
    public static class BulgeDistortionFilter extends PassThroughFilter {}
    public static class SwirlFilter extends PassThroughFilter {}

    /** Maps a seek bar's 0..100 onto the filter's strength range; filters without one do not adjust. */
    public static class FilterAdjuster {
        private final ColourFilter filter;

        public FilterAdjuster(GPUImageFilter filter) {
            // Any filter that is not a ColourFilter leaves this null, so adjust does nothing and
            // canAdjust is false.
            this.filter = filter instanceof ColourFilter ? (ColourFilter) filter : null;
        }

        public void adjust(int percentage) {
            if (filter != null) {
                // 50 gives the middle of the range: 1 for ContrastFilter, 5000 for
                // WhiteBalanceFilter.
                filter.setStrength(filter.min + (filter.max - filter.min) * percentage / 100f);
            }
        }

        public boolean canAdjust() {
            return filter != null;
        }
    }
}
