// Stand-in for Niagara's BHalign.
package javax.baja.ui.enums;

public final class BHalign {
  public static final BHalign left = new BHalign();
}
