// Stand-in for Niagara's BFacets: named values such as units.
package javax.baja.sys;

import java.util.*;

public final class BFacets extends BValue {
  public static final Type TYPE = Sys.loadType(BFacets.class);
  private final Map<String, BObject> values = new TreeMap<>();
  public static BFacets make(String key, BObject value) {
    BFacets facets = new BFacets();
    facets.values.put(key, value);
    return facets;
  }
  public BObject get(String key, BObject def) { return values.getOrDefault(key, def); }
  public String toString() { return values.toString(); }
}
