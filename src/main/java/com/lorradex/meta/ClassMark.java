package com.lorradex.meta;

/**
 * A mark that the archive classes carry; nothing reads it at run time.
 */
public @interface ClassMark {
    int[] value();
}
