// Stand-in for Niagara's BOrd: "file:path" resolves to a local file, "h:N" to the component with that handle.
package javax.baja.naming;

import com.tridium.util.CompUtil;
import java.io.File;
import java.util.function.Supplier;
import javax.baja.file.BDataFile;
import javax.baja.file.types.text.BCsvFile;
import javax.baja.sys.*;

public final class BOrd extends BValue {
  public static final BOrd DEFAULT = new BOrd("");
  private final String ord;
  private BOrd(String ord) { this.ord = ord; }
  public static BOrd make(String ord) { return new BOrd(ord); }
  public BOrd getParent() {
    int i = ord.lastIndexOf('/');
    return make(i < 0 ? "" : ord.substring(0, i));
  }
  public Supplier<BObject> resolve(BObject base) { return () -> get(base); }
  /**
   * This stub resolves only "file:" ords and handle ords, the latter by walking the whole tree.
   * Any other ord gives null, where Niagara throws UnresolvedException.
   */
  public BObject get(BObject base) {
    if (ord.startsWith("file:")) {
      File file = new File(ord.substring(5));
      return ord.toLowerCase().endsWith(".csv") ? new BCsvFile(file) : new BDataFile(file);
    }
    BComponent root = base.asComponent();
    while (root.getParent() != null) root = root.getParent();
    for (BComponent c : CompUtil.getDescendants(root, BComponent.class))
      if (equals(c.getHandleOrd())) return c;
    return null;
  }
  public boolean equals(Object o) { return o instanceof BOrd && ((BOrd) o).ord.equals(ord); }
  public int hashCode() { return ord.hashCode(); }
  public String toString() { return ord; }
}
