package p6;

import n6.c0_2;
import n6.x_2;

/**
 * Holds two values fixed at construction. Neither field is ever reassigned.
 */
public final class b_2 {
    public final x_2 a;
    public final c0_2 b;

    public b_2(x_2 a, c0_2 b) {
        this.a = a;
        this.b = b;
    }

}
