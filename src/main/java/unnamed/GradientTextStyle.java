/*
 * Applies the fixed alpha and a shader to each TextPaint it styles. The shader comes from a Lazy
 * built through ShaderFactory, so it is created on the first updateDrawState call and reused after
 * that.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Span that draws text with a lazily built shader at a fixed alpha.
 */
public final class GradientTextStyle extends CharacterStyle implements UpdateAppearance {
    public final GradientSpec gradientSpec;
    public final float alpha;
    public final MutableState colorState = StateFactory.mutableStateOf(new ColorValue(9205357640488583168L));
    public final Lazy shaderHolder = Lazy2.lazy(new ShaderFactory(4, this));

    public GradientTextStyle(GradientSpec gradientSpec, float alpha) {
        this.gradientSpec = gradientSpec;
        this.alpha = alpha;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        PaintUtils.setAlpha(paint, alpha);
        // The Lazy's value is cast to Shader, so ShaderFactory's result must be a Shader or null,
        // or the cast throws here.
        paint.setShader((Shader) shaderHolder.getValue());

    }
}
