// Stand-in for Niagara's BWidget: a widget is a component; the console shows widgets as text.
package javax.baja.ui;

import javax.baja.sys.BComponent;

public class BWidget extends BComponent {
}
