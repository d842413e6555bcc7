// Stand-in for Niagara's BAbstractManager: a manager view on the console. It prints the table numbered and
// the commands; a number selects a row, a command's label runs it, "quit" or the end of input stops.
package javax.baja.workbench.mgr;

import java.util.List;
import javax.baja.sys.BComponent;
import javax.baja.ui.BDialog;
import javax.baja.workbench.BWbEditor;

public abstract class BAbstractManager extends BWbEditor {
  private final MgrModel model = makeModel();
  private final MgrController controller = makeController();
  private BComponent target;
  protected abstract MgrModel makeModel();
  protected abstract MgrController makeController();
  public MgrModel getModel() { return model; }
  public MgrController getController() { return controller; }
  public BComponent getTarget() { return target; }
  public void open(BComponent target) {
    this.target = target;
    controller.updateCommands();
    while (true) {
      print();
      String answer = BDialog.ask("Row number, command or quit> ");
      if (answer == null || answer.equals("quit")) return;
      if (answer.matches("\\d+")) {
        model.getTable().select(Integer.parseInt(answer) - 1);
        controller.updateCommands();
        continue;
      }
      MgrController.IMgrCommand command = null;
      for (MgrController.IMgrCommand c : controller.getCommands())
        if (c.getLabel().equalsIgnoreCase(answer)) command = c;
      if (command == null)
        System.out.println("Unknown command " + answer);
      else if (!command.isEnabled())
        System.out.println(command.getLabel() + " is disabled");
      else
        try {
          command.doInvoke();
        }
        catch (Exception e) {
          System.out.println(command.getLabel() + " failed: " + e);
        }
    }
  }
  private void print() {
    model.load();
    MgrColumn[] columns = model.getColumns();
    StringBuilder text = new StringBuilder("\n   #");
    for (MgrColumn c : columns) text.append(" | ").append(c.getDisplayName());
    List<BComponent> rows = model.getTable().getRows();
    for (int i = 0; i < rows.size(); i++) {
      text.append(i == model.getTable().getSelection().getRow() ? "\n * " : "\n   ").append(i + 1);
      for (MgrColumn c : columns) text.append(" | ").append(c.toText(rows.get(i)));
    }
    text.append("\nCommands:");
    for (MgrController.IMgrCommand c : controller.getCommands())
      text.append(c.isEnabled() ? "  " + c.getLabel() : "  (" + c.getLabel() + ")");
    System.out.println(text);
  }
}
