package com.renvitro.license.parse;

/**
 * The interpreter's call stack, handed through evaluation and into errors.
 */
public class CallStack {
}
