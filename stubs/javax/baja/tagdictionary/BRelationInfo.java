// Stand-in for Niagara's BRelationInfo.
package javax.baja.tagdictionary;

import javax.baja.sys.BComponent;
import javax.baja.tag.RelationInfo;

public class BRelationInfo extends BComponent implements RelationInfo {
}
