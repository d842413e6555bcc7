// Stand-in for Niagara's BWbEditor.
package javax.baja.workbench;

import javax.baja.ui.BWidget;

public class BWbEditor extends BWidget {
}
