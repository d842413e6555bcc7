// Stand-in for Niagara's Sys: the registry of loaded types.
package javax.baja.sys;

import java.util.*;

public final class Sys {
  private static final Map<Class<?>, Type> byClass = new HashMap<>();
  private static final Map<String, Type> byName = new HashMap<>();
  public static synchronized Type loadType(Class<?> cls) {
    Type type = byClass.get(cls);
    if (type == null) {
      type = new Type(cls);
      byClass.put(cls, type);
      byName.put(type.toString(), type);
    }
    return type;
  }
  /**
   * This stub finds only types already passed to loadType, unlike Niagara's registry of installed
   * types.
   */
  public static synchronized Type getType(String name) {
    Type type = byName.get(name);
    if (type == null) throw new IllegalArgumentException("Unknown type " + name);
    return type;
  }
}
