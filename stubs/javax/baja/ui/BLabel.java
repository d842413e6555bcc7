// Stand-in for Niagara's BLabel: a line of text; a red one is shown with a leading "! ".
package javax.baja.ui;

import javax.baja.gx.*;
import javax.baja.ui.enums.BHalign;

public class BLabel extends BWidget {
  private final String text;
  private BBrush foreground;
  public BLabel(String text, BHalign halign) { this.text = text; }
  public void setForeground(BBrush brush) { foreground = brush; }
  public String toString() { return (foreground != null && foreground.getColor() == BColor.red ? "! " : "") + text; }
}
