package net.minecraft.util;

/** Stand-in for Minecraft's FastColor (host API): packed ARGB colours. */
public final class FastColor {
    public static final class ARGB32 {
        public static int alpha(int color) {
            return color >>> 24;
        }

        public static int red(int color) {
            return color >> 16 & 0xFF;
        }

        public static int green(int color) {
            return color >> 8 & 0xFF;
        }

        public static int blue(int color) {
            return color & 0xFF;
        }

        public static int color(int alpha, int red, int green, int blue) {
            return alpha << 24 | red << 16 | green << 8 | blue;
        }

        public static int colorFromFloat(float alpha, float red, float green, float blue) {
            return color(Math.round(alpha * 255), Math.round(red * 255), Math.round(green * 255), Math.round(blue * 255));
        }

        private ARGB32() {
        }
    }

    private FastColor() {
    }
}
