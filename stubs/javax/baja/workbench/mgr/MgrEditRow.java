// Stand-in for Niagara's MgrEditRow: the component a row edits.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;

public class MgrEditRow {
  private final BComponent target;
  public MgrEditRow(BComponent target) { this.target = target; }
  public BComponent getTarget() { return target; }
}
