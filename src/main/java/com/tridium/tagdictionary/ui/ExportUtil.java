/*
 * Writes a tag dictionary out as a twelve-column CSV file that lists its tag definitions, tag
 * group definitions, relation definitions and, for smart dictionaries only, its tag rules.
 * ExportTagDictionary resolves the target file, then calls the section exporters in a fixed order
 * on one shared OutputStream. Each exporter writes its section marker row, then the data rows, and
 * returns how many definitions it handled. All rows come from newRow and go through writeRow, so
 * every line has the same column layout as header2. Where a section comes out empty, commented
 * sample rows from the static templates are written so the file can serve as an import template.
 */
package com.tridium.tagdictionary.ui;

import com.tridium.tagdictionary.condition.BAnd;
import com.tridium.tagdictionary.condition.BBooleanFilter;
import com.tridium.tagdictionary.condition.BHasAncestor;
import com.tridium.tagdictionary.condition.BHasRelation;
import com.tridium.tagdictionary.condition.BIsTypeCondition;
import com.tridium.tagdictionary.condition.BNever;
import com.tridium.tagdictionary.condition.BOr;
import com.tridium.tagdictionary.util.ImportExportConst;
import com.tridium.tagdictionary.util.ImportUtil;
import com.tridium.util.CompUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.StringJoiner;
import java.util.logging.Logger;

import javax.baja.file.BIFile;
import javax.baja.file.types.text.BCsvFile;
import javax.baja.gx.BColor;
import javax.baja.naming.BOrd;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;
import javax.baja.sys.Type;
import javax.baja.tag.RelationInfo;
import javax.baja.tag.TagGroupInfo;
import javax.baja.tag.TagInfo;
import javax.baja.tagdictionary.BRelationInfo;
import javax.baja.tagdictionary.BSimpleTagInfo;
import javax.baja.tagdictionary.BSmartTagDictionary;
import javax.baja.tagdictionary.BTagDictionary;
import javax.baja.tagdictionary.BTagGroupInfo;
import javax.baja.tagdictionary.BTagInfo;
import javax.baja.tagdictionary.BTagRule;
import javax.baja.tagdictionary.BTagRuleCondition;
import javax.baja.tagdictionary.TagRule;
import javax.baja.units.BUnit;
import javax.baja.util.Lexicon;

/**
 * Utility class for Exporting Tag Dictionary data to a CSV file.
 *
 */
public final class ExportUtil
  implements ImportExportConst
{

////////////////////////////////////////////////////////////////////////////////////////////////
//  Public Methods
////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Exports Tag Dictionary data to a specified CSV file.
   *
   * @param dictionary Tag Dictionary source of the data to be exported.
   * @param file CSV file to write tag Dictionary data.
   * @return ArrayList of ResultInfo entries indicating the results of the Export process.
   */
  public static ArrayList<ImportUtil.ResultInfo> ExportTagDictionary(BTagDictionary dictionary, BOrd file)
  {
    // Collects the messages shown to the user; errors are added in red and progress or summary
    // lines in black.
    ArrayList<ImportUtil.ResultInfo> results = new ArrayList<>();

    log.fine("Exporting tagDictionary to: " + file);

    // The ord is resolved relative to the dictionary, so a relative ord is taken from the
    // dictionary's location.
    BIFile outFile = (BIFile)file.resolve(dictionary).get();
    // Only a BCsvFile is accepted; anything else returns a single red message without opening a
    // stream.
    if( !( outFile instanceof BCsvFile ) )
    {
      results.add( ImportUtil.ResultInfo.make( "File must be a csv file!", BColor.red) );
      return results;
    }
    OutputStream out = null;

    try {
      BCsvFile csvFile = (BCsvFile)outFile;
      out = csvFile.getOutputStream();

      // The section order here is the order the rows appear in the file: namespace and headers,
      // then tags, groups, relations and rules.
      exportHeader(dictionary, out);
      int tagCount = exportTagDefinitions(dictionary, out);
      // If we have no tags we will add a row of sample tags to the csv file
      if ( tagCount == 0 )
      {
        // When the tag section is empty, it gets a commented template row, one commented row per
        // supported tag type string, and a blank separator row.
        writeRow( tag, out );
        writeTagTypeChoices(out );
        writeRow( newRow(), out );
      }

      // Sample groups are only added when both tags and groups are empty, so a dictionary that has
      // tags but no groups gets no sample group rows.
      int groupCount = exportTagGroupDefinitions( dictionary, out );
      // If we have no tags or groups we will add a row of sample groups to the csv file
      if ( tagCount == 0 && groupCount == 0 )
      {
        writeRow( group, out );
        writeRow( newRow(), out );
        writeRow( groupTags, out );
        writeRow( newRow(), out );
      }

      int relationCount = exportRelationDefinitions( dictionary, out );
      // If we have no tags or relations we will add a row of sample relations to the csv file
      if ( tagCount == 0 && relationCount == 0 )
      {
        writeRow( relation, out );
      }

      // exportRules writes nothing and returns 0 for a dictionary that is not smart, so ruleCount
      // is always 0 in that case.
      int ruleCount = exportRules( dictionary, out );
      // If we are exporting a smart TagDictionary and there are no tags or rules we will
      // add sample rules to the csv file
      boolean isSmartDictionary = dictionary.getType().is(BSmartTagDictionary.TYPE);
      // A smart dictionary that has tags but no rules gets no sample rules.
      if ( isSmartDictionary && tagCount == 0 && ruleCount == 0 )
      {
        writeRow( rule, out );
        writeRow( newRow(), out );
        writeRow( ruleTags, out );
        writeRow( newRow(), out );
        writeRow( ruleGroups, out );
        writeRow( newRow(), out );
        writeRow( ruleRelations, out );
      }

      // The per-section summaries are only reached when every exporter finished without throwing.
      // A failure leaves just the red exception message in the results.
      if ( tagCount > 0 )
      {
        results.add( ImportUtil.ResultInfo.make( lex.getText("import.processTags",
            new Object[]{Integer.valueOf( tagCount)} ), BColor.black) );
      }
      if ( groupCount > 0 )
      {
        results.add( ImportUtil.ResultInfo.make( lex.getText("import.processGroups",
            new Object[]{Integer.valueOf( groupCount )} ), BColor.black ) );
      }
      if ( relationCount > 0 )
      {
        results.add(ImportUtil.ResultInfo.make( lex.getText("import.processRelations",
            new Object[]{Integer.valueOf( relationCount )} ), BColor.black ) );
      }
      if ( ruleCount > 0 )
      {
        results.add( ImportUtil.ResultInfo.make( lex.getText("import.processRules",
            new Object[]{Integer.valueOf( ruleCount )} ), BColor.black ) );
      }

      String msg = lex.getText("export.wasExported",
          new Object[] {dictionary.getName(), outFile.getFileName()} );
      results.add( ImportUtil.ResultInfo.make(msg, BColor.black ) );

      // The stream is closed inside the try, so a failure while closing is also reported through
      // the catch below.
      if ( out != null )
      {
        out.close();
        out = null;
      }
    }
    catch(Exception e)
    {
      // Any exception from an exporter, such as an invalid validity condition or an unsupported
      // tag value type, ends here. The rows written so far stay in the file, and the exception
      // message becomes the only red result.
      results.add( ImportUtil.ResultInfo.make( e.getMessage(), BColor.red ) );
      e.printStackTrace();
      //force the close and make sure it actually happens
      if ( out != null )
      {
        try
        {
          out.close();
        }
        catch ( IOException e1 )
        {
          e1.printStackTrace();
        }
      }
    }
    return results;
  }

////////////////////////////////////////////////////////////////////////////////////////////////
//  Helper Methods
////////////////////////////////////////////////////////////////////////////////////////////////

  static void exportHeader( BTagDictionary tagDictionary, OutputStream out )
    throws Exception
  {
    // The first line holds the namespace in column 1, with the other ten columns left empty.
    String[] row = newRow();
    row[0] = "namespace";
    row[1] = tagDictionary.getNamespace();
    writeRow( row, out );

    // header1 has eleven entries. Each is followed by a comma, so this line still spans twelve
    // columns with an empty last cell.
    writeRow( header1, out );
    writeRow( header2, out );
  }

  /**
   * Writes one row per tag definition and returns the count. It throws on the first tag whose
   * validity condition fails isConditionValid, or whose default value type has no import string.
   */
  static int exportTagDefinitions( BTagDictionary tagDictionary, OutputStream out )
    throws Exception
  {
    String[] row = newRow();

    // Write Tag Definition Header
    row[0] = "TagDefinitions";
    writeRow( row, out );

    int count = 0;
    // The cast to BTagInfo assumes every tag definition in the dictionary is a BTagInfo.
    for( TagInfo tagInfo : tagDictionary.getTagDefinitions() )
    {
      BTagInfo bTagInfo = (BTagInfo) tagInfo;

      String isValidValidity = isConditionValid( bTagInfo.getValidity() );
      if ( !isValidValidity.isEmpty() )
      {
        throw new Exception( "tag: " + bTagInfo.getName() + ' ' + isValidValidity );
      }

      // hasTag(s), hasAncestor(s) and Relation(s)
      StringBuilder hasTags = new StringBuilder();
      StringBuilder hasAncestors = new StringBuilder();
      StringBuilder hasRelation = new StringBuilder();
      StringBuilder hasRelationFilter = new StringBuilder();

      // Every BBooleanFilter anywhere under the tag info is collected, not just those under its
      // validity.
      BBooleanFilter[] booleanFilters = CompUtil.getDescendants( bTagInfo, BBooleanFilter.class );
      for( BBooleanFilter booleanFilter : booleanFilters )
      {
        if ( booleanFilter instanceof BHasRelation )
        {
          hasRelation.append( ((BHasRelation) booleanFilter).getRelationId() );
          hasRelationFilter.append( booleanFilter.getFilter() );
        }
        else
        {
          if ( booleanFilter instanceof BHasAncestor )
          {
            hasAncestors.append( booleanFilter.getFilter() );
          }
          else
          {
            hasTags.append( booleanFilter.getFilter() );
          }
        }
      }

      // isType and units
      String units = "";
      // Type specs are joined with single spaces. For example, two isType conditions give
      // "control:NumericPoint control:BooleanPoint".
      StringJoiner isType = new StringJoiner(" ");
      BIsTypeCondition[] isTypeRules = CompUtil.getDescendants( bTagInfo, BIsTypeCondition.class );
      for( BIsTypeCondition isTypeRule : isTypeRules )
      {
        isType.add( isTypeRule.getObjectType().toString() );
      }
      String isTypeString = isType.toString();

      // strip baja:Component since it is just a baja class and means nothing to an import
      if ( isTypeString.equals("baja:Component") )
      {
        isTypeString = "";
      }

      // Units are only read when a "defFacets" slot exists and holds BFacets. A missing units
      // facet falls back to BUnit.NULL and leaves the column empty.
      BValue bValue = bTagInfo.get("defFacets");
      if( bValue != null && bValue.getType().is(BFacets.TYPE))
      {
        BFacets defFacets = (BFacets) bValue;
        BUnit unit = (BUnit) defFacets.get("units", BUnit.NULL);
        if (!unit.isNull()) units = unit.getUnitName();
      }

      // We have all our components. Write row
      row = newRow();

      row[3] = bTagInfo.getName();
      // The value type is turned into its import string by encodeTagType, which throws if the type
      // is not in tagImportTypes.
      row[4] = encodeTagType(bTagInfo.getDefaultValue().getType());
      Type type = bTagInfo.getType();
      // A plain BSimpleTagInfo leaves the Smart Type column empty. Any other tag info type writes
      // its type spec there.
      row[5] = type.is(BSimpleTagInfo.TYPE) ? "" : type.toString();
      row[6] = hasTags.toString();
      row[7] = hasAncestors.toString();
      row[8] = isTypeString;
      row[9] = hasRelation.toString();
      row[10] = hasRelationFilter.toString();
      row[11] = units;

      writeRow( row, out );

      count++;
    }
    return count;
  }

  /**
   * Writes the tag group section and returns the number of groups, counting a group even if its
   * tag list is empty. Each group emits one row per tag it contains.
   */
  static int exportTagGroupDefinitions( BTagDictionary tagDictionary, OutputStream out )
    throws Exception
  {
    String[] row = newRow();

    // Write TagGroupDefinitions Header
    row[0] = "TagGroupDefinitions";
    writeRow( row, out );

    int count = 0;
    for( TagGroupInfo tagGroupInfo : tagDictionary.getTagGroupDefinitions() )
    {
      BTagGroupInfo bTagGroupInfo = (BTagGroupInfo) tagGroupInfo;

      // hasTag(s), hasAncestor(s), isType and hasRelation(s)
      String hasTags = "";
      String hasAncestors = "";
      StringJoiner isType;
      String hasRelation = "";
      String hasRelationFilter = "";

      BTagRuleCondition validity = bTagGroupInfo.getValidity();

      String isValidValidity = isConditionValid( validity );
      if ( !isValidValidity.isEmpty() )
      {
        throw new Exception( "tagGroup: " + bTagGroupInfo.getName() + isValidValidity );
      }

      // When the validity is itself a BBooleanFilter it is wrapped as the only entry. Otherwise
      // its descendant filters are used.
      BBooleanFilter[] booleanFilterArray;
      if( validity instanceof BBooleanFilter )
      {
        booleanFilterArray = new BBooleanFilter[1];
        booleanFilterArray[0] = (BBooleanFilter) validity;
      }
      else
      {
        booleanFilterArray = CompUtil.getDescendants( validity, BBooleanFilter.class );
      }
      // Unlike the tag section, each kind of filter is assigned rather than appended, so when
      // several filters of one kind exist only the last one found is exported.
      for( BBooleanFilter booleanFilter : booleanFilterArray )
      {
        if ( booleanFilter instanceof BHasRelation )
        {
          hasRelation = ((BHasRelation) booleanFilter).getRelationId();
          hasRelationFilter = booleanFilter.getFilter();
        }
        else
        {
          if ( booleanFilter instanceof BHasAncestor )
          {
            hasAncestors = booleanFilter.getFilter();
          }
          else
          {
            hasTags = booleanFilter.getFilter();
          }
        }
      }
      // isType
      isType = new StringJoiner(" ");
      BIsTypeCondition[] isTypeRuleArray;
      if( validity instanceof BIsTypeCondition )
      {
        isTypeRuleArray = new BIsTypeCondition[1];
        isTypeRuleArray[0] = (BIsTypeCondition) validity;
      }
      else
      {
        isTypeRuleArray = CompUtil.getDescendants( validity, BIsTypeCondition.class );
      }
      for( BIsTypeCondition isTypeRule : isTypeRuleArray )
      {
        String type = isTypeRule.getObjectType().toString();
        // strip baja:Component since it is just a baja class and means nothing to an import
        if ( !type.equals( "baja:Component" ) )
        {
          isType.add( isTypeRule.getObjectType().toString() );
        }
      }

      // We have all our validity components. Write row
      row = newRow();
      // The group name and validity columns go only into the first row. After each write the row
      // is replaced with a fresh empty one, so later tag rows carry just the tag name. For
      // example, a group with tags a and b gives a full row for a and a name-only row for b.
      row[2] = bTagGroupInfo.getName();
      row[6] = hasTags;
      row[7] = hasAncestors;
      row[8] = isType.toString();
      row[9] = hasRelation;
      row[10] = hasRelationFilter;

      // A group with no tags writes no row at all, so its name and validity do not appear in the
      // file.
      for( TagInfo tagInfo : bTagGroupInfo.getTagList())
      {
        row[3] = tagInfo.getName();
        writeRow( row, out );
        // get a new row
        row = newRow();
      }

      count++;
    }
    return count;
  }

  /**
   * Writes one row per relation definition, marked by the literal "Relation" in the Type column,
   * and returns the count.
   */
  static int exportRelationDefinitions( BTagDictionary tagDictionary, OutputStream out )
    throws Exception
  {
    String[] row = newRow();
    // Write relationDefiniton Header
    row[0] = "RelationDefinitions";
    writeRow( row, out );

    int count = 0;
    for( RelationInfo relationInfo : tagDictionary.getRelationDefinitions() )
    {
      BRelationInfo bRelationInfo = (BRelationInfo) relationInfo;

      String type = bRelationInfo.getType().toString();
      // The base relation type is written as an empty Smart Type, and subclasses are written by
      // their type spec.
      if ( type.equals("tagdictionary:RelationInfo") )
      {
        // strip tagdictionary:RelationInfo since it is just a baja class and means nothing to an import
        type = "";
      }
      row = newRow();
      row[3] = bRelationInfo.getName();
      row[4] = "Relation";
      row[5] = type;

      writeRow( row, out );
      count++;
    }
    return count;
  }

  /**
   * Writes the rule section of a smart dictionary and returns the number of rules. The section
   * marker row is only written for smart dictionaries.
   */
  static int exportRules( BTagDictionary tagDictionary, OutputStream out )
    throws Exception
  {
    // Rules only exist in a smart tag dictionary
    if( !( tagDictionary.getType().is( BSmartTagDictionary.TYPE ) ) )
    {
      return 0;
    }
    BSmartTagDictionary smartTagDictionary = (BSmartTagDictionary)tagDictionary;

    // Write Rule Header
    String[] row = newRow();
    row[0] = "RuleDefinitions";
    writeRow( row, out );

    int count = 0;
    for( TagRule thisRule : smartTagDictionary.getTagRules() )
    {
      BTagRule tagRule = (BTagRule)thisRule;

      BTagRuleCondition ruleCondition = tagRule.getCondition();

      String isValidCondition = isConditionValid( ruleCondition );
      if ( !isValidCondition.isEmpty() )
      {
        throw new Exception( "tagGroup: " + tagRule.getName() + isValidCondition );
      }

      // hasTag(s), hasAncestor(s) and Relation(s)
      String hasTags = "";
      String hasAncestors = "";
      StringJoiner isType;
      String hasRelation = "";
      String hasRelationFilter = "";

      // Filters are collected from the whole rule component, then narrowed below to those whose
      // parent, grandparent or great-grandparent is a BTagRule.
      BBooleanFilter[] booleanFilters = CompUtil.getDescendants(tagRule, BBooleanFilter.class);
      for( BBooleanFilter booleanFilter : booleanFilters )
      {
        // The three parent levels match conditions placed on the rule directly, or nested one or
        // two levels deep. A filter deeper than that is skipped.
        if( booleanFilter.getParent() instanceof BTagRule ||
            booleanFilter.getParent().getParent() instanceof BTagRule ||
            booleanFilter.getParent().getParent().getParent() instanceof BTagRule )
        {
          if( booleanFilter instanceof BHasRelation )
          {
            hasRelation = ((BHasRelation) booleanFilter).getRelationId();
            hasRelationFilter = booleanFilter.getFilter();
          }

          else
          {
            if( booleanFilter instanceof BHasAncestor )
            {
              hasAncestors = booleanFilter.getFilter();
            }

            else
            {
              hasTags = booleanFilter.getFilter();
            }
          }
        }
      }

      // isType
      BIsTypeCondition[] isTypeRules;

      isType = new StringJoiner(" ");
      if( ruleCondition instanceof BIsTypeCondition )
      {
        isTypeRules = new BIsTypeCondition[1];
        isTypeRules[0] = (BIsTypeCondition) ruleCondition;
      }
      else
      {
        isTypeRules = CompUtil.getDescendants( ruleCondition, BIsTypeCondition.class );
      }
      for( BIsTypeCondition isTypeRule : isTypeRules )
      {
        String type = isTypeRule.getObjectType().toString();
        // strip baja:Component since it is just a baja class and means nothing to an import
        if ( !type.equals( "baja:Component" ) )
        {
          isType.add( isTypeRule.getObjectType().toString() );
        }
      }

      // We have all our components. Write row
      row = newRow();
      // The rule name and condition columns go only into the first row written for the rule. After
      // that, each tag, group and relation gets its own row with just its name.
      row[1] = tagRule.getName();
      row[6] = hasTags;
      row[7] = hasAncestors;
      row[8] = isType.toString();
      row[9] = hasRelation;
      row[10] = hasRelationFilter;

      // Tags are written first, then groups, then relations. If a rule has no tags, its first
      // group row carries the rule name and conditions.
      for( TagInfo tagInfo : tagRule.getTagList()) {
        row[3] = tagInfo.getName();
        writeRow( row, out );
        // get a new row
        row = newRow();
      }
      for( TagGroupInfo groupInfo : tagRule.getTagGroupList()) {
        row[2] = groupInfo.getName();
        writeRow( row, out );
        // get a new row
        row = newRow();
      }
      // Relation rows reuse the tag name column and mark it with "Relation", as the relation
      // section does.
      for( RelationInfo relationInfo : tagRule.getRelationList()) {
        row[3] = relationInfo.getName();
        row[4] = "Relation";
        writeRow( row, out );
        // get a new row
        row = newRow();
      }
      count++;
    }
    return count;
  }

  /**
   * Returns an empty string when the condition can be flattened into one CSV row, and otherwise a
   * localized message. The checks run in order and the first match wins: a BNever at the top, any
   * BAnd below the top, more than one BOr below the top, then any BNever below the top. For
   * example, an Or holding two Ors has two BOr descendants and gets the nested-Or message.
   */
  private static String isConditionValid( BTagRuleCondition condition )
  {
    String results = "";
    if ( condition instanceof BNever )
    {
      // Never at top level
      results = lex.getText("export.no.never");
    }
    else if ( CompUtil.getDescendants( condition, BAnd.class ).length > 0 )
    {
      // No nested Ands
      results = lex.getText("export.no.nestedAnd");
    }
    else if ( CompUtil.getDescendants( condition, BOr.class ).length > 1 )
    {
      // Only one nested Or
      results = lex.getText("export.limit.nestedOr");
    }
    else if ( CompUtil.getDescendants( condition, BNever.class ).length > 0 )
    {
      // No nested Nevers
      results = lex.getText("export.no.nestedNever");
    }
    return results;
  }

  /**
   * tagImportTypes and tagImportTypeStrings come from ImportExportConst and are matched by index.
   * The type at position i is written as the string at position i.
   */
  private static String encodeTagType ( Type type ) throws Exception
  {
    for (int i = 0; i < tagImportTypes.length; i++) {
      if (tagImportTypes[i].equals( type )) {
        return tagImportTypeStrings[i];
      }
    }
    // An unknown type aborts the whole export through the catch in ExportTagDictionary.
    throw new Exception( type + lex.getText( "export.invalidType") );
  }

  /**
   * Writes one commented row per supported tag type string, each in the Type column, to list the
   * valid choices in a template file.
   */
  static void writeTagTypeChoices( OutputStream out )
  {
    String[] row = newRow();
    row[0] = "#";
    for ( String tagImportTypeString : tagImportTypeStrings )
    {
      row[4] = tagImportTypeString;
      try
      {
        // A failed write here is ignored, and the loop continues with the next type string.
        writeRow( row, out );
      }
      catch ( Exception e )
      {
        // nothing to do here. Just continue
      }
    }
  }

  /**
   * Each cell is written as raw bytes with no quoting. A comma follows each of the first eleven
   * cells, and each line ends with CRLF. For a twelve-cell row this gives eleven separators and no
   * trailing comma.
   */
  static void writeRow( String[] row, OutputStream out )
    throws Exception
  {
    for( int i = 0; i < row.length; i++ )
    {
      // A null cell would throw here, which is why rows are built with newRow.
      out.write( row[i].getBytes() );
      // separators follow the first 11 columns
      if ( i < 11 ) out.write( ',' );
    }
    out.write( "\r\n".getBytes() );
  }

  /**
   * Returns twelve empty cells, one per header2 column. Callers fill only the cells they need, and
   * a row written untouched is a blank separator line of eleven commas.
   */
  static String[] newRow()
  {
    String[] row = new String[12];
    for( int i = 0; i < row.length; i++ )
    {
      row[i] = "";
    }
    return row;
  }

////////////////////////////////////////////////////////////////////////////////////////////////
//  Fields
////////////////////////////////////////////////////////////////////////////////////////////////

  public static Lexicon lex = Lexicon.make("tagdictionary");

  /**
   * Only used for the fine-level message naming the target file at the start of an export.
   */
  static Logger log = Logger.getLogger( "tagdictionary.export" );

  /**
   * Places "Validity Rules" over the hasTags column as a group label. The other cells are empty.
   */
  static final String[] header1 =
    {
      "",
      "",
      "",
      "",
      "",
      "",
      "Validity Rules",
      "",
      "",
      "",
      "",
    };

  /**
   * Names the twelve columns. The indices that the exporters write to follow this order: 0
   * section, 1 rule, 2 group, 3 tag or relation name, 4 type, 5 smart type, 6 to 10 validity
   * parts, 11 units.
   */
  static final String[] header2 =
    {
      "Section",
      "Rule Name",
      "Group Name",
      "Tag name",
      "Type",
      "Smart Type",
      "hasTags",
      "hasAncestor",
      "isType",
      "hasRelation",
      "hasRelationFilter",
      "Units",
    };

  /**
   * Sample tag row. The "#" in the Section column marks it as a comment, and "opt" marks the
   * optional validity and units cells.
   */
  static final String[] tag =
    {
      "#",
      "",
      "",
      "name",
      "type",
      "module:class",
      "opt",
      "opt",
      "opt",
      "opt",
      "opt",
      "opt",
    };

  /**
   * Sample group header row, with the group name in column 2 and optional validity cells.
   */
  static final String[] group =
    {
      "#",
      "",
      "groupName",
      "",
      "",
      "",
      "opt",
      "opt",
      "opt",
      "opt",
      "opt",
      "",
    };

  /**
   * Sample row for a tag inside a group, marked "#(tags)".
   */
  static final String[] groupTags =
    {
      "#(tags)",
      "",
      "",
      "name",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
    };

  /**
   * Sample relation row, using the same "Relation" type marker as exported relations.
   */
  static final String[] relation =
    {
      "#",
      "",
      "",
      "name",
      "Relation",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
    };

  /**
   * Sample rule header row, with the rule name in column 1 and optional condition cells.
   */
  static final String[] rule =
    {
      "#",
      "ruleName",
      "",
      "",
      "",
      "",
      "opt",
      "opt",
      "opt",
      "opt",
      "opt",
      "",
    };

  /**
   * Sample row for a tag added by a rule, giving its name, value type and smart type.
   */
  static final String[] ruleTags =
    {
      "#(tags)",
      "",
      "",
      "name",
      "type",
      "module:class",
      "",
      "",
      "",
      "",
      "",
      "",
    };

  /**
   * Sample row for a group added by a rule, with the group name in column 2.
   */
  static final String[] ruleGroups =
    {
      "#(group)",
      "",
      "groupName",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
    };

  /**
   * Sample row for a relation added by a rule, marked "#(relation)".
   */
  static final String[] ruleRelations =
    {
      "#(relation)",
      "",
      "",
      "name",
      "Relation",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
    };
}
