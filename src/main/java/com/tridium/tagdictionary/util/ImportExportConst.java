package com.tridium.tagdictionary.util;

import javax.baja.sys.BBoolean;
import javax.baja.sys.BDouble;
import javax.baja.sys.BMarker;
import javax.baja.sys.BString;
import javax.baja.sys.Type;

/**
 * Constants shared by the import and the export of tag dictionaries.
 *
 */
public interface ImportExportConst
{
  /** Types of tag values that a CSV file can hold. */
  Type[] tagImportTypes = { BMarker.TYPE, BBoolean.TYPE, BDouble.TYPE, BString.TYPE };

  /** Names of those types in a CSV file, in the same order. */
  String[] tagImportTypeStrings = { "Marker", "Boolean", "Double", "String" };
}
