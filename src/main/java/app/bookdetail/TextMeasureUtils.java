/*
 * Measures a string with a given style, density and font resolver under constraints built from (0,
 * 0, 15), and packs two integer sizes into one long. measureDefaultText applies this to ten
 * repeated H characters and passes 1 as the last argument.
 */
package app.bookdetail;

import app.font.FontFamilyResolver;
import app.room.CoroutineRoom;
import app.size.IntSizes;
import app.strings.StringExt;
import app.text.TextMeasurement;
import app.text.TextStyle;
import app.unit.Density;
import app.units.Dispatchers;

public abstract class TextMeasureUtils {
    public static final String sampleText = StringExt.repeat("H", 10);

    public static final long measureText(TextStyle textStyle, Density density, FontFamilyResolver fontFamilyResolver, String text, int i) {
        TextMeasurement measurement = CoroutineRoom.measure(text, textStyle, Dispatchers.constraints(0, 0, 15), density, fontFamilyResolver, i, 64);
        // The first packed value comes from the layout's size and the second from the
        // measurement's own size, each converted to int.
        return IntSizes.pack(Layouts.toIntValue(measurement.layout.getSize()), Layouts.toIntValue(measurement.getSize()));
    }

    public static long measureDefaultText(TextStyle textStyle, Density density, FontFamilyResolver fontFamilyResolver) {
        return measureText(textStyle, density, fontFamilyResolver, sampleText, 1);
    }
}
