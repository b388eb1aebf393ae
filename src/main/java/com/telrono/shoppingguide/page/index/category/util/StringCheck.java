package com.telrono.shoppingguide.page.index.category.util;

public final class StringCheck {
    private StringCheck() {
    }

    /** True for null, "" and blank text. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
