/*
 * Unchecked, so it can leave eval, which declares only EvalError.
 */
package com.renvitro.license.parse;

class InvalidLhsException extends RuntimeException {

    InvalidLhsException(final String message) {
        super(message);
    }
}
