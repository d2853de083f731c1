/*
 * Declares an empty class with no fields or methods.
 */
package keyboard.theme.input.gif.emoji.com.dorrario.utils;

public class MutableConstants {
}
