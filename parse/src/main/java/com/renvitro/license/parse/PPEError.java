/*
 * Carries only a static int, controlFlag, and no behaviour.
 */
package com.renvitro.license.parse;

class PPEError {

    static int controlFlag;
}
