/*
 * Builds the transformed text and spot-checks its offset mapping. createMapping maps sampled
 * offsets in both directions and passes each result to a check method, which throws
 * IllegalStateException naming the offset, the bad result and the allowed range. When every check
 * passes, the transformed text is returned with a CheckedOffsetMapping that also holds both text
 * lengths.
 */
package app.bookdetail;

public abstract class OffsetMapper {

    /**
     * Shared mapping of O0.q_2.a with zero lengths for both the original and the transformed text.
     */
    public static final CheckedOffsetMapping EMPTY_MAPPING = new CheckedOffsetMapping(O0.q_2.a, 0, 0);

    /**
     * Applies the transformation and checks the first hundred offsets and the end offset in both directions.
     */
    public static final O0.D_2 createMapping(O0.F_2 transformation, I0.f_2 text) {
        O0.D_2 transformed = transformation.f(text);
        int length = text.a.length();
        I0.f_2 transformedText = transformed.a;
        int transformedLength = transformedText.a.length();
        // For a 250-character text, offsets 0 to 99 and the end offset 250 are checked, while 100
        // to 249 are never checked.
        int min = Math.min(length, 100);
        int i = 0;
        int offset = 0;
        O0.r_2 mapping;
        while (true) {
            mapping = transformed.b;
            if (offset >= min) {
                break;
            }
            checkOriginalToTransformed(mapping.i(offset), transformedLength, offset);
            offset++;
        }
        checkOriginalToTransformed(mapping.i(length), transformedLength, length);
        int transformedMin = Math.min(transformedLength, 100);
        for (; i < transformedMin; i++) {
            checkTransformedToOriginal(mapping.g(i), length, i);
        }
        checkTransformedToOriginal(mapping.g(transformedLength), length, transformedLength);
        return new O0.D_2(transformedText, new CheckedOffsetMapping(mapping, text.a.length(), transformedText.a.length()));
    }

    public static final void checkOriginalToTransformed(int result, int transformedLength, int offset) {
        // Both bounds are inclusive, so a result equal to transformedLength passes because it
        // marks the end of the text.
        if (result < 0 || result > transformedLength) {
            String message = P.f0_2.G(r0.a_2.r("OffsetMapping.originalToTransformed returned invalid mapping: ", offset, " -> ",
                    result, " is not in range of transformed text [0, "), transformedLength, ']');
            throw new IllegalStateException(message.toString());
        }
    }

    public static final void checkTransformedToOriginal(int result, int originalLength, int offset) {
        if (result < 0 || result > originalLength) {
            String message = P.f0_2.G(r0.a_2.r("OffsetMapping.transformedToOriginal returned invalid mapping: ", offset, " -> ",
                    result, " is not in range of original text [0, "), originalLength, ']');
            throw new IllegalStateException(message.toString());
        }
    }
}
