// Stand-in for Niagara's MgrController: the manager's commands, with its own New and Edit.
package javax.baja.workbench.mgr;

import java.util.Arrays;
import javax.baja.sys.*;
import javax.baja.ui.*;
import javax.baja.util.Lexicon;

public class MgrController {
  private final BAbstractManager manager;
  private IMgrCommand[] commands;
  public MgrController(BAbstractManager manager) { this.manager = manager; }
  public interface IMgrCommand {
    String getLabel();
    boolean isEnabled();
    CommandArtifact doInvoke() throws Exception;
  }
  public abstract static class MgrCommand implements IMgrCommand {
    private final String label;
    private boolean enabled = true;
    public MgrCommand(BWidget owner, Lexicon lex, String key) { label = lex == null ? key : lex.getText(key + ".label"); }
    public String getLabel() { return label; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    /**
     * Flags are ignored here, unlike Niagara's command.
     */
    public void setFlags(int flags) {}
  }
  public IMgrCommand[] getCommands() {
    if (commands == null) commands = makeCommands();
    return commands;
  }
  protected IMgrCommand[] makeCommands() {
    return new IMgrCommand[] {
      new MgrCommand(manager, null, "New") {
        public CommandArtifact doInvoke() {
          MgrTypeInfo[] types = manager.getModel().getNewTypes();
          for (int i = 0; i < types.length; i++) System.out.println("  " + (i + 1) + " " + types[i].getType());
          String answer = BDialog.ask("Type number: ");
          int i = answer != null && answer.matches("[1-9]") ? Integer.parseInt(answer) - 1 : types.length;
          if (i < types.length) manager.getTarget().add(types[i].getType().getTypeName() + '?', (BValue) types[i].getType().getInstance());
          return null;
        }
      },
      new MgrCommand(manager, null, "Edit") {
        public CommandArtifact doInvoke() {
          BComponent row = manager.getModel().getTable().getSelectedComponent();
          if (row == null) {
            System.out.println("Select a row first");
            return null;
          }
          MgrColumn[] columns = manager.getModel().getColumns();
          for (int i = 0; i < columns.length; i++) {
            if ((columns[i].getFlags() & MgrColumn.EDITABLE) == 0) continue;
            String name = columns[i].getDisplayName();
            if (columns[i].toEditor(new MgrEditRow[] { new MgrEditRow(row) }, i, null) == null) {
              System.out.println("  " + name + ": read-only");
              continue;
            }
            Property property = ((MgrColumn.Prop) columns[i]).props[0];
            BValue old = row.get(property);
            String answer = BDialog.ask("  " + name + " [" + old + "]: ");
            if (answer != null && !answer.isEmpty())
              row.set(property, old instanceof BBoolean ? BBoolean.make(Boolean.parseBoolean(answer)) : BString.make(answer));
          }
          return null;
        }
      }
    };
  }
  public static IMgrCommand[] append(IMgrCommand[] a, IMgrCommand[] b) {
    IMgrCommand[] all = Arrays.copyOf(a, a.length + b.length);
    System.arraycopy(b, 0, all, a.length, b.length);
    return all;
  }
  /**
   * Gives at most one row, while Niagara's table allows several selected rows.
   */
  public int[] getSelectedRows() {
    int row = manager.getModel().getTable().getSelection().getRow();
    return row < 0 ? new int[0] : new int[] { row };
  }
  /**
   * Does nothing here, unlike Niagara, which refreshes each command's enabled state for the
   * current selection.
   */
  public void updateCommands() {}
}
