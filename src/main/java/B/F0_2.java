/*
 * Maps pointer positions onto the text layout a using two layout coordinates, b and c. Method a
 * clamps a position to the rectangle c.H(b, true), falling back to h0.d_2.e. Method d returns
 * b.w(c, position) and e returns c.w(b, position). Both return the input unchanged when either
 * coordinate is null or reports n() false. Methods b and c build on a and d for offset lookup and
 * hit testing.
 */
package B;

public final class F0_2 {
    public final I0.G a;
    /**
     * The constructor leaves b null, so until it is assigned d and e pass positions through and a
     * clamps to h0.d_2.e.
     */
    public x0.r_2 b;
    public x0.r_2 c;

    public F0_2(I0.G textLayout, x0.r_2 value) {
        this.a = textLayout;
        this.c = value;
    }

    public final long a(long position) {
        x0.r_2 layoutCoordinates = this.b;
        h0.d_2 bounds = h0.d_2.e;
        if (layoutCoordinates != null) {
            if (!layoutCoordinates.n()) {
                layoutCoordinates = null;
            }
            // H is asked only when both coordinates are usable; a null result resets the bounds to
            // h0.d_2.e.
            if (layoutCoordinates != null && this.c != null && (bounds = this.c.H(layoutCoordinates, true)) == null) {
                bounds = h0.d_2.e;
            }
        }
        // Each axis is clamped separately. With left 10 and right 100, x 120 becomes 100 and x 5
        // becomes 10; y follows the same rule with top and bottom.
        float x = h0.c_2.d(position);
        float left = bounds.a;
        if (x < left) {
            x = left;
        } else if (h0.c_2.d(position) > bounds.c) {
            x = bounds.c;
        } else {
            x = h0.c_2.d(position);
        }
        float y = h0.c_2.e(position);
        float top = bounds.b;
        if (y < top) {
            y = top;
        } else if (h0.c_2.e(position) > bounds.d) {
            y = bounds.d;
        } else {
            y = h0.c_2.e(position);
        }
        return V2.A_2.b(x, y);
    }

    /**
     * Clamping is optional here. The position is then mapped by d, and textLayout.b.e gives the
     * int result.
     */
    public final int b(long position, boolean clamp) {
        if (clamp) {
            position = a(position);
        }
        long translated = d(position);
        I0.G textLayout = this.a;
        return textLayout.b.e(translated);
    }

    /**
     * Here the position is always clamped and mapped by d. The line is found from y, and the
     * result is true when x lies between f(line) and g(line) inclusive; with f 0 and g 50, x 50 is
     * inside.
     */
    public final boolean c(long position) {
        long translated = d(a(position));
        float y = h0.c_2.e(translated);
        I0.G textLayout = this.a;
        int line = textLayout.b.c(y);
        return h0.c_2.d(translated) >= textLayout.f(line) && h0.c_2.d(translated) <= textLayout.g(line);
    }

    public final long d(long position) {
        x0.r_2 layoutCoordinates = this.b;
        if (layoutCoordinates != null) {
            if (!layoutCoordinates.n()) {
                layoutCoordinates = null;
            }
            if (layoutCoordinates != null) {
                x0.r_2 layoutCoordinates2 = this.c;
                if (layoutCoordinates2 == null) {
                    return position;
                }
                // Both coordinates must report n() true; otherwise the position is returned
                // unchanged.
                if (!layoutCoordinates2.n()) {
                    layoutCoordinates2 = null;
                }
                if (layoutCoordinates2 == null) {
                    return position;
                }
                return layoutCoordinates.w(layoutCoordinates2, position);
            }
            return position;
        }
        return position;
    }

    public final long e(long position) {
        x0.r_2 layoutCoordinates = this.b;
        if (layoutCoordinates != null) {
            if (!layoutCoordinates.n()) {
                layoutCoordinates = null;
            }
            if (layoutCoordinates != null) {
                x0.r_2 layoutCoordinates2 = this.c;
                if (layoutCoordinates2 == null) {
                    return position;
                }
                if (!layoutCoordinates2.n()) {
                    layoutCoordinates2 = null;
                }
                if (layoutCoordinates2 == null) {
                    return position;
                }
                return layoutCoordinates2.w(layoutCoordinates, position);
            }
            return position;
        }
        return position;
    }
}
