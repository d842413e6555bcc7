// Stand-in for Niagara's BFileChooser: asks for a path on the console, shows the directory it starts in.
package javax.baja.ui.file;

import javax.baja.naming.BOrd;
import javax.baja.space.BSpace;
import javax.baja.ui.*;

public final class BFileChooser {
  private final String title;
  private BOrd directory = BOrd.DEFAULT;
  private ExtFileFilter filter;
  private BFileChooser(String title) { this.title = title; }
  public static BFileChooser makeSave(BWidget owner) { return new BFileChooser("Save"); }
  public static BFileChooser makeOpen(BWidget owner) { return new BFileChooser("Open"); }
  public void setCurrentDirectory(BOrd directory) { this.directory = directory; }
  public BOrd getCurrentDirectory() { return directory; }
  /**
   * Keeps only the last filter added, unlike Niagara, where each added filter is offered.
   */
  public void addFilter(ExtFileFilter filter) { this.filter = filter; }
  public void setSpaces(BSpace[] spaces) {}
  public BOrd show() {
    String path = BDialog.ask(title + " (" + filter + ") in [" + directory + "]: ");
    if (path == null || path.isEmpty()) return null;
    BOrd ord = BOrd.make("file:" + path);
    directory = ord.getParent();
    return ord;
  }
}
