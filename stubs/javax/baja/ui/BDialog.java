// Stand-in for Niagara's BDialog: dialogs print to stdout and read their answers from stdin.
package javax.baja.ui;

import java.io.*;
import java.nio.charset.StandardCharsets;

public final class BDialog {
  public static final int OK = 1;
  public static final int CANCEL = 2;
  public static final int YES = 4;
  public static final int NO = 8;
  public static int confirm(BWidget owner, String message) { return yes(ask(message + " (y/n) ")) ? YES : NO; }
  public static void info(BWidget owner, String message) { System.out.println(message); }
  public static void info(BWidget owner, String title, Object content) {
    System.out.println("== " + title + " ==");
    show(content);
  }
  public static void error(BWidget owner, String title, Object content) { info(owner, title + " (errors)", content); }
  /**
   * This stub prints the title and content, edits check boxes in place from console answers and
   * ignores buttons, while Niagara shows a modal window.
   */
  public static int open(BWidget owner, String title, Object content, int buttons) {
    info(owner, title, content);
    return yes(ask("OK? (y/n) ")) ? OK : CANCEL;
  }
  private static void show(Object content) {
    if (content instanceof BCheckBox) {
      BCheckBox box = (BCheckBox) content;
      String answer = ask("  " + box.getText() + " [" + (box.isSelected() ? "y" : "n") + "]? ");
      if (answer != null && !answer.isEmpty()) box.setSelected(yes(answer));
    }
    else if (content instanceof BLabel || !(content instanceof BWidget))
      System.out.println(content);
    else
      for (BWidget child : ((BWidget) content).getChildren(BWidget.class)) show(child);
  }
  private static boolean yes(String answer) { return answer != null && answer.toLowerCase().startsWith("y"); }
  public static String ask(String prompt) {
    System.out.print(prompt);
    System.out.flush();
    ByteArrayOutputStream line = new ByteArrayOutputStream();
    try {
      for (int b = System.in.read(); b != '\n'; b = System.in.read()) {
        if (b < 0) return line.size() == 0 ? null : line.toString(StandardCharsets.UTF_8).trim();
        line.write(b);
      }
    }
    catch (IOException e) {
      return null;
    }
    return line.toString(StandardCharsets.UTF_8).trim();
  }
}
