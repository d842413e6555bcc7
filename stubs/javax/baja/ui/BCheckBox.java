// Stand-in for Niagara's BCheckBox: the console asks for its state when its dialog opens.
package javax.baja.ui;

public class BCheckBox extends BWidget {
  private final String text;
  private boolean selected;
  public BCheckBox(String text, boolean selected) {
    this.text = text;
    this.selected = selected;
  }
  public String getText() { return text; }
  public boolean isSelected() { return selected; }
  public void setSelected(boolean selected) { this.selected = selected; }
}
