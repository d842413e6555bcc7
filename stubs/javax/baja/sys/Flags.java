// Stand-in for Niagara's slot Flags.
package javax.baja.sys;

public final class Flags {
  public static final int HIDDEN = 1;
  public static final int READONLY = 2;
}
