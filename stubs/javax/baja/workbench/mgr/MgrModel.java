// Stand-in for Niagara's MgrModel: the target's children of the included types, in a table.
package javax.baja.workbench.mgr;

import java.util.*;
import javax.baja.sys.*;
import javax.baja.ui.table.BTable;

public abstract class MgrModel {
  private final BAbstractManager manager;
  private final BTable table = new BTable();
  private MgrColumn[] columns;
  public MgrModel(BAbstractManager manager) { this.manager = manager; }
  public abstract Type[] getIncludeTypes();
  public abstract MgrTypeInfo[] getNewTypes();
  protected abstract MgrColumn[] makeColumns();
  public MgrColumn[] getColumns() {
    if (columns == null) columns = makeColumns();
    return columns;
  }
  public BTable getTable() { return table; }
  public void load() {
    List<BComponent> rows = new ArrayList<>();
    for (BComponent c : manager.getTarget().getChildren(BComponent.class))
      for (Type type : getIncludeTypes())
        if (c.getType().is(type)) rows.add(c);
    table.setRows(rows);
  }
}
