// Stand-in for Niagara's BFileSystem: the local file space.
package javax.baja.file;

import javax.baja.space.BSpace;

public final class BFileSystem extends BSpace {
  public static final BFileSystem INSTANCE = new BFileSystem();
}
