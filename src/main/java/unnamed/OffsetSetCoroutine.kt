package unnamed

class OffsetSetCoroutine(val target: OffsetTarget, val offsetX: Float, val offsetY: Float) {
    /**
     * Masking y to 32 bits stops a negative y's sign extension from overwriting x.
     */
    suspend operator fun invoke() {
        // Packs both coordinates into one Long: x in the high 32 bits, y in the low 32 bits.
        val packed = (java.lang.Float.floatToRawIntBits(offsetX).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(offsetY).toLong() and 0xffffffffL)
        OffsetOps.applyOffset(target.state, packed)
    }
}
