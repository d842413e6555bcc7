// Stand-in for Niagara's MgrColumn: a column's name, text and editor; flag 1 makes it editable.
package javax.baja.workbench.mgr;

import javax.baja.sys.*;
import javax.baja.workbench.BWbEditor;

public abstract class MgrColumn {
  public static final int EDITABLE = 1;
  private final String name;
  private final int flags;
  protected MgrColumn(String name, int flags) {
    this.name = name;
    this.flags = flags;
  }
  public String getDisplayName() { return name; }
  public int getFlags() { return flags; }
  public abstract String toText(BComponent row);
  public BWbEditor toEditor(MgrEditRow[] rows, int col, BWbEditor oldEditor) { return null; }
  public static class Path extends MgrColumn {
    public Path(int flags) { super("Path", flags); }
    public String toText(BComponent row) { return row.getSlotPath(); }
  }
  public static class Name extends MgrColumn {
    public Name() { super("Name", 0); }
    public String toText(BComponent row) { return row.getName(); }
  }
  public static class Type extends MgrColumn {
    public Type(int flags) { super("Type", flags); }
    public String toText(BComponent row) { return row.getType().toString(); }
  }
  public static class Prop extends MgrColumn {
    protected final Property[] props;
    public Prop(Property property) { this(property, 0); }
    public Prop(Property property, int flags) {
      super(property.getName(), flags);
      props = new Property[] { property };
    }
    public String toText(BComponent row) { return String.valueOf(row.get(props[0])); }
    public BWbEditor toEditor(MgrEditRow[] rows, int col, BWbEditor oldEditor) { return toFieldEditor(rows, col, oldEditor, props); }
    /**
     * Returns a blank editor whatever the property, unlike Niagara, which builds a field editor
     * for the value.
     */
    public BWbEditor toFieldEditor(MgrEditRow[] rows, int col, BWbEditor oldEditor, Property[] props) { return new BWbEditor(); }
  }
}
