/*
 * Maps a float through state.mapper and records in state's two flags whether the result is
 * positive or negative; a result of zero clears both. NaN input returns 0 without calling the
 * mapper or touching either flag.
 */
package unnamed;

public final class FloatSignTracker implements FloatFunction {
    public final SignState state;

    public FloatSignTracker(SignState state) {
        this.state = state;
    }

    @Override
    public final float apply(float value) {
        if (Float.isNaN(value)) {
            return 0.0f;
        }
        float adjustedValue = ((Number) state.mapper.invoke(value)).floatValue();
        state.positive.setValue(adjustedValue > 0.0f);
        state.negative.setValue(adjustedValue < 0.0f);
        return adjustedValue;
    }
}
