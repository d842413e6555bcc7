// Stand-in for Niagara's com.tridium.util.CompUtil: the search of a component's descendants.
package com.tridium.util;

import java.lang.reflect.Array;
import java.util.*;
import javax.baja.sys.BComponent;

public final class CompUtil {
  @SuppressWarnings("unchecked")
  public static <T> T[] getDescendants(BComponent root, Class<T> cls) {
    List<T> found = new ArrayList<>();
    collect(root, cls, found);
    return found.toArray((T[]) Array.newInstance(cls, 0));
  }
  private static <T> void collect(BComponent c, Class<T> cls, List<T> found) {
    for (BComponent child : c.getChildren(BComponent.class)) {
      if (cls.isInstance(child)) found.add(cls.cast(child));
      collect(child, cls, found);
    }
  }
}
