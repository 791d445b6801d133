package com.renvitro.license.parse;

/**
 * A node of the script's syntax tree; the token kinds and their images are BeanShell's.
 */
interface Node extends bsh.ParserConstants {
}
