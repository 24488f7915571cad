/*
 * Holds three shared FloatQuad constants built once when the class initializes. purpleColor
 * differs from the other two in its fourth component, 0.15 instead of 1.
 */
package unnamed;

public abstract class ColorPalette {
    public static final FloatQuad purpleColor;
    public static final FloatQuad greenColor;
    public static final FloatQuad darkRedColor;

    static {
        new FloatQuad(0.2f, 0, 0, 1f);
        purpleColor = new FloatQuad(0.3f, 0, 0.8f, 0.15f);
        greenColor = new FloatQuad(0.05f, 0.7f, 0.1f, 1f);
        new FloatQuad(0.4f, 0, 0.2f, 1f);
        new FloatQuad(0.4f, 0, 1f, 1f);
        new FloatQuad(0, 0, 0.2f, 1f);
        new FloatQuad(0, 0, 1f, 1f);
        darkRedColor = new FloatQuad(0.2f, 0, 0, 1f);
        new FloatQuad(0.3f, 0, 1f, 1f);
        new FloatQuad(0, 0, 0, 1f);
    }
}
