// Stand-in for Niagara's BTable: rows of components and one selected row.
package javax.baja.ui.table;

import java.util.*;
import javax.baja.sys.BComponent;
import javax.baja.ui.BWidget;

public class BTable extends BWidget {
  private List<BComponent> rows = new ArrayList<>();
  private int row = -1;
  public List<BComponent> getRows() { return rows; }
  public void setRows(List<BComponent> rows) {
    this.rows = rows;
    if (row >= rows.size()) row = -1;
  }
  public void select(int row) { this.row = row >= 0 && row < rows.size() ? row : -1; }
  public Selection getSelection() { return new Selection(); }
  public BComponent getSelectedComponent() { return row < 0 ? null : rows.get(row); }
  public class Selection {
    public int getRow() { return row; }
  }
}
