// Stand-in for Niagara's BTagRuleCondition: the base of validity and rule conditions.
package javax.baja.tagdictionary;

import javax.baja.sys.BComponent;

public class BTagRuleCondition extends BComponent {
}
