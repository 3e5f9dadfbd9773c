/*
 * Holds the int resource ids of two font faces as mutable statics.
 */
package app;

/** Font resources */
public final class R$font {
  public static int mulish_bold = 2131296262;

  public static int mulish_regular = 2131296263;

  private R$font() {}
}
