package com.branora.fishing_b;

/**
 * 16.16 fixed-point math. Angles are radians in 16.16, so a full turn is 411774 (2*pi).
 */
final class PNFixed {

    private PNFixed() {
    }

    /** Integer to 16.16. */
    static int getFix(int i) {
        return i << 16;
    }

    static int Mul(int a, int b) {
        return (int) (((long) a * b) >> 16);
    }

    static int Div(int a, int b) {
        return (int) (((long) a << 16) / b);
    }

    /** Sine of a 16.16 angle in radians, as 16.16 (65536 is 1). */
    static int Sin(int a) {
        return (int) Math.round(Math.sin(a / 65536.0) * 65536.0);
    }

    /** Cosine of a 16.16 angle in radians, as 16.16 (65536 is 1). */
    static int Cos(int a) {
        return (int) Math.round(Math.cos(a / 65536.0) * 65536.0);
    }
}
