// Stand-in for Niagara's BSimpleTagInfo.
package javax.baja.tagdictionary;

import javax.baja.sys.*;

public class BSimpleTagInfo extends BTagInfo {
  public static final Type TYPE = Sys.loadType(BSimpleTagInfo.class);
}
