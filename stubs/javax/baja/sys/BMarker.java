// Stand-in for Niagara's BMarker: the value of a tag that is only present.
package javax.baja.sys;

public final class BMarker extends BValue {
  public static final BMarker MARKER = new BMarker();
  public static final Type TYPE = Sys.loadType(BMarker.class);
  public String toString() { return "marker"; }
}
