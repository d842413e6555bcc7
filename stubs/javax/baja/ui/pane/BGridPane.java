// Stand-in for Niagara's BGridPane: on the console its widgets are shown in order.
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;

public class BGridPane extends BWidget {
  public BGridPane(int columns) {}
  public void computePreferredSize() {}
}
